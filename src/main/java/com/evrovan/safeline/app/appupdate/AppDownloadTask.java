/*
 * Turns an update description fetched as JSON into a downloaded APK whose signature has been
 * checked, and reports each stage to a listener. fetchAndParse gets the JSON through
 * AppUpdateFetcher, builds an AppUpdateInfo and passes it to execute. execute asks the manager how
 * many bytes are already stored and either finishes at once or resumes downloadApk. downloadApk
 * streams the file with an HTTP Range request and hands chunks to the manager's writeDownloadData.
 * It stops when manager.cancelled is set. Events go out as codes 104 to 107, which notifyListener
 * maps to onCancel, onResult, onFinish and onStart.
 */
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

public final class AppDownloadTask {
    /**
     * Taken from ServiceLocator and created in the constructor, so later writes into it have a
     * directory to land in.
     */
    private final String downloadDir;
    /**
     * Path of the "currentDownloadVersion" file inside downloadDir, handed to the manager when it
     * works out the resume offset.
     */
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
        FileHelper.makeDirs(downloadDir);
        versionFilePath = (new StringBuilder(String.valueOf(downloadDir))).append(File.separator)
                .append("currentDownloadVersion").toString();
    }

    private String requestUpdateJson(RequestParams appupdateparam, UpdateType updateType) {
        AppUpdateFetcher fetcher = new AppUpdateFetcher(appupdateparam, updateType);
        return fetcher.fetch();
    }


    public void fetchAndParse(RequestParams appupdateparam) {
        // A null or empty response ends the call here, and the listener receives no event at all.
        String s = requestUpdateJson(appupdateparam, updateType);
        if (!TextUtils.isEmpty(s))
            try {
                parseUpdateInfo(new JSONObject(s));
            } catch (JSONException jsonexception) {
                // Unparseable JSON is only printed, so the listener again hears nothing.
                jsonexception.printStackTrace();
            }
    }


    private void parseUpdateInfo(JSONObject jsonobject) {
        try {
            AppUpdateInfo appupdateinfo = new AppUpdateInfo(jsonobject);
            // execute runs synchronously inside this call, so fetchAndParse returns only after any
            // download has ended.
            execute(appupdateinfo);
        } catch (JSONException jsonexception) {
            Log.e("SledogApplication", (new StringBuilder("AppUpdate.doAppUpdate()")).append(jsonexception)
                    .toString());
        }
    }


    public void execute(AppUpdateInfo appupdateinfo) {
        updateInfo = appupdateinfo;
        // Start (107) is always signalled first, even when the URL turns out to be empty and
        // nothing else follows.
        notifyListener(107, new String[0]);
        if (!TextUtils.isEmpty(appupdateinfo.getUrl())) {
            String url = appupdateinfo.getUrl();
            long apkSize = appupdateinfo.getApkSize();
            long downloaded = manager.getDownloadOffset(appupdateinfo, appId, versionFilePath);
            // If the stored offset equals the APK size and the manager reports the file as
            // downloaded, no network work is done. For example, with a size of 5000 and an offset
            // of 5000 this goes straight to finish (106).
            if (downloaded != apkSize || !manager.isDownloaded(appupdateinfo)) {
                // A negative offset skips the download, and no finish or cancel event is sent
                // afterwards.
                if (downloaded >= 0L) {
                    downloadApk(url, downloaded, UpdateFiles.apkPath, apkSize);
                    // downloadApk returns the same way whether it completed, stopped or failed, so
                    // this signature check alone chooses between finish (106) and cancel (104).
                    if (manager.isSignMatched(UpdateFiles.apkPath, appupdateinfo.getSign())) {
                        notifyListener(106, new String[0]);
                        // onUpdateReady fires only while the manager still treats this appId as
                        // the current task.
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
     * Downloads url from byte offset on into the file at apkPath, whose total size is totalSize.
     */
    private void downloadApk(String url, long offset, String apkPath, long totalSize) {
        // The cancel flag is read before connecting; if it is already set, no request is made and
        // no event is sent.
        if (!manager.cancelled) {
            ActionLogger.log("SledogApplication", (new StringBuilder("AppUpdate.download()")).append(url).toString());
            HttpURLConnection httpurlconnection = null;
            BufferedInputStream bufferedinputstream = null;
            long received = offset;
            int buffered;
            int read;
            try {
                httpurlconnection = (HttpURLConnection) (new URL(url)).openConnection();
                httpurlconnection.setRequestMethod("GET");
                httpurlconnection.setConnectTimeout(30000);
                // Asks the server to start at byte offset, e.g. "bytes=4096-", so a partial file is
                // continued.
                httpurlconnection.setRequestProperty("Range", (new StringBuilder("bytes="))
                        .append(offset).append("-").toString());
                bufferedinputstream = new BufferedInputStream(httpurlconnection.getInputStream());
                if (offset > 0L) {
                    received = offset;
                } else {
                    received = 0L;
                }
                // The buffer is 0x20000 bytes, which is 128 reads of at most 1024 bytes each. The
                // offset `buffered` therefore never runs past the array before the 128th read
                // triggers a flush.
                byte buffer[] = new byte[0x20000];
                buffered = 0;
                long lastProgressTime = System.currentTimeMillis();
                int readsSinceFlush = 0;
                do {
                    // The loop ends when read returns -1 or 0, or on cancellation. After that
                    // point, bytes are written only at the two points below.
                    if ((read = bufferedinputstream.read(buffer, buffered, 1024)) <= 0 || manager.cancelled)
                        break;
                    received += read;
                    buffered += read;
                    readsSinceFlush++;
                    // the buffer is written out every 128 reads and once the whole file has arrived
                    if (readsSinceFlush == 128) {
                        readsSinceFlush = 0;
                        // A failed write stops the download with a log line and sends no listener
                        // event.
                        if (!manager.writeDownloadData(appId, buffer, apkPath, buffered)) {
                            ActionLogger.log("SledogApplication", "AppUpdateManager.AppDownloadTask.download(1)");
                            break;
                        }
                        // Resets the fill position so the next 128 reads start again at the front
                        // of the buffer.
                        buffered = 0;
                    } else if (received == totalSize && !manager.writeDownloadData(appId, buffer, apkPath, buffered)) {
                        ActionLogger.log("SledogApplication", "AppUpdateManager.AppDownloadTask.download(2)");
                        break;
                    }
                    // Progress is throttled to one report per 250 ms, plus the report when the end
                    // is reached.
                    if (System.currentTimeMillis() - lastProgressTime > 250L || received >= totalSize) {
                        // Integer percent: 150000 received of 300000 gives 100*150000/300000 = 50,
                        // so "50%". A totalSize of 0 throws ArithmeticException, which the generic
                        // catch below only logs.
                        String percent = (new StringBuilder(String.valueOf(Math.round(100L * received / totalSize))))
                                .append("%").toString();
                        notifyListener(105, new String[]{percent});
                        ActionLogger.log("SledogApplication", (new StringBuilder("AppUpdate.download(")).append(percent)
                                .append(")").toString());
                        lastProgressTime = System.currentTimeMillis();
                    }
                } while (true);
            } catch (MalformedURLException malformedurlexception) {
                malformedurlexception.printStackTrace();
                // URL, protocol and I/O errors send cancel (104); any other exception is only
                // logged.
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
                // Runs on every exit path, so the stream and the connection are released even
                // after a break or an exception.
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
     * Codes 104 to 107 map to listener calls, and any other code is ignored. For code 105, args[0]
     * must hold the percent text.
     */
    private void notifyListener(int event, String... args) {
        switch (event) {
            default:
                break;
            case 104:
                listener.onCancel();
                break;
            case 105:
                listener.onResult(args[0]);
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
