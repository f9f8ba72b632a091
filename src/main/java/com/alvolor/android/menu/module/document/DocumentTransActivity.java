/*
 * Opens the activity_document_trans layout through the binding base class; initViews is empty, so
 * the screen adds no setup of its own.
 */
package com.alvolor.android.menu.module.document;

import android.os.Bundle;

import com.realtime.translator.R;
import com.raltevo.simple.BaseActivityBinding;
import com.raltevo.simple.BaseBindingActivity;

public final class DocumentTransActivity extends BaseBindingActivity<BaseActivityBinding> {

    public DocumentTransActivity() {
        super(R.layout.activity_document_trans);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
    }
}
