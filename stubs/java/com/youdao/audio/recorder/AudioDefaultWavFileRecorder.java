// Stand-in for Youdao audio recording (not served by the registry): there is no microphone here, so
// start() hands the listener one frame of silence as long as the buffer size the app configures
// (posted to the main looper, as a real recorder delivers frames later); stop() and release() end it.
package com.youdao.audio.recorder;

import android.os.Handler;
import android.os.Looper;

import com.youdao.audio.common.AudioChunkWrapper;
import com.youdao.audio.common.SilenceMode;

import java.io.File;

public class AudioDefaultWavFileRecorder {
    private final AudioRecordConfig config;
    private final OnAudioRecordListener listener;
    private boolean recording;

    public AudioDefaultWavFileRecorder(AudioRecordConfig config, File file, SilenceDetectorConfig silenceConfig,
            SilenceMode silenceMode, File folder, OnAudioRecordListener listener) {
        this.config = config;
        this.listener = listener;
    }

    public void start() {
        recording = true;
        listener.onStart();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (recording) {
                listener.onAudioFrameRecorded(new AudioChunkWrapper(new byte[config.getBufferSize()]));
            }
        });
    }

    public void stop() {
        if (recording) {
            recording = false;
            listener.onStop();
        }
    }

    public void release() {
        recording = false;
        listener.onRelease();
    }
}
