// Stand-in for Youdao audio recording (not served by the registry): recorder settings (source, bits, rate,
// channels, buffer size as the app passes them; unused here).
package com.youdao.audio.recorder;

public class AudioRecordConfig {
    public AudioRecordConfig(int audioSource, int bits, int sampleRate, int channels, int bufferSize) {
    }
}
