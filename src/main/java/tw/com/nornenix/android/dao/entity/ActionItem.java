package tw.com.nornenix.android.dao.entity;

/**
 * A channel action pushed over SignalR: key names the action (e.g. "ftv-vote"), value its id.
 */
public class ActionItem {

    private String key;
    private String action;
    private int value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
