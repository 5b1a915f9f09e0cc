package match.tip.cricketittt;

import android.app.Activity;

/**
 * Where SplashActivity's number check sends a device it has no id for; nothing describes this
 * screen yet, so it shows nothing.
 */
public class LoginActivity extends Activity {
}
