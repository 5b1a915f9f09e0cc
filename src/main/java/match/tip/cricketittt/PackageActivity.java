/*
 * Shows a list of packages fetched from the server. onCreate sets up the toolbar and drawer,
 * prepares a RecyclerView and calls getPackages on Utils.domainName plus a PHP path. Volley
 * fetches the JSON on its own threads and delivers the response on the main thread. There, each
 * element of the "data" array becomes a PackageModal, and PackageAdapter is attached to show them.
 * The drawer menu starts the app's other screens.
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

import match.tip.cricketittt.adapters.PackageAdapter;
import match.tip.cricketittt.fragment.AboutUsFragment;
import match.tip.cricketittt.fragment.ImageTips;
import match.tip.cricketittt.models.PackageModal;

import org.json.JSONArray;
import org.json.JSONObject;

public class PackageActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private RecyclerView recyclerView;

    private List<PackageModal> uploads;
    private PackageAdapter adapter;
    private ProgressDialog progressDialog;
    View rootview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package);
        // The drawer setup is wrapped on its own, so a failure here is only logged and the list
        // fetch below still runs.
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                    this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
            drawer.addDrawerListener(toggle);
            toggle.syncState();
            NavigationView navigationView = findViewById(R.id.nav_view);
            navigationView.setNavigationItemSelectedListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        recyclerView = findViewById(R.id.recyclerView);
        // Declares that content changes do not resize the RecyclerView itself, which lets it skip
        // relayouts.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The list must exist before getPackages, because the response callback appends to it.
        uploads = new ArrayList<>();
        try {
            getPackages(Utils.domainName + "cric_packages.php");
        } catch (Exception e) {
            Toast.makeText(PackageActivity.this, "Unable to get data plesae try again later", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Creates a fresh queue for each call. The finished listener stops that queue once the single
     * request completes, whether it succeeded or failed.
     */
    void getPackages(String url) {
        RequestQueue rq = Volley.newRequestQueue(getApplicationContext());
        StringRequest sr = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("inbox msg url: response=" + response);
                JSONArray msgArray = null;
                try {
                    JSONObject object = new JSONObject(response);
                    msgArray = (JSONArray) object.get("data");

                    // Each element needs "package_name", "package_price" and "package_details". A
                    // missing key throws, skipping the rest of the loop and the adapter setup, so
                    // no list is shown and only the log records it.
                    for (int j = 0; j < msgArray.length(); j++) {
                        JSONObject msgObject = (JSONObject) msgArray.get(j);
                        PackageModal modal = new PackageModal();
                        modal.setPackName(msgObject.getString("package_name"));
                        modal.setPackPrice(msgObject.getString("package_price"));
                        modal.setPackDetails(msgObject.getString("package_details"));
                        uploads.add(modal);
                    }
                    // The adapter is created only after the loop finishes. An empty "data" array
                    // attaches an adapter with no rows.
                    adapter = new PackageAdapter(getApplicationContext(), uploads);
                    recyclerView.setAdapter(adapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new ErroResClass());
        // 20-second timeout per attempt, with Volley's default retry count and backoff multiplier.
        sr.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        rq.addRequestFinishedListener(request -> rq.stop());
        rq.add(sr);
    }

    /**
     * Network and HTTP errors only show a toast; the list stays empty.
     */
    class ErroResClass implements Response.ErrorListener {
        @Override
        public void onErrorResponse(VolleyError error) {
            Toast.makeText(PackageActivity.this, "Unable to get data plesae try again later", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_camera) {
            Intent i = new Intent(this, MainDashBoard.class);
            startActivity(i);
        } else if (id == R.id.nav_gallery) {
            Intent i = new Intent(this, ScheduleActivty.class);
            startActivity(i);
        } else if (id == R.id.nav_gallery1) {
            Intent i = new Intent(this, WcScheduleActivity.class);
            startActivity(i);
        } else if (id == R.id.nav_slideshow) {
            // Choosing this screen again starts a new PackageActivity, which fetches the packages
            // again.
            Intent i = new Intent(PackageActivity.this, PackageActivity.class);
            startActivity(i);
        } else if (id == R.id.nav_manage) {
            Intent i = new Intent(PackageActivity.this, ImageTips.class);
            startActivity(i);
        } else if (id == R.id.nav_discl) {
            Intent i = new Intent(this, AboutUsFragment.class);
            startActivity(i);

        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

}
