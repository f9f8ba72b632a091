// Stand-in for Youdao OCR translation (not served by the registry): the result type of an image
// translation. The app only passes it along, so it has no members.
package com.youdao.sdk.ydonlinetranslate;

public class OCRTranslateResult {
}
