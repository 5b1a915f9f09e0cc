/*
 * Checks the dashboard under Robolectric, with a match written to shared preferences before the
 * activity is built. The tests cover the card's texts, the chat and channel buttons, the tab, menu
 * and drawer links, and back handling while the drawer is open. A link button can only start an
 * activity for a package that install() has registered with the shadow package manager as able to
 * open https links.
 */
package match.tip.cricketittt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import match.tip.cricketittt.fragment.AboutUsFragment;
import match.tip.cricketittt.fragment.ImageTips;

@RunWith(RobolectricTestRunner.class)
public class MainDashBoardTest {
    /**
     * The stored dashboard JSON. Header and body carry HTML tags that the screen must strip, and
     * the footer wraps the chat number in braces.
     */
    private static final String DASH = "{\"team_one\":\"India\",\"team_two\":\"Australia\",\"t_one_image\":\"\",\"t_two_image\":\"\","
            + "\"app_header_desc\":\"<b>Today's</b> tip\",\"app_footer\":\"Chat {9876543210} now\",\"app_body\":\"Bat <i>first</i>\","
            + "\"ext_one\":\"India won\",\"ext_two\":\"Wankhede, Mumbai\",\"ext_three\":\"Jan 17, 02:30 PM\",\"ext_four\":\"9123456780\"}";

    @Before
    public void forgetNumber() {
        // The number is static, so it would outlive the screen of an earlier test.
        MainDashBoard.whatsAppNavigateNo = "";
    }

    /**
     * Commits synchronously under the preference file and key the screen reads, so the data is in
     * place before setup runs the activity's creation.
     */
    private MainDashBoard open(String dashData) {
        RuntimeEnvironment.getApplication().getSharedPreferences("myPrefsq", Context.MODE_PRIVATE)
                .edit().putString("dash_data", dashData).commit();
        return Robolectric.buildActivity(MainDashBoard.class).setup().get();
    }

    private static String text(MainDashBoard dash, int id) {
        return ((TextView) dash.findViewById(id)).getText().toString();
    }

    /** Lets packageName open https links, as an installed app does. */
    private static void install(String packageName) {
        ComponentName component = new ComponentName(packageName, packageName + ".Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        // Adds the activity and its https view filter, so an intent limited to that package
        // resolves as if the app were installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(component);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    private static Intent started(MainDashBoard dash) {
        return shadowOf(dash).getNextStartedActivity();
    }

    @Test
    public void fillsMatchCardFromStoredData() {
        MainDashBoard dash = open(DASH);

        assertEquals("India", text(dash, R.id.team_one));
        assertEquals("Australia", text(dash, R.id.team_two));
        assertEquals("Today's tip", text(dash, R.id.header_tx));
        assertEquals("Bat first", text(dash, R.id.body_txt));
        assertEquals("Wankhede, Mumbai", text(dash, R.id.venue_txt));
        assertEquals("India won", text(dash, R.id.result_txt));
        assertEquals("Jan 17, 02:30 PM", text(dash, R.id.datetime));
        // The braces are dropped from the footer text that is shown.
        assertEquals("Chat 9876543210 now", text(dash, R.id.text_whatsapp));
    }

    @Test
    public void whatsAppTapOpensChatWithFooterNumber() {
        install("com.whatsapp");
        MainDashBoard dash = open(DASH);

        dash.findViewById(R.id.fab).performClick();

        Intent chat = started(dash);
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // The chat link is the digits from the footer's braces after a fixed prefix, restricted to
        // the installed package.
        assertEquals("https://api.whatsapp.com/send?phone=+919876543210", chat.getDataString());
        assertEquals("com.whatsapp", chat.getPackage());

        // After a second package is installed, the same tap targets it, so that package wins when
        // both can open the link.
        install("com.whatsapp.w4b");
        dash.findViewById(R.id.fab).performClick();
        assertEquals("com.whatsapp.w4b", started(dash).getPackage());
    }

    @Test
    public void whatsAppTapWithoutNumberShowsToast() {
        install("com.whatsapp");
        // Removes both the braced digits and ext_four before tapping; with those gone, the tap
        // must start nothing and show the toast instead.
        MainDashBoard dash = open(DASH.replace("{9876543210}", "").replace(",\"ext_four\":\"9123456780\"", ""));

        dash.findViewById(R.id.fab).performClick();

        assertNull(started(dash));
        assertEquals("Unable to navigate at this moment pls try manually", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void telegramButtonOpensChannel() {
        install("org.telegram.messenger");
        MainDashBoard dash = open(DASH);

        dash.findViewById(R.id.telegram_btn).performClick();

        Intent channel = started(dash);
        assertEquals("https://t.me/example_channel", channel.getDataString());
        assertEquals("org.telegram.messenger", channel.getPackage());
    }

    @Test
    public void tabsDrawerAndMenuStartTheirScreens() {
        MainDashBoard dash = open(DASH);
        ((TabLayout) dash.findViewById(R.id.tabs)).getTabAt(2).select();
        assertEquals(ImageTips.class.getName(), started(dash).getComponent().getClassName());

        shadowOf(dash).clickMenuItem(R.id.action_item_two);
        assertEquals(AboutUsFragment.class.getName(), started(dash).getComponent().getClassName());

        // The package screen's link is checked through the world cup schedule's drawer, in an
        // activity built separately from the dashboard.
        WcScheduleActivity wc = Robolectric.buildActivity(WcScheduleActivity.class).setup().get();
        ((NavigationView) wc.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_slideshow, 0);
        assertEquals(PackageActivity.class.getName(), shadowOf(wc).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backClosesOpenDrawerFirst() {
        MainDashBoard dash = open(DASH);
        DrawerLayout drawer = dash.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        dash.onBackPressed();
        // Runs the drawer's closing animation on the paused main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll(); // the closing slide's last step, which a drawn frame would run
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // Back must only close the drawer; the activity must keep running.
        assertFalse(dash.isFinishing());
    }
}
