/*
 * Mutable data holder for one analytics record, the payload of onAdGA.
 */
package tv.cybenex.player

data class AnalyticData (
    var event: String,
    var seq: Int,
    var type: String,
    var tagId: String,
    var vendor: String,
    var project: String
)
