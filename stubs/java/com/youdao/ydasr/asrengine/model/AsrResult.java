// Stand-in for Youdao speech recognition (not served by the registry): one recognition result, the
// recognized text and its translation (never made here, as nothing is recognized).
package com.youdao.ydasr.asrengine.model;

public class AsrResult {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        private String context;
        private String tranContent;

        public String getContext() {
            return context;
        }

        public String getTranContent() {
            return tranContent;
        }
    }
}
