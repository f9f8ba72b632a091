// Stand-in for Youdao audio recording (not served by the registry): recorder settings (source, bits, rate,
// channels, buffer size as the app passes them); the stand-in recorder reads only the buffer size.
package com.youdao.audio.recorder;

public class AudioRecordConfig {
    private final int bufferSize;

    public AudioRecordConfig(int audioSource, int bits, int sampleRate, int channels, int bufferSize) {
        this.bufferSize = bufferSize;
    }

    public int getBufferSize() {
        return bufferSize;
    }
}
