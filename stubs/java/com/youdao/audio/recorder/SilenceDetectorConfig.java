// Stand-in for Youdao audio recording (not served by the registry): silence detection settings; only
// "none" is used.
package com.youdao.audio.recorder;

public class SilenceDetectorConfig {
    public static final SilenceDetectorConfig NO_SILENCE_CONFIG = new SilenceDetectorConfig();
}
