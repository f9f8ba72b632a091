/*
 * Receives broadcasts and passes each Intent to TaskExecutor.execute as an IntentTask of the
 * handler, rather than processing it inside onReceive.
 */
package com.raltevo.simple;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class IntentReceiver extends BroadcastReceiver {
    public final BroadcastHandler handler;

    public IntentReceiver(BroadcastHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        TaskExecutor.execute(handler.new IntentTask(intent));
    }
}
