// Stand-in for Youdao speech recognition (not served by the registry): recognition settings (taken and
// dropped: the stand-in recognizer has no timeouts or modes).
package com.youdao.ydasr;

public class ASRParams {
    public static class Builder {
        public Builder transPattern(String pattern) {
            return this;
        }

        public Builder timeoutStart(int millis) {
            return this;
        }

        public Builder timeoutEnd(int millis) {
            return this;
        }

        public Builder sentenceTimeout(int millis) {
            return this;
        }

        public Builder connectTimeout(int millis) {
            return this;
        }

        public Builder isWaitServerDisconnect(boolean wait) {
            return this;
        }

        public ASRParams build() {
            return new ASRParams();
        }
    }
}
