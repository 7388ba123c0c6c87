package tw.com.nornenix.android.dao.entity;

/**
 * One message of a vote's board; fdMsgDate is "yyyy/MM/dd HH:mm:ss".
 */
public class MsgItem {

    private String fsName;
    private String fsImage;
    private String fsMsg;
    private String fdMsgDate;

    public String getFsName() {
        return fsName;
    }

    public String getFsImage() {
        return fsImage;
    }

    public String getFsMsg() {
        return fsMsg;
    }

    public String getFdMsgDate() {
        return fdMsgDate;
    }
}
