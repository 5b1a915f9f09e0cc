/*
 * Fetches cric_tips.php with Volley once, at creation. It turns each element of the answer's data
 * array into an Upload built from that element's name, url and datetime strings, and shows the
 * list through a TipsImageAdapter. The adapter is created only after every element has parsed, so
 * any failure leaves the list empty, with no adapter. Network errors reach a listener that does
 * nothing.
 */
package match.tip.cricketittt.fragment;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.List;

import match.tip.cricketittt.R;
import match.tip.cricketittt.Utils;
import match.tip.cricketittt.adapters.TipsImageAdapter;
import match.tip.cricketittt.models.Upload;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the tips fetched from the server, each a text with an image. Started with an Intent, so
 * despite its package it is an activity.
 */
public class ImageTips extends AppCompatActivity {

    private RecyclerView recyclerView;
    private TipsImageAdapter adapter;
    private List<Upload> uploads;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler_list);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        uploads = new ArrayList<>();
        getTips(Utils.domainName + "cric_tips.php");
    }

    void getTips(String getUrl) {
        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());

        StringRequest strReq = new StringRequest(Request.Method.GET,
                getUrl, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    // The answer must be an object whose data value is an array; anything else
                    // throws here and is caught below.
                    JSONArray jsonArray = (JSONArray) new JSONObject(response).get("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = (JSONObject) jsonArray.get(i);
                        // Each element needs all three keys: getString throws on a missing one,
                        // which abandons the whole list.
                        uploads.add(new Upload(object.getString("name"), object.getString("url"), object.getString("datetime")));
                    }
                    // Given the activity itself as context, where the other list screen passes the
                    // application context.
                    adapter = new TipsImageAdapter(ImageTips.this, uploads);
                    recyclerView.setAdapter(adapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new ErroResClass());
        // Allows 20 seconds for each attempt, with Volley's default retry count and backoff
        // multiplier.
        strReq.setRetryPolicy(new DefaultRetryPolicy(
                20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Stops this call's own queue once its single request finishes, whatever the outcome.
        queue.addRequestFinishedListener(request -> queue.stop());
        queue.add(strReq);
    }

    class ErroResClass implements Response.ErrorListener {

        @Override
        public void onErrorResponse(VolleyError error) {
        }
    }
}
