/*
 * Reacts to permission results on the voice translation screen and starts the recorder once the
 * permissions it checks are in place.
 */
package com.raltevo.simple

import androidx.fragment.app.Fragment
import com.alvolor.android.menu.module.voice.VoiceTranslationFragment

// Mode 0 handles the storage permission result, any other mode the record audio one.
class VoicePermissionCallback(
    val voiceFragment: VoiceTranslationFragment,
    val fragment: Fragment,
    val mode: Int
) : InsetsHolder {

    override fun onPermissionResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        if (this.mode != 0) {
            // A granted record-audio result still needs storage: if write-external-storage is
            // held, the dialog is dismissed and recording starts, otherwise storage is requested
            // next with the same host fragment.
            if (allGranted) {
                if (PermissionChecker.hasPermission(this.fragment.context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    val fragment = this.fragment
                    if (fragment is PermissionDecDialogFragment) {
                        fragment.dismiss()
                    }
                    // The recorder starts only while the fragment is attached to an activity.
                    val activity = this.voiceFragment.activity
                    if (activity != null) {
                        this.voiceFragment.recorder.start(activity)
                    }
                } else {
                    this.voiceFragment.requestStoragePermission(this.fragment)
                }
            } else if (deniedList.contains("android.permission.RECORD_AUDIO")) {
                this.voiceFragment.showPermissionDeniedDialog("RECORD_AUDIO", this.fragment)
            }
        } else {
            // A granted storage result starts recording directly, without checking the audio
            // permission again.
            if (allGranted) {
                val fragment2 = this.fragment
                if (fragment2 is PermissionDecDialogFragment) {
                    fragment2.dismiss()
                }
                val activity = this.voiceFragment.activity
                if (activity != null) {
                    this.voiceFragment.recorder.start(activity)
                }
            } else if (deniedList.contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
                this.voiceFragment.showPermissionDeniedDialog("WRITE_EXTERNAL_STORAGE", this.fragment)
            }
        }
    }
}
