/*
 * Click listener for the settings screen whose behavior is fixed when it is built: action 0
 * finishes the host activity, and any other value opens HomeCollectActivity.
 */
package com.raltevo.simple

import android.content.Intent
import android.view.View
import com.alvolor.android.menu.module.collect.HomeCollectActivity
import com.alvolor.android.menu.module.setting.SettingFragment

/**
 * action 为 0 时关闭页面，否则打开收藏页面
 */
class SettingClickListener(
    private val fragment: SettingFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                fragment.activity?.finish()
            }
            else -> {
                // Both branches do nothing when fragment.activity is null.
                fragment.activity?.let {
                    it.startActivity(Intent(it, HomeCollectActivity::class.java))
                }
            }
        }
    }
}
