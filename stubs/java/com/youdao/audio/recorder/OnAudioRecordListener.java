// Stand-in for Youdao audio recording (not served by the registry): the recorder's callbacks.
package com.youdao.audio.recorder;

import com.youdao.audio.common.AudioChunkWrapper;

public interface OnAudioRecordListener {
    void onAudioFrameRecorded(AudioChunkWrapper chunk);

    void onRelease();

    void onSilence(long silenceTimeMillis);

    void onStart();

    void onReady();

    void onStop();

    void onError(int errorCode);
}
