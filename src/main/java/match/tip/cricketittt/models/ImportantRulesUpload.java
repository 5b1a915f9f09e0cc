/*
 * Holds four rule lines as plain strings, each with its own getter and setter. Nothing links the
 * lines, so any one may be null or empty on its own. The class has no explicit constructor, so a
 * new instance starts with all four lines null until the setters fill them.
 */
package match.tip.cricketittt.models;

public class ImportantRulesUpload {

    /**
     * These fields are package-private, so other classes in this package can read or write them
     * directly without the setters.
     */
    String rule_lineone;
    String rule_linetwo;
    String rule_linethree;
    String rule_linefour;

    public String getRule_lineone() {
        return rule_lineone;
    }

    public void setRule_lineone(String rule_lineone) {
        this.rule_lineone = rule_lineone;
    }

    public String getRule_linetwo() {
        return rule_linetwo;
    }

    public void setRule_linetwo(String rule_linetwo) {
        this.rule_linetwo = rule_linetwo;
    }

    public String getRule_linethree() {
        return rule_linethree;
    }

    public void setRule_linethree(String rule_linethree) {
        this.rule_linethree = rule_linethree;
    }

    public String getRule_linefour() {
        return rule_linefour;
    }

    public void setRule_linefour(String rule_linefour) {
        this.rule_linefour = rule_linefour;
    }
}
