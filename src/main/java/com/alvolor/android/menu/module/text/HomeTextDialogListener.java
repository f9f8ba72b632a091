/*
 * Back-press listener for the text translation fragment's loading dialog: it dismisses the
 * fragment's overlay dialog if one is set, sends BackAction to the view model if present, and
 * always returns true.
 */
package com.alvolor.android.menu.module.text;

import androidx.fragment.app.DialogFragment;

import com.raltevo.simple.LoadingDialogFragment;

public final class HomeTextDialogListener implements LoadingDialogFragment.BackPressedListener {

    public final HomeTextTranslationFragment fragment;

    public HomeTextDialogListener(HomeTextTranslationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onBackPressed() {
        DialogFragment currentOverlay = fragment.overlay;
        if (currentOverlay != null) {
            currentOverlay.dismiss();
        }
        HomeTextTranslationViewModel viewModel = fragment.viewModel;
        if (viewModel != null) {
            viewModel.onViewAction(TextAction.BackAction.INSTANCE);
        }
        return true;
    }
}
