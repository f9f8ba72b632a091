/*
 * Deletes the stored voice translations on the IO dispatcher, then, back on the caller's context,
 * empties the fragment's message list and refreshes its empty state.
 */
package com.raltevo.simple

import com.alvolor.android.menu.database.AppDatabase
import com.alvolor.android.menu.module.voice.VoiceTranslationFragment
import kotlinx.coroutines.withContext

class ClearVoiceListJob(
    val fragment: VoiceTranslationFragment
) {
    suspend fun run() {
        withContext(AppDispatchers.io) {
            val dao = AppDatabase
                .getDatabase(AppContext.context)
                .voiceTransDao()
            dao.delete()
        }
        val adapter = fragment.adapter
        // With no adapter, only the empty state is updated.
        adapter?.let { it ->
            it.messages.clear()
            it.notifyDataSetChanged()
        }
        VoiceTranslationFragment.updateEmptyState(fragment)
    }
}
