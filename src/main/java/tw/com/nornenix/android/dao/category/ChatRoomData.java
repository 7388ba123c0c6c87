/*
 * Carries a server reply as a result string and a message string, where message holds a chat room
 * encoded as JSON. getChatRoom decodes that string into a ChatRoom through Gson on each call. The
 * room is never stored here, so changes to the returned object do not reach message. ChatRoom is a
 * plain bean of the room's numeric, text and flag fields.
 */
package tw.com.nornenix.android.dao.category;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class ChatRoomData {

    private String result;
    private String message;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Jackson skips this getter, so serializing a ChatRoomData writes only result and message, not
     * a decoded chatRoom property. A new Gson and TypeToken are built on each call, and the
     * TypeToken resolves to ChatRoom itself. If message is not valid JSON for a ChatRoom, Gson
     * throws its parse exception.
     */
    @JsonIgnore
    public ChatRoom getChatRoom(){
        Gson gson = new Gson();
        Type type = new TypeToken<ChatRoom>(){}.getType();
        return gson.fromJson(getMessage(),type);
    }

    /**
     * A static nested class, so Gson builds it with the constructor below and fields missing from
     * the JSON keep its values.
     */
    public static class ChatRoom {
        private int fnID;
        private String fsTITLE;
        private String fsOPEN_TIME;
        private int fnMAX_USER;
        private String fsHUB;
        private int fnINTERVAL;
        private String fsIMAGE;
        private boolean fcACTIVE;

        /**
         * Numbers start at -1, text at empty strings and fcACTIVE at false, so a decoded room has
         * no null text fields unless the JSON sets them to null.
         */
        public ChatRoom(){
            fnID = -1;
            fsTITLE = "";
            fsOPEN_TIME = "";
            fnMAX_USER = -1;
            fsHUB = "";
            fnINTERVAL = -1;
            fsIMAGE = "";
            fcACTIVE = false;
        }

        public int getFnID() {
            return fnID;
        }

        public void setFnID(int fnID) {
            this.fnID = fnID;
        }

        public String getFsTITLE() {
            return fsTITLE;
        }

        public void setFsTITLE(String fsTITLE) {
            this.fsTITLE = fsTITLE;
        }

        public String getFsOPEN_TIME() {
            return fsOPEN_TIME;
        }

        public void setFsOPEN_TIME(String fsOPEN_TIME) {
            this.fsOPEN_TIME = fsOPEN_TIME;
        }

        public int getFnMAX_USER() {
            return fnMAX_USER;
        }

        public void setFnMAX_USER(int fnMAX_USER) {
            this.fnMAX_USER = fnMAX_USER;
        }

        public String getFsHUB() {
            return fsHUB;
        }

        public void setFsHUB(String fsHUB) {
            this.fsHUB = fsHUB;
        }

        public int getFnINTERVAL() {
            return fnINTERVAL;
        }

        public void setFnINTERVAL(int fnINTERVAL) {
            this.fnINTERVAL = fnINTERVAL;
        }

        public String getFsIMAGE() {
            return fsIMAGE;
        }

        public void setFsIMAGE(String fsIMAGE) {
            this.fsIMAGE = fsIMAGE;
        }

        public boolean isFcACTIVE() {
            return fcACTIVE;
        }

        public void setFcACTIVE(boolean fcACTIVE) {
            this.fcACTIVE = fcACTIVE;
        }
    }
}
