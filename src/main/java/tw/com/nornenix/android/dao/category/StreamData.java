/*
 * Holds a stream's name, a list of URL strings, a chat number and a vote ID on top of BaseData,
 * and implements Serializable.
 */
package tw.com.nornenix.android.dao.category;

import java.io.Serializable;
import java.util.LinkedList;

public class StreamData extends BaseData implements Serializable {

    private String fsName;
    /**
     * Not set in the constructor, so it stays null until setFlstURLs is called, unlike the other
     * fields, which get defaults.
     */
    private LinkedList<String> flstURLs;
    private int fnChat;
    private int fnVoteID;

    public StreamData(){
        fsName = "";
        fnChat = 0;
        fnVoteID = 0;
    }

    public String getFsName() {
        return fsName;
    }

    public void setFsName(String fsName) {
        this.fsName = fsName;
    }

    public LinkedList<String> getFlstURLs() {
        return flstURLs;
    }

    public void setFlstURLs(LinkedList<String> flstURLs) {
        this.flstURLs = flstURLs;
    }

    public int getFnChat() {
        return fnChat;
    }

    public void setFnChat(int fnChat) {
        this.fnChat = fnChat;
    }

    public int getFnVoteID() {
        return fnVoteID;
    }

    public void setFnVoteID(int fnVoteID) {
        this.fnVoteID = fnVoteID;
    }
}
