/*
 * Handles a permission result for the simultaneous translation screen. With type 0, a full grant
 * dismisses a PermissionDecDialogFragment and starts the recorder, and a denied storage permission
 * shows a dialog. With any other type, a full grant must still be backed by storage permission,
 * otherwise the storage check runs again, and a denied audio permission shows a dialog.
 */
package com.raltevo.simple

import android.Manifest
import androidx.fragment.app.Fragment
import com.alvolor.android.menu.module.simultaneous.SimultaneousTranslationFragment

class PermissionResultHandler (
  private val translationFragment:SimultaneousTranslationFragment,
  private val fragment: Fragment,
  private val type:Int):
  InsetsHolder {

  override fun onPermissionResult(
    isAllGranted: Boolean,
    grantedList: List<String>,
    deniedList: List<String>
  ) {
    when(type){
      0->{
        if (isAllGranted) {
          if (fragment is PermissionDecDialogFragment) {
            fragment.dismiss()
          }
          translationFragment.activity?.let { translationFragment.recorder.start(it) }
        } else {
          if (deniedList.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            translationFragment.showPermissionDialog("WRITE_EXTERNAL_STORAGE", fragment)
          }
        }
      }else->{
        if (isAllGranted) {
          // A full grant here does not imply storage access, so it is checked on its own before
          // recording starts.
          if (PermissionChecker.hasPermission(fragment.context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (fragment is PermissionDecDialogFragment) {
              fragment.dismiss()
            }
            translationFragment.activity?.let { translationFragment.recorder.start(it) }
          } else {
            translationFragment.checkStoragePermission(fragment)
          }
        } else {
          if (deniedList.contains(Manifest.permission.RECORD_AUDIO)) {
            translationFragment.showPermissionDialog("RECORD_AUDIO", fragment)
          }
        }
      }
    }


  }




}
