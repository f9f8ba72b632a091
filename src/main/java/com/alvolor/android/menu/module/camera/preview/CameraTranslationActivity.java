/*
 * Shows the activity_camera_translation layout through the generic binding base class, and in
 * initViews passes false to setDecorFitsSystemWindows for this activity's window; it sets up no
 * other views.
 */
package com.alvolor.android.menu.module.camera.preview;

import android.os.Bundle;

import com.realtime.translator.R;
import com.raltevo.simple.BaseBindingActivity;
import com.raltevo.simple.DataBindingBase;
import com.raltevo.simple.WindowStyleUtils;

public final class CameraTranslationActivity extends BaseBindingActivity<DataBindingBase> {

    public CameraTranslationActivity() {
        super(R.layout.activity_camera_translation);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        WindowStyleUtils.setDecorFitsSystemWindows(getWindow(), false);
    }
}
