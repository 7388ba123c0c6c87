package tw.com.nornenix.android.dao.entity;

/**
 * One home tab of the remote-config menu: its category picks the page, its title names the tab.
 */
public class MenuItems {

    private String category;
    private String title;

    public String getCategory() {
        return category;
    }

    public String getTitle() {
        return title;
    }
}
