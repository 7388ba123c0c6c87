package tw.com.nornenix.android.dao.category;

/**
 * The signed-in member as MemberManager keeps it: the tokens of the login or sign-up, the route
 * used and the names, photo and email of the member data.
 */
public class UserProfile extends BaseData {

    public enum LoginType {
        login, facebook
    }

    private LoginType type;
    private String access_token;
    private String refresh_token;
    private int expires_in;
    private String create_at;
    private String name;
    private String fullName;
    private String imageUrl;
    private String email;

    public UserProfile() {
    }

    /**
     * Also takes a RegisterData, which carries the same tokens.
     */
    public UserProfile(LoginData data) {
        setStatuscode_ok(data.getStatuscode_ok());
        access_token = data.getAccess_token();
        refresh_token = data.getRefresh_token();
        expires_in = data.getExpires_in();
        create_at = data.getCreate_at();
    }

    public LoginType getType() {
        return type;
    }

    public void setType(LoginType type) {
        this.type = type;
    }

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
