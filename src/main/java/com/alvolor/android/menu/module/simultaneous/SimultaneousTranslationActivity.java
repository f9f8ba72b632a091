/*
 * Binds the activity_simultaneous layout to ActivitySimultaneousBinding through the base class;
 * initViews is empty, so no listeners or insets are set up here.
 */
package com.alvolor.android.menu.module.simultaneous;

import android.os.Bundle;

import com.realtime.translator.R;
import com.raltevo.simple.ActivitySimultaneousBinding;
import com.raltevo.simple.BaseBindingActivity;

public final class SimultaneousTranslationActivity extends BaseBindingActivity<ActivitySimultaneousBinding> {

    public SimultaneousTranslationActivity() {
        super(R.layout.activity_simultaneous);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
    }
}
