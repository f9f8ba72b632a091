package com.alvolor.android.menu.module.vip

import androidx.activity.OnBackPressedCallback

/**
 * Consumes the back button on the single item VIP page and, when the page is loaded and no
 * payment is running, hands the back press to the view model.
 */
class VipSingleItemBackPressedCallback(private val activity: VipSingleItemActivity) :
    OnBackPressedCallback(true) {

    /**
     * Enabled from construction, so back never reaches the default handler; while loading or
     * paying, the press is swallowed.
     */
    override fun handleOnBackPressed() {
        if (activity.isLoaded && !activity.isPaying) {
            activity.viewModel?.dispatch(VipAction.LoadAction())
        }
    }
}
