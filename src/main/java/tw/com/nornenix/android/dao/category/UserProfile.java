package tw.com.nornenix.android.dao.category;

/**
 * The signed-in member as MemberManager keeps it: the tokens of the login or sign-up, the route
 * used and the names, photo and email of the member data.
 */
public class UserProfile extends LoginData {

    public enum LoginType {
        login, facebook
    }

    private LoginType type;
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
        setAccess_token(data.getAccess_token());
        setRefresh_token(data.getRefresh_token());
        setExpires_in(data.getExpires_in());
        setCreate_at(data.getCreate_at());
    }

    public LoginType getType() {
        return type;
    }

    public void setType(LoginType type) {
        this.type = type;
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
