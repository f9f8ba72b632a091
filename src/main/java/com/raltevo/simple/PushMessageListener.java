/*
 * Callback pair for push messages: one for receipt, one for click.
 */
package com.raltevo.simple;

import com.tools.pay.entity.PushMessage;

public interface PushMessageListener {
    void onPushReceived(PushMessage pushMessage);

    void onPushClicked(PushMessage pushMessage);
}
