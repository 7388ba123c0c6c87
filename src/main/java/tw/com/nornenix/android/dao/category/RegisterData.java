package tw.com.nornenix.android.dao.category;

/**
 * A sign-up answers with the same tokens as a login.
 */
public class RegisterData extends LoginData {
}
