package tw.com.nornenix.android.dao.category;

import androidx.databinding.BaseObservable;

import java.io.Serializable;

/**
 * A model answered with a 2xx status: 200, or 204 when the server had nothing to send (the model
 * is then empty).
 */
public class BaseData extends BaseObservable implements Serializable {

    private int statuscode_ok;

    public int getStatuscode_ok() {
        return statuscode_ok;
    }

    public void setStatuscode_ok(int statuscode_ok) {
        this.statuscode_ok = statuscode_ok;
    }
}
