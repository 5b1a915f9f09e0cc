/*
 * Holds one match's two team names, its result, start time and venue as strings behind plain
 * accessors that neither check nor convert. Result and time are not parsed, so whatever text the
 * source gives passes through unchanged, and a field stays null until its setter is called.
 */
package match.tip.cricketittt.models;

public class Schedule {
    private String teamOne;
    private String teamTwo;
    private String matchResult;
    private String matchTime;
    private String matchVenue;

    public String getTeamOne() {
        return teamOne;
    }

    public void setTeamOne(String teamOne) {
        this.teamOne = teamOne;
    }

    public String getTeamTwo() {
        return teamTwo;
    }

    public void setTeamTwo(String teamTwo) {
        this.teamTwo = teamTwo;
    }

    public String getMatchResult() {
        return matchResult;
    }

    public void setMatchResult(String matchResult) {
        this.matchResult = matchResult;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public String getMatchVenue() {
        return matchVenue;
    }

    public void setMatchVenue(String matchVenue) {
        this.matchVenue = matchVenue;
    }
}
