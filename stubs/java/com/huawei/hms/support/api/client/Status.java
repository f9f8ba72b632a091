// Stand-in for Huawei HMS base (not served by the registry): a status code and message. The
// stand-ins never make a status with a resolution, so there is nothing to start.
package com.huawei.hms.support.api.client;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

public class Status {
    private final int statusCode;
    private final String statusMessage;

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public PendingIntent getResolution() {
        return null;
    }

    public Intent getResolutionIntent() {
        return null;
    }

    public void startResolutionForResult(Activity activity, int requestCode) {
        // no resolution: nothing to start
    }
}
