/*
 * Holds one chat token string on top of BaseData; the token starts as an empty string rather than
 * null.
 */
package tw.com.nornenix.android.dao.category;

public class ChatTokenData extends BaseData {

    private String chat_token;

    public ChatTokenData(){
        chat_token ="";
    }

    public String getChat_token() {
        return chat_token;
    }

    public void setChat_token(String chat_token) {
        this.chat_token = chat_token;
    }
}
