/*
 * View binding for the SMS login's phone number page, a LinearLayout root holding back, phone
 * input, get-code, agreement checkbox and text, and a login row. inflate builds the view tree and
 * hands it to bind, which looks up each child by id once. The fields then give direct access
 * without further lookups.
 */
package com.raltevo.simple;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.callaren.phonelogin.R;

/**
 * View binding of pl_fragment_phone_input (the SMS login's phone number page).
 */
public final class PhoneInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivPlBack;
    @NonNull
    public final EditText etPlPhone;
    @NonNull
    public final TextView tvPlGetCode;
    @NonNull
    public final CheckBox cbPlAgree;
    @NonNull
    public final TextView tvPlAgreement;
    @NonNull
    public final LinearLayout llPlHuaweiLogin;

    /**
     * Private, so instances come only from bind, either directly or through inflate.
     */
    private PhoneInputBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPlBack, @NonNull EditText etPlPhone, @NonNull TextView tvPlGetCode, @NonNull CheckBox cbPlAgree, @NonNull TextView tvPlAgreement, @NonNull LinearLayout llPlHuaweiLogin) {
        this.rootView = rootView;
        this.ivPlBack = ivPlBack;
        this.etPlPhone = etPlPhone;
        this.tvPlGetCode = tvPlGetCode;
        this.cbPlAgree = cbPlAgree;
        this.tvPlAgreement = tvPlAgreement;
        this.llPlHuaweiLogin = llPlHuaweiLogin;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhoneInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, then added by hand when attachToParent is true. That case
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.pl_fragment_phone_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The returned binding wraps the inflated root, whether or not it was added to the parent.
        return bind(root);
    }

    @NonNull
    public static PhoneInputBinding bind(@NonNull View rootView) {
        // The root has to be a LinearLayout, or the cast throws ClassCastException. Each id has to
        // exist in the layout, because the lookups are passed on without being checked.
        return new PhoneInputBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.ivPlBack),
                rootView.findViewById(R.id.etPlPhone),
                rootView.findViewById(R.id.tvPlGetCode),
                rootView.findViewById(R.id.cbPlAgree),
                rootView.findViewById(R.id.tvPlAgreement),
                rootView.findViewById(R.id.llPlHuaweiLogin));
    }
}
