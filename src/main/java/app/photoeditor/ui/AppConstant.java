package app.photoeditor.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ixritro.photoframe.bikephotoeditor.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * State shared by the screens, and small helpers.
 */
public final class AppConstant {
    /** The report server's base address; the system property reportServer gives another. */
    public static String serverUrl = System.getProperty("reportServer", "http://localhost:8080/");
    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    /** Whether ThirdActivity's sticker panel is shown. */
    public static boolean stickersShown;
    /** Whether SecondActivity's overlay panel is shown. */
    public static boolean overlayShown;
    /** The cropped photo, which EraseActivity edits. */
    public static Bitmap photoBitmap;
    public static int bgDrawable = R.drawable.bg1;
    public static int bikeDrawable = R.drawable.bike1;
    public static Category bikeCategory;
    public static Category bgCategory;
    private static SharedPreferences prefs;

    public static void setPrefs(SharedPreferences sharedPreferences) {
        prefs = sharedPreferences;
    }

    public static SharedPreferences getPrefs() {
        return prefs;
    }

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[8192];
        int count;
        while ((count = input.read(buffer)) != -1) {
            output.write(buffer, 0, count);
        }
    }
}
