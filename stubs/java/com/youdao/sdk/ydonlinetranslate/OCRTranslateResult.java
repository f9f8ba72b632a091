// Stand-in for Youdao OCR translation (not served by the registry): the result type of an image
// translation. It holds only what the camera result page reads: the text found in the image and
// its translation.
package com.youdao.sdk.ydonlinetranslate;

public class OCRTranslateResult {
    private String sourceText;
    private String translation;

    public OCRTranslateResult() {
    }

    public OCRTranslateResult(String sourceText, String translation) {
        this.sourceText = sourceText;
        this.translation = translation;
    }

    public String getSourceText() {
        return sourceText;
    }

    public void setSourceText(String sourceText) {
        this.sourceText = sourceText;
    }

    public String getTranslation() {
        return translation;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }
}
