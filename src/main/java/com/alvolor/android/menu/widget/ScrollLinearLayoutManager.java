package com.alvolor.android.menu.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A LinearLayoutManager whose vertical scrolling can be switched off, for a list that sits inside
 * a scroll view.
 */
public class ScrollLinearLayoutManager extends LinearLayoutManager {
    public boolean verticalEnabled = true;

    public ScrollLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return verticalEnabled && super.canScrollVertically();
    }
}
