/*
 * Gson model of a search reply that keeps only its items list. The list stays null when the reply
 * has no items key.
 */
package app.com.topsite.models.customSearchModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomSearchModel {

    @SerializedName("items")
    @Expose
    private List<Item> items = null;

    public List<Item> getItems() {
        return items;
    }
}
