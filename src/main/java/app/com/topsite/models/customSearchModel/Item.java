/*
 * One search result; Gson fills only the snippet and formattedUrl keys, which are read through
 * getters.
 */
package app.com.topsite.models.customSearchModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Item {

    @SerializedName("snippet")
    @Expose
    private String snippet;
    @SerializedName("formattedUrl")
    @Expose
    private String formattedUrl;

    public String getSnippet() {
        return snippet;
    }

    public String getFormattedUrl() {
        return formattedUrl;
    }
}
