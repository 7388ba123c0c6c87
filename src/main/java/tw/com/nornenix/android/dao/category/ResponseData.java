/*
 * Holds a plain string answer, which starts empty rather than null.
 */
package tw.com.nornenix.android.dao.category;

public class ResponseData extends BaseData {

    private String data = "";

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
