package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * The voice translation host page: one container that holds the voice translation fragment.
 */
public abstract class ActivityVoiceTranslationBinding extends ViewDataBinding {
    @NonNull
    public final FragmentContainerView voiceFragmentContainer;

    public ActivityVoiceTranslationBinding(Object bindingComponent, View root, int localFieldCount, FragmentContainerView voiceFragmentContainer) {
        super(bindingComponent, root, localFieldCount);
        this.voiceFragmentContainer = voiceFragmentContainer;
    }
}
