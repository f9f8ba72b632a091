/*
 * Wires the logout screen from its ItemLayoutBinding: the divider gets an insets listener, the
 * subtitle a plain click listener, and the icon and title debounced listeners with 500L. Each
 * listener is built with this activity. Every view is looked up through a null-checked read of
 * this.binding, so absent views are skipped.
 */
package com.alvolor.android.menu.module.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewCompat;

import com.realtime.translator.R;
import com.raltevo.simple.BaseBindingActivity;
import com.raltevo.simple.DialogClickListener;
import com.raltevo.simple.InsetsHeightListener;
import com.raltevo.simple.ItemLayoutBinding;
import com.raltevo.simple.LogoutClickHandler;
import com.raltevo.simple.LogoutCloseListener;
import com.raltevo.simple.ViewClickExtKt;

public final class LogoutActivity extends BaseBindingActivity<ItemLayoutBinding> {

    public static final int DEFAULT_VALUE = 0;

    public LogoutActivity() {
        super(R.layout.activity_logout_layout);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // 解决edge to edge适配封面
        ItemLayoutBinding binding = this.binding;
        View divider = binding != null ? binding.divider : null;
        if (divider != null) {
            // Insets are attached to the divider rather than a root layout, so that view is the
            // one receiving the window insets callback.
            ViewCompat.setOnApplyWindowInsetsListener(divider, new InsetsHeightListener(divider, 1));
        }

        ItemLayoutBinding binding2 = this.binding;
        if (binding2 != null) {
            TextView subtitle = binding2.subtitle;
            if (subtitle != null) {
                // This is the only listener here without debouncing, so repeated taps on the
                // subtitle each reach DialogClickListener.
                subtitle.setOnClickListener(new DialogClickListener(this));
            }
        }

        ItemLayoutBinding binding3 = this.binding;
        if (binding3 != null) {
            AppCompatImageView icon = binding3.icon;
            if (icon != null) {
                ViewClickExtKt.setOnDebouncedClickListener(icon, 500L, new LogoutCloseListener(this));
            }
        }

        ItemLayoutBinding binding4 = this.binding;
        if (binding4 != null) {
            AppCompatTextView title = binding4.title;
            if (title != null) {
                ViewClickExtKt.setOnDebouncedClickListener(title, 500L, new LogoutClickHandler(this));
            }
        }
    }
}
