/*
 * Holds a single about text value; though it extends BaseObservable, its setter sends no change
 * notification.
 */
package tw.com.nornenix.android.dao.category;

import androidx.databinding.BaseObservable;

public class AboutUsData extends BaseObservable {

    private String about_text;

    public String getAbout_text() {
        return about_text;
    }

    public void setAbout_text(String about_text) {
        this.about_text = about_text;
    }
}
