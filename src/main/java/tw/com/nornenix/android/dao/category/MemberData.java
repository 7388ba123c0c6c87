/*
 * Holds a member's profile as raw fields plus three bindable display strings for gender, age and
 * area. The raw gender, age and area values are codes, and setStringData turns them into text by
 * looking them up in string-array resources. The three bindable setters notify bound views when
 * they are called directly. Raw fields start empty, and the display fields start with fixed
 * initial labels until setStringData or a setter replaces them.
 */
package tw.com.nornenix.android.dao.category;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.Bindable;

import com.fasterxml.jackson.annotation.JsonIgnore;

import tw.com.nornenix.android.BR;
import tw.com.nornenix.android.R;

public class MemberData extends BaseData  {

    private String fsImage;
    private String fsEmail;
    private String fsFirstname;
    private String fsLastname;
    private String fsAge;
    private String fcGender;
    private String fsTel;
    private String fsArea;

    private String strGender;
    private String strArea;
    private String strAge;

    public MemberData(){
        fsImage = "";
        fsEmail = "";
        fsFirstname = "";
        fsLastname = "";
        fsAge = "";
        fcGender = "";
        fsTel = "";
        fsArea = "";
        strGender = "請選擇性別";
        strArea = "所在城市";
        strAge = "請選擇年齡";
    }

    public String getFsImage() {
        return fsImage;
    }

    public void setFsImage(String fsImage) {
        this.fsImage = fsImage;
    }

    public String getFsEmail() {
        return fsEmail;
    }

    public void setFsEmail(String fsEmail) {
        this.fsEmail = fsEmail;
    }

    public String getFsFirstname() {
        return fsFirstname;
    }

    public void setFsFirstname(String fsFirstname) {
        this.fsFirstname = fsFirstname;
    }

    public String getFsLastname() {
        return fsLastname;
    }

    public void setFsLastname(String fsLastname) {
        this.fsLastname = fsLastname;
    }

    public String getFsAge() {
        return fsAge;
    }

    public void setFsAge(String fsAge) {
        this.fsAge = fsAge;
    }

    public String getFcGender() {
        return fcGender;
    }

    public void setFcGender(String fcGender) {
        this.fcGender = fcGender;
    }

    public String getFsTel() {
        return fsTel;
    }

    public void setFsTel(String fsTel) {
        this.fsTel = fsTel;
    }

    public String getFsArea() {
        return fsArea;
    }

    public void setFsArea(String fsArea) {
        this.fsArea = fsArea;
    }

    @Bindable
    public String getStrGender() {
        return strGender;
    }

    public void setStrGender(String strGender) {
        this.strGender = strGender;
        notifyPropertyChanged(BR.strGender);
    }

    @Bindable
    public String getStrArea() {
        return strArea;
    }

    public void setStrArea(String strArea) {
        this.strArea = strArea;
        notifyPropertyChanged(BR.strArea);
    }

    @Bindable
    public String getStrAge() {
        return strAge;
    }

    public void setStrAge(String strAge) {
        this.strAge = strAge;
        notifyPropertyChanged(BR.strAge);
    }

    /**
     * Jackson ignores this method, which would otherwise look like a setter for a stringData
     * property. It writes the three display fields directly rather than through their setters, so
     * no change notification fires here.
     */
    @JsonIgnore
    public void setStringData(Context context){
        String[] gender = context.getResources().getStringArray(R.array.sex);

        // An empty code maps to the first array entry, M to the second and F to the third. Any
        // other value leaves strGender unchanged, and a null fcGender throws NullPointerException
        // in the switch.
        switch (fcGender){
            case "":
                strGender = gender[0];
                break;
            case "M":
                strGender = gender[1];
                break;
            case "F":
                strGender = gender[2];
                break;
        }

        String[] age = context.getResources().getStringArray(R.array.age);

        // fsAge is a decimal index into the age array; for example, "3" selects age[3]. A
        // non-numeric value throws NumberFormatException, and an index past the array end throws
        // ArrayIndexOutOfBoundsException.
        if(!TextUtils.isEmpty(fsAge)) {
            strAge = age[Integer.valueOf(fsAge)];
        }

        String[] area = context.getResources().getStringArray(R.array.area);

        // Same lookup as for age: a non-empty fsArea is parsed and used as an index into the area
        // array.
        if(!TextUtils.isEmpty(fsArea)) {
            strArea = area[Integer.valueOf(fsArea)];
        }
    }
}
