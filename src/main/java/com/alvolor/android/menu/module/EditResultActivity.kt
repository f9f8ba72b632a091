/*
 * Shows a source and target text pair taken from the launching intent and attaches click listeners
 * to the screen's buttons. The parcel under the key "extra_name" is read lazily on first access,
 * so getShowBean returns null when that extra is absent. initViews fills both text views first,
 * then wires back, action and edit-result handlers.
 */
package com.alvolor.android.menu.module

import android.os.Bundle
import androidx.core.view.ViewCompat
import com.realtime.translator.R
import com.alvolor.android.menu.bean.TranslateShowBean
import com.raltevo.simple.ActivityEditResultBinding
import com.raltevo.simple.BackClickListener
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.ClickHandler
import com.raltevo.simple.EditResultClickListener
import com.raltevo.simple.InsetsHeightListener

class EditResultActivity :
	BaseBindingActivity<ActivityEditResultBinding>(R.layout.activity_edit_result) {
	companion object {
		val EDIT_RESULT_FLAG = 0
	}
	
	/**
	 * Read only on first use; later calls reuse the same object, or null if the extra is missing.
	 */
	val showBeanLazy = lazy { intent.getParcelableExtra<TranslateShowBean>("extra_name") }
	
	override fun initViews(savedInstanceState: Bundle?) {
		binding?.insetsView?.let {
			ViewCompat.setOnApplyWindowInsetsListener(it, InsetsHeightListener(it, 0))
		}
		binding?.sourceText?.text = getShowBean()?.source
		binding?.targetText?.text = getShowBean()?.target
		// Buttons one and two share this listener type and differ only by the flag: 0 here, 1 for
		// button two.
		binding?.actionButtonOne?.setOnClickListener(
			EditResultClickListener(this, EDIT_RESULT_FLAG)
		)
		binding?.backButton?.setOnClickListener(
			BackClickListener(this)
		)
		binding?.actionButtonThree?.setOnClickListener(
			ClickHandler(this)
		)
		binding?.actionButtonTwo?.setOnClickListener(
			EditResultClickListener(this, 1)
		)
	}
	
	
	fun getShowBean(): TranslateShowBean? = showBeanLazy.value
	
	
}
