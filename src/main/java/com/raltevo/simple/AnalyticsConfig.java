package com.raltevo.simple;

/** The report SDK's app key; events are sent only when it is set (ReportChecker). */
public class AnalyticsConfig {
    public String appKey;

    public AnalyticsConfig(String appKey) {
        this.appKey = appKey;
    }
}
