/*
 * Hosts the voice translation screen: the constructor gives the base class the
 * activity_voice_translation layout, and initViews sets up nothing further.
 */
package com.alvolor.android.menu.module.voice;

import android.os.Bundle;

import com.realtime.translator.R;
import com.raltevo.simple.ActivityVoiceTranslationBinding;
import com.raltevo.simple.BaseBindingActivity;

public final class VoiceTranslationActivity extends BaseBindingActivity<ActivityVoiceTranslationBinding> {
    public VoiceTranslationActivity() {
        super(R.layout.activity_voice_translation);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

    }
}
