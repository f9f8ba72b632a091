/*
 * On any error, launches a coroutine on the app scope that hands a default UserInfo to the
 * callback and ignores the throwable.
 */
package com.raltevo.simple

import com.alvolor.android.menu.bean.UserInfo
import kotlinx.coroutines.launch

class ErrorLaunchAction(val callback: (UserInfo) -> Unit) : (Throwable) -> Unit {
    override fun invoke(arg: Throwable) {
        AppDispatchers.scope.launch(AppDispatchers.context + DispatcherProvider.dispatcher) {
            callback(UserInfo())
        }
    }
}
