/*
 * Holds typed references to the views of a home tab layout for Android data binding. The
 * constructor fills every field once, and none can be reassigned because all are final. It passes
 * the binding component, root view and observable field count to ViewDataBinding, then stores a
 * subset of the view arguments. A second group of fields reuses views already stored under another
 * name, so two fields can point to one widget, and a change made through either name shows on the
 * same view.
 */
package com.raltevo.simple;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alvolor.android.menu.widget.HomeRedLottieView;

/**
 * Abstract, so instances come only from subclasses, which must pass every view argument in the
 * exact order the constructor declares.
 */
public abstract class HomeTabBinding extends ViewDataBinding {
    @NonNull
    public final TextView bottomBar;
    @NonNull
    public final View dividerView;
    @NonNull
    public final Group groupMain;
    @NonNull
    public final Group groupSecondary;
    @NonNull
    public final AppCompatImageView imageBadge;
    @NonNull
    public final AppCompatImageView imageIcon;
    @NonNull
    public final ConstraintLayout layoutBottom;
    @NonNull
    public final LinearLayout layoutOptions;
    @NonNull
    public final ConstraintLayout layoutRoot;
    @NonNull
    public final LinearLayout layoutTabs;
    @NonNull
    public final HomeRedLottieView lottieFirst;
    @NonNull
    public final HomeRedLottieView lottieSecond;
    @NonNull
    public final RadioButton radioFirst;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final RadioButton radioSecond;
    @NonNull
    public final RadioButton radioThird;
    @NonNull
    public final RecyclerView recyclerList;
    @NonNull
    public final ConstraintLayout textContainer;
    @NonNull
    public final AppCompatTextView textDescription;
    @NonNull
    public final AppCompatTextView textFooter;
    @NonNull
    public final AppCompatTextView textLabel;
    @NonNull
    public final AppCompatTextView textPrimary;
    @NonNull
    public final AppCompatTextView textSecondary;
    @NonNull
    public final AppCompatTextView textTab;
    @NonNull
    public final AppCompatTextView textTertiary;
    @NonNull
    public final AppCompatTextView textTitle;
    @NonNull
    public final AppCompatTextView textViewAll;
    @NonNull
    public final ViewPager2 viewPager;
    /**
     * A VipIndicatorBinding rather than a View; indicatorOne below holds this same instance.
     */
    @NonNull
    public final VipIndicatorBinding vipIndicator;

    /**
     * Fields from here on are second names: each takes a constructor argument that also fills a
     * field above, except rootLayout and layoutContent (the root view), countdownLayout (the
     * layout argument) and textTag (textView24).
     */
    @NonNull
    public final View rootLayout;
    @NonNull
    public final View layoutContent;
    @NonNull
    public final LinearLayout titleText;
    @NonNull
    public final LinearLayout countdownLayout;
    @NonNull
    public final AppCompatTextView daysText;
    @NonNull
    public final AppCompatTextView hoursText;
    @NonNull
    public final AppCompatTextView minutesText;
    @NonNull
    public final AppCompatTextView secondsText;
    @NonNull
    public final Group groupHolder;
    @NonNull
    public final HomeRedLottieView lottieHolder;
    /**
     * Holds a HomeRedLottieView, the same object as lottieSecond, so animation calls through
     * either name act on one view.
     */
    @NonNull
    public final HomeRedLottieView tvBottomBtn;
    @NonNull
    public final ConstraintLayout layoutHeader;
    @NonNull
    public final AppCompatTextView limitNumText;
    @NonNull
    public final RadioButton radioSubscribe;
    /**
     * Typed as a plain View because it receives dividerView, so text methods need a cast.
     */
    @NonNull
    public final View textQuaternary;
    /**
     * A TextView holding the same object as bottomBar.
     */
    @NonNull
    public final TextView textQuinary;
    @NonNull
    public final AppCompatTextView textTag;
    @NonNull
    public final AppCompatTextView textSubtitle;
    @NonNull
    public final LinearLayout layoutRenewal;
    @NonNull
    public final VipIndicatorBinding indicatorOne;
    /**
     * Arguments are matched by name, not position. The super call must come first, and
     * localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
     */
    public HomeTabBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout layoutRoot,
            AppCompatTextView textLabel, Group groupMain, AppCompatImageView imageView1,
            AppCompatImageView imageView2, AppCompatImageView imageView3, AppCompatImageView imageView4,
            AppCompatImageView imageView5, LinearLayout layoutOptions, Group groupSecondary,
            AppCompatImageView imageIcon, ConstraintLayout contentLayout, TextView bottomBar, ViewPager2 viewPager,
            AppCompatTextView textTitle, AppCompatTextView textPrimary, AppCompatTextView textSecondary,
            AppCompatTextView textTertiary, ConstraintLayout textContainer, VipIndicatorBinding vipIndicator,
            LinearLayout layoutTabs, RadioButton radioFirst, RadioButton radioSecond, View dividerView,
            RadioButton radioThird, RecyclerView recyclerList, View spaceView1, HomeRedLottieView lottieFirst,
            RadioGroup radioGroup, View spaceView2, HomeRedLottieView lottieSecond, AppCompatTextView textView1,
            AppCompatTextView textView2, AppCompatTextView textView3, AppCompatTextView textDescription,
            AppCompatTextView textView4, AppCompatTextView textView5, AppCompatTextView textView6,
            AppCompatTextView textView7, AppCompatTextView textView8, AppCompatTextView textView9,
            AppCompatTextView textFooter, AppCompatTextView textView10, AppCompatTextView textView11,
            AppCompatTextView textView12, AppCompatTextView textView13, AppCompatTextView textView14,
            AppCompatTextView textView15, AppCompatTextView textView16, AppCompatTextView textView17,
            AppCompatTextView textView18, AppCompatTextView textView19, AppCompatTextView textView20,
            AppCompatTextView textView21, AppCompatTextView textView22, AppCompatTextView textView23,
            AppCompatImageView imageBadge, AppCompatTextView textView24, AppCompatImageView imageView6,
            LinearLayout layout, ConstraintLayout layoutBottom, AppCompatTextView textViewAll,
            AppCompatTextView textTab) {
        super(bindingComponent, root, localFieldCount);
        this.layoutRoot = layoutRoot;
        this.textLabel = textLabel;
        this.groupMain = groupMain;
        this.layoutOptions = layoutOptions;
        this.groupSecondary = groupSecondary;
        this.imageIcon = imageIcon;
        this.bottomBar = bottomBar;
        this.viewPager = viewPager;
        this.textTitle = textTitle;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
        this.textTertiary = textTertiary;
        this.textContainer = textContainer;
        this.vipIndicator = vipIndicator;
        this.layoutTabs = layoutTabs;
        this.radioFirst = radioFirst;
        this.radioSecond = radioSecond;
        this.dividerView = dividerView;
        this.radioThird = radioThird;
        this.recyclerList = recyclerList;
        this.lottieFirst = lottieFirst;
        this.radioGroup = radioGroup;
        this.lottieSecond = lottieSecond;
        this.textDescription = textDescription;
        this.textFooter = textFooter;
        this.imageBadge = imageBadge;
        this.layoutBottom = layoutBottom;
        this.textViewAll = textViewAll;
        this.textTab = textTab;
        // Both root-based fields reference the root view handed to ViewDataBinding, not the
        // layoutRoot argument.
        this.rootLayout = root;
        this.layoutContent = root;
        // titleText is the same LinearLayout as layoutTabs.
        this.titleText = layoutTabs;
        this.countdownLayout = layout;
        // The countdown fields reuse the text views in a shifted order: days is textTitle, hours
        // textSecondary, minutes textTertiary, seconds textPrimary.
        this.daysText = textTitle;
        this.hoursText = textSecondary;
        this.minutesText = textTertiary;
        this.secondsText = textPrimary;
        this.groupHolder = groupMain;
        this.lottieHolder = lottieFirst;
        this.tvBottomBtn = lottieSecond;
        this.layoutHeader = layoutBottom;
        this.limitNumText = textTab;
        this.radioSubscribe = radioSecond;
        this.textQuaternary = dividerView;
        this.textQuinary = bottomBar;
        // textTag is the only field fed from textView24.
        this.textTag = textView24;
        this.textSubtitle = textViewAll;
        this.layoutRenewal = layoutOptions;
        // indicatorOne shares the VipIndicatorBinding instance with vipIndicator.
        this.indicatorOne = vipIndicator;
    }
}
