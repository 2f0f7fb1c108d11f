/*
 * Gson model for a response whose moveout key holds a list of lists of Moveout. The field stays
 * null if the key is absent.
 */
package app.com.topsite.models.demojson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetCounteryResult {

    @SerializedName("moveout")
    @Expose
    private List<List<Moveout>> moveout = null;

    public List<List<Moveout>> getMoveout() {
        return moveout;
    }

    public void setMoveout(List<List<Moveout>> moveout) {
        this.moveout = moveout;
    }

}
