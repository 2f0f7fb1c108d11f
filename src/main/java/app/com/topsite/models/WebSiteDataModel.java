/*
 * Plain mutable holder for a website's name, an image string and a selection flag, with no
 * validation. The flag is false until setSelected is called.
 */
package app.com.topsite.models;

public class WebSiteDataModel {

    String webSiteName;
    String webSiteImage;
    boolean isSelected;

    public String getWebSiteName() {
        return webSiteName;
    }

    public void setWebSiteName(String webSiteName) {
        this.webSiteName = webSiteName;
    }

    public String getWebSiteImage() {
        return webSiteImage;
    }

    public void setWebSiteImage(String webSiteImage) {
        this.webSiteImage = webSiteImage;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
