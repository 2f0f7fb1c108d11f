/*
 * Gson model of one country entry. The id and status are boxed Integers, so an absent key stays
 * null instead of 0. SelectCountryActivity lists countries by name, and stores the name and id of
 * the one the user picks.
 */
package app.com.topsite.models.getCounteryApiModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetCountryDatum {

    @SerializedName("country_id")
    @Expose
    private Integer countryId;
    @SerializedName("country_name")
    @Expose
    private String countryName;
    @SerializedName("country_status")
    @Expose
    private Integer countryStatus;

    public Integer getCountryId() {
        return countryId;
    }

    public void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public Integer getCountryStatus() {
        return countryStatus;
    }

    public void setCountryStatus(Integer countryStatus) {
        this.countryStatus = countryStatus;
    }
}
