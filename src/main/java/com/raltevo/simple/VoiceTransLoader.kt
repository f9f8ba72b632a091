/*
 * Reads all voice translation rows on the IO dispatcher, then sets them as the view model's
 * history back in the caller's context.
 */
package com.raltevo.simple

import com.alvolor.android.menu.database.AppDatabase
import kotlinx.coroutines.withContext

class VoiceTransLoader(private val owner: VoiceTranslationViewModel) {
    suspend fun load() {
        val all = withContext(AppDispatchers.io) {
            AppDatabase.getDatabase(AppContext.context).voiceTransDao().getAll()
        }
        owner.history.value = all
    }
}
