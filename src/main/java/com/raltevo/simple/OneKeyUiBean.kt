package com.raltevo.simple

import android.graphics.drawable.Drawable

/**
 * Colors are held as strings and most images as file paths; the two Drawable fields take part in
 * the generated equals and hashCode.
 */
data class OneKeyUiBean(
    val phoneNumberColor: String,
    val phoneAuthColor: String,
    val selectedIconPath: String,
    val unselectedIconPath: String,
    val userProtocolName: String,
    val privacyProtocolName: String,
    val protocolContentColor: String,
    val protocolColor: String,
    val loginBtnColorBackgroundFilePath: String,
    val loginBtnText: String,
    val loginBtnTextColor: String,
    val smsLoginContentText: String,
    val smsLoginContentColor: String,
    val smsIcon: Drawable,
    val secondDialogTitleText: String,
    val secondDialogTitleColor: String,
    val secondDialogContentColor: String,
    val secondDialogBtnDoneText: String,
    val secondDialogBtnDoneTextColor: String,
    val secondDialogBtnDoneBackgroundFilePath: String,
    val secondDialogBtnCancelBackground: Drawable,
    val secondDialogBtnCancelText: String,
    val secondDialogBtnCancelTextColor: String
)
