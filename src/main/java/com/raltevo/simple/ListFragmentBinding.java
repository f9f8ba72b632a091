/*
 * Holds typed references, for data binding, to a list screen's views: the back icon, the root,
 * content and footer layouts, the pull-to-refresh container, the RecyclerView, and the empty and
 * error views. Subclasses supply these views through the constructor, which keeps the ones that
 * have fields.
 */
package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ListFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View emptyLayout;
    @NonNull
    public final View errorLayout;

    /**
     * Arguments are matched by position, not by name. The first image view becomes ivBack, and the
     * first, second and third constraint layouts become rootLayout, contentLayout and
     * footerLayout. The last two views become emptyLayout and errorLayout.
     */
    public ListFragmentBinding(Object obj, View view, int i, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, SmartRefreshLayout smartRefreshLayout, RecyclerView recyclerView, ConstraintLayout constraintLayout3, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, View view2, View emptyLayout, View errorLayout) {
        // Passes the binding component, the root view and the local field count to
        // ViewDataBinding.
        super(obj, view, i);
        this.ivBack = appCompatImageView;
        this.rootLayout = constraintLayout;
        this.contentLayout = constraintLayout2;
        this.refreshLayout = smartRefreshLayout;
        this.recyclerView = recyclerView;
        this.footerLayout = constraintLayout3;
        this.emptyLayout = emptyLayout;
        this.errorLayout = errorLayout;
    }
}
