/*
 * Holds the four views of the red-packet layout for its concrete binding: two ConstraintLayouts,
 * the Lottie animation and the close image. HomeRedPacketBinding2 supplies them from its mapped
 * array and passes its root as container.
 */
package com.raltevo.simple;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;

public abstract class HomeRedPacketBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout content2;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final AppCompatImageView vipExitIvClose;
    @NonNull
    public final ConstraintLayout container;

    /**
     * Only stores the views; the subclass owns the dirty flags and all binding work.
     */
    public HomeRedPacketBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout content2, LottieAnimationView lottieView, AppCompatImageView vipExitIvClose, ConstraintLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.content2 = content2;
        this.lottieView = lottieView;
        this.vipExitIvClose = vipExitIvClose;
        this.container = container;
    }
}
