/*
 * Plain menu entry. Its fields are public and set in the constructor; only the name has a setter.
 */
package app.com.topsite.models;

public class MenuModel {

    public String menuName;
    public boolean isGroup;
    public boolean hasChildren;
    public int imageResourceId;
    public String menuId;

    public MenuModel(String menuName, boolean isGroup, boolean hasChildren, int imageResourceId, String menuId) {
        this.menuName = menuName;
        this.isGroup = isGroup;
        this.hasChildren = hasChildren;
        this.imageResourceId = imageResourceId;
        this.menuId = menuId;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }
}
