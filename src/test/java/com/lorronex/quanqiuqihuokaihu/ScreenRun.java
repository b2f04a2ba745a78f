package com.lorronex.quanqiuqihuokaihu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The run command of README (run.sh), outside the default test set: starts the stub server, starts the
 * launcher Activity or the one named by -Dscreen with the proxy setting pointing at that server (its
 * config text from -Dconfig), waits until its texts stop changing, saves the window as
 * target/screens/NAME.png, prints the texts on screen and any Activity it started, and stops the server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenRun {

    @Test
    public void run() throws Exception {
        Stub.start().setConfigText(System.getProperty("config", ""));
        String name = System.getProperty("screen", "MainActivity");
        Class<? extends Activity> type = Class.forName("com.lorronex.quanqiuqihuokaihu.ui.activity." + name)
                .asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type).setup().get();
        View root = activity.getWindow().getDecorView();
        String shown = "";
        for (int quiet = 0, i = 0; quiet < 10 && i < 100; i++) {
            Thread.sleep(100);
            Stub.idle(100);
            String now = Stub.texts(root);
            quiet = now.equals(shown) ? quiet + 1 : 0;
            shown = now;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Saved " + file + "\n" + shown);
        Intent started = shadowOf(activity).peekNextStartedActivity();
        if (started != null) {
            System.out.println("Started " + started.getComponent().getShortClassName() + " " + started.getExtras());
        }
        Stub.server.stop();
        Stub.server = null;
    }
}
