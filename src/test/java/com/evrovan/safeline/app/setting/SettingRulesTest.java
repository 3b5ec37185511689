/*
 * Drives the about screen and the feedback screen under Robolectric. Each test checks the app's
 * reaction in two ways: through the queue of activities the shadow application records as started,
 * and through the last toast shown.
 */
package com.evrovan.safeline.app.setting;

import static com.evrovan.safeline.AppSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.evrovan.safeline.R;

@RunWith(RobolectricTestRunner.class)
public class SettingRulesTest {

    /**
     * A wrong sequence opens nothing and further taps on the logo are ignored; a tap on the
     * version then starts over, and the right sequence opens the switches.
     */
    @Test
    public void secretSequenceMustMatchAndStartsOverFromTheVersion() throws Exception {
        Activity about = Robolectric.setupActivity(AboutActivity.class);
        int one = R.id.sfl_about_icon_logo, two = R.id.sfl_about_version_current;
        // This is the wrong sequence: logo, version, then logo taps only. Whatever the about
        // screen counts, these taps must not open the switches screen.
        for (int id : new int[]{one, two, one, two, one, one, one}) {
            tap(about, id);
        }
        // getNextStartedActivity takes the oldest recorded start off the queue. A null here means
        // nothing at all was started, so the next read can only see starts made by the second
        // sequence.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The sequence begins with a version tap. Per the test's rule, that tap resets whatever
        // the wrong sequence left behind before the right sequence is entered.
        for (int id : new int[]{two, one, one, two, two, one}) {
            tap(about, id);
        }
        assertEquals(SwitchActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** Feedback that does not reach the server is reported and the text stays to send again. */
    @Test
    public void feedbackToUnreachableServerShowsError() throws Exception {
        // The property is set before the activity is created, so the screen sends to a loopback
        // port the test expects nothing to answer.
        System.setProperty("safeline.feedback.url", "http://127.0.0.1:9/feedback");
        Activity feedback = Robolectric.setupActivity(SettingFeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.sfl_setting_feedback_desc)).setText("Hello");
        menu(feedback, R.id.sfl_action_send);
        // The outcome of the send arrives later, so the test waits for the error toast's exact
        // text rather than asserting at once.
        waitFor(() -> "Your feedback could not be sent".equals(lastToast()));
        // The screen must stay open and keep the typed text, so the user can send the same
        // feedback again.
        assertFalse(feedback.isFinishing());
        assertTrue(text(feedback, R.id.sfl_setting_feedback_desc).equals("Hello"));
    }
}
