// Stand-in for Youdao speech recognition (not served by the registry): the recognizer's callbacks.
package com.youdao.ydasr;

import com.youdao.ydasr.asrengine.model.AsrResult;
import com.youdao.ydasr.asrengine.model.AsrResultCode;

public interface AsrListener {
    void onAsrVolumeChange(float db);

    void onAsrSilentStart();

    void onAsrSilentEnd();

    void onAsrRestart();

    void onAsrNext(AsrResult result, boolean isFinal);

    void onAsrReconnecting();

    void onAsrStart();

    void onAsrStop();

    void onAsrError(AsrResultCode code);

    void onBluetoothAudioConnected();

    void onBluetoothAudioDisconnected();
}
