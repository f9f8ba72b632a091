/*
 * Serves as one click listener shared by many screens and dialogs. Each constructor records its
 * target with a fixed type code, and onClick dispatches on that code, casting the target back to
 * the type that set it. Because each cast relies on the pairing made in a constructor, a new
 * target needs both a constructor with an unused code and a matching branch. Code 5 is not used.
 * Code 16 reaches the else branch, which assumes a VoiceTransPopup.
 */
package com.raltevo.simple

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag
import com.realtime.translator.R
import com.tools.pay.ui.SubInfoActivity
import com.tools.pay.ui.SubRecordActivity
import com.alvolor.android.menu.module.bind.BindAccountActivity
import com.alvolor.android.menu.module.multiple.MultipleProductActivity
import com.alvolor.android.menu.module.renewal.RenewalManagerActivity
import com.alvolor.android.menu.module.setting.AboutUsActivity
import com.alvolor.android.menu.module.setting.LogoutActivity
import com.alvolor.android.menu.module.voice.VoiceTranslationFragment

class DialogClickListener : View.OnClickListener {
    /**
     * Set only by the constructors, always together with type, so the cast in each branch matches.
     */
    private val target: Any
    /**
     * Each code from 0 to 15 except 5 has its own branch in onClick.
     */
    private val type: Int

    constructor(t: PlPhoneInputFrag) {
        target = t
        type = 0
    }

    constructor(t: PlVerifyInputFrag) {
        target = t
        type = 1
    }

    constructor(t: SubInfoActivity) {
        target = t
        type = 3
    }

    constructor(t: SubRecordActivity) {
        target = t
        type = 4
    }

    constructor(t: VoiceTranslationFragment) {
        target = t
        type = 15
    }

    constructor(t: ConfirmDialogFragment) {
        target = t
        type = 6
    }

    constructor(t: CancelSubscriptionDialog) {
        target = t
        type = 2
    }

    constructor(t: PermissionDialog) {
        target = t
        type = 7
    }

    constructor(t: ChoiceDialog) {
        target = t
        type = 8
    }

    constructor(t: BindAccountActivity) {
        target = t
        type = 9
    }

    constructor(t: MultipleProductActivity) {
        target = t
        type = 10
    }

    constructor(t: RenewalManagerActivity) {
        target = t
        type = 11
    }

    constructor(t: AboutUsActivity) {
        target = t
        type = 13
    }

    constructor(t: LogoutActivity) {
        target = t
        type = 14
    }

    constructor(t: CancelRenewalDialog) {
        target = t
        type = 12
    }

    constructor(t: VoiceTransPopup) {
        target = t
        type = 16
    }


    override fun onClick(v: View) {
        when (type) {
            // Back clicks are passed to static helpers, which receive the fragment and the clicked
            // view.
            0 -> PlPhoneInputFrag.onBackClick(target as PlPhoneInputFrag, v)
            1 -> PlVerifyInputFrag.onBackClick(target as PlVerifyInputFrag, v)
            2 -> {
                (target as CancelSubscriptionDialog).dismiss()
            }

            3 -> {
                val context: Context = target as SubInfoActivity
                val intent = Intent(context, SubRecordActivity::class.java)
                // The new-task flag is added only when the context is not an Activity, because
                // starting an activity from outside an Activity needs a new task.
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }

            4 -> {
                (target as SubRecordActivity).onBackPressed()
            }

            // Dismisses only when the fragment currently has a dialog.
            6 -> {
                (target as ConfirmDialogFragment).dialog?.dismiss()
            }

            7 -> {
                (target as PermissionDialog).listener?.onConfirm()
            }

            8 -> {
                (target as ChoiceDialog).also {
                    // The listener runs before the dialog is dismissed.
                    it.listener?.invoke()
                }.dismiss()
            }

            9 -> {
                (target as BindAccountActivity).finish()
            }

            10 -> {
                (target as MultipleProductActivity).showPageTwoPromotion()
            }

            11 -> {
                (target as RenewalManagerActivity).finish()
            }

            12 -> {
                (target as CancelRenewalDialog).also {
                    // The callback runs first and the dialog is dismissed afterwards. The else
                    // branch uses the opposite order.
                    it.clickCallback.invoke()
                }.dismiss()
            }

            13 -> {
                val activity = (target as AboutUsActivity)
                // More than five taps on the about page stores a back-door timestamp
                activity.clickCount++
                if (activity.clickCount > 5) {
                    // The counter is never reset here, so every tap after the fifth checks again.
                    // Nothing is stored unless expireTime is -1.
                    if (VipStatusCache.getInstance().expireTime == -1L) {
                        ToastUtils.show(R.string.ts_already_vip)
                        VipStatusCache.getInstance().putLong("KEY_BACK_DOOR", System.currentTimeMillis())
                        activity.finish()
                    }
                }
            }

            14 -> {
                val activity = (target as LogoutActivity)
                // A null binding leaves both views unchanged.
                val binding = activity.binding as ItemLayoutBinding?
                binding?.subtitle?.also {
                    it.isSelected = !it.isSelected
                }
                // The title is enabled exactly when the subtitle is selected, so each tap switches
                // both together. A null subtitle disables the title.
                binding?.title?.isEnabled = binding?.subtitle?.isSelected ?: false
            }

            15 -> {
                val activity = target as VoiceTranslationFragment

                try {
                    // A null language throws at the non-null assertion. That exception, like any
                    // other from updateLanguage, is swallowed, and the click then has no effect.
                    activity.updateLanguage(true, activity.language!!.language)
                } catch (e: Exception) {
                }
            }

            else -> {
                (target as VoiceTransPopup).also {
                    // Dismisses the popup before notifying the delete listener.
                    it.dismiss()
                    it.listener?.onDelete()
                }
            }
        }
    }

}
