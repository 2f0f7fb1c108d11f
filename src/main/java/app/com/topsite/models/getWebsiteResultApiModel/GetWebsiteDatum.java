/*
 * Holds one website record parsed by Gson from snake_case JSON keys, plus a local selection flag,
 * and can move between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle fields in the same order. Each of the three nullable Integers gets a
 * presence byte before its int, the three strings follow, and isSelected goes last as one byte.
 * Android calls CREATOR to rebuild instances from a parcel.
 */
package app.com.topsite.models.getWebsiteResultApiModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetWebsiteDatum implements Parcelable,Cloneable {

    @SerializedName("site_id")
    @Expose
    private Integer siteId;
    @SerializedName("country_id")
    @Expose
    private Integer countryId;
    @SerializedName("site_title")
    @Expose
    private String siteTitle;
    @SerializedName("site_url")
    @Expose
    private String siteUrl;
    @SerializedName("site_logo")
    @Expose
    private String siteLogo;
    @SerializedName("site_status")
    @Expose
    private Integer siteStatus;

    /**
     * Has no Gson annotations and is carried in the parcel as its final byte; it defaults to
     * false.
     */
    boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public Integer getSiteId() {
        return siteId;
    }

    public void setSiteId(Integer siteId) {
        this.siteId = siteId;
    }

    public Integer getCountryId() {
        return countryId;
    }

    public void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }

    public String getSiteTitle() {
        return siteTitle;
    }

    public void setSiteTitle(String siteTitle) {
        this.siteTitle = siteTitle;
    }

    public String getSiteUrl() {
        return siteUrl;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public String getSiteLogo() {
        return siteLogo;
    }

    public void setSiteLogo(String siteLogo) {
        this.siteLogo = siteLogo;
    }

    public Integer getSiteStatus() {
        return siteStatus;
    }

    public void setSiteStatus(Integer siteStatus) {
        this.siteStatus = siteStatus;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        // A 0 byte marks null, and a 1 byte is followed by the value. For siteId 7 and countryId
        // null the parcel starts 1, 7, 0, then the three strings.
        if (siteId == null) {
            parcel.writeByte((byte) (0x00));
        } else {
            parcel.writeByte((byte) (0x01));
            parcel.writeInt(siteId);
        }
        if (countryId == null) {
            parcel.writeByte((byte) (0x00));
        } else {
            parcel.writeByte((byte) (0x01));
            parcel.writeInt(countryId);
        }
        parcel.writeString(siteTitle);
        parcel.writeString(siteUrl);
        parcel.writeString(siteLogo);
        if (siteStatus == null) {
            parcel.writeByte((byte) (0x00));
        } else {
            parcel.writeByte((byte) (0x01));
            parcel.writeInt(siteStatus);
        }
        parcel.writeByte((byte) (isSelected ? 0x01 : 0x00));
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads in exactly the order writeToParcel writes. Reading any field out of order would shift
     * every later read and corrupt the rebuilt object.
     */
    protected GetWebsiteDatum(Parcel in) {
        if (in.readByte() == 0x00) {
            siteId = null;
        } else {
            siteId = in.readInt();
        }
        if (in.readByte() == 0x00) {
            countryId = null;
        } else {
            countryId = in.readInt();
        }
        siteTitle = in.readString();
        siteUrl = in.readString();
        siteLogo = in.readString();
        if (in.readByte() == 0x00) {
            siteStatus = null;
        } else {
            siteStatus = in.readInt();
        }
        // Any nonzero byte counts as true, which matches the 1 written for a selected site.
        isSelected = in.readByte() != 0x00;
    }

    /**
     * Leaves every field null or false, to be filled later by the setters or by reflection-based
     * parsing.
     */
    public GetWebsiteDatum() {

    }

    public static final Creator<GetWebsiteDatum> CREATOR = new Creator<GetWebsiteDatum>() {
        @Override
        public GetWebsiteDatum createFromParcel(Parcel in) {
            return new GetWebsiteDatum(in);
        }

        @Override
        public GetWebsiteDatum[] newArray(int size) {
            return new GetWebsiteDatum[size];
        }
    };
}
