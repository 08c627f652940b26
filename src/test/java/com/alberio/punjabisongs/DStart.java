/*
 * Boots the app as a device would, under Robolectric, and saves a picture of the first screen. The
 * launcher class comes from the package manager rather than being named here. BASE_URL is
 * optionally pointed elsewhere before any activity exists. The main looper then runs for about two
 * seconds so that network replies and posted ad callbacks land before the screen is drawn.
 */
package com.alberio.punjabisongs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.alberio.punjabisongs.Dclasses.DAPIs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, with Robolectric as its host (left out of the plain test run):
 * mvn test -Dtest=DStart [-DbaseUrl=http://127.0.0.1:PORT/]
 * starts the launcher activity that the manifest names and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DStart {
    @Test
    public void start() throws Exception {
        // This is set before the activity is built, and ApiClient reads BASE_URL on every call.
        // With no property given, the app's own url stays.
        if (System.getProperty("baseUrl") != null) {
            DAPIs.BASE_URL = System.getProperty("baseUrl");
        }
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Forty rounds of 50 ms give background requests about two seconds; each idle runs
        // whatever they posted to the main thread.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size: 360x640 dp at xhdpi's scale of 2 gives
        // 720x1280 px.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
