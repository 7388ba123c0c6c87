/*
 * Holds a vote's details on top of BaseData: title, image and description text, a list of
 * QuestionItem entries, four flags, an fnRMsg number and a closeMsg BannerItem. Every field gets a
 * non-null default in the constructor, so a fresh object can be read without null checks. Only
 * setters that pass null change that.
 */
package tw.com.nornenix.android.dao.category;

import java.util.LinkedList;

import tw.com.nornenix.android.dao.entity.BannerItem;
import tw.com.nornenix.android.dao.entity.QuestionItem;

public class VoteInfoData extends BaseData {

    private String fsTitle;
    private String fsImage;
    private String fsDesc;
    private LinkedList<QuestionItem> lstQues;
    private boolean isHistory;
    private boolean hasBoard;
    private boolean isOpen;
    private boolean isMultiple;
    private int fnRMsg;
    private BannerItem closeMsg;

    public VoteInfoData(){
        fsTitle = "";
        fsImage = "";
        fsDesc = "";
        lstQues = new LinkedList<>();
        isHistory = false;
        hasBoard = false;
        isOpen = false;
        isMultiple = false;
        fnRMsg = -1;
        closeMsg = new BannerItem();
    }

    public String getFsTitle() {
        return fsTitle;
    }

    public void setFsTitle(String fsTitle) {
        this.fsTitle = fsTitle;
    }

    public String getFsImage() {
        return fsImage;
    }

    public void setFsImage(String fsImage) {
        this.fsImage = fsImage;
    }

    public String getFsDesc() {
        return fsDesc;
    }

    public void setFsDesc(String fsDesc) {
        this.fsDesc = fsDesc;
    }

    public LinkedList<QuestionItem> getLstQues() {
        return lstQues;
    }

    /**
     * Replaces the list reference and stores the caller's list as is, so later changes the caller
     * makes to that list show up here.
     */
    public void setLstQues(LinkedList<QuestionItem> lstQues) {
        this.lstQues = lstQues;
    }

    /**
     * Named getIsHistory rather than isHistory, so bean naming derives the property isHistory from
     * it, matching the field; an isHistory() getter would yield history instead. The other flag
     * getters follow the same pattern.
     */
    public boolean getIsHistory() {
        return isHistory;
    }

    public void setIsHistory(boolean isHistory) {
        this.isHistory = isHistory;
    }

    public boolean getHasBoard() {
        return hasBoard;
    }

    public void setHasBoard(boolean hasBoard) {
        this.hasBoard = hasBoard;
    }

    public boolean getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public boolean getIsMultiple() {
        return isMultiple;
    }

    public void setIsMultiple(boolean isMultiple) {
        this.isMultiple = isMultiple;
    }

    public int getFnRMsg() {
        return fnRMsg;
    }

    public void setFnRMsg(int fnRMsg) {
        this.fnRMsg = fnRMsg;
    }

    public BannerItem getCloseMsg() {
        return closeMsg;
    }

    public void setCloseMsg(BannerItem closeMsg) {
        this.closeMsg = closeMsg;
    }
}
