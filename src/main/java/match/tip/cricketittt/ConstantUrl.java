package match.tip.cricketittt;

public class ConstantUrl {
    /** The number list's endpoint; callers append the index of the number to fetch. */
    public static String fetch_number = Utils.domainName + "fetch_number.php?index=";
}
