/*
 * Builds the home dashboard from a JSON string cached by SharedPreferencesClass: two team names
 * and logos, header, body, venue, result and date texts, plus a contact number for the chat
 * buttons. onCreate wires every view, then parses the cached JSON and fills the screen. The
 * floating button, join button, footer image and footer text all call sendWhatsAppMsg with the
 * shared static number, and show a toast when it is empty. The tab bar and the drawer menu each
 * launch other activities with plain intents. The drawer is never opened by the user on this
 * screen.
 */
package match.tip.cricketittt;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.mikhaellopez.circularimageview.CircularImageView;

import match.tip.cricketittt.fragment.AboutUsFragment;
import match.tip.cricketittt.fragment.ImageTips;

import org.json.JSONException;
import org.json.JSONObject;

public class MainDashBoard extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    boolean isLoading = false;
    /** Cleared by ScheduleActivty when it opens; nothing reads it yet. */
    public static boolean ishome;
    /**
     * Shared by the four chat click handlers; an empty value means they show a toast instead.
     * Because it is static, a later instance whose JSON has neither "ext_four" nor a braced footer
     * number keeps whatever number an earlier instance stored.
     */
    public static String whatsAppNavigateNo = "";
    private TextView mHeaderTxtView, mFooterTxtView, clickToJoinBtn;
    private ImageView mFooterImg;
    private TextView mTeamOneTtl, mTeamTwoTtl, mBodyTxt, mVenueTxt, mResultTxt, mDateTime;
    private CircularImageView mTeamOneImg, mTeamTwoImg;


    private static int navItemIndex = 0;
    private static final String TAG_DISCLAIMER = "fragment_disclaimer";
    private static final String TAG_UPCOMING_MATCHES = "fragment_upcomingMatches";
    private static final String TAG_PREDICTION = "fragment_prediction";
    private static final String TAG_NEWS = "fragment_news";
    private static final String TAG_PACKAGE = "fragment_package";
    private static final String TAG_SCHEDULE = "fragment_schedule";
    private static String CURRENT_TAG;

    RadioGroup radioGroup_menu;
    private Handler mHandler;
    TextView whatsApptextView;


    /**
     * Filled from the cached dashboard JSON in onCreate; every key except "ext_four" must be
     * present or parsing stops at the missing one.
     */
    private String team_one = "", team_two = "", t_one_image = "", t_two_image = "", app_header_desc = "", app_footer = "", app_body = "",
            extr_txt1 = "", extr_txt2 = "", extr_txt3 = "";
    Typeface font;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_dash_board);
        // Applied to each dashboard text view below except the join button.
        font = Typeface.createFromAsset(getAssets(), "opensans.ttf");
        // Must run after setContentView, since it looks up the tab view in the inflated layout.
        setupTabLayout();
        clickToJoinBtn = findViewById(R.id.header_btn);
        mFooterTxtView = findViewById(R.id.text_whatsapp);
        mHeaderTxtView = findViewById(R.id.header_tx);
        mTeamOneImg = findViewById(R.id.team_one_img);
        mTeamTwoImg = findViewById(R.id.team_two_img);
        mTeamOneTtl = findViewById(R.id.team_one);
        mTeamTwoTtl = findViewById(R.id.team_two);
        mBodyTxt = findViewById(R.id.body_txt);
        mVenueTxt = findViewById(R.id.venue_txt);
        mResultTxt = findViewById(R.id.result_txt);
        mDateTime = findViewById(R.id.datetime);
        mFooterImg = findViewById(R.id.footer_img);
        mFooterTxtView.setTypeface(font);
        mHeaderTxtView.setTypeface(font);
        mTeamOneTtl.setTypeface(font);
        mTeamTwoTtl.setTypeface(font);
        mBodyTxt.setTypeface(font);
        mVenueTxt.setTypeface(font);
        mResultTxt.setTypeface(font);
        mDateTime.setTypeface(font);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        MovableFloatingButton fab = findViewById(R.id.fab);
        fab.setImageResource(R.drawable.whatsapp);
        // This listener only fires on a tap, because MovableFloatingButton calls performClick only
        // when the finger moves less than its drag tolerance.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!whatsAppNavigateNo.equalsIgnoreCase("")) {
                    sendWhatsAppMsg(whatsAppNavigateNo);
                } else {
                    Toast.makeText(MainDashBoard.this, "Unable to navigate at this moment pls try manually", Toast.LENGTH_LONG).show();
                }
            }
        });
        clickToJoinBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!whatsAppNavigateNo.equalsIgnoreCase("")) {
                    sendWhatsAppMsg(whatsAppNavigateNo);
                } else {
                    Toast.makeText(MainDashBoard.this, "Unable to navigate at this moment pls try manually", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Set up the animation.
        TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 2,
                Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
        anim.setDuration(550);
        anim.setFillAfter(false);


        anim.setInterpolator(new AccelerateDecelerateInterpolator());

        // The animation slides the image right by twice its own width over 550 ms, with no
        // vertical movement. Since fill-after is off, the image jumps back to its layout position
        // when the animation ends. It plays once per onCreate.
        mFooterImg.startAnimation(anim);
        mFooterImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!whatsAppNavigateNo.equalsIgnoreCase("")) {
                    sendWhatsAppMsg(whatsAppNavigateNo);
                } else {
                    Toast.makeText(MainDashBoard.this, "Unable to navigate at this moment pls try manually", Toast.LENGTH_LONG).show();
                }
            }
        });

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Locking the drawer closed and hiding the toggle icon leaves the user no swipe or toolbar
        // tap to open it. onBackPressed still checks for an open drawer.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        toggle.setDrawerIndicatorEnabled(false);

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);


        // Any JSON error, such as a missing key, jumps to the catch. Everything after that step is
        // then skipped: the Telegram listener, the texts, the images and the footer click handler.
        // The layout keeps its defaults.
        String storedDashData = SharedPreferencesClass.getStoredDashData(this);
        try {
            JSONObject object = new JSONObject(storedDashData);
            team_one = object.getString("team_one");
            team_two = object.getString("team_two");
            t_one_image = object.getString("t_one_image");
            t_two_image = object.getString("t_two_image");
            app_header_desc = object.getString("app_header_desc");
            app_footer = object.getString("app_footer");
            app_body = object.getString("app_body");
            extr_txt1 = object.getString("ext_one");
            extr_txt2 = object.getString("ext_two");
            extr_txt3 = object.getString("ext_three");
            // "ext_four" is optional and may be empty. The value is trimmed and gets "+91"
            // prepended unless it already starts with it, e.g. "12345" becomes "+9112345".
            if (!object.optString("ext_four").trim().isEmpty()) {
                whatsAppNavigateNo = object.getString("ext_four").trim();
                if (whatsAppNavigateNo.startsWith("+91")) {
                    whatsAppNavigateNo = whatsAppNavigateNo;
                } else
                    whatsAppNavigateNo = "+91" + whatsAppNavigateNo;
            }

            // A braced number in the footer is shown without braces and also becomes the chat
            // number. For example, "Chat {98765} now" displays "Chat 98765 now" and sets the
            // number to "+9198765".
            if (app_footer.contains("{") && app_footer.contains("}")) {
                String txtmsg = app_footer.replaceAll("\\{", "");
                String txtmsg_two = txtmsg.replaceAll("\\}", "");
                mFooterTxtView.setText(txtmsg_two);

                // This runs after the "ext_four" step, so a braced footer number replaces any
                // number taken from "ext_four".
                whatsAppNavigateNo = app_footer.substring(app_footer.indexOf("{") + 1, app_footer.indexOf("}"));
                if (whatsAppNavigateNo.startsWith("+91")) {
                    whatsAppNavigateNo = whatsAppNavigateNo;
                } else
                    whatsAppNavigateNo = "+91" + whatsAppNavigateNo;

            } else if (app_footer.equalsIgnoreCase("")) {
                // An empty footer hides its view. The footer image and the floating button still
                // use any number set from "ext_four".
                mFooterTxtView.setVisibility(View.GONE);
            } else {
                mFooterTxtView.setVisibility(View.VISIBLE);
                mFooterTxtView.setText(app_footer);
            }
            findViewById(R.id.telegram_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sendTelegramAppMsg();
                }
            });
            // These fields may carry HTML markup, which fromHtml turns into styled text.
            mHeaderTxtView.setText(Html.fromHtml(app_header_desc));
            mBodyTxt.setText(Html.fromHtml(app_body));
            mTeamOneTtl.setText(team_one);
            mTeamTwoTtl.setText(team_two);
            mVenueTxt.setText(Html.fromHtml(extr_txt2));
            mResultTxt.setText(Html.fromHtml(extr_txt1));
            mDateTime.setText(Html.fromHtml(extr_txt3));
            // Glide loads each logo URL asynchronously into its circular view.
            Glide.with(MainDashBoard.this).load(t_one_image).into(mTeamOneImg);
            Glide.with(MainDashBoard.this).load(t_two_image).into(mTeamTwoImg);
            mFooterTxtView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!whatsAppNavigateNo.equalsIgnoreCase("")) {
                        sendWhatsAppMsg(whatsAppNavigateNo);
                    } else {
                        Toast.makeText(MainDashBoard.this, "Unable to navigate at this moment pls try manually", Toast.LENGTH_LONG).show();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a fixed channel link in the Telegram app only. When that app cannot handle the intent,
     * resolveActivity returns null and nothing happens, with no toast. Errors in the inner block
     * are only logged; the outer toast covers errors raised before it.
     */
    public void sendTelegramAppMsg() {
        try {
            String packageName = "org.telegram.messenger";
            PackageManager manager = getPackageManager();
            Intent i = new Intent(Intent.ACTION_VIEW);
            try {
                i.setPackage(packageName);
                String url = "https://t.me/example_channel";
                i.setData(Uri.parse(url));
                if (i.resolveActivity(manager) != null) {
                    startActivity(i);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(MainDashBoard.this, "Unable to open Telegram this time", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Each item except nav_camera, which is this screen, starts a new activity on top of this one.
     * The drawer is closed afterwards, and true marks the item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_camera) {
            // Nothing to do for this item
        } else if (id == R.id.nav_gallery1) {
            Intent i = new Intent(MainDashBoard.this, WcScheduleActivity.class);
            startActivity(i);
        } else if (id == R.id.nav_gallery) {
            Intent i = new Intent(MainDashBoard.this, ScheduleActivty.class);
            startActivity(i);
        } else if (id == R.id.nav_slideshow) {
            Intent i = new Intent(MainDashBoard.this, PackageActivity.class);
            startActivity(i);
        } else if (id == R.id.nav_manage) {
            Intent i = new Intent(MainDashBoard.this, ImageTips.class);
            startActivity(i);
        } else if (id == R.id.nav_discl) {
            Intent i = new Intent(MainDashBoard.this, AboutUsFragment.class);
            startActivity(i);

        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    public void sendWhatsAppMsg(String num) {
        try {
            PackageManager packageManager = this.getPackageManager();
            boolean isWhatsBusinessInstalled = isPackageInstalled("com.whatsapp.w4b", packageManager);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            try {
                String url = "https://api.whatsapp.com/send?phone=" + num;
                if (isWhatsBusinessInstalled)
                    intent.setPackage("com.whatsapp.w4b");
                else
                    intent.setPackage("com.whatsapp");
                intent.setData(Uri.parse(url));
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Unable to open whatsApp this time", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is absent, which maps to false.
     */
    private boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void setupTabLayout() {
        TabLayout tabLayout = findViewById(R.id.tabs);

        // Tab 0 is selected before the listener is attached, so startup does not launch a new
        // dashboard. The layout must have at least one tab.
        tabLayout.getTabAt(0).select();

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
                // Reselection also navigates, so tapping the already selected first tab starts
                // another MainDashBoard on top of this one.
                onTabTapped(tab.getPosition());
            }
        });
    }

    /**
     * Positions 0 to 3 map to the dashboard, schedule, image tips and about screens. Any other
     * position only shows a toast with its index.
     */
    private void onTabTapped(int position) {
        switch (position) {
            case 0:
                Intent i = new Intent(MainDashBoard.this, MainDashBoard.class);
                startActivity(i);
                break;
            case 1:
                Intent i1 = new Intent(MainDashBoard.this, ScheduleActivty.class);
                startActivity(i1);
                break;
            case 2:
                Intent i2 = new Intent(MainDashBoard.this, ImageTips.class);
                startActivity(i2);
                break;
            case 3:
                Intent i3 = new Intent(MainDashBoard.this, AboutUsFragment.class);
                startActivity(i3);
                break;
            default:
                Toast.makeText(this, "Tapped " + position, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_dash_board, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();


        // Item one is consumed without any action.
        if (id == R.id.action_item_one) {
            return true;
        }else if(id == R.id.action_item_two){
            Intent i3 = new Intent(MainDashBoard.this, AboutUsFragment.class);
            startActivity(i3);
            return true;
        }

        // Any other item goes to the default handling, which returns false for unknown ids.
        return super.onOptionsItemSelected(item);
    }
}
