/*
 * Records which screen opened it and attaches click listeners to its confirm and cancel buttons;
 * the class is marked deprecated. The stored source is checked again in finish just before the
 * activity closes.
 */
package com.alvolor.android.menu.module.bind

import android.os.Bundle
import com.realtime.translator.R
import com.raltevo.simple.ActivityBindAccountBinding
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.ClickHandler
import com.raltevo.simple.DialogClickListener

/**
 * 不再使用
 */
@Deprecated("不再使用")
class BindAccountActivity :
	BaseBindingActivity<ActivityBindAccountBinding>(R.layout.activity_bind_account) {
	companion object {
		val BIND_ACCOUNT_FLAG = 0
	}
	
	var source: String? = null
	override fun initViews(savedInstanceState: Bundle?) {
		// Null when the intent has no fromSource extra, which finish then treats like any
		// unmatched value.
		source = intent.getStringExtra("fromSource")
		
		binding?.confirmButton?.setOnClickListener(
			ClickHandler(this)
		)
		binding?.cancelButton?.setOnClickListener(
			DialogClickListener(this)
		)
	}
	
	
	override fun finish() {
		// Every listed source, as well as null or unknown values, reaches super.finish with no
		// other step.
		when (source) {
			"splash", "home_banner", "home_crown" -> {
				
			}
			
			"text_translator" -> {
			
			}
		}
		super.finish()
	}
	
}
