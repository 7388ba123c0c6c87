/*
 * Serializable channel record: several string fields, a hot flag, and a nested ProgramItem held in
 * currentItem, so one object carries the channel together with that program entry. No field has a
 * default, so every getter returns null until its setter runs.
 */
package tw.com.nornenix.android.dao.entity;

import java.io.Serializable;

public class ChannelItem implements Serializable {

    private String fsAssetID;
    private String fsName;
    private String fsLogo;
    private String fsPoster;
    private String fsFrame;
    /**
     * fcHot is a Boolean object, so it stays null until set, and unboxing it without a check
     * throws NullPointerException.
     */
    private Boolean fcHot;
    /**
     * Holds whatever reference setCurrentItem was given, so later changes to that ProgramItem show
     * through this channel. ProgramItem is Serializable, so serializing a channel carries it
     * along.
     */
    private ProgramItem currentItem;

    public ChannelItem() {
    }

    public String getFsAssetID() {
        return fsAssetID;
    }

    public void setFsAssetID(String fsAssetID) {
        this.fsAssetID = fsAssetID;
    }

    public String getFsName() {
        return fsName;
    }

    public void setFsName(String fsName) {
        this.fsName = fsName;
    }

    public String getFsLogo() {
        return fsLogo;
    }

    public void setFsLogo(String fsLogo) {
        this.fsLogo = fsLogo;
    }

    public String getFsPoster() {
        return fsPoster;
    }

    public void setFsPoster(String fsPoster) {
        this.fsPoster = fsPoster;
    }

    public String getFsFrame() {
        return fsFrame;
    }

    public void setFsFrame(String fsFrame) {
        this.fsFrame = fsFrame;
    }

    public Boolean getFcHot() {
        return fcHot;
    }

    public void setFcHot(Boolean fcHot) {
        this.fcHot = fcHot;
    }

    public ProgramItem getCurrentItem() {
        return currentItem;
    }

    /**
     * Stores the reference as given; passing null clears the current item.
     */
    public void setCurrentItem(ProgramItem currentItem) {
        this.currentItem = currentItem;
    }
}
