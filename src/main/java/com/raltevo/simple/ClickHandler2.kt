/*
 * Routes a single click to one of six actions, chosen by the integer tag that the matching
 * constructor stores. Kind 0 hands an APK file to the system installer, kind 1 defers to
 * PlPhoneInputFrag, kinds 2 and 4 start text-to-speech for a list row, kind 3 opens the document
 * result screen, and kind 5 passes a voice item to its holder's listener. The fields first and
 * second are typed Any, so onClick casts them back. Those casts hold only because each constructor
 * pairs one kind with fixed argument types.
 */
package com.raltevo.simple

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.core.content.FileProvider
import com.airbnb.lottie.LottieAnimationView
import com.`fun`.report.sdk.AppUpgradeActivity
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import com.realtime.translator.R
import com.alvolor.android.menu.database.bean.DocumentTransHistoryBean
import com.alvolor.android.menu.database.bean.TextTransCollectBean
import com.alvolor.android.menu.database.bean.TextTransHistoryBean
import com.alvolor.android.menu.database.bean.VoiceTransBean
import com.alvolor.android.menu.module.collect.HomeCollectFragment
import com.alvolor.android.menu.module.document.DocTransResultActivity
import com.alvolor.android.menu.module.history.TextTranslationHistoryActivity
import java.io.File

/**
 * Click listener shared by several screens; [kind] selects which click is handled,
 * [first] and [second] hold the objects it works on.
 */
class ClickHandler2 : View.OnClickListener {
    /**
     * Set once per constructor to a value from 0 to 5; onClick branches on it, and the else branch
     * is reached only by 5.
     */
    val kind: Int
    /**
     * Typed Any so one class can carry every pairing; if a constructor's argument order changes,
     * the casts in the matching onClick branch must change with it.
     */
    val first: Any
    val second: Any

    constructor(activity: AppUpgradeActivity, apkPath: String) {
        kind = 0
        first = activity
        second = apkPath
    }

    constructor(binding: PhoneInputBinding, phoneInputFrag: PlPhoneInputFrag) {
        kind = 1
        first = binding
        second = phoneInputFrag
    }

    constructor(itemViewHolder: ItemViewHolder, homeCollectFragment: HomeCollectFragment) {
        kind = 2
        first = itemViewHolder
        second = homeCollectFragment
    }

    constructor(docRecordViewHolder: DocTransHistoryAdapter.DocRecordViewHolder, documentTransHistoryBean: DocumentTransHistoryBean) {
        kind = 3
        first = docRecordViewHolder
        second = documentTransHistoryBean
    }

    /**
     * Uses the same holder type as kind 2, so the overload is picked by the second parameter's
     * type alone.
     */
    constructor(itemViewHolder: ItemViewHolder, textTranslationHistoryActivity: TextTranslationHistoryActivity) {
        kind = 4
        first = itemViewHolder
        second = textTranslationHistoryActivity
    }

    /**
     * Unlike the other constructors, the bean comes first and the holder second.
     */
    constructor(voiceTransBean: VoiceTransBean, messageViewHolder: VoiceTransAdapter.MessageViewHolder) {
        kind = 5
        first = voiceTransBean
        second = messageViewHolder
    }

    override fun onClick(view: View) {
        val intent: Intent
        val uri: Uri
        val activity: AppUpgradeActivity
        when (kind) {
            0 -> {
                activity = this.first as AppUpgradeActivity
                val apkPath = this.second as String
                intent = Intent(Intent.ACTION_VIEW)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // From API 24 a file URI handed to another app throws FileUriExposedException, so
                // a content URI from FileProvider is used; its authority must match a declared
                // provider.
                if (Build.VERSION.SDK_INT >= 24) {
                    uri = FileProvider.getUriForFile(activity, "${activity.packageName}.XuanhuFileProvider", File(apkPath))
                    // Lets the installer read the content URI, which it could not open otherwise.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                } else {
                    uri = Uri.fromFile(File(apkPath))
                }
                // The APK MIME type makes the package installer the handler for the intent.
                intent.setDataAndType(uri, "application/vnd.android.package-archive")
                activity.startActivity(intent)
                // Reported only after startActivity returns; if no activity handles the intent,
                // the exception skips the event.
                EventReporter.reportEvent("xh_ubc", null, false)
                return
            }
            1 -> {
                return PlPhoneInputFrag.handleClick(this.first as PhoneInputBinding, this.second as PlPhoneInputFrag, view)
            }
            2 -> {
                val voiceAnim = this.first as ItemViewHolder
                val homeCollectFragmentActivity = this.second as HomeCollectFragment

                val dataBean = voiceAnim.getItem() as TextTransCollectBean
                val playingAnim = voiceAnim.getView(R.id.tv_bubble_play_voice) as LottieAnimationView
                val endAnim = voiceAnim.getView(R.id.tv_bubble_play_voice_end) as LottieAnimationView
                val loadingAnim = voiceAnim.getView(R.id.tv_bubble_loading) as LottieAnimationView

                // Ignores taps while this row is loading or playing, so repeated taps never start
                // a second speak request.
                if (!dataBean.isDowning && !dataBean.isPlaying) {
                    dataBean.isDowning = true
                    dataBean.isPendPlay = true
                    // Alpha hides the play animations and shows the loading one while keeping all
                    // three in the layout.
                    playingAnim.alpha = 0.0f
                    endAnim.alpha = 0.0f
                    loadingAnim.alpha = 1.0f
                    try {
                        // A failed release is swallowed so that it cannot block the new playback.
                        MediaPlayerManager.Holder.instance.release()
                    } catch (e: Exception) {
                        // 释放失败时忽略
                    }
                    /**重置上一个播放的状态*/
                    if (homeCollectFragmentActivity.currentPlay.pos != -1 && homeCollectFragmentActivity.currentPlay.pos != voiceAnim.getItemPosition()) {
                        // A pos of -1 means nothing was playing. If row 3 was playing and row 5 is
                        // tapped, row 3's flags are cleared and notifyItemChanged(3) redraws its
                        // idle state. Tapping the same row skips this because its bean is being
                        // reused.
                        homeCollectFragmentActivity.currentPlay.data?.isPendPlay = false
                        homeCollectFragmentActivity.currentPlay.data?.isDowning = false
                        homeCollectFragmentActivity.currentPlay.data?.isPlaying = false
                        homeCollectFragmentActivity.collectAdapter?.notifyItemChanged(homeCollectFragmentActivity.currentPlay.pos)
                    }
                    /**保存当前被点击的对象和位置*/
                    homeCollectFragmentActivity.currentPlay = HomeCollectFragment.CurrentPlayBean(voiceAnim.getItemPosition(), dataBean)
                    // currentPlay already points at this row before speak starts. dstCode must be
                    // non-null, or !! throws after the flags above have been set.
                    TtsUploadManager.speak(homeCollectFragmentActivity.requireContext(), dataBean.dstCode!!, dataBean.dstContent, homeCollectFragmentActivity.ttsCallback)
                }
            }
            3 -> {
                val recordViewHolder = this.first as DocTransHistoryAdapter.DocRecordViewHolder
                val docBean = this.second as DocumentTransHistoryBean
                // All four fields must be non-null or !! throws NullPointerException. The row's
                // own view supplies the Context.
                DocTransResultActivity.start(recordViewHolder.itemView.context, docBean.srcContent!!, docBean.dstContent!!, docBean.dstDownloadUrl!!, docBean.dst_filename!!)
            }
            4 -> {
                val itemViewHolder = this.first as ItemViewHolder
                val textTranslationHistoryActivity = this.second as TextTranslationHistoryActivity
                // Follows the same steps as kind 2, but uses the activity's history adapter and
                // listener, and the activity itself serves as the Context.
                val dataBean = itemViewHolder.getItem() as TextTransHistoryBean
                /** 文本翻译 */
                val playingAnim = itemViewHolder.getView(R.id.tv_bubble_play_voice) as LottieAnimationView
                val endAnim = itemViewHolder.getView(R.id.tv_bubble_play_voice_end) as LottieAnimationView
                val loadingAnim = itemViewHolder.getView(R.id.tv_bubble_loading) as LottieAnimationView
                if (!dataBean.isDowning && !dataBean.isPlaying) {
                    dataBean.isDowning = true
                    dataBean.isPendPlay = true
                    playingAnim.alpha = 0f
                    endAnim.alpha = 0f
                    loadingAnim.alpha = 1f
                    try {
                        MediaPlayerManager.Holder.instance.release()
                    } catch (e: Exception) {
                        // 释放失败时忽略
                    }
                    //重置上一个播放的状态
                    if (textTranslationHistoryActivity.currentPlay.pos != -1 && textTranslationHistoryActivity.currentPlay.pos != itemViewHolder.getItemPosition()) {
                        textTranslationHistoryActivity.currentPlay.data?.isPendPlay = false
                        textTranslationHistoryActivity.currentPlay.data?.isDowning = false
                        textTranslationHistoryActivity.currentPlay.data?.isPlaying = false
                        textTranslationHistoryActivity.historyAdapter?.notifyItemChanged(textTranslationHistoryActivity.currentPlay.pos)
                    }
                    //保存当前被点击的对象和位置
                    textTranslationHistoryActivity.currentPlay = TextTranslationHistoryActivity.CurrentPlayBean(itemViewHolder.getItemPosition(), dataBean)
                    //开始播放
                    TtsUploadManager.speak(textTranslationHistoryActivity, dataBean.dstCode!!, dataBean.dstContent, textTranslationHistoryActivity.ttsUploadListener)
                }
            }
            else -> {
                val voiceTransBean = this.first as VoiceTransBean
                val messageViewHolder = this.second as VoiceTransAdapter.MessageViewHolder
                /** 语音翻译结果 */
                if (!voiceTransBean.isDowning && !voiceTransBean.isPlaying) {
                    voiceTransBean.isDowning = true
                    voiceTransBean.isPendPlay = true
                    messageViewHolder.playingAnim.alpha = 0.0f
                    messageViewHolder.endAnim.alpha = 0.0f
                    messageViewHolder.loadingAnim.alpha = 1.0f
                    // Here playback is not started locally. The holder's listener gets the adapter
                    // position and the bean, and the flags set above mark the row busy until that
                    // listener updates them.
                    val playVoiceFromServer = messageViewHolder.listener
                    if (playVoiceFromServer != null) {
                        playVoiceFromServer.onItemClick(messageViewHolder.adapterPosition, voiceTransBean)
                        return
                    }
                }
                return
            }
        }
    }

}
