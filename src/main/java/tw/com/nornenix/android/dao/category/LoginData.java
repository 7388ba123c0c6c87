package tw.com.nornenix.android.dao.category;

/**
 * The tokens a login (or a token refresh) hands out; create_at is "yyyy/MM/dd HH:mm:ss" and
 * expires_in counts seconds from it.
 */
public class LoginData extends BaseData {

    private String access_token;
    private String refresh_token;
    private int expires_in;
    private String create_at;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(int expires_in) {
        this.expires_in = expires_in;
    }

    public String getCreate_at() {
        return create_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }
}
