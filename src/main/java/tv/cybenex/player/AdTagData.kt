package tv.cybenex.player

import org.json.JSONObject

/**
 * One entry of the waterfall's preroll or midroll list. reuse defaults to true.
 */
class AdTagData(json: JSONObject) {
    val tag: String = Utils.getStringFromJSONObject(json, "tag")
    val tagId: String = Utils.getStringFromJSONObject(json, "tagId")
    val project: String = Utils.getStringFromJSONObject(json, "project")
    val vendor: String = Utils.getStringFromJSONObject(json, "vendor")
    val reuse: Boolean = Utils.getBooleanFromJSONObject(json, "reuse")
}
