/*
 * Static helpers that save and read two strings, a login id and the dashboard JSON, in the private
 * preferences file myPrefsq. SplashActivity writes the dashboard data that ScheduleActivty later
 * reads.
 */
package match.tip.cricketittt;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesClass {

    /**
     * apply writes to disk asynchronously, but a getter sees the new in-memory value right away.
     */
    public static void storeLoginid(Activity activity, String loginid) {
        SharedPreferences settings = activity.getSharedPreferences("myPrefsq", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("Loginid", loginid);
        editor.apply();

    }
    /**
     * Returns an empty string when no login id has been stored.
     */
    public static String getStoredLoginid(Activity activity) {
        SharedPreferences pref = activity.getSharedPreferences("myPrefsq", Context.MODE_PRIVATE);
        return pref.getString("Loginid", "");

    }

    public static void storeDashData(Activity activity, String dashData) {
        SharedPreferences settings = activity.getSharedPreferences("myPrefsq", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("dash_data", dashData);
        editor.apply();

    }
    /**
     * Returns an empty string when no dashboard data has been stored, which callers must handle
     * before parsing it as JSON.
     */
    public static String getStoredDashData(Activity activity) {
        SharedPreferences pref = activity.getSharedPreferences("myPrefsq", Context.MODE_PRIVATE);
        return pref.getString("dash_data", "");

    }
}
