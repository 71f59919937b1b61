/*
 * Checks the launch and the app's two HTTP reports against an in-process HttpServer that records
 * every request. startServer binds the server to a free local port and points
 * AppConstant.serverUrl at it. Each request is queued as its path and URL-decoded body, so a test
 * can poll for the exact text sent.
 */
package com.ixritro.photoframe.bikephotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.photoeditor.ui.AppConstant;
import app.photoeditor.ui.ErrorReportTask;

/** The launch, its registration, and error reports, against a server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * The server's handler thread fills this queue and the test thread reads it; poll waits with a
     * timeout.
     */
    private final BlockingQueue<String> posts = new LinkedBlockingQueue<>();
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which is read back to build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // URLDecoder turns "+" into a space and %xx escapes into characters, so an encoded
            // body such as what+%26+why reads as "what & why".
            posts.add(exchange.getRequestURI().getPath() + " " + URLDecoder.decode(
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), StandardCharsets.UTF_8));
            // A length of -1 sends headers with no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        AppConstant.serverUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void launcherStoresPreferencesRegistersAndOpensMainScreen() throws Exception {
        // The launch must end on MainActivity, storing the package, app name and version and
        // posting them to /register.
        assertEquals(MainActivity.class, Start.launch().getClass());
        SharedPreferences prefs = AppConstant.getPrefs();
        assertEquals("com.ixritro.photoframe.bikephotoeditor", prefs.getString("package", null));
        assertEquals("Bike Photo Editor", prefs.getString("appname", null));
        assertEquals("1.0", prefs.getString("version", null));
        // poll waits up to 10 s because the request may arrive after launch returns.
        assertEquals("/register package=com.ixritro.photoframe.bikephotoeditor&appname=Bike Photo Editor&version=1.0",
                posts.poll(10, TimeUnit.SECONDS));

        // An error report must carry the tag and message followed by the same identity fields.
        new ErrorReportTask().execute("Where", "what & why");
        assertEquals("/error tag=Where&message=what & why&package=com.ixritro.photoframe.bikephotoeditor"
                + "&appname=Bike Photo Editor&version=1.0", posts.poll(10, TimeUnit.SECONDS));
    }

    @Test
    public void withoutNetworkTheLaunchDoesNotRegister() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Removing the active network must stop registration.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertTrue(Start.launch() instanceof MainActivity);
        // No request may arrive within 2 s.
        assertNull(posts.poll(2, TimeUnit.SECONDS));
    }
}
