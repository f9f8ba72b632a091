// Stand-in for Youdao speech recognition (not served by the registry): an error code and its description.
package com.youdao.ydasr.asrengine.model;

public class AsrResultCode {
    private final String code;
    private final String des;

    public AsrResultCode(String code, String des) {
        this.code = code;
        this.des = des;
    }

    public String getCode() {
        return code;
    }

    public String getDes() {
        return des;
    }
}
