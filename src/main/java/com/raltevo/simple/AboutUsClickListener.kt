/*
 * Click handler that opens AboutUsActivity through ActivityNavigator2, using the settings
 * fragment's context.
 */
package com.raltevo.simple

import android.content.Context
import android.view.View
import com.alvolor.android.menu.module.setting.AboutUsActivity
import com.alvolor.android.menu.module.setting.SettingFragment

/**
 * 设置页点击后打开 AboutUsActivity
 */
class AboutUsClickListener(
    val fragment: SettingFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        val context = fragment.context
        // The context is null while the fragment is detached, and then the click does nothing.
        context?.let { ctx: Context ->
            ActivityNavigator2.startActivity(ctx, AboutUsActivity::class.java)
        }
    }
}
