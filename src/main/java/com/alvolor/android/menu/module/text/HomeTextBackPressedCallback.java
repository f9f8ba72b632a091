/*
 * Turns a back press on the text translation fragment into an OnBackPressedAction for its view
 * model, carrying the typed text and whether the result view shows.
 */
package com.alvolor.android.menu.module.text;

import android.text.Editable;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.AppCompatEditText;

import com.raltevo.simple.FragmentBinding;

public final class HomeTextBackPressedCallback extends OnBackPressedCallback {

    public final HomeTextTranslationFragment fragment;

    public HomeTextBackPressedCallback(HomeTextTranslationFragment fragment) {
        // Enabled from the start, so while registered this callback takes every back press instead
        // of the default handling.
        super(true);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        HomeTextTranslationViewModel viewModel = fragment.viewModel;
        // With no view model the press is still taken but no action is sent.
        if (viewModel != null) {
            FragmentBinding binding = fragment.binding;
            AppCompatEditText inputField = binding != null ? binding.inputField : null;
            Editable text = inputField != null ? inputField.getText() : null;
            // A missing field or text becomes an empty string, so the action never carries null.
            String inputText = text != null ? text.toString() : "";

            FragmentBinding binding2 = fragment.binding;
            View resultView = binding2 != null ? binding2.resultView : null;
            // Visibility 0 is View.VISIBLE, so INVISIBLE, GONE or a missing view all count as not
            // showing.
            boolean isShowResult = resultView != null && resultView.getVisibility() == 0;

            viewModel.onViewAction(new TextAction.OnBackPressedAction(inputText, isShowResult));
        }
    }
}
