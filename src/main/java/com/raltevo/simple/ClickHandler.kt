/*
 * Routes clicks from many screens and dialogs through one View.OnClickListener. Each constructor
 * stores its host object together with a fixed integer kind, and onClick switches on that kind. It
 * then casts the stored target back to the matching host type and runs that host's action. Both
 * fields are set once and never change, so each branch's cast matches the constructor that was
 * used. Actions include finishing an activity, dismissing a dialog, flipping a selected state,
 * copying text, opening another activity and showing a confirmation dialog.
 */
package com.raltevo.simple

import android.content.Intent
import android.view.View

import com.`fun`.report.sdk.AppUpgradeActivity
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag
import com.realtime.translator.R
import com.alvolor.android.menu.login.WxLoginActivity
import com.alvolor.android.menu.module.EditResultActivity
import com.alvolor.android.menu.module.bind.BindAccountActivity
import com.alvolor.android.menu.module.collect.HomeCollectFragment
import com.alvolor.android.menu.module.document.DocumentTransFragment
import com.alvolor.android.menu.module.document.DocumentTranslationHistoryActivity
import com.alvolor.android.menu.module.history.TextTranslationHistoryActivity
import com.alvolor.android.menu.module.login.HwLoginActivity
import com.alvolor.android.menu.module.setting.ExperiencePlanActivity

class ClickHandler : View.OnClickListener {
    /**
     * Dispatch code set by the constructor. Each value picks one branch in onClick, and it must
     * stay paired with the type held in target, or the cast in that branch throws
     * ClassCastException.
     */
    private val kind: Int
    /**
     * Host the listener acts on, typed as Any so one class can serve every host type. It is a
     * strong reference, held for as long as the listener stays attached to a view.
     */
    private val target: Any

    constructor(host: AppUpgradeActivity) {
        this.kind = 0
        this.target = host
    }

    constructor(host: PlVerifyInputFrag) {
        this.kind = 1
        this.target = host
    }

    constructor(host: WxLoginActivity) {
        this.kind = 6
        this.target = host
    }

    constructor(host: EditResultActivity) {
        this.kind = 7
        this.target = host
    }

    constructor(host: BindAccountActivity) {
        this.kind = 8
        this.target = host
    }

    constructor(host: HomeCollectFragment) {
        this.kind = 9
        this.target = host
    }

    constructor(host: DocumentTransFragment) {
        this.kind = 10
        this.target = host
    }

    constructor(host: DocumentTranslationHistoryActivity) {
        this.kind = 11
        this.target = host
    }

    constructor(host: TextTranslationHistoryActivity) {
        this.kind = 12
        this.target = host
    }

    constructor(host: HwLoginActivity) {
        this.kind = 13
        this.target = host
    }

    constructor(host: ExperiencePlanActivity) {
        this.kind = 15
        this.target = host
    }

    constructor(host: ConfirmDialogFragment) {
        this.kind = 3
        this.target = host
    }

    constructor(host: CancelSubscriptionDialog) {
        this.kind = 2
        this.target = host
    }

    constructor(host: CancelRenewalDialog) {
        kind = 14
        target = host
    }

    constructor(host: ActionDialog) {
        this.kind = 17
        this.target = host
    }

    constructor(host: ChoiceDialog) {
        this.kind = 4
        this.target = host
    }

    /**
     * v may be null. Kinds 1 and 3 pass it on unchanged, and the other branches ignore it.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> (target as AppUpgradeActivity).finish()
            1 -> PlVerifyInputFrag.handleClick(target as PlVerifyInputFrag, v)
            2 -> (target as CancelSubscriptionDialog).dismiss()
            // Dismisses first and then calls the confirm listener if one is set, so the listener
            // runs while the dialog is already closing.
            3 -> {
                val fragment = target as ConfirmDialogFragment
                fragment.dialog?.dismiss()
                fragment.confirmListener?.onClick(v)
            }
            // Reverse order from kind 3: the callback runs before dismiss.
            4 -> {
                val dialog = target as ChoiceDialog
                dialog.listener?.invoke()
                dialog.dismiss()
            }
            // Flips the agreement view's selected state. Because agreeView is non-null, binding is
            // non-null too, and the same view is read again for the current value.
            6 -> {
                val binding = (target as WxLoginActivity).binding as WxLoginBinding?
                val agreeView = binding?.tvAgree
                if (agreeView != null) {
                    agreeView.isSelected = !(binding?.tvAgree?.isSelected ?: false)
                }
            }
            // Copies the shown bean's target text, or an empty string when the bean or its target
            // is null. The success toast appears in either case.
            7 -> {
                val activity = target as EditResultActivity
                val context = AppContext.context
                val bean = activity.getShowBean()
                ClipboardUtil.copy(context, bean?.target ?: "")
                ToastUtils.show(R.string.ts_copy_success)
            }
            // Opens WxLoginActivity and then finishes this screen, so pressing back does not
            // return to it.
            8 -> {
                val activity = target as BindAccountActivity
                activity.startActivity(Intent(activity, WxLoginActivity::class.java))
                activity.finish()
            }
            // Does nothing when the fragment is detached and activity is null.
            9 -> (target as HomeCollectFragment).activity?.finish()
            10 -> {
                val fragment = target as DocumentTransFragment
                // Any exception from openLanguageSelect or from reading selectedLanguage is
                // swallowed, so this click cannot crash.
                try {
                    fragment.openLanguageSelect(true, fragment.selectedLanguage.language)
                } catch (e: Exception) {
                    // failures are ignored
                }
            }
            // The clear action runs only on confirm, through the HistoryClickHandler built with
            // the activity and 1.
            11 -> {
                val activity = target as DocumentTranslationHistoryActivity
                val confirmDialog = ConfirmDialogFragment()
                confirmDialog.setMessage(activity.getString(R.string.ts_translator_history_clear))
                confirmDialog.setOnConfirmListener(HistoryClickHandler(activity, 1))
                confirmDialog.showDialog(activity)
            }
            12 -> (target as TextTranslationHistoryActivity).finish()
            13 -> {
                val binding = (target as HwLoginActivity).binding as HwLoginBinding?
                val agreeView = binding?.tvAgree
                if (agreeView != null) {
                    agreeView.isSelected = !(binding?.tvAgree?.isSelected ?: false)
                }
            }
            14 -> (target as CancelRenewalDialog).dismiss()
            // Toggles the checkbox, reads the new state back from the binding, and stores it under
            // "key_experience_plan". For example, false becomes true and true is saved. If the
            // binding or checkbox is null, nothing toggles and false is stored.
            15 -> {
                val activity = target as ExperiencePlanActivity
                val binding = activity.binding as ActivityExperiencePlanBinding?
                val switchView = binding?.checkBox
                if (switchView != null) {
                    switchView.isSelected = !(binding?.checkBox?.isSelected ?: true)
                }
                val enabled = (activity.binding as ActivityExperiencePlanBinding?)?.checkBox?.isSelected ?: false
                AppConfigSp.instance.putBoolean("key_experience_plan", enabled)
            }
            else -> {
                val dialog = target as ActionDialog
                dialog.onConfirm?.invoke()
                dialog.dismiss()
            }
        }
    }
}
