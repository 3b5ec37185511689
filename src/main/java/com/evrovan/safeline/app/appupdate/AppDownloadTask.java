package com.evrovan.safeline.app.appupdate;

import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

import com.evrovan.safeline.app.util.ActionLogger;
import com.evrovan.safeline.core.service.ServiceLocator;
import com.evrovan.safeline.core.util.io.FileHelper;
import com.evrovan.safeline.framework.network.RequestParams;

/**
 * Fetches update info, downloads the APK with resume, verifies it and reports progress.
 */
public final class AppDownloadTask {
    private final String downloadDir;
    private final String versionFilePath;
    final AppUpdateManager manager;
    private UpdateType updateType;
    private AppUpdateListener listener;
    private UpdateCallback callback;
    private AppUpdateInfo updateInfo;
    private final int appId;

    public AppDownloadTask(AppUpdateManager appupdatemanager, UpdateType updatetype,
                           AppUpdateListener appupdatelistener, UpdateCallback updateCallback, int appId) {
        manager = appupdatemanager;
        updateType = updatetype;
        listener = appupdatelistener;
        callback = updateCallback;
        this.appId = appId;
        downloadDir = ServiceLocator.getInstance().getDownloadDir();
        // The directory is created up front so the version file path below is usable.
        FileHelper.makeDirs(downloadDir);
        versionFilePath = (new StringBuilder(String.valueOf(downloadDir))).append(File.separator)
                .append("currentDownloadVersion").toString();
    }

    private String requestUpdateJson(RequestParams appupdateparam, UpdateType updateType) {
        AppUpdateFetcher fetcher = new AppUpdateFetcher(appupdateparam, updateType);
        return fetcher.fetch();
    }


    /**
     * An empty response is dropped and malformed JSON is only printed, so no listener event fires.
     */
    public void fetchAndParse(RequestParams appupdateparam) {
        String s = requestUpdateJson(appupdateparam, updateType);
        if (!TextUtils.isEmpty(s))
            try {
                parseUpdateInfo(new JSONObject(s));
            } catch (JSONException jsonexception) {
                jsonexception.printStackTrace();
            }
    }


    private void parseUpdateInfo(JSONObject jsonobject) {
        try {
            AppUpdateInfo appupdateinfo = new AppUpdateInfo(jsonobject);
            execute(appupdateinfo);
        } catch (JSONException jsonexception) {
            Log.e("SledogApplication", (new StringBuilder("AppUpdate.doAppUpdate()")).append(jsonexception)
                    .toString());
        }
    }


    /**
     * Reports start (107) before anything else; without a URL nothing more is reported.
     */
    public void execute(AppUpdateInfo appupdateinfo) {
        updateInfo = appupdateinfo;
        notifyListener(107, new String[0]);
        if (!TextUtils.isEmpty(appupdateinfo.getUrl())) {
            String s = appupdateinfo.getUrl();
            long l = appupdateinfo.getApkSize();
            long l1 = manager.getDownloadOffset(appupdateinfo, appId, versionFilePath);
            // Download is skipped only when the stored size matches the expected size and the
            // manager reports the update ready.
            if (l1 != l || !manager.isDownloaded(appupdateinfo)) {
                // A negative downloaded size means no download and no further listener event.
                if (l1 >= 0L) {
                    downloadApk(s, l1, UpdateFiles.apkPath, l);
                    if (manager.isSignMatched(UpdateFiles.apkPath, appupdateinfo.getSign())) {
                        notifyListener(106, new String[0]);
                        // Finish is reported even when installing is not allowed; the callback is
                        // then skipped.
                        if (callback != null && manager.isCurrentTask(appId))
                            callback.onUpdateReady(appupdateinfo, updateType);
                    } else {
                        notifyListener(104, new String[0]);
                    }
                }
            } else {
                notifyListener(106, new String[0]);
                if (manager.isCurrentTask(appId) && callback != null)
                    callback.onUpdateReady(appupdateinfo, updateType);
            }
        }
    }

    /**
     * Downloads from url s, resuming at byte offset l, into file s1 whose total size is l1.
     */
    private void downloadApk(String s, long l, String s1, long l1) {
        // When the manager is inactive the call does nothing and reports nothing.
        if (!manager.cancelled) {
            ActionLogger.log("SledogApplication", (new StringBuilder("AppUpdate.download()")).append(s).toString());
            HttpURLConnection httpurlconnection = null;
            BufferedInputStream bufferedinputstream = null;
            long l2 = l;
            int i;
            int j;
            try {
                httpurlconnection = (HttpURLConnection) (new URL(s)).openConnection();
                httpurlconnection.setRequestMethod("GET");
                httpurlconnection.setConnectTimeout(30000);
                // Asks the server to start at byte l, e.g. "bytes=4096-", so a partial file is
                // continued.
                httpurlconnection.setRequestProperty("Range", (new StringBuilder("bytes="))
                        .append(l).append("-").toString());
                bufferedinputstream = new BufferedInputStream(httpurlconnection.getInputStream());
                if (l > 0L) {
                    l2 = l;
                } else {
                    l2 = 0L;
                }
                // 128 KiB, the same as 128 reads of 1024 bytes, so the buffer cannot overflow
                // before it is flushed.
                byte abyte0[] = new byte[0x20000];
                i = 0;
                long l3 = System.currentTimeMillis();
                int maxn = 0;
                do {
                    // A falling isActive stops the download mid-file.
                    if ((j = bufferedinputstream.read(abyte0, i, 1024)) <= 0 || manager.cancelled)
                        break;
                    l2 += j;
                    i += j;
                    maxn++;
                    // the buffer is written out every 128 reads and once the whole file has arrived
                    if (maxn == 128) {
                        maxn = 0;
                        // A failed append stops the download.
                        if (!manager.writeDownloadData(appId, abyte0, s1, i)) {
                            ActionLogger.log("SledogApplication", "AppUpdateManager.AppDownloadTask.download(1)");
                            break;
                        }
                        i = 0;
                    } else if (l2 == l1 && !manager.writeDownloadData(appId, abyte0, s1, i)) {
                        ActionLogger.log("SledogApplication", "AppUpdateManager.AppDownloadTask.download(2)");
                        break;
                    }
                    // Progress is throttled to one event per 250 ms, plus one when the total is
                    // reached.
                    if (System.currentTimeMillis() - l3 > 250L || l2 >= l1) {
                        // Integer percent of the total, e.g. 524288 of 1048576 bytes gives "50%".
                        String s2 = (new StringBuilder(String.valueOf(Math.round(100L * l2 / l1))))
                                .append("%").toString();
                        notifyListener(105, new String[]{s2});
                        ActionLogger.log("SledogApplication", (new StringBuilder("AppUpdate.download(")).append(s2)
                                .append(")").toString());
                        l3 = System.currentTimeMillis();
                    }
                } while (true);
            } catch (MalformedURLException malformedurlexception) {
                malformedurlexception.printStackTrace();
                notifyListener(104, new String[0]);
            } catch (ProtocolException protocolexception) {
                protocolexception.printStackTrace();
                notifyListener(104, new String[0]);
            } catch (IOException ioexception2) {
                ioexception2.printStackTrace();
                notifyListener(104, new String[0]);
            } catch (Exception exception) {
                ActionLogger.log("SledogApplication", (new StringBuilder("AppUpdateManager.AppDownloadTask.download()"))
                        .append(exception).toString());
            } finally {
                if (bufferedinputstream != null) {
                    try {
                        bufferedinputstream.close();
                    } catch (IOException ioexception) {
                        ioexception.printStackTrace();
                    }
                }
                if (httpurlconnection != null) {
                    httpurlconnection.disconnect();
                }
            }
        }
    }

    /**
     * Maps codes to listener calls: 104 cancel, 105 progress, 106 finish, 107 start.
     */
    private void notifyListener(int i, String... as) {
        switch (i) {
            default:
                break;
            case 104:
                listener.onCancel();
                break;
            case 105:
                listener.onResult(as[0]);
                break;
            case 106:
                listener.onFinish();
                break;
            case 107:
                listener.onStart();
                break;
        }
    }

    public final UpdateType getUpdateType() {
        return updateType;
    }


}
