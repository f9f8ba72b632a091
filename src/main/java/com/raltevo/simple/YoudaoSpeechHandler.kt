/*
 * Streams microphone audio into a speech recognizer and forwards its results to a SpeechCallback.
 * start builds the recognizer and a WAV recorder once, and setLanguages must supply at least two
 * codes. startRecognition then begins recording and connects, and each recorded frame is pushed to
 * the recognizer as it arrives. stop halts both, while onDestroy also releases them and clears the
 * fields so a later start builds fresh ones.
 */
package com.raltevo.simple

import android.app.Activity
import android.text.TextUtils
import com.youdao.audio.common.AudioChunkWrapper
import com.youdao.audio.common.SilenceMode
import com.youdao.audio.recorder.AudioDefaultWavFileRecorder
import com.youdao.audio.recorder.AudioRecordConfig
import com.youdao.audio.recorder.OnAudioRecordListener
import com.youdao.audio.recorder.SilenceDetectorConfig
import com.youdao.ydasr.ASRParams
import com.youdao.ydasr.AsrListener
import com.youdao.ydasr.AsrManager
import com.youdao.ydasr.asrengine.model.AsrResult
import com.youdao.ydasr.asrengine.model.AsrResultCode
import java.io.File

/**
 * 有道 ASR 语音识别处理器
 * 封装实时语音翻译场景中的识别与音频采集
 */
class YoudaoSpeechHandler(val callback: SpeechCallback?) : SpeechHandler {

    var asrManager: AsrManager? = null
    var recorder: AudioDefaultWavFileRecorder? = null
    private var languages: Array<String>? = null

    override fun start(activity: Activity) {
        // The null check makes repeated start calls no-ops until onDestroy clears the manager, so
        // these parameters apply only on first creation. asrListener is already initialized,
        // because start runs after construction.
        if (asrManager == null) {
            asrManager = AsrManager.getInstance(
                activity,
                "YOUR_YOUDAO_APP_KEY",
                ASRParams.Builder()
                    .transPattern("stream")
                    .timeoutStart(5000)
                    .timeoutEnd(10000)
                    .sentenceTimeout(1500)
                    .connectTimeout(10000)
                    .isWaitServerDisconnect(true)
                    .build(),
                asrListener
            )
            val audioRecordConfig = AudioRecordConfig(
                6,
                16,
                16000,
                2,
                6400
            )
            // Any leftover temp file is deleted and its folder is created before the recorder
            // receives it as its output file.
            val tempFile = File(activity.cacheDir, "ydspeech/audio_temp.wav")
            if (tempFile.exists()) {
                tempFile.delete()
            }
            tempFile.parentFile?.mkdirs()
            val wavFolder = File(activity.cacheDir, "ydspeech")
            wavFolder.mkdirs()
            recorder = AudioDefaultWavFileRecorder(
                audioRecordConfig,
                tempFile,
                SilenceDetectorConfig.NO_SILENCE_CONFIG,
                SilenceMode.SILENCE_MODE_WITHOUT_SILENCE_FRAME,
                wavFolder,
                object : OnAudioRecordListener {
                    override fun onAudioFrameRecorded(audioChunkWrapper: AudioChunkWrapper) {
                        // The frame bytes are copied before they go to the recognizer, and the
                        // callback is notified once per frame.
                        asrManager?.insertAudioBytes(audioChunkWrapper.toBytes().clone())
                        callback?.onAudioChunk()
                    }

                    override fun onRelease() {}
                    override fun onSilence(silenceTimeMillis: Long) {}
                    override fun onStart() {}
                    override fun onReady() {}
                    override fun onStop() {}
                    override fun onError(errorCode: Int) {}
                }
            )
        }
    }

    override fun setLanguages(languages: Array<String>) {
        this.languages = languages
    }

    override fun stop() {
        // Requires start to have run first. Before that, or after onDestroy, these non-null
        // assertions throw.
        recorder!!.stop()
        asrManager!!.stop()
    }

    override fun startRecognition() {
        asrManager!!.addWavHead = true
        recorder!!.start()
        // Requires setLanguages with at least two entries. The first and second entries are
        // normalized and passed to setASRLanguage in that order.
        val lang = normalizeLanguage(languages!![0])
        val otherLang = normalizeLanguage(languages!![1])
        asrManager!!.setASRLanguage(lang, otherLang)
        asrManager!!.startConnect()
    }

    fun normalizeLanguage(lang: String?): String? {
        // Example: null or empty gives "en", "zh" gives "zh-CHS", "en-US" gives "en", and "ja"
        // passes through unchanged.
        return when {
            TextUtils.isEmpty(lang) -> "en"
            "zh" == lang -> "zh-CHS"
            "en-US" == lang -> "en"
            else -> lang
        }
    }

    val asrListener = object : AsrListener {
        override fun onAsrVolumeChange(db: Float) {}
        override fun onAsrSilentStart() {}
        override fun onAsrSilentEnd() {}
        override fun onAsrRestart() {}

        override fun onAsrNext(result: AsrResult, isFinal: Boolean) {
            // The recognized text and its translation are forwarded with the finality flag
            // unchanged.
            callback?.onResult(
                result.result.context,
                result.result.tranContent,
                isFinal
            )
        }

        override fun onAsrReconnecting() {}
        override fun onAsrStart() {}

        override fun onAsrStop() {
            callback?.onAsrStop()
        }

        override fun onAsrError(result: AsrResultCode) {
            callback?.onError(result.code, result.des)
        }

        override fun onBluetoothAudioConnected() {}
        override fun onBluetoothAudioDisconnected() {}
    }

    override fun onDestroy() {
        // Each part is stopped, released and then nulled, so a second onDestroy call does nothing.
        asrManager?.let {
            it.stop()
            it.destroy()
            asrManager = null
        }
        recorder?.let {
            it.stop()
            it.release()
            recorder = null
        }
    }
}
