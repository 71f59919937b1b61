package app.photoeditor.ui;

import android.os.AsyncTask;
import android.util.Log;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Sends a caught failure, where (first string) and message (second), to the report server with
 * the app's package, name and version.
 */
public final class ErrorReportTask extends AsyncTask<String, Void, Void> {
    @Override
    protected Void doInBackground(String... params) {
        post("error", "tag", params[0], "message", params[1]);
        return null;
    }

    /**
     * POSTs the given name and value pairs, then the app's package, name and version, as form
     * fields to the report server's path. A failure is logged, never thrown.
     */
    static void post(String path, String... fields) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < fields.length; i += 2) {
                body.append(fields[i]).append('=').append(URLEncoder.encode(String.valueOf(fields[i + 1]), "UTF-8")).append('&');
            }
            for (String key : new String[]{"package", "appname", "version"}) {
                body.append(key).append('=').append(URLEncoder.encode(AppConstant.getPrefs().getString(key, ""), "UTF-8")).append('&');
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(AppConstant.serverUrl + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream output = connection.getOutputStream()) {
                output.write(body.substring(0, body.length() - 1).getBytes("UTF-8"));
            }
            Log.i("ErrorReportTask", path + " answered " + connection.getResponseCode());
            connection.disconnect();
        } catch (Exception e) {
            Log.e("ErrorReportTask", path + " not sent: " + e);
        }
    }
}
