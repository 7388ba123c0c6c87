/*
 * Chat message holder whose fields start at non-null defaults: an id of -1, empty strings, and a
 * user type of 1. Readers therefore get empty text rather than null until setters fill it in. The
 * class does not implement Serializable.
 */
package tw.com.nornenix.android.dao.entity;

public class ChatItem {

    /**
     * A fresh item reports -1 here until setFnID stores an id.
     */
    private int fnID = -1;
    private String fsUSER = "";
    //帳號(唯一碼) 暱稱
    private String fsNAME = "";
    private String fsMESSAGE = "";  //訊息內容
    /**
     * The date is kept as a plain string with no parsing or format check, so its format is
     * whatever the setter receives.
     */
    private String fdDATE = "";
    private String fsIMAGE = "";
    /**
     * The default of 1 means a new item reports the member type until setFnUSER_TYPE runs. No
     * check keeps the value at 1 or 2.
     */
    private int fnUSER_TYPE = 1; //管理者2 會員 1

    public int getFnID() {
        return fnID;
    }

    public void setFnID(int fnID) {
        this.fnID = fnID;
    }

    public String getFsUSER() {
        return fsUSER;
    }

    public void setFsUSER(String fsUSER) {
        this.fsUSER = fsUSER;
    }

    //帳號(唯一碼) 暱稱
    public String getFsNAME() {
        return fsNAME;
    }

    public void setFsNAME(String fsNAME) {
        this.fsNAME = fsNAME;
    }

    public String getFsMESSAGE() {
        return fsMESSAGE;
    }

    public void setFsMESSAGE(String fsMESSAGE) {
        this.fsMESSAGE = fsMESSAGE;
    }

    public String getFdDATE() {
        return fdDATE;
    }

    public void setFdDATE(String fdDATE) {
        this.fdDATE = fdDATE;
    }

    public String getFsIMAGE() {
        return fsIMAGE;
    }

    public void setFsIMAGE(String fsIMAGE) {
        this.fsIMAGE = fsIMAGE;
    }

    public int getFnUSER_TYPE() {
        return fnUSER_TYPE;
    }

    public void setFnUSER_TYPE(int fnUSER_TYPE) {
        this.fnUSER_TYPE = fnUSER_TYPE;
    }
}
