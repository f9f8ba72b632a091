/*
 * Dialog callback that, on start, resets the fragment's voice input and then launches
 * ClearVoiceListJob in the fragment's lifecycle scope, so the job is cancelled when that lifecycle
 * is destroyed.
 */
package com.raltevo.simple;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.alvolor.android.menu.module.voice.VoiceTranslationFragment;

public final class VoiceTranslationStarter implements ActionDialog.Callback {
    public final VoiceTranslationFragment fragment;

    public VoiceTranslationStarter(VoiceTranslationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void start() {
        VoiceTranslationFragment f = this.fragment;
        f.resetVoiceInput();
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(f), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ClearVoiceListJob(f).run(continuation));
    }
}
