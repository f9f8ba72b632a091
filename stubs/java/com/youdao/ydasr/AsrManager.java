// Stand-in for Youdao speech recognition (not served by the registry): there is no Youdao service here.
// After startConnect() it counts the audio bytes handed to it and, in the set language pair, answers
// each chunk with a partial result and stop() with a final one; the "recognized" text is computed from
// the input alone: the language code and the byte count, e.g. "en: 6400 bytes of audio" (its
// "translation" names the other language). No audio gives no result. Answers are posted to the main
// looper, as the real engine answers later.
package com.youdao.ydasr;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.youdao.ydasr.asrengine.model.AsrResult;

public class AsrManager {
    private final AsrListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean addWavHead;
    private boolean connected;
    private long byteCount;
    private String from = "en";
    private String to = "en";

    private AsrManager(AsrListener listener) {
        this.listener = listener;
    }

    public static AsrManager getInstance(Context context, String appKey, ASRParams params, AsrListener listener) {
        return new AsrManager(listener);
    }

    public boolean getAddWavHead() {
        return addWavHead;
    }

    public void setAddWavHead(boolean addWavHead) {
        this.addWavHead = addWavHead;
    }

    public void insertAudioBytes(byte[] bytes) {
        if (!connected) {
            return;
        }
        byteCount += bytes.length;
        post(result(), false);
    }

    public void setASRLanguage(String from, String to) {
        this.from = from;
        this.to = to;
    }

    public void startConnect() {
        connected = true;
        byteCount = 0;
        handler.post(listener::onAsrStart);
    }

    public void stop() {
        if (!connected) {
            return;
        }
        connected = false;
        if (byteCount > 0) {
            post(result(), true);
        }
        handler.post(listener::onAsrStop);
    }

    public void destroy() {
        connected = false;
    }

    private AsrResult result() {
        return new AsrResult(from + ": " + byteCount + " bytes of audio", to + ": " + byteCount + " bytes of audio");
    }

    private void post(AsrResult result, boolean isFinal) {
        handler.post(() -> listener.onAsrNext(result, isFinal));
    }
}
