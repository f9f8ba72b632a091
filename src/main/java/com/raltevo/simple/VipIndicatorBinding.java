/*
 * Data-binding base class holding eight views, dot1 to dot4 and indicatorFirst to indicatorFourth,
 * each stored in a final field by the constructor, while the binding component, root and local
 * field count go to ViewDataBinding.
 */
package com.raltevo.simple;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VipIndicatorBinding extends ViewDataBinding {
    @NonNull
    public final View dot1;
    @NonNull
    public final View dot2;
    @NonNull
    public final View dot3;
    @NonNull
    public final View dot4;
    @NonNull
    public final View indicatorFirst;
    @NonNull
    public final View indicatorSecond;
    @NonNull
    public final View indicatorThird;
    @NonNull
    public final View indicatorFourth;

    public VipIndicatorBinding(Object bindingComponent, View root, int localFieldCount, View dot1, View dot2, View dot3, View dot4, View indicatorFirst, View indicatorSecond, View indicatorThird, View indicatorFourth) {
        super(bindingComponent, root, localFieldCount);
        this.dot1 = dot1;
        this.dot2 = dot2;
        this.dot3 = dot3;
        this.dot4 = dot4;
        this.indicatorFirst = indicatorFirst;
        this.indicatorSecond = indicatorSecond;
        this.indicatorThird = indicatorThird;
        this.indicatorFourth = indicatorFourth;
    }
}
