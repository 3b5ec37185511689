/*
 * Follows a profile picture from choice to upload. Native graphics mode makes real bitmaps encode,
 * decode and report their sizes. Each outside screen the edit screen starts (the operator chooser,
 * the gallery, the crop screen) is answered by handing its intent back with a made-up or real
 * result. The saved avatar URL is then fetched over HTTP and decoded to check the uploaded image.
 */
package com.evrovan.safeline.app.account;

import static com.evrovan.safeline.AppSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import com.evrovan.safeline.R;
import com.evrovan.safeline.core.service.ServiceLocator;
import com.evrovan.safeline.framework.account.AccountService;
import com.evrovan.safeline.framework.account.AccountStore;

/**
 * Signed in, the profile picture is changed: a picture from the gallery is cropped square in the
 * crop screen, uploaded to the sign-in service, and kept with the profile.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AvatarTest {

    @Test
    public void galleryPictureIsCroppedSquareAndUploaded() throws Exception {
        // A file in the shared Temp folder is created before anything runs. Its survival is
        // checked after the edit screen is left.
        File shared = new File(Environment.getExternalStorageDirectory(), "Temp/notes.txt");
        shared.getParentFile().mkdirs();
        shared.createNewFile();
        Activity main = openMainSignedIn();
        menu(main, R.id.sfl_action_usercenter);
        Activity center = next(main);
        toolbar(center.getWindow().getDecorView()).getMenu().findItem(R.id.sfl_action_edit).getActionView().performClick();
        Activity edit = next(center);

        tap(edit, R.id.sfl_account_edit_user_img_circle);
        Intent choose = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The operator chooser is answered with the "Choose from gallery" label under
        // key_operator_result_name, which is what leads to the gallery request.
        shadowOf(edit).receiveResult(choose, Activity.RESULT_OK, new Intent().putExtra("key_operator_result_name", "Choose from gallery"));
        Intent gallery = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // The gallery returns a 400 by 300 picture, which is not square, so a square upload proves
        // the crop happened.
        shadowOf(edit).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picture(400, 300)));

        Intent cropping = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        Activity crop = next(edit);
        // The crop screen builds its done button later, so the test waits until the view exists.
        waitFor(() -> crop.findViewById(com.soundcloud.android.crop.R.id.btn_done) != null);
        // The real sleep gives the crop screen's background loading time to finish. idle() then
        // runs what it posted, before done is pressed.
        Thread.sleep(300);
        idle();
        crop.findViewById(com.soundcloud.android.crop.R.id.btn_done).performClick();
        waitFor(crop::isFinishing);
        // The crop result is handed back to the edit screen with the intent peeked before the crop
        // screen was opened.
        result(edit, cropping, crop);

        AccountStore account = (AccountStore) ServiceLocator.getInstance().getService(AccountService.class);
        toolbar(edit.getWindow().getDecorView()).getMenu().findItem(R.id.sfl_action_finish).getActionView().performClick();
        waitFor(edit::isFinishing);
        // The avatar must be served from the account server's /avatar/ path, under the same base
        // URL the app was pointed at.
        assertTrue(account.getAvatarUrl().startsWith(System.getProperty("safeline.account.url") + "/avatar/"));
        try (InputStream in = new URL(account.getAvatarUrl()).openStream()) {
            Bitmap uploaded = BitmapFactory.decodeStream(in);
            assertEquals(uploaded.getWidth(), uploaded.getHeight());
            // The decoded upload must be square and at most 120 pixels wide. With a 400 by 300
            // source, both checks fail unless the crop and a scale-down happened.
            assertTrue(uploaded.getWidth() <= 120);
        }
        // leaving the screen takes away its own pictures, not the shared Temp folder
        leave(edit);
        assertTrue(shared.exists());
    }

    /** A picture in the gallery, as a file. */
    static Uri picture(int width, int height) throws Exception {
        // The picture is solid blue; only its size matters to the tests.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        // Every call writes to the same photo.png in the app's cache directory, replacing any
        // earlier picture.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }
}
