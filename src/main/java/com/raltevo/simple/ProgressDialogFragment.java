/*
 * A dialog fragment whose dialog is either the one assigned to the dialog field or a blank
 * AlertDialog that is built lazily and then reused. Cancel events go to cancelListener when one is
 * set.
 */
package com.raltevo.simple;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.Objects;

public class ProgressDialogFragment extends DialogFragment {
    public DialogInterface.OnCancelListener cancelListener;

    @Nullable
    public Dialog alertDialog;
    public Dialog dialog;

    @Override
    public void onCancel(@NonNull DialogInterface dialogInterface) {
        DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle bundle) {
        Dialog dialog = this.dialog;
        // A preset dialog is returned as is, before setShowsDialog is touched.
        if (dialog != null) {
            return dialog;
        }
        setShowsDialog(false);
        // The AlertDialog is built at most once and returned on later calls.
        if (this.alertDialog == null) {
            Context context = getContext();
            // Building it needs an attached context; without one, this throws NullPointerException
            // with the message "null reference".
            Objects.requireNonNull(context, "null reference");
            this.alertDialog = new AlertDialog.Builder(context).create();
        }
        return this.alertDialog;
    }

    @Override
    public void show(@NonNull FragmentManager fragmentManager, @Nullable String str) {
        super.show(fragmentManager, str);
    }
}
