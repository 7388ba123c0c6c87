package tw.com.nornenix.android.dao.category;

/**
 * A refused or failed request: the HTTP status (4xx, 5xx), -999 when no connection was made, -998
 * for any other failure on this side. Not a BaseData, so screens test it apart from the models.
 */
public class ResponseErr {

    private int status_code;

    public ResponseErr(int status_code) {
        this.status_code = status_code;
    }

    public int getStatus_code() {
        return status_code;
    }
}
