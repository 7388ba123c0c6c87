/*
 * Maps a JSON reply's status key to a string and its body key to an untyped key/value map through
 * Jackson, and exposes both read-only.
 */
package tw.com.nornenix.android.dao.category;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

public class UIDTokenData {

    @JsonProperty("status")
    private String status;

    @JsonProperty("body")
    private Map<String,Object> body;

    public Map<String, Object> getBody() {
        return body;
    }

    public String getStatus() {
        return status;
    }
}
