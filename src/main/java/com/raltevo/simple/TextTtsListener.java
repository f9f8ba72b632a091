/*
 * Reacts to a text-to-speech upload result for a text translation fragment. On success, it plays
 * the second argument through MediaPlayerManager, but only while the fragment is resumed and has a
 * context. On failure, it shows an error toast and resets the TTS Lottie view. Both paths first
 * stop the source loading animation, and onPlayFinished clears both animations.
 */
package com.raltevo.simple;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.airbnb.lottie.LottieAnimationView;
import com.realtime.translator.R;
import com.alvolor.android.menu.module.text.HomeTextTranslationFragment;

public final class TextTtsListener implements TtsUploadManager.TtsUploadListener {
    public final HomeTextTranslationFragment fragment;

    public TextTtsListener(HomeTextTranslationFragment homeTextTranslationFragment) {
        this.fragment = homeTextTranslationFragment;
    }

    @Override
    public void onSuccess(String text, String path) {
        playText(text, path);
    }

    @Override
    public void onFailure(String text, String path) {
        onPlayError();
    }

    public void playText(String requestId, String audioUrl) {
        int defaultMode = HomeTextTranslationFragment.DEFAULT_FLAG;
        this.fragment.toggleSourceLoadingAnimation(false);
        // Results that arrive while the fragment is not resumed are dropped without playback.
        if (this.fragment.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            HomeTextTranslationFragment homeTextTranslationFragment = this.fragment;
            Context context = homeTextTranslationFragment.getContext();
            if (context != null) {
                // The loading animation turned on here is turned off by onPlayFinished.
                homeTextTranslationFragment.toggleLoadingAnimation(true);
                MediaPlayerManager.getInstance().play(context, audioUrl, new TtsPlaybackListener(this));
            }
        }
    }

    public void onPlayError() {
        ToastUtils.show(R.string.ts_tts_play_error);
        int defaultMode = HomeTextTranslationFragment.DEFAULT_FLAG;
        this.fragment.toggleSourceLoadingAnimation(false);
        TextTranslationBinding binding = this.fragment.binding;
        // The binding can be null, in which case the reset is skipped.
        if (binding != null) {
            LottieAnimationView ttsLottieView = binding.ttsLottieView;
            if (ttsLottieView != null) {
                ttsLottieView.cancelAnimation();
                // Setting alpha and progress to 1 leaves the Lottie view fully visible on its last
                // frame.
                ttsLottieView.setAlpha(1.0f);
                ttsLottieView.setProgress(1.0f);
            }
        }
    }

    public void onPlayFinished() {
        this.fragment.toggleLoadingAnimation(false);
        this.fragment.toggleSourceLoadingAnimation(false);
    }
}
