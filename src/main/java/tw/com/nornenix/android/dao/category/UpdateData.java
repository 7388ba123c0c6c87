/*
 * Holds the image, first name and last name fields of a profile update on top of BaseData.
 */
package tw.com.nornenix.android.dao.category;

public class UpdateData extends BaseData {

    private String fsImage;
    private String fsFirstname;
    private String fsLastname;

    /**
     * Empty strings keep the three getters from returning null until a setter passes null.
     */
    public UpdateData(){
        fsImage = "";
        fsFirstname = "";
        fsLastname = "";
    }

    public String getFsImage() {
        return fsImage;
    }

    public void setFsImage(String fsImage) {
        this.fsImage = fsImage;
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
}
