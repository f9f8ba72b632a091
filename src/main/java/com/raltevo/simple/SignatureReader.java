/*
 * Reads one int from the stream and returns it only when it equals the fixed signature constant.
 * Any other value throws IOException showing that value in hex.
 */
package com.raltevo.simple;

import java.io.IOException;
import java.io.InputStream;

public class SignatureReader {
    public static int readSignature(InputStream is) throws IOException {
        int sig = StreamUtils.readInt(is);
        if (sig != 0x61744951) {
            throw new IOException("bad signature: " + Integer.toHexString(sig));
        } else {
            return sig;
        }
    }
}
