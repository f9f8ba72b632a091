/*
 * Wraps a request callback so that network events are delivered through dispatch, either inline or
 * on one of two executors. onResponseCode, onData and handleFinish each wrap their event in a task
 * holding the current request. handleFinish then clears request, so events arriving afterwards are
 * dropped.
 */
package com.raltevo.simple;

import android.os.RemoteException;

import anet.channel.bytes.ByteArray;
import anet.channel.statist.RequestStatistic;
import anet.channel.util.ALog;

import anetwork.channel.aidl.DefaultFinishEvent;

import java.util.List;
import java.util.Map;

/**
 * 对内部callback类的包装
 */
public class RepeaterCallback implements NetworkCallback {

    public String bizId;
    public anetwork.channel.aidl.g request;
    public RequestListener listener = null;
    public boolean finished = false;
    public RequestConfig connectionConfig = null;

    public RepeaterCallback(anetwork.channel.aidl.g request, RequestConfig connConfig) {
        this.request = request;
        this.connectionConfig = connConfig;
        try {
            // finished starts true when bit 8 of request.f() is set. A RemoteException from f() is
            // swallowed and leaves it false.
            if (request != null && (request.f() & 8) != 0) {
                this.finished = true;
            }
        } catch (RemoteException e) {
        }
    }

    /**
     * Runs the task inline when syncCallback is set; otherwise it submits the task to an executor
     * chosen by hash.
     */
    public final void dispatch(Runnable runnable) {
        if (connectionConfig.syncCallback) {
            runnable.run();
        } else {
            // When bizId is null, this object's own hashCode is used, so one callback object
            // always maps to the same index.
            int hashCode = bizId != null ? bizId.hashCode() : this.hashCode();
            // hashCode % 2 is -1, 0 or 1, and Math.abs folds it to 0 or 1; for example, -7 gives
            // -1 and so index 1. Equal bizIds always land on the same executor.
            RepeaterExecutors.executors[Math.abs(hashCode % 2)].submit(runnable);
        }

    }

    @Override
    public void onData(final int responseCode, final int type, final ByteArray data) {
        // The request is read once into a local, so the null check and the task see the same value
        // even if handleFinish clears the field.
        final anetwork.channel.aidl.g request = this.request;
        if (request == null) {
            return;
        }
        dispatch(new DataDispatchTask(this, responseCode, data, type, request));
    }

    @Override
    public void handleFinish(final DefaultFinishEvent finishEvent) {
        if (ALog.isPrintLog(2)) {
            ALog.i("anet.Repeater", "[onFinish] ", this.bizId);
        }
        final anetwork.channel.aidl.g request = this.request;
        if (request != null) {
            Runnable runnable = new FinishDispatchTask(this, finishEvent, request);
            // The dispatch time is stamped on the finish event's statistic just before the task is
            // dispatched.
            RequestStatistic statistic = finishEvent.a_8;
            if (statistic != null) {
                statistic.rspCbDispatch = System.currentTimeMillis();
            }
            dispatch(runnable);
        }
        // The field is cleared even when it was already null, so later onData and onResponseCode
        // calls return early.
        this.request = null;
    }

    @Override
    public void onResponseCode(final int responseCode, final Map<String, List<String>> headers) {
        if (ALog.isPrintLog(2)) {
            ALog.i("anet.Repeater", "[onResponseCode]", this.bizId);
        }
        final anetwork.channel.aidl.g request = this.request;
        if (request == null) {
            return;
        }
        dispatch(new ResponseCodeDispatchTask(this, request, responseCode, headers));
    }
}
