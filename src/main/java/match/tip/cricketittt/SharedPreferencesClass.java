package match.tip.cricketittt;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesClass {

    public static void storeLoginid(Activity mainActivity, String loginid) {
        SharedPreferences settings = mainActivity.getSharedPreferences("myPrefsq", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("Loginid", loginid);
        editor.apply();

    }
    public static String getStoredLoginid(Activity mainActivity) {
        SharedPreferences pref = mainActivity.getSharedPreferences("myPrefsq", Context.MODE_PRIVATE);
        return pref.getString("Loginid", "");

    }

    public static void storeDashData(Activity mainActivity, String loginid) {
        SharedPreferences settings = mainActivity.getSharedPreferences("myPrefsq", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("dash_data", loginid);
        editor.apply();

    }
    public static String getStoredDashData(Activity mainActivity) {
        SharedPreferences pref = mainActivity.getSharedPreferences("myPrefsq", Context.MODE_PRIVATE);
        return pref.getString("dash_data", "");

    }
}
