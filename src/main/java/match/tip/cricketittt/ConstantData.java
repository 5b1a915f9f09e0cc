package match.tip.cricketittt;

/**
 * Values shared by SplashActivity's number check: the chosen index and the number it fetched.
 */
public class ConstantData {
    public static int randomNumber;
    public static String mobileNumb;
}
