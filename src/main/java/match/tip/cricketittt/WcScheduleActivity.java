/*
 * Builds a fixed match schedule from four parallel string arrays held in the activity and shows it
 * as a vertical list, inside a screen with a navigation drawer. onCreate combines the arrays index
 * by index into CrickSchedule objects, hands that list to a CricScheduleAdapter on a RecyclerView,
 * and then wires the toolbar to the drawer toggle. onNavigationItemSelected maps each drawer menu
 * id to a screen to start, and closes the drawer after every selection. No loading or network step
 * is involved, because all of the schedule data is written into the source.
 */
package match.tip.cricketittt;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import match.tip.cricketittt.fragment.AboutUsFragment;
import match.tip.cricketittt.fragment.ImageTips;

public class WcScheduleActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    private RecyclerView recyclerView;
    private CricScheduleAdapter adapter;
    private ProgressDialog progressDialog;
    private List<CrickSchedule> uploads;
    View rootview;
    /**
     * Row i of the list takes element i from each of these four arrays, so they must keep the same
     * length and the same match order. A day with two matches repeats the same date string in two
     * consecutive entries.
     */
    private String dateArr[] = {"May 30, Thu", "May 31, Fri", "Jun 01, Sat", "Jun 01, Sat","Jun 02, Sun", "Jun 03, Mon", "Jun 04, Tue", "Jun 05, Wed", "Jun 05, Wed","Jun 06, Thu", "Jun 07, Fri", "Jun 08, Sat", "Jun 08, Sat", "Jun 09, Sun", "Jun 10, Mon","Jun 11, Tue", "Jun 12, Wed", "Jun 13, Thu", "Jun 14, Fri", "Jun 15, Sat", "Jun 15, Sat","Jun 16, Sun", "Jun 17, Mon", "Jun 18, Tue", "Jun 19, Wed", "Jun 20, Thu", "Jun 21, Fri", "Jun 22, Sat", "Jun 22, Sat","Jun 23, Sun", "Jun 24, Mon", "Jun 25, Tue", "Jun 26, Wed", "Jun 27, Thu", "Jun 28, Fri", "Jun 29, Sat", "Jun 29, Sat","Jun 30, Sun", "Jul 01, Mon", "Jul 02, Tue", "Jul 03, Wed", "Jul 04, Thu", "Jul 05, Fri", "Jul 06, Sat", "Jul 06, Sat","Jul 09, Tue", "Jul 11, Thu", "Jul 14, Sun"};
    /**
     * Each entry is the fixture text stored as the match info. For example, index 3 pairs
     * "Afghanistan vs Australia, Match 4" with vntArr[3] "County Ground, Bristol" and timeArr[3]
     * "06:00 PM".
     */
    private String dltArr[] = {"England vs South Africa, Match 1", "Windies vs Pakistan, Match 2", "New Zealand vs Sri Lanka, Match 3", "Afghanistan vs Australia, Match 4", "South Africa vs Bangladesh, Match 5", "England vs Pakistan, Match 6", "Afghanistan vs Sri Lanka, Match 7", "South Africa vs India, Match 8", "Bangladesh vs New Zealand, Match 9", "Australia vs Windies, Match 10", "Pakistan vs Sri Lanka, Match 11", "England vs Bangladesh, Match 12", "Afghanistan vs New Zealand, Match 13", "India vs Australia, Match 14", "South Africa vs Windies, Match 15", "Bangladesh vs Sri Lanka, Match 16", "Australia vs Pakistan, Match 17", "India vs New Zealand, Match 18", "England vs Windies, Match 19", "Sri Lanka vs Australia, Match 20", "South Africa vs Afghanistan, Match 21", "India vs Pakistan, Match 22", "Windies vs Bangladesh, Match 23", "England vs Afghanistan, Match 24", "New Zealand vs South Africa, Match 25", "Australia vs Bangladesh, Match 26", "England vs Sri Lanka, Match 27", "India vs Afghanistan, Match 28", "Windies vs New Zealand, Match 29", "Pakistan vs South Africa, Match 30", "Bangladesh vs Afghanistan, Match 31", "England vs Australia, Match 32", "New Zealand vs Pakistan, Match 33", "Windies vs India, Match 34", "Sri Lanka vs South Africa, Match 35", "Pakistan vs Afghanistan, Match 36", "New Zealand vs Australia, Match 37", "England vs India, Match 38", "Sri Lanka vs Windies, Match 39", "Bangladesh vs India, Match 40", "England vs New Zealand, Match 41", "Afghanistan vs Windies, Match 42", "Pakistan vs Bangladesh, Match 43", "Sri Lanka vs India, Match 44", "Australia vs South Africa, Match 45", "TBC vs TBC, 1st Semi-Final (1 v 4)", "TBC vs TBC, 2nd Semi-Final (2 v 3)", "TBC vs TBC, Final"};
    private String vntArr[] = {"Kennington Oval, London", "Trent Bridge, Nottingham", "Sophia Gardens, Cardiff", "County Ground, Bristol", "Kennington Oval, London", "Trent Bridge, Nottingham", "Sophia Gardens, Cardiff", "The Rose Bowl, Southampton", "Kennington Oval, London", "Trent Bridge, Nottingham", "County Ground, Bristol", "Sophia Gardens, Cardiff", "The Cooper Associates County Ground, Taunton", "Kennington Oval, London", "The Rose Bowl, Southampton", "County Ground, Bristol", "The Cooper Associates County Ground, Taunton", "Trent Bridge, Nottingham", "The Rose Bowl, Southampton", "Kennington Oval, London", "Sophia Gardens, Cardiff", "Old Trafford, Manchester", "The Cooper Associates County Ground, Taunton", "Old Trafford, Manchester", "Edgbaston, Birmingham", "Trent Bridge, Nottingham", "Headingley, Leeds", "The Rose Bowl, Southampton", "Old Trafford, Manchester", "Lord's, London", "The Rose Bowl, Southampton", "Lord's, London", "Edgbaston, Birmingham", "Old Trafford, Manchester", "Riverside Ground, Chester-le-Street", "Headingley, Leeds", "Lord's, London", "Edgbaston, Birmingham", "Riverside Ground, Chester-le-Street", "Edgbaston, Birmingham", "Riverside Ground, Chester-le-Street", "Headingley, Leeds", "Lord's, London", "Headingley, Leeds", "Old Trafford, Manchester", "Old Trafford, Manchester", "Edgbaston, Birmingham", "Lord's, London"};
    /**
     * The length of this array bounds the loop in onCreate. If dateArr, dltArr or vntArr were
     * shorter, indexing them would throw inside the try block, and the rest of onCreate, including
     * the toolbar and drawer setup, would not run.
     */
    private String timeArr[] = {"03:00 PM", "03:00 PM", "03:00 PM", "06:00 PM", "03:00 PM", "03:00 PM", "03:00 PM", "03:00 PM", "06:00 PM", "03:00 PM", "03:00 PM", "03:00 PM", "06:00 PM", "03:00 PM", "03:00 PM", "03:00 PM", "03:00 PM", "03:00 PM", "03:00 PM", "03:00 PM", "06:00 PM", "03:00 PM", "03:00 PM", "03:00 PM", "03:00 PM", "03:00 PM", "03:00 PM", "03:00 PM", "06:00 PM", "03:00 PM", "03:00 PM", "03:00 PM", "03:00 PM", "03:00 PM", "03:00 PM", "03:00 PM", "06:00 PM", "03:00 PM", "03:00 PM", "03:00 PM", "03:00 PM", "03:00 PM", "03:00 PM", "03:00 PM", "06:00 PM", "03:00 PM", "03:00 PM", "03:00 PM"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wc_schedule);
        recyclerView = findViewById(R.id.recyclerView);
        try {
            // The list contents do not change after this method, so the RecyclerView does not need
            // to recompute its own size when the adapter reports changes.
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            uploads = new ArrayList<>();
            // Prints the length of each array to standard output, which makes a mismatch between
            // the four parallel arrays visible in the log.
            System.out.println("Size Date" + dateArr.length);
            System.out.println("Size DTl" + dltArr.length);
            System.out.println("Size Venue" + vntArr.length);
            System.out.println("Size Time" + timeArr.length);
            // Index 0 produces a row with "England vs South Africa, Match 1" at "Kennington Oval,
            // London" at "03:00 PM", together with dateArr[0].
            for (int i = 0; i < timeArr.length; i++) {
                CrickSchedule upload = new CrickSchedule();
                upload.setMatchDate(dateArr[i]);
                upload.setMatchInfo(dltArr[i]);
                upload.setMatchVenue(vntArr[i]);
                upload.setMatchTime(timeArr[i]);
                uploads.add(upload);
            }
            // The adapter receives the same list object that the loop above filled.
            adapter = new CricScheduleAdapter(WcScheduleActivity.this, uploads);
            recyclerView.setAdapter(adapter);
            // The toolbar is installed as the action bar and is then passed to the toggle, which
            // places the drawer icon on it.
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                    this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
            // Registering the toggle lets its icon follow drawer slides, and syncState then sets
            // the icon to match whether the drawer is currently open or closed.
            drawer.addDrawerListener(toggle);
            toggle.syncState();

            NavigationView navigationView = findViewById(R.id.nav_view);
            // This activity handles drawer menu clicks itself, in onNavigationItemSelected.
            navigationView.setNavigationItemSelectedListener(this);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        // Each listed menu id starts one screen, and nav_gallery1 starts this same activity class
        // again. An id that is not listed starts nothing.
        if (id == R.id.nav_camera) {
            startActivity(new Intent(WcScheduleActivity.this, MainDashBoard.class));
        } else if (id == R.id.nav_gallery1) {
            startActivity(new Intent(WcScheduleActivity.this, WcScheduleActivity.class));
        } else if (id == R.id.nav_gallery) {
            startActivity(new Intent(WcScheduleActivity.this, ScheduleActivty.class));
        } else if (id == R.id.nav_slideshow) {
            startActivity(new Intent(WcScheduleActivity.this, PackageActivity.class));
        } else if (id == R.id.nav_manage) {
            startActivity(new Intent(WcScheduleActivity.this, ImageTips.class));
        }  else if (id == R.id.nav_discl) {
            startActivity(new Intent(WcScheduleActivity.this, AboutUsFragment.class));
        }
        // The drawer is closed for every item, including ids that matched nothing, and returning
        // true marks the item as selected.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
