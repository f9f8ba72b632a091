// Stand-in for Youdao audio recording (not served by the registry): a WAV recorder that records nothing,
// so no audio frames reach the listener.
package com.youdao.audio.recorder;

import com.youdao.audio.common.SilenceMode;

import java.io.File;

public class AudioDefaultWavFileRecorder {
    public AudioDefaultWavFileRecorder(AudioRecordConfig config, File file, SilenceDetectorConfig silenceConfig,
            SilenceMode silenceMode, File folder, OnAudioRecordListener listener) {
    }

    public void start() {
    }

    public void stop() {
    }

    public void release() {
    }
}
