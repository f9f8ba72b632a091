/*
 * Adds no members to ActivityVoiceTranslationBinding: its constructor hands the binding component,
 * root, field count and fragment container to the superclass unchanged.
 */
package com.raltevo.simple;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

/**
 * activity_voice_translation's views by id.
 */
public abstract class VoiceFragmentBaseBinding extends ActivityVoiceTranslationBinding {

    public VoiceFragmentBaseBinding(Object bindingComponent, View root, int localFieldCount, FragmentContainerView voiceFragmentContainer) {
        super(bindingComponent, root, localFieldCount, voiceFragmentContainer);
    }
}
