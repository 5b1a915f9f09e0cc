/*
 * Carries a name, URL and datetime string set by the constructor; the fields are public, so
 * callers may also change them directly.
 */
package match.tip.cricketittt.models;

public class Upload {
    public String name;
    public String url;
    public String datetime;

    public String getDatetime() {
        return datetime;
    }

    /**
     * Stores the arguments as given, with no null or format checks.
     */
    public Upload(String name, String url,String dateTime) {
        this.name = name;
        this.url = url;
        this.datetime = dateTime;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
