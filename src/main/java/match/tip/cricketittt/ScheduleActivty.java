/*
 * Shows a list of match schedules fetched from the server, on a screen that also has a tab bar, a
 * locked navigation drawer and a tappable footer. onCreate reads the dashboard JSON saved earlier
 * through SharedPreferencesClass to build the footer text and a chat phone number, then calls
 * getSchedule. getSchedule's Volley callback turns each entry of the response's data array into a
 * Schedule and hands the whole list to a ScheduleAdapter. The header button and the footer both
 * pass the number held in the static whatsAppNavigateNo to sendWhatsAppMsg. Tabs, drawer items and
 * menu items each start another activity rather than swapping content in place.
 */
package match.tip.cricketittt;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.List;

import match.tip.cricketittt.adapters.ScheduleAdapter;
import match.tip.cricketittt.fragment.AboutUsFragment;
import match.tip.cricketittt.fragment.ImageTips;
import match.tip.cricketittt.models.Schedule;

import org.json.JSONArray;
import org.json.JSONObject;

public class ScheduleActivty extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Filled by getSchedule's response callback, one Schedule per element of the data array. It is
     * created empty in onCreate before the request is sent, so the callback never sees null.
     */
    private List<Schedule> uploads;


    private RecyclerView recyclerView;
    private ScheduleAdapter adapter;
    private ProgressDialog progressDialog;
    View rootview;
    private TextView clickToJoinBtn;
    private TextView mFooterTxtView;
    /**
     * Footer text from the stored dashboard JSON; it keeps its empty initial value if parsing
     * fails before the getString call.
     */
    private String app_footer="";
    /**
     * Static, so one value is shared by every instance of this activity and survives recreation.
     * It is overwritten only when new dashboard data supplies a number; otherwise the previous
     * value stays. Both click listeners treat an empty value as no number being available.
     */
    public static String whatsAppNavigateNo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_schedule_activty);
        setupTabLayout();
        recyclerView = findViewById(R.id.recyclerView);

        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            // Locking the drawer closed and disabling the indicator below means it cannot be
            // opened by a swipe or by a toolbar icon, although the navigation listener is still
            // registered.
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                    this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
            drawer.addDrawerListener(toggle);
            toggle.syncState();
            toggle.setDrawerIndicatorEnabled(false); // disable "hamburger to arrow" drawable

            NavigationView navigationView = findViewById(R.id.nav_view);
            navigationView.setNavigationItemSelectedListener(this);
            clickToJoinBtn = findViewById(R.id.header_btn);
            mFooterTxtView = findViewById(R.id.text_whatsapp);

            // The dashboard data is a JSON object stored by SplashActivity. If it does not parse,
            // the inner catch skips the footer setup, and neither click listener is attached.
            String dashData = SharedPreferencesClass.getStoredDashData(ScheduleActivty.this);
            try {
                JSONObject ext_object = new JSONObject(dashData);
                app_footer = ext_object.getString("app_footer");
                // ext_four gives a default number, prefixed with +91 unless it already starts with
                // it; for example, 9876543210 becomes +919876543210. optString is used for the
                // test so that a missing key counts as blank instead of throwing.
                if (!ext_object.optString("ext_four").trim().isEmpty()){
                    String ext_four = ext_object.getString("ext_four").trim();
                    whatsAppNavigateNo = ext_four.startsWith("+91") ?ext_four:"+91"+ext_four;
                }
                // A number in braces inside the footer overrides ext_four. The braces are stripped
                // for display, and the text between the first { and the first } becomes the
                // number; for example, footer Chat {9876543210} shows Chat 9876543210 and sets
                // +919876543210.
                if (app_footer.contains("{")&&app_footer.contains("}")){
                    String replaceData = app_footer.replaceAll("\\{", "").replaceAll("\\}", "");
                    mFooterTxtView.setText(replaceData);
                    whatsAppNavigateNo = app_footer.substring(app_footer.indexOf("{") + 1, app_footer.indexOf("}"));
                    whatsAppNavigateNo = whatsAppNavigateNo.startsWith("+91") ?whatsAppNavigateNo:"+91"+whatsAppNavigateNo;
                }else if (app_footer.equalsIgnoreCase("")){
                    mFooterTxtView.setVisibility(View.GONE);
                }
                else {
                    mFooterTxtView.setVisibility(View.VISIBLE);
                    mFooterTxtView.setText(app_footer);
                }
                // The number is read at click time, not when the listener is created, so each
                // click sees the latest value of the static field.
                clickToJoinBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!whatsAppNavigateNo.equalsIgnoreCase("")){
                            sendWhatsAppMsg(whatsAppNavigateNo);

                        }else {
                            Toast.makeText(ScheduleActivty.this,"Unable to navigate at this moment pls try manually",Toast.LENGTH_LONG).show();

                        }
                    }
                });
                mFooterTxtView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!whatsAppNavigateNo.equalsIgnoreCase("")){
                            sendWhatsAppMsg(whatsAppNavigateNo);

                        }else {
                            Toast.makeText(ScheduleActivty.this,"Unable to navigate at this moment pls try manually",Toast.LENGTH_LONG).show();

                        }

                    }
                });

            }catch (Exception e){
                e.printStackTrace();
            }
        }catch(Exception e){
            e.printStackTrace();
        }

        // These steps run even if the toolbar and footer setup above threw, because both catch
        // blocks only print the exception.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        uploads = new ArrayList<>();

        MainDashBoard.ishome = false;
        try {
            // The endpoint name is appended to the shared base URL in Utils.domainName. The
            // request is asynchronous, so this catch covers only errors while building or queuing
            // it; network errors reach ErroResClass instead.
            getSchedule(Utils.domainName+"cric_schedule.php");

        } catch (Exception e) {
            Toast.makeText(ScheduleActivty.this,"Unable to get data plesae try again later",Toast.LENGTH_SHORT).show();


            e.printStackTrace();
        }

    }


    /**
     * Error listener for the schedule request: it only shows a toast and leaves the list empty.
     */
    class ErroResClass implements Response.ErrorListener {

        @Override
        public void onErrorResponse(VolleyError error) {
            Toast.makeText(ScheduleActivty.this,"Unable to get data plesae try again later",Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Each call builds its own RequestQueue and stops it once its single request finishes, so no
     * queue outlives the request. Volley delivers callbacks on the main thread, which lets the
     * response handler touch the RecyclerView directly.
     */
    void getSchedule(String getUrl) {
        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());

        StringRequest strReq = new StringRequest(Request.Method.GET,
                getUrl, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                System.out.println("inbox msg url: response=" + response);

                JSONObject jObj = null;
                try {
                    jObj = new JSONObject(response);

                    // The response must be an object whose data key holds an array; the cast
                    // throws otherwise. Every element needs all five keys because getString throws
                    // on a missing one. The catch then skips setting the adapter, so a partial
                    // list is never shown.
                    JSONArray jsonArray = (JSONArray) jObj.get("data");
                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject object = (JSONObject) jsonArray.get(i);

                        Schedule schedule = new Schedule();
                        schedule.setTeamOne(object.getString("team_one"));
                        schedule.setTeamTwo(object.getString("team_two"));
                        schedule.setMatchResult(object.getString("match_result"));
                        schedule.setMatchTime(object.getString("match_time"));
                        schedule.setMatchVenue(object.getString("venue"));

                        uploads.add(schedule);

                    }

                    // The adapter is built once, after the loop, with the complete list.
                    adapter = new ScheduleAdapter(getApplicationContext(), uploads);
                    recyclerView.setAdapter(adapter);

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        }, new ErroResClass());
        // 20 second initial timeout, with Volley's default retry count and backoff multiplier.
        strReq.setRetryPolicy(new DefaultRetryPolicy(
                20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.addRequestFinishedListener(request -> queue.stop());
        queue.add(strReq);
    }

    /**
     * Each known item starts a new activity, including this one for nav_gallery. Whatever the
     * item, the drawer is closed and true is returned, so the selection is marked as handled.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_camera) {
            Intent intent = new Intent(this, MainDashBoard.class);
            startActivity(intent);
        } else if (id == R.id.nav_gallery1) {
            startActivity(new Intent(this, WcScheduleActivity.class));
        } else if (id == R.id.nav_gallery) {
            startActivity(new Intent(this, ScheduleActivty.class));
        } else if (id == R.id.nav_slideshow) {
            startActivity(new Intent(this, PackageActivity.class));
        } else if (id == R.id.nav_manage) {
            startActivity(new Intent(this, ImageTips.class));
        } else if (id == R.id.nav_discl) {
            startActivity(new Intent(this, AboutUsFragment.class));
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * The layout needs at least two tabs, since getTabAt(1) is dereferenced. Tab 1 is selected
     * before the listener is attached, so this preset does not call onTabTapped and relaunch the
     * activity. Reselecting a tab is also routed to onTabTapped, so tapping the current tab starts
     * a fresh copy of this screen.
     */
    private void setupTabLayout(){
        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.getTabAt(1).select();
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                onTabTapped(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                onTabTapped(tab.getPosition());
            }
        });
    }

    /**
     * Maps tab positions 0 to 3 to the activities to start; position 1 is this screen.
     */
    private void onTabTapped(int position) {
        switch (position){
            case 0:
                startActivity(new Intent(this, MainDashBoard.class));
                break;
            case 1:
                startActivity(new Intent(this, ScheduleActivty.class));
                break;
            case 2:
                startActivity(new Intent(this, ImageTips.class));
                break;
            case 3:
                startActivity(new Intent(this, AboutUsFragment.class));
                break;
            default:
                Toast.makeText(this, "Tapped " + position, Toast.LENGTH_SHORT);
        }
    }
    /**
     * Opens the chat send link for mobileNo, using the com.whatsapp.w4b package when it is
     * installed and com.whatsapp otherwise. The intent starts only if the chosen package resolves
     * it, so when no app handles it nothing happens and no message appears. Failures inside the
     * inner block are only printed; the outer toast covers errors in the steps before it.
     */
    public void sendWhatsAppMsg(String mobileNo) {
        try {
            PackageManager packageManager = getPackageManager();
            boolean isWhatsBusinessInstalled = isPackageInstalled("com.whatsapp.w4b", packageManager);

            Intent sendIntent = new Intent(Intent.ACTION_VIEW);

            try {
                // mobileNo goes into the phone query parameter as given, including any +91 prefix
                // added in onCreate.
                String url = "https://api.whatsapp.com/send?phone=" + mobileNo;
                if (isWhatsBusinessInstalled) {
                    sendIntent.setPackage("com.whatsapp.w4b");
                } else {
                    sendIntent.setPackage("com.whatsapp");
                }
                sendIntent.setData(Uri.parse(url));

                if (sendIntent.resolveActivity(packageManager) != null) {
                    startActivity(sendIntent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }catch (Exception e){
            e.printStackTrace();
            Toast.makeText(ScheduleActivty.this,"Unable to open whatsApp this time",Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * getPackageInfo with flags 0 succeeds only for an installed package, and
     * NameNotFoundException is read as not installed. Other exceptions propagate to the caller's
     * catch.
     */
    private boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_dash_board, menu);
        return true;
    }

    /**
     * action_item_one is consumed without any action, and action_item_two opens AboutUsFragment;
     * other ids fall through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_item_one) {
            return true;
        }
        else if (id == R.id.action_item_two) {
            Intent intent = new Intent(this, AboutUsFragment.class);
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
