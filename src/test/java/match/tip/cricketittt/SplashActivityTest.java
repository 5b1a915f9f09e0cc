/*
 * Runs the splash screen against the test server in three cases: a served dash_content answer, no
 * active network, and no file to serve. On success the first element of the data array is stored
 * as the dashboard data and the dashboard is started. Both failure paths show the refresh control
 * and a toast and start nothing.
 */
package match.tip.cricketittt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.TipsServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Two entries, so the test can show that only the first one is stored.
     */
    private static final String DASH = "{\"data\":[{\"team_one\":\"India\",\"team_two\":\"Australia\"},{\"team_one\":\"England\"}]}";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private TipsServer server;

    @After
    public void stopServer() {
        // Every test assigns server before building the activity, so it is set here.
        server.stop();
    }

    @Test
    public void storesFirstEntryAndOpensDashboard() throws Exception {
        server = Served.serve(folder.getRoot().toPath(), "dash_content", DASH);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertTrue(Served.runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null, 10000));
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainDashBoard.class.getName(), started.getComponent().getClassName());
        JSONObject stored = new JSONObject(SharedPreferencesClass.getStoredDashData(splash));
        assertEquals("India", stored.getString("team_one"));
        assertEquals("Australia", stored.getString("team_two"));
        // The refresh control stays hidden once data has arrived.
        assertEquals(View.GONE, splash.findViewById(R.id.refresh).getVisibility());
    }

    @Test
    public void withoutNetworkShowsRefreshAndFetchesNothing() throws Exception {
        server = Served.serve(folder.getRoot().toPath(), "dash_content", DASH);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, ConnectionDetector reports no connection, so the check fails
        // before any request is sent.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertEquals(View.VISIBLE, splash.findViewById(R.id.refresh).getVisibility());
        assertEquals("Please Connect Internet and Try again!!", ShadowToast.getTextOfLatestToast());
        // A short wait that shows nothing is started and nothing is stored; the stored data reads
        // back as an empty string.
        assertFalse(Served.runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null, 1500));
        assertEquals("", SharedPreferencesClass.getStoredDashData(splash));
    }

    @Test
    public void serverErrorShowsRefreshAndMessage() throws Exception {
        // No name and JSON pairs are given, so the folder holds no dash_content file and the
        // request fails.
        server = Served.serve(folder.getRoot().toPath());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View refresh = splash.findViewById(R.id.refresh);

        assertTrue(Served.runUntil(() -> refresh.getVisibility() == View.VISIBLE, 10000));
        assertEquals("Unable to get data now please try again later", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(splash).peekNextStartedActivity());
    }
}
