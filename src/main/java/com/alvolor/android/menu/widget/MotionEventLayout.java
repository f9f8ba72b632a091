package com.alvolor.android.menu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A row that remembers where it was last touched (raw screen coordinates), so a popup can be shown
 * at the touch point.
 */
public class MotionEventLayout extends ConstraintLayout {
    public float mX;
    public float mY;

    public MotionEventLayout(Context context) {
        super(context);
    }

    public MotionEventLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MotionEventLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mX = ev.getRawX();
            mY = ev.getRawY();
        }
        return super.dispatchTouchEvent(ev);
    }
}
