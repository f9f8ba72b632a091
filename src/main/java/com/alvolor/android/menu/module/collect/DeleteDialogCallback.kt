/*
 * Reacts to the actions of the popup shown for a collected item, and deletes the item from storage
 * and from the list. Going by the code, onCopy asks for delete confirmation and onDelete copies
 * the translated text. Confirmation is delegated to a ClickActionListener built from the same
 * fragment, position and bean. DeleteItemCoroutine.run stops playback if the removed row is the
 * playing one, deletes the row from the DAO and then from the adapter, and shows the empty view
 * once nothing is left.
 */
package com.alvolor.android.menu.module.collect

import com.realtime.translator.R
import com.alvolor.android.menu.database.bean.TextTransCollectBean
import com.raltevo.simple.AppContext
import com.raltevo.simple.ClickActionListener
import com.raltevo.simple.ClipboardUtil
import com.raltevo.simple.ConfirmDialogFragment
import com.raltevo.simple.ToastUtils
import com.raltevo.simple.VoiceTransPopup

class DeleteDialogCallback(val bean: TextTransCollectBean,val fragment: HomeCollectFragment,val position:Int): VoiceTransPopup.PopupListener {

    /**
     * Opens a confirmation dialog in the fragment's child fragment manager; nothing is deleted
     * here, only when the dialog's confirm listener fires.
     */
    override fun onCopy() {
        ConfirmDialogFragment().apply {
            setMessage(fragment.getString(R.string.ts_translator_collect_delete))
            setOnConfirmListener(ClickActionListener(fragment,position,bean))
        }.show(fragment.getChildFragmentManager(), null)
    }

    override fun onDelete() {
        // Copies bean.dstContent to the clipboard, then reports success with a toast.
        ClipboardUtil.copyText(AppContext.context,bean.dstContent)
        ToastUtils.show(R.string.ts_copy_success)
    }


    /**
     * Carries the position, fragment and bean of one row; run does the actual removal with them.
     */
    class DeleteItemCoroutine(
        val position: Int,
        val fragment: HomeCollectFragment,
        val bean: TextTransCollectBean
    ) {
        fun run() {
            // currentPlay.pos is -1 when nothing plays, so this only matches a real playing row;
            // playback is reset before removal so no later callback repaints a shifted position.
            if (position == fragment.currentPlay.pos) {
                fragment.resetPlayback()
            }
            // The database row goes first, then the list item, so the list never shows a row that
            // storage still holds.
            fragment.collectDao.delete(bean)
            fragment.collectAdapter?.removeItem(position)
            // A null adapter counts as zero items, so the empty view is shown in that case too.
            if ((fragment.collectAdapter?.itemCount ?: 0) == 0) {
                fragment.showEmptyView()
            }
        }
    }

}
