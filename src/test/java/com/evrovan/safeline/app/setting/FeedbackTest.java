package com.evrovan.safeline.app.setting;

import static com.evrovan.safeline.AppSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.evrovan.safeline.R;

import localserver.SafelineAppServer;

/**
 * From the main screen's menu: feedback; sending nothing is refused on the screen, a written
 * comment reaches the local feedback server and the screen closes with a thank-you.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void feedbackReachesServerAndEmptyIsRefused() throws Exception {
        SafelineAppServer server = new SafelineAppServer(1, "1.0", "", new byte[0]);
        System.setProperty("safeline.feedback.url", server.start() + "/feedback");
        Activity main = openCallBlocker();
        menu(main, R.id.sfl_action_feedback);
        Activity feedback = next(main);

        menu(feedback, R.id.sfl_action_send);
        assertEquals("Write your feedback first", lastToast());
        assertFalse(feedback.isFinishing());

        ((EditText) feedback.findViewById(R.id.sfl_setting_feedback_desc)).setText("  Blocks my bank's number  ");
        menu(feedback, R.id.sfl_action_send);
        waitFor(feedback::isFinishing);
        assertEquals("Thank you for your feedback", lastToast());
        assertEquals(1, server.feedback.size());
        assertTrue(server.feedback.get(0).equals("Blocks my bank's number"));
    }
}
