/*
 * Sets up the about screen from its binding: an insets listener on the root layout, a fixed
 * version label, a coroutine started on the lifecycle scope, and click handlers on the text links
 * and buttons. Every view is reached through this.binding with null checks, so a view missing from
 * the binding is skipped instead of failing. Each handler is built with this activity. All but the
 * close button go through the debounced helper with 500L, while the close button uses a plain
 * listener.
 */
package com.alvolor.android.menu.module.setting;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import com.realtime.translator.R;
import com.raltevo.simple.AboutUsBackClickLambda;
import com.raltevo.simple.AboutUsClickLambda;
import com.raltevo.simple.AboutUsLaunchBlock;
import com.raltevo.simple.ActivityAboutUsBinding;
import com.raltevo.simple.BaseBindingActivity;
import com.raltevo.simple.DialogClickListener;
import com.raltevo.simple.InsetsListener;
import com.raltevo.simple.OpenExperiencePlanLambda;
import com.raltevo.simple.PrivacyPolicyClickLambda;
import com.raltevo.simple.TermsClickLambda;
import com.raltevo.simple.UserAgreementClickLambda;
import com.raltevo.simple.ViewClickExtKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AboutUsActivity extends BaseBindingActivity<ActivityAboutUsBinding> {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Counter held per activity instance, starting at DEFAULT_VALUE (0); onDestroy sets it back to
     * that value before the base teardown runs.
     */
    public int clickCount = DEFAULT_VALUE;

    public AboutUsActivity() {
        super(R.layout.activity_about_us);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // 解决edge to edge适配封面
        ActivityAboutUsBinding binding = this.binding;
        // The binding is re-read before each step rather than cached once; when it is null, every
        // step is skipped and the screen shows the bare layout.
        ConstraintLayout rootLayout = binding != null ? binding.rootLayout : null;
        if (rootLayout != null) {
            ViewCompat.setOnApplyWindowInsetsListener(rootLayout, new InsetsListener(rootLayout, 1));
        }

        // 显示 version 号
        ActivityAboutUsBinding binding2 = this.binding;
        TextView versionText = binding2 != null ? binding2.versionText : null;
        if (versionText != null) {
            // The label is a fixed literal, so it must be edited here whenever the shown version
            // should change.
            versionText.setText("1.0.4");
        }

        // The block runs in the activity's lifecycle scope with the default start mode, so it is
        // scheduled at once and cancelled when the activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AboutUsLaunchBlock(this));

        ActivityAboutUsBinding binding4 = this.binding;
        if (binding4 != null) {
            AppCompatTextView userAgreementText = binding4.userAgreementText;
            if (userAgreementText != null) {
                ViewClickExtKt.setOnDebouncedClickListener(userAgreementText, 500L, new UserAgreementClickLambda(this));
            }
        }

        ActivityAboutUsBinding binding5 = this.binding;
        if (binding5 != null) {
            AppCompatTextView privacyText = binding5.privacyText;
            if (privacyText != null) {
                ViewClickExtKt.setOnDebouncedClickListener(privacyText, 500L, new PrivacyPolicyClickLambda(this));
            }
        }

        ActivityAboutUsBinding binding6 = this.binding;
        if (binding6 != null) {
            AppCompatTextView featureText = binding6.featureText;
            if (featureText != null) {
                ViewClickExtKt.setOnDebouncedClickListener(featureText, 500L, new OpenExperiencePlanLambda(this));
            }
        }

        ActivityAboutUsBinding binding7 = this.binding;
        if (binding7 != null) {
            AppCompatTextView termsText = binding7.termsText;
            if (termsText != null) {
                ViewClickExtKt.setOnDebouncedClickListener(termsText, 500L, new TermsClickLambda(this));
            }
        }

        ActivityAboutUsBinding binding8 = this.binding;
        if (binding8 != null) {
            AppCompatImageView backButton = binding8.backButton;
            if (backButton != null) {
                ViewClickExtKt.setOnDebouncedClickListener(backButton, 500L, new AboutUsBackClickLambda(this));
            }
        }

        ActivityAboutUsBinding binding9 = this.binding;
        if (binding9 != null) {
            ImageView closeButton = binding9.closeButton;
            if (closeButton != null) {
                // Unlike the other handlers this one is attached without debouncing, so every tap
                // on the close button reaches DialogClickListener.
                closeButton.setOnClickListener(new DialogClickListener(this));
            }
        }

        ActivityAboutUsBinding binding10 = this.binding;
        if (binding10 != null) {
            TextView feedbackText = binding10.feedbackText;
            if (feedbackText != null) {
                ViewClickExtKt.setOnDebouncedClickListener(feedbackText, 500L, new AboutUsClickLambda(this));
            }
        }
    }

    @Override
    public void onDestroy() {
        clickCount = DEFAULT_VALUE;
        super.onDestroy();
    }
}
