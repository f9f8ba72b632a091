/*
 * Abstract holder for the views of a layout with a top image, a fragment container, an included
 * HomeRedPacketBinding and a row of four icon-and-label groups. It stores the references it is
 * given and forwards the binding component, root and local field count to ViewDataBinding.
 * ActivityMainBinding2 performs the lookup and supplies every argument.
 */
package com.raltevo.simple;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView homeTextTop;
    @NonNull
    public final FragmentContainerView homeFragment;
    /**
     * A nested binding rather than a view: it comes from an included layout, and that layout's
     * views are reached through it.
     */
    @NonNull
    public final HomeRedPacketBinding homeRedPacket;
    @NonNull
    public final LinearLayout tabLayout;
    @NonNull
    public final LinearLayout bottomBar;
    /**
     * From here the fields come in triples of LinearLayout, icon and label: refreshLayout with
     * home, actionLayout with second, menuLayout with third and showLayout with fourth.
     */
    @NonNull
    public final LinearLayout refreshLayout;
    @NonNull
    public final AppCompatImageView homeIcon;
    @NonNull
    public final AppCompatTextView homeLabel;
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final AppCompatImageView secondIcon;
    @NonNull
    public final AppCompatTextView secondLabel;
    @NonNull
    public final LinearLayout menuLayout;
    @NonNull
    public final AppCompatImageView thirdIcon;
    @NonNull
    public final AppCompatTextView thirdLabel;
    @NonNull
    public final LinearLayout showLayout;
    @NonNull
    public final AppCompatImageView fourthIcon;
    @NonNull
    public final AppCompatTextView fourthLabel;

    /**
     * The parameters follow the field order, so a caller must pass the views in exactly this
     * sequence; the constructor only copies them.
     */
    public ActivityMainBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView homeTextTop, FragmentContainerView homeFragment, HomeRedPacketBinding homeRedPacket, LinearLayout tabLayout, LinearLayout bottomBar, LinearLayout refreshLayout, AppCompatImageView homeIcon, AppCompatTextView homeLabel, LinearLayout actionLayout, AppCompatImageView secondIcon, AppCompatTextView secondLabel, LinearLayout menuLayout, AppCompatImageView thirdIcon, AppCompatTextView thirdLabel, LinearLayout showLayout, AppCompatImageView fourthIcon, AppCompatTextView fourthLabel) {
        super(bindingComponent, root, localFieldCount);
        this.homeTextTop = homeTextTop;
        this.homeFragment = homeFragment;
        this.homeRedPacket = homeRedPacket;
        this.tabLayout = tabLayout;
        this.bottomBar = bottomBar;
        this.refreshLayout = refreshLayout;
        this.homeIcon = homeIcon;
        this.homeLabel = homeLabel;
        this.actionLayout = actionLayout;
        this.secondIcon = secondIcon;
        this.secondLabel = secondLabel;
        this.menuLayout = menuLayout;
        this.thirdIcon = thirdIcon;
        this.thirdLabel = thirdLabel;
        this.showLayout = showLayout;
        this.fourthIcon = fourthIcon;
        this.fourthLabel = fourthLabel;
    }
}
