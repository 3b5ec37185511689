/*
 * Background task that sends user feedback and reports the outcome on the feedback activity.
 * doInBackground runs requestFeedback, which reads the feedback endpoint entry from StartupInfo,
 * gets ApiService from ServiceLocator and sends the content the activity builds from the feedback
 * text; onResult then casts the result to JSONObject and passes it to handleResponse.
 */
package com.evrovan.safeline.app.setting;

import org.json.JSONObject;

import com.evrovan.safeline.SafelineStringIds;
import com.evrovan.safeline.core.api.ApiService;
import com.evrovan.safeline.core.service.ServiceLocator;
import com.evrovan.safeline.core.task.AsyncLoadTask;
import com.evrovan.safeline.app.startup.StartupInfo;
import com.evrovan.safeline.framework.request.RequestParams;

class FeedbackSubmitTask extends AsyncLoadTask {

    final SettingFeedbackActivity activity;
    private final String feedbackText;

    FeedbackSubmitTask(SettingFeedbackActivity settingfeedbackactivity, String s) {
        activity = settingfeedbackactivity;
        feedbackText = s;
    }

    @Override
    protected void onResult(Object obj, Throwable throwable, boolean flag) {
        handleResponse((JSONObject) obj, throwable, flag);
    }

    @Override
    protected Object doInBackground() {
        return requestFeedback();
    }

    protected JSONObject requestFeedback() {
        StartupInfo startupinfo = StartupInfo.getInstance();
        RequestParams requestparams = new RequestParams(startupinfo.getEntry(startupinfo.feedbackEntryKey).getValue());
        ApiService apiservice = (ApiService) ServiceLocator.getInstance().get(ApiService.class);
        return apiservice.request(requestparams.build(), activity.buildContent(feedbackText), null);
    }

    protected void handleResponse(JSONObject jsonobject, Throwable throwable, boolean flag) {
        activity.dismissLoading();
        // When flag is true, nothing is shown beyond dismissing the loading indicator.
        if (!flag) {
            if (jsonobject == null) {
                activity.showError(activity.getString(SafelineStringIds.sfl_setting_feedback_send_err));
            } else {
                try {
                    // A missing status key makes getString throw JSONException, so that case and
                    // any value other than ok take the same error path; e.g. status fail shows the
                    // send error.
                    if (!jsonobject.getString("status").equals("ok"))
                        throw new Exception();
                    activity.showSuccess(activity.getString(SafelineStringIds.sfl_setting_feedback_send_suc));
                    activity.onSendSuccess();
                } catch (Exception exception) {
                    activity.showError(activity.getString(SafelineStringIds.sfl_setting_feedback_send_err));
                    exception.printStackTrace();
                }
            }
        }
    }
}
