/*
 * Serializable program entry whose string fields default to empty strings and whose covered flag
 * defaults to false. A ChannelItem's current item therefore yields no null text unless a setter
 * stores null. Jackson annotations bind the JSON key 4gtvid, which cannot be a Java identifier
 * because it starts with a digit, to the gtvid field.
 */
package tw.com.nornenix.android.dao.entity;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class ProgramItem implements Serializable {

    @JsonProperty("4gtvid")
    private String gtvid = "";
    private String progName = "";
    private String progid = "";
    private String type = "";
    /**
     * Start and end times stay as unparsed strings, so any time comparison has to happen in the
     * caller.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * The accessors are getCovered and setCovered, whose bean name is covered, so the JSON key
     * isCovered comes from this annotation on the field.
     */
    @JsonProperty("isCovered")
    private Boolean isCovered = false;

    public String getGtvid() {
        return gtvid;
    }

    public void setGtvid(String gtvid) {
        this.gtvid = gtvid;
    }

    public String getProgName() {
        return progName;
    }

    public void setProgName(String progName) {
        this.progName = progName;
    }

    public String getProgid() {
        return progid;
    }

    public void setProgid(String progid) {
        this.progid = progid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Returns the Boolean object. It starts as false, but setCovered can store null, so unboxing
     * needs a check.
     */
    public Boolean getCovered() {
        return isCovered;
    }

    public void setCovered(Boolean covered) {
        isCovered = covered;
    }
}
