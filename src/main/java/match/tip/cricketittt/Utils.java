/*
 * Static helpers and shared state used across screens. They hold the base URL to which endpoint
 * names such as cric_schedule.php are appended and a shared notification list. They also produce a
 * random integer in an inclusive range, open a URL in the com.whatsapp package, check whether a
 * package is installed and read the device's Settings.Secure.ANDROID_ID.
 */
package match.tip.cricketittt;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;
import java.util.Random;

import match.tip.cricketittt.models.NotificationModel;

public class Utils {
    public static ArrayList<NotificationModel> notificationList = new ArrayList<>();
    public static String domainName = "https://tips-server.example/bigbash/appadmin3/new_api/";



    public static void imagepressed(View imageView, Context context) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.imageclick);
        imageView.startAnimation(animation);
    }
    /**
     * For example, min 2 and max 5 give nextInt(4), a value from 0 to 3, plus 2, so the result is
     * 2 to 5. If max is below min, the bound is zero or negative and nextInt throws.
     */
    public static int randInt(int min, int max) {

        // NOTE: Usually this should be a field rather than a method
        // variable so that it is not re-seeded every call.
        Random rand = new Random();

        // nextInt is normally exclusive of the top value,
        // so add 1 to make it inclusive
        int randomNum = rand.nextInt((max - min) + 1) + min;

        return randomNum;
    }

    public static String deviceid = "";
    /**
     * No new-task flag is added, so context should be an Activity. startActivity throws if the
     * com.whatsapp package cannot handle the URI.
     */
    public static void GoToWhatsappURL(String url, Context context){
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage("com.whatsapp");
        context.startActivity(intent);
    }
    /**
     * Returns false only on NameNotFoundException. GET_ACTIVITIES also loads the package's
     * activity list, which the result does not use.
     */
    public static boolean appInstalledOrNot(String uri, Context context) {
        PackageManager pm = context.getPackageManager();
        boolean app_installed ;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        }
        catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed ;
    }
    public static String androidId(Context context){
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);

    }
}
