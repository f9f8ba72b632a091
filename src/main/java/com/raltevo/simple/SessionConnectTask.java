/*
 * Runnable that waits for a session to url and records how long the wait took and whether a
 * session came back. It then lets the owning RequestTask resolve or replace the session using the
 * fallback URL, and sends the owner's request on the result.
 */
package com.raltevo.simple;

import anet.channel.Session;
import anet.channel.SessionCenter;
import anet.channel.statist.RequestStatistic;
import anet.channel.util.HttpUrl;

/**
 * 网络连接任务
 */
public class SessionConnectTask implements Runnable {
    public final RequestTask owner;
    public final SessionCenter  sessionCenter;
    public final HttpUrl fallbackUrl;
    public final boolean allowFallback;
    public final RequestStatistic statistic;
    public final HttpUrl url;


    public SessionConnectTask(RequestTask owner, SessionCenter sessionCenter, HttpUrl httpUrl, RequestStatistic requestStatistic, HttpUrl fallbackUrl, boolean allowFallback){
        this.owner = owner;
        this.sessionCenter = sessionCenter;
        this.url = httpUrl;
        this.statistic = requestStatistic;
        this.fallbackUrl = fallbackUrl;
        this.allowFallback = allowFallback;
    }

    @Override
    public void run() {
        long waitSessionStart = System.currentTimeMillis();
        Session session = sessionCenter.get(url, anet.channel.entity.c.a, 3000L);
        // The timing covers only the get call, before resolveSession, so connWaitTime excludes any
        // fallback work.
        statistic.connWaitTime = System.currentTimeMillis() - waitSessionStart;
        // spdyRequestSend records whether the first get returned a session, even if resolveSession
        // later swaps it.
        statistic.spdyRequestSend = session != null;
        session = owner.resolveSession(session, sessionCenter, fallbackUrl, allowFallback);
        owner.sendRequest(session, owner.context.config.request);
    }
}
