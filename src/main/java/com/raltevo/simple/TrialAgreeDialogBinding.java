package com.raltevo.simple;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.realtime.translator.R;

public abstract class TrialAgreeDialogBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView agreementText;
    @NonNull
    public final AppCompatTextView cancelButton;
    @NonNull
    public final AppCompatTextView agreeButton;

    public TrialAgreeDialogBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView agreementText, AppCompatTextView cancelButton, AppCompatTextView agreeButton) {
        super(bindingComponent, root, localFieldCount);
        this.agreementText = agreementText;
        this.cancelButton = cancelButton;
        this.agreeButton = agreeButton;
    }

    @NonNull
    public static TrialAgreeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TrialAgreeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TrialAgreeDialogBinding>inflateInternal(inflater, R.layout.dialog_trail_agree, root, attachToRoot, component);
    }

    @NonNull
    public static TrialAgreeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TrialAgreeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<TrialAgreeDialogBinding>inflateInternal(inflater, R.layout.dialog_trail_agree, null, false, component);
    }

    public static TrialAgreeDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TrialAgreeDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (TrialAgreeDialogBinding) ViewDataBinding.bind(component, view, R.layout.dialog_trail_agree);
    }
}
