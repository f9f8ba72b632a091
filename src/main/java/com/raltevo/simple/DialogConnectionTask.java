/*
 * Runnable that adds connector through DialogServiceConnector.a.add, then passes translator and
 * the value held by connector.a_6 to DialogServiceConnector.t. Contracts.throwIfFail turns a
 * failing result code into an exception.
 */
package com.raltevo.simple;

import com.microsoft.cognitiveservices.speech.dialog.DialogServiceConnector;
import com.microsoft.cognitiveservices.speech.util.Contracts;

public class DialogConnectionTask implements Runnable {

    public DialogConnectionTask(DialogServiceConnector recognizer, DialogServiceConnector ptr) {
        this.translator = recognizer;
        this.connector = ptr;
    }

    @Override
    public void run() {
        // The add runs before t, so connector stays added even when the result fails.
        DialogServiceConnector.a.add(connector);
        long result = DialogServiceConnector.t(translator, connector.a_6.getValue());
        Contracts.throwIfFail(result);
    }

    public final DialogServiceConnector translator;
    public final DialogServiceConnector connector;
}
