/*
 * Request body naming the notification to delete; Gson serializes notificationId under the JSON
 * key notification_id.
 */
package app.com.topsite.models.notificationModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteNotiReq {

    @Expose
    @SerializedName("notification_id")
    String notificationId;

    public String getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }
}
