/*
 * Serves as the abstract data-binding base for a layout with an image, a tab strip and a view
 * pager, keeping the ConstraintLayout passed as rootLayout as its one field.
 */
package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class LayoutBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    public LayoutBinding(Object bindComponent, View view, int id, AppCompatImageView imageView, ConstraintLayout rootLayout, TabLayout tabLayout,
                            ConstraintLayout root, ViewPager2 viewPager) {
        // The id argument goes to ViewDataBinding as the count of observed local fields.
        super(bindComponent, view, id);
        this.rootLayout = rootLayout;
    }
}
