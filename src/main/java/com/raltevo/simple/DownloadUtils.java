/*
 * Cursor closing that never throws, plus a state notification that also makes sure a package's
 * download directory exists.
 */
package com.raltevo.simple;

import android.database.Cursor;

public class DownloadUtils {

    /**
     * A null cursor is skipped, and any Throwable from close is printed rather than rethrown.
     */
    public static void closeQuietly(Cursor c) {
        try {
            if (c != null)
                c.close();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void notifyDownloadState(String taskId) {
        // The static listener is cast without a check and is told about taskId with the default
        // state and extra.
        DownloadStateListener listener = ((DownloadStateListener) DownloadCenter.stateListener);
        listener.onStateChanged(taskId, DownloadStateListener.defaultState, DownloadStateListener.defaultExtra);

        DownloadInfo downLoadInfo = DownloadRepository.getInstance().findInfo(taskId);

        // Directories are created only when both the info and its options exist. The task id is
        // looked up as a package key.
        if (null != downLoadInfo && null != downLoadInfo.options) {
            boolean external = downLoadInfo.options.isExternal();
            String packageName = downLoadInfo.packageName;
            DeviceFlags.set(external, DeviceFlags.flags);
            FileUtils.createDirs(CacheDirs.getDir("download", packageName, external, true));
        }
    }
}
