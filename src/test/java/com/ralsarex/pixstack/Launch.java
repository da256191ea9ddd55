package com.ralsarex.pixstack;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.ralsarex.pixstack.free.FreeMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start under Robolectric, as a first-time user: the licence is accepted through its
 * dialog, the image given with -Dimage=PATH is opened through the launch intent, the views named
 * in -Dtap=a,b (ViewIds names, such as histogram or crop,apply) are tapped in turn, and the window
 * is written to a PNG (-Dout=PATH, default target/screenshot.png), with a dialog still open beside
 * it (-dialog.png). -Dfree=true starts the free edition. Left out of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch extends AppTestBase {
    @Test
    public void start() throws Exception {
        String image = System.getProperty("image");
        Class<? extends Activity> type = Boolean.getBoolean("free") ? FreeMainActivity.class : MainActivity.class;
        Activity activity = launchAccepted(type, image == null || image.isEmpty() ? null : new File(image));
        for (String name : System.getProperty("tap", "").split(",")) {
            if (!name.isEmpty()) {
                tap(activity, ViewIds.class.getField(name.trim()).getInt(null));
            }
        }
        File out = new File(System.getProperty("out", "target/screenshot.png")).getAbsoluteFile();
        write(activity.getWindow().getDecorView(), out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            write(dialog.getWindow().getDecorView(), new File(out.getPath().replaceAll("\\.png$", "") + "-dialog.png"));
        }
    }

    private static void write(View window, File out) throws Exception {
        Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shot));
        try (FileOutputStream stream = new FileOutputStream(out)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out);
    }
}
