/*
 * Holds the debug screen's buttons and a spacer view in final fields, each set once by the
 * constructor after the library base class takes the component, root and field count.
 */
package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

/**
 * The debug screen: startButton opens the document translation, secondButton its result page,
 * noOpView is the clear-all button, and insetsView is the status-bar spacer.
 */
public abstract class ActivityDebugBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton startButton;
    @NonNull
    public final AppCompatButton secondButton;
    /**
     * cleanPlanGroup and simplePlan2 are two further buttons, stored the same way as the rest.
     */
    @NonNull
    public final AppCompatButton cleanPlanGroup;
    @NonNull
    public final AppCompatButton noOpView;
    @NonNull
    public final AppCompatButton simplePlan2;
    /**
     * Typed as a plain View, so any view type from the layout fits here.
     */
    @NonNull
    public final View insetsView;

    /**
     * All five buttons share one type, so only the argument order decides which field each button
     * lands in.
     */
    public ActivityDebugBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton startButton, AppCompatButton secondButton, AppCompatButton cleanPlanGroup, AppCompatButton noOpView, AppCompatButton simplePlan2, View insetsView) {
        super(bindingComponent, root, localFieldCount);
        this.startButton = startButton;
        this.secondButton = secondButton;
        this.cleanPlanGroup = cleanPlanGroup;
        this.noOpView = noOpView;
        this.simplePlan2 = simplePlan2;
        this.insetsView = insetsView;
    }
}
