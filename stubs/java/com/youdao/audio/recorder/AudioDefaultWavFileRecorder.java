// Stand-in for Youdao audio recording (not served by the registry): a plain recorder over the platform's
// android.media.AudioRecord (16 kHz mono 16-bit PCM). start() reads buffers of the configured size on a
// thread of its own and hands each one to the listener on the main looper, as the real recorder delivers
// frames; a read that gives no bytes ends the input. stop() and release() end it. Under Robolectric the
// microphone is ShadowAudioRecord's source (ShadowAudioRecord.setSourceProvider), which gives the audio.
package com.youdao.audio.recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.youdao.audio.common.AudioChunkWrapper;
import com.youdao.audio.common.SilenceMode;

import java.io.File;
import java.util.Arrays;

public class AudioDefaultWavFileRecorder {
    private final AudioRecordConfig config;
    private final OnAudioRecordListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile boolean recording;
    private Thread reader;

    public AudioDefaultWavFileRecorder(AudioRecordConfig config, File file, SilenceDetectorConfig silenceConfig,
            SilenceMode silenceMode, File folder, OnAudioRecordListener listener) {
        this.config = config;
        this.listener = listener;
    }

    public void start() {
        if (recording) {
            return;
        }
        recording = true;
        listener.onStart();
        int size = config.getBufferSize();
        AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, 16000, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, size);
        record.startRecording();
        reader = new Thread(() -> {
            byte[] buffer = new byte[size];
            int read;
            while (recording && (read = record.read(buffer, 0, size)) > 0) {
                byte[] frame = Arrays.copyOf(buffer, read);
                handler.post(() -> {
                    if (recording) {
                        listener.onAudioFrameRecorded(new AudioChunkWrapper(frame));
                    }
                });
            }
            record.stop();
            record.release();
        }, "wav-recorder");
        reader.start();
    }

    public void stop() {
        if (recording) {
            recording = false;
            try {
                reader.join(1000);
            } catch (InterruptedException ignored) {
                Thread.currentThread().interrupt();
            }
            listener.onStop();
        }
    }

    public void release() {
        stop();
        listener.onRelease();
    }
}
