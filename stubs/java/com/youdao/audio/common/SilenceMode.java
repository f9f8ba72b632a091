// Stand-in for Youdao audio recording (not served by the registry): how silence is handled; only the one
// mode the app names.
package com.youdao.audio.common;

public enum SilenceMode {
    SILENCE_MODE_WITHOUT_SILENCE_FRAME
}
