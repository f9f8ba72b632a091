package com.raltevo.simple;

import androidx.lifecycle.LifecycleOwnerKt;

import com.alvolor.android.menu.module.voice.VoiceTranslationFragment;

public final class VoiceTranslationStarter implements ActionDialog.Callback {
    public final VoiceTranslationFragment fragment;

    public VoiceTranslationStarter(VoiceTranslationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void start() {
        // The input is reset before the job starts. The job runs in the fragment's lifecycle
        // scope, so it is cancelled when that lifecycle is destroyed.
        VoiceTranslationFragment f = this.fragment;
        f.resetVoiceInput();
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(f), null, 0, new ClearVoiceListJob(f, null), 3, null);
    }
}
