/*
 * Shows the experience plan screen and mirrors a stored boolean flag on a checkbox image. On setup
 * it attaches an insets listener to the root layout. It then reads key_experience_plan from the
 * AppConfigSp preferences and copies it into the checkbox's selected state. Last, it wires a
 * debounced back button and a plain click handler on that same checkbox. Each view is reached
 * through a fresh null-checked read of this.binding.
 */
package com.alvolor.android.menu.module.setting;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import com.realtime.translator.R;
import com.raltevo.simple.ActivityExperiencePlanBinding;
import com.raltevo.simple.AppConfigSp;
import com.raltevo.simple.BaseBindingActivity;
import com.raltevo.simple.ClickHandler;
import com.raltevo.simple.ExperiencePlanBackClick;
import com.raltevo.simple.InsetsListener2;
import com.raltevo.simple.ViewClickExtKt;

public final class ExperiencePlanActivity extends BaseBindingActivity<ActivityExperiencePlanBinding> {

    public static final int DEFAULT_VALUE = 0;

    public ExperiencePlanActivity() {
        super(R.layout.activity_experience_plan);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // 解决edge to edge适配封面
        ActivityExperiencePlanBinding binding = this.binding;
        ConstraintLayout rootLayout = binding != null ? binding.rootLayout : null;
        if (rootLayout != null) {
            ViewCompat.setOnApplyWindowInsetsListener(rootLayout, new InsetsListener2(rootLayout, 4));
        }

        // 读取体验计划开关状态
        AppConfigSp appConfig = AppConfigSp.Companion.getInstance();
        // A missing key reads as false, so the checkbox starts unselected until the flag has been
        // stored as true.
        boolean isCheckBox = appConfig.getPreferences().getBoolean("key_experience_plan", false);
        ActivityExperiencePlanBinding binding2 = this.binding;
        ImageView checkBox = binding2 != null ? binding2.checkBox : null;
        if (checkBox != null) {
            checkBox.setSelected(isCheckBox);
        }

        // 返回
        ActivityExperiencePlanBinding binding3 = this.binding;
        if (binding3 != null) {
            AppCompatImageView backButton = binding3.backButton;
            if (backButton != null) {
                ViewClickExtKt.setOnDebouncedClickListener(backButton, 500L, new ExperiencePlanBackClick(this));
            }
        }

        // 开关点击事件
        ActivityExperiencePlanBinding binding4 = this.binding;
        if (binding4 != null) {
            ImageView checkClick = binding4.checkBox;
            if (checkClick != null) {
                // The click target is the same checkBox view whose selected state was set above;
                // ClickHandler gets this activity, and the tap is not debounced.
                checkClick.setOnClickListener(new ClickHandler(this));
            }
        }
    }
}
