/*
 * Opens the activity_setting layout through the binding base class; initViews is empty, so no
 * setup happens here.
 */
package com.alvolor.android.menu.module.setting;

import android.os.Bundle;

import com.realtime.translator.R;
import com.raltevo.simple.BaseActivityBinding;
import com.raltevo.simple.BaseBindingActivity;

public final class SettingActivity extends BaseBindingActivity<BaseActivityBinding> {

    public SettingActivity() {
        super(R.layout.activity_setting);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
    }
}
