/*
 * Plain holder for a fixture's four display strings. Each field is read and written only through
 * its own getter and setter, with no checking, so any of them stays null until set.
 * CricScheduleAdapter copies all four into a row's text views.
 */
package match.tip.cricketittt;

/**
 * One World Cup fixture: its date, teams and match number, venue and start time.
 */
public class CrickSchedule {
    private String matchDate;
    private String matchInfo;
    private String matchVenue;
    private String matchTime;

    public String getMatchDate() {
        return matchDate;
    }

    public void setMatchDate(String matchDate) {
        this.matchDate = matchDate;
    }

    public String getMatchInfo() {
        return matchInfo;
    }

    public void setMatchInfo(String matchInfo) {
        this.matchInfo = matchInfo;
    }

    public String getMatchVenue() {
        return matchVenue;
    }

    public void setMatchVenue(String matchVenue) {
        this.matchVenue = matchVenue;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }
}
