package com.raltevo.simple;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.airbnb.lottie.LottieAnimationView;
import com.realtime.translator.R;
import com.alvolor.android.menu.module.text.HomeTextTranslationFragment;

/**
 * Handles TTS audio results for the text translation screen.
 */
public final class TextTtsListener extends TtsUploadManager.TtsUploadListener {
    public final HomeTextTranslationFragment fragment;

    public TextTtsListener(HomeTextTranslationFragment homeTextTranslationFragment) {
        this.fragment = homeTextTranslationFragment;
    }

    @Override
    public void playText(String requestId, String audioUrl) {
        int defaultMode = HomeTextTranslationFragment.DEFAULT_MODE;
        this.fragment.toggleAnimation(false);
        // Audio plays only while the fragment is resumed; otherwise the animation is still
        // switched off.
        if (this.fragment.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            HomeTextTranslationFragment homeTextTranslationFragment = this.fragment;
            Context context = homeTextTranslationFragment.getContext();
            // The context is null once the fragment is detached, so playback is skipped then.
            if (context != null) {
                MediaPlayerManager.SingletonHolder.INSTANCE.play(context, audioUrl, new TtsPlaybackListener(homeTextTranslationFragment, audioUrl, context));
            }
        }
    }

    @Override
    public void onPlayError() {
        ToastUtil.show(R.string.ts_tts_play_error);
        int defaultMode = HomeTextTranslationFragment.DEFAULT_MODE;
        this.fragment.toggleAnimation(false);
        // The binding may be null after the view is destroyed.
        TextTranslationBinding binding = this.fragment.binding;
        if (binding != null) {
            LottieAnimationView ttsLottieView = binding.ttsLottieView;
            if (ttsLottieView != null) {
                ttsLottieView.a();
                // Leaves the animation fully opaque on its final frame.
                ttsLottieView.setAlpha(1.0f);
                ttsLottieView.setProgress(1.0f);
            }
        }
    }

    @Override
    public void onPlayFinished() {
        HomeTextTranslationFragment.toggleLoadingAnimation(this.fragment, false);
        this.fragment.toggleAnimation(true);
    }
}
