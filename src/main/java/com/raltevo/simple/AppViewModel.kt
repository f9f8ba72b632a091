/*
 * An AndroidViewModel tied to the Application, with no members of its own.
 */
package com.raltevo.simple

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class AppViewModel(app: Application) : AndroidViewModel(app) {

}
