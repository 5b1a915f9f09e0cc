/*
 * Splash screen that fetches the dashboard content before opening the main screen. onCreate and
 * the refresh button follow the same path: when a network is connected, the button is hidden and
 * getDashContent is called. Its callback stores the first element of the response's data array
 * through SharedPreferencesClass and starts MainDashBoard, while any request or parse failure
 * shows the button again with a toast. The inner classes form a second chain:
 * ConnectionCheckThread asks for a count, RandomNumberListener picks and saves a random index, and
 * WhatsappNumberListener stores the number fetched for that index and opens MainDashBoard or
 * LoginActivity depending on deviceid.
 */
package match.tip.cricketittt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends Activity {
    /**
     * Chooses the route in the second chain: WhatsappNumberListener opens MainDashBoard when it is
     * non-null and LoginActivity when it is null, and ConnectionCheckThread takes the count lookup
     * when it is null.
     */
    String deviceid;
    private Button btn;

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);

        btn = findViewById(R.id.refresh);
        // Retry path for the refresh button, repeating the same check and request as onCreate
        // below. The button is hidden while a request is in flight, so it cannot start a second
        // one.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (isNetworkConnected()) {
                        btn.setVisibility(View.GONE);
                        getDashContent(Utils.domainName+"dash_content.php");

                    }else {
                        btn.setVisibility(View.VISIBLE);
                        Toast.makeText(SplashActivity.this, "Please Connect Internet and Try again!!", Toast.LENGTH_LONG).show();

                    }

                } catch (Exception e) {
                    btn.setVisibility(View.VISIBLE);
                    Toast.makeText(SplashActivity.this,"Unable to get data now please try again later",Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

            }
        });


        try {
            if (isNetworkConnected()) {
                btn.setVisibility(View.GONE);
                getDashContent(Utils.domainName+"dash_content.php");

            }else {
                btn.setVisibility(View.VISIBLE);
                Toast.makeText(SplashActivity.this, "Please Connect Internet and Try again!!", Toast.LENGTH_LONG).show();

            }

        } catch (Exception e) {
            btn.setVisibility(View.VISIBLE);
            Toast.makeText(SplashActivity.this,"Unable to get data now please try again later",Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }


    private int getDisplayWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * Reads the active network's NetworkInfo; a null result, meaning there is no active network,
     * counts as not connected.
     */
    private boolean isNetworkConnected() {

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo nInfo = connectivityManager.getActiveNetworkInfo();
        return nInfo != null && nInfo.isConnected();


    }

    /**
     * Static handle to the CRICKET preferences file, set only by RetrieveRandomNumberFromPref.
     */
    public static SharedPreferences pref;
    private SharedPreferences.Editor editor;

    /**
     * Requires pref to have been set by RetrieveRandomNumberFromPref, because it only takes an
     * editor from it. commit writes synchronously before returning.
     */
    void SaveRandomNumberInPref() {


        editor = pref.edit();

        editor.putInt("randomNumber", ConstantData.randomNumber);
        editor.commit();
    }

    /**
     * Loads the saved index into ConstantData.randomNumber, falling back to 1 when none has been
     * saved.
     */
    void RetrieveRandomNumberFromPref() {
        pref = getSharedPreferences("CRICKET", Context.MODE_PRIVATE);
        ConstantData.randomNumber = pref.getInt("randomNumber", 1);


    }

    /**
     * Requests the same endpoint as RetrieveWhatsappNumber with the index joined on as text, so 0
     * gives fetch_number followed by 0. Here the response is read only for its length field, by
     * RandomNumberListener.
     */
    void RetrieveLengthOfWhatsapp(final int index) {
        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());

        StringRequest strReq = new StringRequest(Request.Method.GET,
                ConstantUrl.fetch_number+""+index, new RandomNumberListener(), new RandomNumberErrorListener());

        strReq.setRetryPolicy(new DefaultRetryPolicy(
                20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.addRequestFinishedListener(request -> queue.stop());
        // Adding request to request queue
        queue.add(strReq);

    }

    /**
     * Fetches the number stored at index, which is appended to ConstantUrl.fetch_number. The
     * listener receives the index only to log it.
     */
    void RetrieveWhatsappNumber(final int index) {
        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());

        StringRequest strReq = new StringRequest(Request.Method.GET,
                ConstantUrl.fetch_number+""+index, new WhatsappNumberListener(index), new WhatsappNumberErrorListener());

        strReq.setRetryPolicy(new DefaultRetryPolicy(
                20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.addRequestFinishedListener(request -> queue.stop());
        queue.add(strReq);

    }
    /**
     * Follows the same one-request queue pattern as the other fetches: a fresh queue is stopped
     * when its request finishes, with a 20 second initial timeout.
     */
    void getDashContent(String getUrl) {
        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());

        StringRequest strReq = new StringRequest(Request.Method.GET,
                getUrl, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                System.out.println("inbox msg url: response=" + response);

                JSONObject jObj = null;
                try {
                    jObj = new JSONObject(response);

                    // If the response is not an object with a non-empty data array, the catch
                    // calls the error listener with a null error, so parse failures also bring
                    // back the refresh button.
                    JSONArray jsonArray = (JSONArray) jObj.get("data");
                    // only the first entry holds the dashboard data
                    JSONObject object = (JSONObject) jsonArray.get(0);
                    System.out.println("Data Value"+object.toString());
                    // The entry is stored as a JSON string, and ScheduleActivty parses it again to
                    // read app_footer and ext_four.
                    SharedPreferencesClass.storeDashData(SplashActivity.this,object.toString());
                    // The splash is not finished here, so it stays in the back stack beneath
                    // MainDashBoard.
                    Intent intent = new Intent(SplashActivity.this, MainDashBoard.class);
                    startActivity(intent);

                } catch (Exception e) {
                    e.printStackTrace();
                    new ErroResClass().onErrorResponse(null);
                }
            }
        }, new ErroResClass());
        strReq.setRetryPolicy(new DefaultRetryPolicy(
                20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.addRequestFinishedListener(request -> queue.stop());
        queue.add(strReq);
    }
    /**
     * Shows the refresh button again so the user can retry, and shows a toast. It never reads the
     * error, which lets the parse-failure path pass null.
     */
    class ErroResClass implements Response.ErrorListener {

        @Override
        public void onErrorResponse(VolleyError error) {
            btn.setVisibility(View.VISIBLE);
            Toast.makeText(SplashActivity.this,"Unable to get data now please try again later",Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Reads the number at number.data.number into ConstantData.mobileNumb, then opens
     * MainDashBoard when deviceid is set or LoginActivity when it is null, finishing the splash in
     * both cases. If any level of that path is missing, the exception is only printed and no
     * screen is opened.
     */
    class WhatsappNumberListener implements Response.Listener<String> {

        private final int index;

        WhatsappNumberListener(int index) {
            this.index = index;
        }

        @Override
        public void onResponse(String response) {

            System.out.println("inbox msg url: response=" + response);
            System.out.println(ConstantData.mobileNumb + "  index=" + index);


            JSONObject jObj = null;
            try {
                jObj = new JSONObject(response);
                ConstantData.mobileNumb = jObj.getJSONObject("number").getJSONObject("data").getString("number");

                if (deviceid != null) {

                    startActivity(new Intent(SplashActivity.this, MainDashBoard.class));
                    finish();
                } else {
                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                    finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();

            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    }
    /**
     * Ignores errors, so a failed number lookup leaves the splash on screen with no message.
     */
    class WhatsappNumberErrorListener implements Response.ErrorListener {

        @Override
        public void onErrorResponse(VolleyError error) {
        }
    }
    /**
     * Looper.prepare attaches a looper to this worker thread before requests are queued. With no
     * connection or a null deviceid, it starts the count lookup at index 0; otherwise it reuses
     * the saved index and fetches that number directly.
     */
    class ConnectionCheckThread extends Thread {
        @Override
        public void run() {
            Looper.prepare();
            // Check internet connection
            try {
                ConnectionDetector connectionDetector = new ConnectionDetector(getApplicationContext());
                if (!connectionDetector.isConnectingToInternet() || deviceid == null) {
                    RetrieveLengthOfWhatsapp(0);

                } else {
                    RetrieveRandomNumberFromPref();
                    RetrieveWhatsappNumber(ConstantData.randomNumber);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * optInt returns 0 for a missing length. The index is drawn from 0 to length - 1 inclusive,
     * then saved and used to fetch that number; for example, length 5 gives 0 to 4. A length of 0
     * leads to nextInt(0), which throws, and the empty catch stops the chain.
     */
    class RandomNumberListener implements Response.Listener<String> {

        @Override
        public void onResponse(String response) {

            System.out.println("inbox msg url: response=" + response);


            JSONObject jObj = null;
            try {
                jObj = new JSONObject(response);
                final int length = jObj.optInt("length");
                System.out.println("goes welll");


                ConstantData.randomNumber = Utils.randInt(0, length - 1);

                SaveRandomNumberInPref();

                RetrieveWhatsappNumber(ConstantData.randomNumber);


            } catch (Exception e) {
            }
        }
    }
    /**
     * Ignores errors, so a failed count lookup ends the chain without fetching a number.
     */
    class RandomNumberErrorListener implements Response.ErrorListener {

        @Override
        public void onErrorResponse(VolleyError error) {
        }
    }

    }
