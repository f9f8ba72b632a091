// Stand-in for Youdao audio recording (not served by the registry): one recorded audio frame (never made
// here, as nothing is recorded).
package com.youdao.audio.common;

public class AudioChunkWrapper {
    private final byte[] bytes = new byte[0];

    public byte[] toBytes() {
        return bytes;
    }
}
