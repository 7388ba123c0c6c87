package tw.com.nornenix.android.dao.category;

import java.util.LinkedList;

import tw.com.nornenix.android.dao.entity.ChatItem;

/**
 * One page of chat history, newest first. An empty page marks the end.
 */
public class ChatMessageData extends BaseData {

    private LinkedList<ChatItem> data = new LinkedList<>();

    public LinkedList<ChatItem> getData() {
        return data;
    }

    public void setData(LinkedList<ChatItem> data) {
        this.data = data;
    }
}
