/*
 * One notification entry with an id, a description and a creation value. The boxed types leave
 * absent keys as null.
 */
package app.com.topsite.models.notificationModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationListData {

    @SerializedName("notification_id")
    @Expose
    private Integer notificationId;
    @SerializedName("notification_description")
    @Expose
    private String notificationDescription;
    @SerializedName("created_on")
    @Expose
    private Long createdOn;

    public Integer getNotificationId() {
        return notificationId;
    }

    public String getNotificationDescription() {
        return notificationDescription;
    }

    public Long getCreatedOn() {
        return createdOn;
    }
}
