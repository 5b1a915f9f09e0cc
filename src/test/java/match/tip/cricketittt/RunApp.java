package match.tip.cricketittt;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.TipsServer;

/**
 * The app's start, with Robolectric as the device and the stand-in as the tips server: launches
 * SplashActivity, opens the dashboard it starts and prints what that shows. Its name keeps it out
 * of the test run; see README for the command.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() throws Exception {
        TipsServer server = new TipsServer(Paths.get(System.getProperty("stubs.data", "stubs/data")), 0);
        Utils.domainName = server.base() + "api/";
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            if (!Served.runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null, 20000)) {
                throw new AssertionError("The splash screen did not open the dashboard; is dash_content served?");
            }
            Intent next = shadowOf(splash).getNextStartedActivity();
            MainDashBoard dash = Robolectric.buildActivity(MainDashBoard.class, next).setup().get();
            System.out.println("== Dashboard ==");
            System.out.println(text(dash, R.id.team_one) + " vs " + text(dash, R.id.team_two));
            System.out.println("Header:   " + text(dash, R.id.header_tx));
            System.out.println("Body:     " + text(dash, R.id.body_txt));
            System.out.println("Venue:    " + text(dash, R.id.venue_txt));
            System.out.println("Result:   " + text(dash, R.id.result_txt));
            System.out.println("When:     " + text(dash, R.id.datetime));
            System.out.println("Footer:   " + text(dash, R.id.text_whatsapp));
            System.out.println("WhatsApp: " + MainDashBoard.whatsAppNavigateNo);
        } finally {
            server.stop();
        }
    }

    private static String text(MainDashBoard dash, int id) {
        return ((TextView) dash.findViewById(id)).getText().toString();
    }
}
