/*
 * Starts voice recording when RECORD_AUDIO is already granted, and otherwise shows a permission
 * description dialog first. PermissionDialogCallback is given to that dialog, and once the dialog
 * is shown it hands the dialog back to the fragment on the main dispatcher within AppScope.
 */
package com.raltevo.simple

import com.realtime.translator.R
import com.alvolor.android.menu.module.voice.VoiceTranslationFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RecordAudioPermissionLambda(private val fragment: VoiceTranslationFragment) {

    fun invoke() {
        if (PermissionChecker.hasPermission(fragment.context, "android.permission.RECORD_AUDIO")) {
            fragment.startRecording(fragment)
            return
        }
        PermissionDecDialogFragment
            .newInstance(
                R.string.ts_permission_record_tag,
                R.string.ts_permission_record_dec
            )
            .showWithListener(fragment.childFragmentManager, RecordAudioPermissionLambda.PermissionDialogCallback(fragment))
    }

    class PermissionDialogCallback(fragment: VoiceTranslationFragment) : PermissionDecDialogFragment.OnDialogShownListener {

        private val fragment = fragment

        override fun onDialogShown(dialog: PermissionDecDialogFragment) {
            // Dispatchers.Main runs the fragment call on the UI thread, whichever thread reports
            // the dialog. The launch is tied to AppScope, not to the fragment's lifecycle.
            AppScope.scope.launch(AppScope.context + Dispatchers.Main) {
                fragment.onPermissionDialogShown(dialog)
            }
        }
    }
}
