package com.ralsarex.pixstack;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.ralsarex.pixstack.free.FreeMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start under Robolectric, as a first-time user: the licence is accepted through its
 * dialog, the image given with -Dimage=PATH is opened through the launch intent, and the window
 * is written to a PNG (-Dout=PATH, default target/screenshot.png). -Dfree=true starts the free
 * edition. Left out of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch extends AppTestBase {
    @Test
    public void start() throws Exception {
        String image = System.getProperty("image");
        Class<? extends Activity> type = Boolean.getBoolean("free") ? FreeMainActivity.class : MainActivity.class;
        Activity activity = launchAccepted(type, image == null || image.isEmpty() ? null : new File(image));
        View window = activity.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shot));
        File out = new File(System.getProperty("out", "target/screenshot.png")).getAbsoluteFile();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out);
    }
}
