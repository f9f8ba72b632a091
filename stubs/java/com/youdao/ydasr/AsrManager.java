// Stand-in for Youdao speech recognition (not served by the registry): there is no Youdao service here, so
// starting a connection recognizes nothing and reports an error to the listener (posted to the main
// looper, as the real engine answers later). Audio handed to it is dropped.
package com.youdao.ydasr;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.youdao.ydasr.asrengine.model.AsrResultCode;

public class AsrManager {
    private final AsrListener listener;
    private boolean addWavHead;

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
    }

    public void setASRLanguage(String from, String to) {
    }

    public void startConnect() {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onAsrError(new AsrResultCode("-1", "speech recognition is not available on this machine")));
    }

    public void stop() {
    }

    public void destroy() {
    }
}
