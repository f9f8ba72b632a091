/*
 * Shows a column of scrolling rows, each an inflated layout with an icon and a line of text,
 * cycled from a fixed list of items built in the constructor. RefreshHandler drives the loop: each
 * message calls addDanmuView, which fills the next row and passes it to showDanmu to be added and
 * animated across the view, and then the handler reposts itself after six seconds.
 * onWindowVisibilityChanged starts the loop when both the window and the view are visible, and
 * stops it and removes all rows when either is gone. The next item index, the current text view
 * and the row count are shared fields updated on each pass.
 */
package com.alvolor.android.menu.module.vip.damu;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.realtime.translator.R;
import com.raltevo.simple.DanmuAnimatorListener;
import com.raltevo.simple.DanmuFactory;
import com.raltevo.simple.RelativeLayoutHolder;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class TanMuView extends RelativeLayout {
    /**
     * Called with a row's text when that row is tapped; while it is null, taps do nothing.
     */
    public OnDanmuClickListener clickListener = null;
    public Context context;
    public TextView danmuText;
    /**
     * viewHeight and maxRows are computed on the first addDanmuView call that still finds maxRows
     * at 0.
     */
    public int viewHeight;
    public int maxRows;//屏幕最多能显示多少行
    public List<DanmuItem> danmuItems;

    /**
     * Odd values scroll rows right to left; showDanmu sets this back to 1 after each row.
     */
    public int direction;//滚动方向
    public RefreshHandler refreshHandler = new RefreshHandler();
    /**
     * Position in danmuItems of the next row's item; it grows without bound and is taken modulo
     * the list size.
     */
    public int nextItemIndex;

    public TanMuView(Context context) {
        this(context, null);
    }

    public TanMuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TanMuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new TimerHandler();
        new Random(System.currentTimeMillis());
        viewHeight = 0;
        maxRows = 0;
        new ArrayList<TextView>();
        direction = 1;
        nextItemIndex = 0;
        this.context = context;
        // A LinkedList, so each get(index) in addDanmuView walks the list; it must not be empty
        // when the loop runs, or the modulo there throws ArithmeticException.
        danmuItems = new LinkedList<DanmuItem>();
        danmuItems.add(new DanmuItem(" **鑫  5秒前开通了终身会员", R.drawable.danm_1));
        // The remaining items go through DanmuFactory.addDanmu, which is given this view and the
        // list.
        DanmuFactory.addDanmu(TanMuView.this, " **江  12秒前开通了月会员", R.drawable.danm_2, danmuItems);
        DanmuFactory.addDanmu(TanMuView.this, " **培  22秒前开通了年会员", R.drawable.danm_3, danmuItems);
        DanmuFactory.addDanmu(TanMuView.this, " **伟  36秒前开通了终身会员", R.drawable.danm_4, danmuItems);
        DanmuFactory.addDanmu(TanMuView.this, " **华  48秒前开通了终身会员", R.drawable.danm_5, danmuItems);

        DanmuFactory.addDanmu(TanMuView.this, "**豪  55秒前开通了月会员", R.drawable.danm_6, danmuItems);
        DanmuFactory.addDanmu(TanMuView.this, " **波  1分钟前开通了终身会员", R.drawable.danm_7, danmuItems);
        DanmuFactory.addDanmu(TanMuView.this, " *建   5分钟前开通了终身会员", R.drawable.danm_8, danmuItems);
        DanmuFactory.addDanmu(TanMuView.this, "**青    5分钟前开通了月会员", R.drawable.danm_9, danmuItems);
        DanmuFactory.addDanmu(TanMuView.this, "**广   5分钟前开通了终身会员", R.drawable.danm_10, danmuItems);
        DanmuFactory.addDanmu(TanMuView.this, "**培  5分钟前开通了年会员", R.drawable.danm_11, danmuItems);
        DanmuFactory.addDanmu(TanMuView.this, "**江  5分钟前开通了月会员", R.drawable.danm_12, danmuItems);
        DanmuFactory.addDanmu(TanMuView.this, "**强  5分钟前开通了终身会员", R.drawable.danm_13, danmuItems);
        DanmuFactory.addDanmu(TanMuView.this, " *波   4分钟前开通了终身会员", R.drawable.danm_14, danmuItems);
        DanmuFactory.addDanmu(TanMuView.this, " **建    4分钟前开通了月会员", R.drawable.danm_15, danmuItems);
        DanmuFactory.addDanmu(TanMuView.this, "  **伟   4分钟秒前开通了终身会员", R.drawable.danm_16, danmuItems);
        DanmuFactory.addDanmu(TanMuView.this, " **中  1分钟前开通了终身会员", R.drawable.danm_17, danmuItems);
        DanmuFactory.addDanmu(TanMuView.this, " **龙  1分钟前开通了年会员", R.drawable.danm_18, danmuItems);
        DanmuFactory.addDanmu(TanMuView.this, " **兵   2分钟秒前开通了终身会员", R.drawable.danm_19, danmuItems);
        DanmuFactory.addDanmu(TanMuView.this, " **东    2分钟前开通了终身会员", R.drawable.danm_20, danmuItems);
        DanmuFactory.addDanmu(TanMuView.this, "  **仁    2分钟前开通了月会员", R.drawable.danm_21, danmuItems);
        DanmuFactory.addDanmu(TanMuView.this, "  **平  2分钟前开通了终身会员", R.drawable.danm_22, danmuItems);
        DanmuFactory.addDanmu(TanMuView.this, "  **伟   3分钟前开通了终身会员", R.drawable.danm_23, danmuItems);
        DanmuFactory.addDanmu(TanMuView.this, "  **华    3分钟前开通了终身会员", R.drawable.danm_24, danmuItems);
        DanmuFactory.addDanmu(TanMuView.this, " *生   2分分钟前开通了终身会员", R.drawable.danm_25, danmuItems);
    }

    public static void addDanmuView(TanMuView tanMuView) {
        // Locks on the view itself, so concurrent calls cannot interleave their reads of
        // nextItemIndex and their writes to danmuText.
        synchronized (tanMuView) {
            RelativeLayout relativeLayout = null;
            RelativeLayoutHolder layoutHolder = new RelativeLayoutHolder();
            // Inflated with this view as parent but not attached, so the row gets
            // RelativeLayout.LayoutParams that showDanmu can adjust before addView.
            relativeLayout = (RelativeLayout) LayoutInflater.from(tanMuView.context).inflate(R.layout.textview_tanmu, tanMuView, false);
            layoutHolder.layout = relativeLayout;

            if (layoutHolder.layout != null) {
                tanMuView.danmuText = (TextView) relativeLayout.findViewById(R.id.tv_tanmu);
                ImageView ivHeadPhoto = (ImageView) relativeLayout.findViewById(R.id.iv_headphoto);
                if (tanMuView.direction % 2 == 0) {
                    relativeLayout.setBackgroundResource(R.drawable.danmu_bg);
                    throw null;
                } else {
                    relativeLayout.setBackgroundResource(R.drawable.danmu_bg);
                }
                // Items cycle: with the 25 items from the constructor, nextItemIndex 27 gives 27 %
                // 25 = 2, the third item; text and icon are read at the same index before the
                // increment.
                String text = tanMuView.danmuItems.get((tanMuView.nextItemIndex) % tanMuView.danmuItems.size()).text;
                ivHeadPhoto.setBackgroundResource(tanMuView.danmuItems.get((tanMuView.nextItemIndex) % tanMuView.danmuItems.size()).iconRes);
                tanMuView.nextItemIndex++;

                //设置内容的颜色
                tanMuView.danmuText.setTextColor(Color.parseColor("#FDF3CC"));
                tanMuView.danmuText.setText(text);
                // A 0 spec is MeasureSpec.UNSPECIFIED, so the row is measured at its natural size;
                // its measured width goes into layoutHolder.height as the offscreen offset, and
                // layoutHolder.width is used as the animation duration in milliseconds.
                relativeLayout.measure(0, 0);
                layoutHolder.height = relativeLayout.getMeasuredWidth();
                layoutHolder.width = 10000;
                //首次计算弹幕最多支持多少行
                if (tanMuView.maxRows == 0) {
                    tanMuView.viewHeight = tanMuView.getMeasuredHeight();
                    int on_line_height = relativeLayout.getMeasuredHeight();
                    tanMuView.maxRows = tanMuView.viewHeight / on_line_height;
                }

                // showDanmu reads the text back from danmuText, so it has to run after setText
                // above.
                tanMuView.showDanmu(layoutHolder);
            }
        }
    }

    /**
     * Adds the row at the top of this view, slides it horizontally across the visible width, and
     * then attaches a DanmuAnimatorListener built with this view and the holder.
     */
    public final void showDanmu(final RelativeLayoutHolder layoutHolder) {
        //getPaddingLeft是视图距其容器左边缘填充的像素数
        int showWidth = getRight() - getLeft() - getPaddingLeft();
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) layoutHolder.layout.getLayoutParams();
        //addRule为设置平行于父容器的一边，如果有兄弟id，及则与两边平行
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        if (direction % 2 == 0) {
            layoutParams.topMargin = 0;
        } else {
            layoutParams.topMargin = 0;
        }
        addView(layoutHolder.layout, layoutParams);
        // Captured now because the next addDanmuView call replaces danmuText; each row's listener
        // reports its own text.
        final String text = danmuText.getText().toString();
        layoutHolder.layout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (clickListener != null) {
                    clickListener.onDanmuClick(text);
                }
            }
        });
        ObjectAnimator must = null;
        if (direction % 2 == 0) {
            //这个通过translationX来表示了起始位置和结束位置
            must = ObjectAnimator.ofFloat(layoutHolder.layout, "translationX", new float[]{-layoutHolder.height, showWidth}).setDuration(layoutHolder.width);
            must.start();
        } else {
            // Right to left: with showWidth 1080 and a 400 px wide row, translationX runs from
            // 1080 to -400 over 10000 ms and ends with the row fully past the left edge.
            must = ObjectAnimator.ofFloat(layoutHolder.layout, "translationX", new float[]{showWidth, -layoutHolder.height}).setDuration(layoutHolder.width);
            must.start();
        }

        // Reset so the next row takes the odd branch again.
        direction = 1;
        must.addListener(new DanmuAnimatorListener(TanMuView.this, layoutHolder));
    }

    /**
     * Each message adds one row and schedules the next one in 6000 ms, so a single message keeps
     * the loop going until its messages are removed.
     */
    public class RefreshHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            TanMuView.addDanmuView(TanMuView.this);
            sendEmptyMessageDelayed(0, 6000);
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Either the window or this view being gone stops the loop: pending messages are cleared
        // first so no new row is added, and then all rows are removed.
        if (visibility == View.GONE || getVisibility() == View.GONE) {
            refreshHandler.removeCallbacksAndMessages(null);
            int childCount = getChildCount();
            View view = null;
            LinearLayout ll = null;
            for (int index = 0; index < childCount; index++) {
                view = getChildAt(index);
                if (view instanceof LinearLayout) {
                    ll = (LinearLayout) view;
                    ll.clearAnimation();
                    removeView(ll);
                }
            }
            removeAllViews();
        } else if (visibility == View.VISIBLE && getVisibility() == View.VISIBLE) {
            // Clearing before sending keeps a single message chain, so repeated visibility changes
            // do not raise the rate of new rows.
            refreshHandler.removeCallbacksAndMessages(null);
            refreshHandler.sendEmptyMessage(0);
        }
    }

    public void setOnClickActionListener(OnDanmuClickListener listener) {
        clickListener = listener;
    }

    public interface OnDanmuClickListener {

        public void onDanmuClick(String text);

    }

    /**
     * Text and icon drawable resource id for one row.
     */
    public class DanmuItem {
        public String text;
        public int iconRes;

        public DanmuItem(String text, int icon) {
            this.text = text;
            this.iconRes = icon;
        }
    }

    /**
     * Runs the same loop as RefreshHandler: it adds a row for each message and reposts itself
     * after 6000 ms.
     */
    public class TimerHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            addDanmuView(TanMuView.this);
            sendEmptyMessageDelayed(0, 6000);
        }
    }


}
