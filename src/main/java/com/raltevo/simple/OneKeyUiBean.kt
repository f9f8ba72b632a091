/*
 * Holds the look of the one-key login page as mutable values: colours and texts as strings, most
 * images as file paths and two as Drawable objects. It covers the number display, protocol text,
 * login button, SMS login entry and a second dialog with done and cancel buttons.
 */
package com.raltevo.simple

import android.graphics.drawable.Drawable

data class OneKeyUiBean(
    var phoneNumberColor: String,
    var phoneAuthColor: String,
    var selectedIconPath: String,
    var unselectedIconPath: String,
    var userProtocolName: String,
    var privacyProtocolName: String,
    var protocolContentColor: String,
    var protocolColor: String,
    var loginBtnColorBackgroundFilePath: String,
    var loginBtnText: String,
    var loginBtnTextColor: String,
    var smsLoginContentText: String,
    var smsLoginContentColor: String,
    var smsIcon: Drawable,
    var secondDialogTitleText: String,
    var secondDialogTitleColor: String,
    var secondDialogContentColor: String,
    var secondDialogBtnDoneText: String,
    var secondDialogBtnDoneTextColor: String,
    var secondDialogBtnDoneBackgroundFilePath: String,
    var secondDialogBtnCancelBackground: Drawable,
    var secondDialogBtnCancelText: String,
    var secondDialogBtnCancelTextColor: String
)
