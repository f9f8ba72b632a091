package com.raltevo.simple;

/** Whether this install is an upgrade, worked out once by EventReporter.reportEvent. */
public class UpgradeCache {
    public static Boolean upgradeUser;
}
