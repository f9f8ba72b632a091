/*
 * Configures a report builder for the settings fragment by giving it a launch block and an error
 * block.
 */
package com.raltevo.simple

import com.alvolor.android.menu.module.setting.SettingFragment

class SettingFragmentBlock(val fragment: SettingFragment) :
    Function1<ReportBuilder, Unit> {
    override fun invoke(reportBuilder: ReportBuilder) {
        reportBuilder.block = SettingLaunchBlock(fragment, null)
        reportBuilder.errorBlock = SettingErrorBlock(fragment)
    }
}
