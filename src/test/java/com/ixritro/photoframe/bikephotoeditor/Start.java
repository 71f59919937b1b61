package com.ixritro.photoframe.bikephotoeditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

/**
 * Starts the app as Android would: the manifest's launcher activity, then each activity it
 * opens, up to the first screen that waits for the user. Prints that screen's name and saves
 * its window to target/screenshot.png. README gives the command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /** Opens the activity that the intent names, and each one that it starts in turn. */
    public static Activity follow(Intent intent) throws Exception {
        Activity activity = null;
        while (intent != null) {
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return activity;
    }

    /**
     * FileProvider keeps the folders of the first app that asked in a static cache, and each
     * test's app has new ones: a test that makes content URIs clears it first.
     */
    public static void forgetFileProviderRoots() throws Exception {
        Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    public static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        return follow(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        System.out.println("First screen: " + activity.getClass().getName());
        View window = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (FileOutputStream output = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        }
    }
}
