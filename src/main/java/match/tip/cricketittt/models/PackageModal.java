/*
 * Holds one package's name, price and details as strings, each set and read through its own
 * accessor with no checking, so an unset field stays null.
 */
package match.tip.cricketittt.models;

public class PackageModal {
    private String packName;
    private String packPrice;
    private String packDetails;

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public String getPackPrice() {
        return packPrice;
    }

    public void setPackPrice(String packPrice) {
        this.packPrice = packPrice;
    }

    public String getPackDetails() {
        return packDetails;
    }

    public void setPackDetails(String packDetails) {
        this.packDetails = packDetails;
    }
}
