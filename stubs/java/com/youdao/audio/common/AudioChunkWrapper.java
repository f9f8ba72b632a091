// Stand-in for Youdao audio recording (not served by the registry): one recorded audio frame.
package com.youdao.audio.common;

public class AudioChunkWrapper {
    private final byte[] bytes;

    public AudioChunkWrapper(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] toBytes() {
        return bytes;
    }
}
