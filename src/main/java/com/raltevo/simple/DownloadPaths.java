/*
 * Works out where a download target is stored on disk. The target path is encoded into a file
 * name, and the package's DownloadInfo from DownloadRepository can add a jar suffix and choose
 * external storage. The directory then comes from CacheDirs.
 */
package com.raltevo.simple;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

public class DownloadPaths {

    public interface ResultCallback {
        void onResult(DownloadResult result);
    }

    public interface InfoCallback {
        void onInfo(DownloadInfo info);
    }

    public interface NameFilter {
        boolean filterByName(String name);

        boolean filterByNamePair(String name, String value);
    }

    public interface StringPairCallback {
        void onPair(String key, String value);
    }

    public static Context appContext;
    public static String downloadRoot;

    /**
     * An empty or null target returns null before any lookup. A missing DownloadInfo means no
     * suffix and internal storage.
     */
    public static String resolveDownloadPath(String targetPath, String packageName) {
        if (TextUtils.isEmpty(targetPath)) {
            return null;
        }

        String fileName = FileNames.encode(targetPath);
        DownloadInfo info = findDownloadInfo(packageName);

        // For a jar-target package, a target ending in ".apk" or ".jar" gets ".jar" appended to
        // its encoded name.
        if (info != null && info.isJarTarget() && (targetPath.endsWith(".apk") || targetPath.endsWith(".jar"))) {
            fileName = UrlUtil.concat(fileName, ".jar");
        }

        boolean external = info != null && info.options != null && info.options.isExternal();
        // DeviceFlags is set from the external choice before the directory is requested, matching
        // the order in DownloadUtils.notifyDownloadState.
        DeviceFlags.set(external, DeviceFlags.flags);
        File dir = CacheDirs.getDir("download", packageName, external, true);
        File output = new File(dir, fileName);

        return output.getAbsolutePath();
    }

    public static DownloadInfo findDownloadInfo(String packageName) {
        DownloadRepository repository = DownloadRepository.getInstance();
        return repository.findInfo(packageName);
    }
}
