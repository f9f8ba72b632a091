/*
 * Opens the activity_collect_home layout through the binding base class; initViews is empty, so
 * the screen adds no setup of its own.
 */
package com.alvolor.android.menu.module.collect;

import android.os.Bundle;

import com.realtime.translator.R;
import com.raltevo.simple.BaseActivityBinding;
import com.raltevo.simple.BaseBindingActivity;

public final class HomeCollectActivity extends BaseBindingActivity<BaseActivityBinding> {

    public HomeCollectActivity() {
        super(R.layout.activity_collect_home);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
    }
}
