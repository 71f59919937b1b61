package app.photoeditor.ui;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Registers the install with the report server: the app's package, name and version.
 */
public final class RegistrationTask extends AsyncTask<String, Void, Void> {
    public RegistrationTask(Context context) {
    }

    @Override
    protected Void doInBackground(String... params) {
        ErrorReportTask.post("register");
        return null;
    }
}
