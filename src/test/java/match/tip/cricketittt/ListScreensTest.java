/*
 * Checks the list screens under Robolectric. Each served-data test writes a JSON answer into a
 * temporary folder, serves it, opens the screen and runs the main looper until the screen has set
 * an adapter on its list. Rows are then created and bound by calling that adapter directly, so
 * bound text can be read without laying the list out. The world cup schedule is checked with no
 * server at all. One test shows that a single bad package leaves the list with no adapter.
 */
package match.tip.cricketittt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import match.tip.cricketittt.adapters.TipsImageAdapter;
import match.tip.cricketittt.fragment.AboutUsFragment;
import match.tip.cricketittt.fragment.ImageTips;
import match.tip.cricketittt.models.Upload;
import stubs.TipsServer;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {
    /**
     * Gives each test a fresh data folder, so an answer written by one test is never served to
     * another.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * JUnit builds a new instance for each test, so this is null unless the running test served
     * data.
     */
    private TipsServer server;

    @After
    public void stopServer() {
        // Null in tests that serve nothing, such as the world cup schedule test.
        if (server != null) {
            server.stop();
        }
    }

    /** Opens the screen on the served data and returns its list once the answer has filled it. */
    private RecyclerView listOf(Class<? extends Activity> screen, String name, String json) throws Exception {
        // Served.serve also points Utils.domainName at this server, so it has to run before the
        // activity is built and its onCreate sends the request.
        server = Served.serve(folder.getRoot().toPath(), name, json);
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Waits up to 10 seconds. The adapter appears only after the whole answer has parsed, so a
        // timeout means there was no answer or it failed to parse.
        assertTrue(Served.runUntil(() -> list.getAdapter() != null, 10000));
        return list;
    }

    /** The row that the screen's own adapter makes for position. */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // Asking for the view type first makes the adapter inflate the right row layout for that
        // position, just as the list would.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void scheduleListsServedMatches() throws Exception {
        // Serves two matches and then checks the second row, which proves that binding follows
        // position rather than always showing the first element.
        RecyclerView list = listOf(ScheduleActivty.class, "cric_schedule", "{\"data\":["
                + "{\"team_one\":\"India\",\"team_two\":\"Australia\",\"match_result\":\"India won\",\"match_time\":\"02:30 PM\",\"venue\":\"Mumbai\"},"
                + "{\"team_one\":\"England\",\"team_two\":\"Pakistan\",\"match_result\":\"Upcoming\",\"match_time\":\"06:00 PM\",\"venue\":\"Lord's\"}]}");

        assertEquals(2, list.getAdapter().getItemCount());
        View second = row(list, 1);
        assertEquals("England", text(second, R.id.team_one));
        assertEquals("Pakistan", text(second, R.id.team_two));
        assertEquals("Lord's", text(second, R.id.match_venue));
        assertEquals("Upcoming", text(second, R.id.result));
        assertEquals("06:00 PM", text(second, R.id.match_time));
    }

    @Test
    public void worldCupScheduleListsFixturesInOrder() {
        WcScheduleActivity wc = Robolectric.buildActivity(WcScheduleActivity.class).setup().get();
        RecyclerView list = wc.findViewById(R.id.recyclerView);

        // No server is started, so all 48 fixtures come from the screen itself; position 3 is the
        // fourth fixture and position 47 the last.
        assertEquals(48, list.getAdapter().getItemCount());
        View fourth = row(list, 3);
        assertEquals("Jun 01, Sat", text(fourth, R.id.match_date));
        assertEquals("Afghanistan vs Australia, Match 4", text(fourth, R.id.match_info));
        assertEquals("County Ground, Bristol", text(fourth, R.id.match_venue));
        assertEquals("06:00 PM", text(fourth, R.id.match_time));
        assertEquals("TBC vs TBC, Final", text(row(list, 47), R.id.match_info));
    }

    @Test
    public void packagesListsServedPackages() throws Exception {
        RecyclerView list = listOf(PackageActivity.class, "cric_packages", "{\"data\":["
                + "{\"package_name\":\"Match Pass\",\"package_price\":\"Rs 499\",\"package_details\":\"One match\"}]}");

        assertEquals(1, list.getAdapter().getItemCount());
        View first = row(list, 0);
        // The package rows reuse the schedule row's ids, so name, price and details land in the
        // team_one, team_two and match_venue views.
        assertEquals("Match Pass", text(first, R.id.team_one));
        assertEquals("Rs 499", text(first, R.id.team_two));
        assertEquals("One match", text(first, R.id.match_venue));
    }

    @Test
    public void packageLackingKeyLeavesListWithoutAdapter() throws Exception {
        // The second package has no package_price. Parsing therefore fails part way through, and
        // the screen never sets an adapter, even though the first package parsed.
        server = Served.serve(folder.getRoot().toPath(), "cric_packages", "{\"data\":["
                + "{\"package_name\":\"Match Pass\",\"package_price\":\"Rs 499\",\"package_details\":\"One match\"},"
                + "{\"package_name\":\"Series Pass\",\"package_details\":\"No price\"}]}");
        PackageActivity packages = Robolectric.buildActivity(PackageActivity.class).setup().get();
        RecyclerView list = packages.findViewById(R.id.recyclerView);

        // A short 1.5 second wait, since here success means the adapter never appears.
        assertFalse(Served.runUntil(() -> list.getAdapter() != null, 1500));
    }

    @Test
    public void tipsListsServedTips() throws Exception {
        // The first name carries bold tags, and the row must show it with the tags stripped.
        RecyclerView list = listOf(ImageTips.class, "cric_tips", "{\"data\":["
                + "{\"name\":\"<b>India</b> to win\",\"url\":\"\",\"datetime\":\"2027-01-17 10:00\"},"
                + "{\"name\":\"Over 300\",\"url\":\"\",\"datetime\":\"2027-01-19 12:00\"}]}");

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("India to win", text(row(list, 0), R.id.textViewName));
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tipWithoutImageHidesTheRecycledRowsImage() throws Exception {
        // An empty data array still yields an adapter. That is all this test needs from the
        // screen: a live list to host the adapter built by hand below.
        RecyclerView list = listOf(ImageTips.class, "cric_tips", "{\"data\":[]}");
        // One upload has an image url on the test server and one has none; both are bound in turn
        // into a single holder, as recycling would do.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter) new TipsImageAdapter(list.getContext(),
                Arrays.asList(new Upload("Toss", server.base() + "india.png", ""), new Upload("Over 300", null, "")));
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        View image = holder.itemView.findViewById(R.id.imageView);

        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 1);
        // The url-less tip must hide the image left by the previous bind, and rebinding the first
        // tip must show it again, so every bind has to set visibility itself.
        assertEquals(View.GONE, image.getVisibility());
        adapter.bindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, image.getVisibility());
    }

    @Test
    public void aboutUsListsServedLines() throws Exception {
        RecyclerView list = listOf(AboutUsFragment.class, "about_us", "{\"data\":["
                + "{\"rule_lineone\":\"Tips are opinions.\"},{\"rule_lineone\":\"No betting links.\"}]}");

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("No betting links.", text(row(list, 1), R.id.textViewName));
    }
}
