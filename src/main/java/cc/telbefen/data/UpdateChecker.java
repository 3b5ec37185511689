/*
 * Asks an update server whether a newer build exists and reports the answer to waiting
 * UpdateListeners through the application's main handler. The first addUpdateListener while no
 * check is running starts a thread running UpdateCheckTask, and later listeners join that check.
 * checkUpdate sends the current versionCode and URL-encoded device JSON, then parses the reply
 * with VersionInfo. It posts UpdateSuccessTask, or UpdateErrorTask through UpdateCheckTask. Error
 * codes: 1 for I/O failure, 2 for a non-200 status, 3 for an unparsable or incomplete reply, 4 for
 * anything else.
 */
package cc.telbefen.data;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import cc.telbefen.TelbeFenApplication;
import cc.telbefen.util.LogUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateChecker
{
    /**
     * Single shared checker; the constructor is private.
     */
    public static final UpdateChecker INSTANCE = new UpdateChecker();

    /**
     * True from the start of a check until the success or error task resets it. While it is true,
     * new listeners just wait for the running result.
     */
    boolean checking = false; 
    /**
     * Listeners waiting on the current check. The task that delivers the result clears the list.
     */
    List<UpdateListener> updateListeners = new ArrayList<UpdateListener>();

    private UpdateChecker(){};

    public void addUpdateListener(UpdateListener listener){
        updateListeners.add(listener);

        // The listener is added before the thread starts, so it is already in the list when the
        // result is posted.
        if (!checking){
            checking = true;
            new Thread(new UpdateCheckTask(this), "update").start();
        }
    }

    final void checkUpdate() throws UpdateException {
        // If the package info cannot be read, the code stays at Integer.MAX_VALUE. No reply
        // version can exceed it, so a valid reply always counts as no update.
        int curVersionCode = Integer.MAX_VALUE;
        try {
            Context context = TelbeFenApplication.getInstance();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            curVersionCode = packageInfo.versionCode;
        } catch (Exception e) {
        }
        HttpGet request = null;
        try {
            // The server address can be overridden with the telbefen.update.url system property.
            // For example, versionCode 57 gives the query ?v=57&device= followed by the encoded
            // JSON.
            String url = System.getProperty("telbefen.update.url", "https://update.example/telbefen/upgrade.php")
                    + "?v=" + curVersionCode + "&device=" + buildDeviceInfo();
            request = new HttpGet(url);
            LogUtil.logWarning("UPDATE", "request " + url);
            HttpParams httpParams = new BasicHttpParams();
            // Allows 10 s to connect and 20 s between reads. A timeout surfaces as an IOException
            // and becomes error 1.
            HttpConnectionParams.setConnectionTimeout(httpParams, 10000);
            HttpConnectionParams.setSoTimeout(httpParams, 20000);
            HttpResponse response = new DefaultHttpClient(httpParams).execute(request);
            if (response.getStatusLine().getStatusCode() != 200) {
                throw new UpdateException(2);
            }
            String json = EntityUtils.toString(response.getEntity(), "UTF-8");
            LogUtil.logWarning("UPDATE", "update request result: " + json);
            // An empty body or an empty JSON array means no update, not an error.
            if (TextUtils.isEmpty(json) || "[]".equals(json)) {
                notifySuccess(null);
            } else {
                try {
                    VersionInfo newVersionInfo = VersionInfo.parse(new JSONObject(json));
                    LogUtil.logWarning("UPDATE", "new version info: " + newVersionInfo.toString());
                    // A reply without a version name or a download URL is treated as error 3.
                    if (TextUtils.isEmpty(newVersionInfo.versionName) || TextUtils.isEmpty(newVersionInfo.downloadUrl)) {
                        throw new UpdateException(3);
                    }
                    // Equal versions count as no update; only a strictly higher versionCode is
                    // reported.
                    if (curVersionCode >= newVersionInfo.versionCode) {
                        notifySuccess(null);
                    } else {
                        notifySuccess(newVersionInfo);
                    }
                } catch (JSONException e2) {
                    throw new UpdateException(3);
                }
            }
        } catch (UpdateException e) {
            // Rethrown unchanged, so its code is not replaced by the generic handlers below.
            throw e;
        } catch (IOException e) {
            throw new UpdateException(1);
        } catch (Throwable t) {
            // Anything else, including runtime exceptions, becomes error 4.
            throw new UpdateException(4);
        }
    }

    /**
     * checkUpdate runs on the update thread, so the result is handed to the main handler.
     */
    private void notifySuccess(VersionInfo newVersionInfo) {
        TelbeFenApplication.getInstance().getMainHandler().post(new UpdateSuccessTask(this, newVersionInfo));
    }

    void notifyError(int error){
        TelbeFenApplication.getInstance().getMainHandler().post(new UpdateErrorTask(this, error));
    }

    /**
     * Builds JSON with the brand, the model, the API level and the locale's country code, stored
     * under "language". It is then URL-encoded as UTF-8.
     */
    private static String buildDeviceInfo()
    {
        JSONObject device = new JSONObject();
        try
        {
            device.put("brand", android.os.Build.BRAND);
            device.put("model", android.os.Build.MODEL);
            device.put("apilevel", android.os.Build.VERSION.SDK_INT);
            Context context = TelbeFenApplication.getInstance();
            Locale currentLocale = context.getResources().getConfiguration().locale;
            String language = currentLocale.getCountry();
            device.put("language", language);
        }
        catch (JSONException ignored)
        {
        }
        String encoded = "";
        try
        {
            encoded = URLEncoder.encode(device.toString(), "UTF-8");
        }
        catch (UnsupportedEncodingException ignored)
        {
        }
        return encoded;
    }
}
