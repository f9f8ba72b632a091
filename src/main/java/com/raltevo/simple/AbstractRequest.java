/*
 * Base for requests that sit in a ListNode chain: subclasses start work, expose a result, accept a
 * result callback and create sessions, while onReset does nothing by default.
 */
package com.raltevo.simple;

public abstract class AbstractRequest extends ListNode {

    public abstract void start();


    public void onReset() {
    }

    public abstract Object getResult();

    public abstract void setResultCallback(ResultListener<?> callback);

    public abstract Symbol createSession(ListNode.RemovedSentinel session);

}
