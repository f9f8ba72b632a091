/*
 * A Runnable that adds a DialogServiceConnector to the static connector list and then connects
 * using that connector's native handle. Contracts.throwIfFail turns a failing result into an
 * exception, so run throws if the connect call fails.
 */
package com.raltevo.simple;

import com.microsoft.cognitiveservices.speech.dialog.DialogServiceConnector;
import com.microsoft.cognitiveservices.speech.util.Contracts;

public class ConnectRunnable implements Runnable {
    public final DialogServiceConnector connector;
    public final DialogServiceConnector registration;

    @Override
    public void run() {
        // Registration happens before the connect call, so the connector stays in the list even
        // when connecting throws.
        DialogServiceConnector.dialogServiceConnectorObjects.add(registration);
        Contracts.throwIfFail(DialogServiceConnector.connect(connector, registration.dialogServiceConnectorHandle.getValue()));
    }

    public ConnectRunnable(DialogServiceConnector connector, DialogServiceConnector registration) {
        this.connector = connector;
        this.registration = registration;
    }
}
