package app.model

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

import java.util.Date

/**
 * One presence of a monitored number: online from start to end.
 */
open class Activity2 : RealmObject() {

    @SerializedName("start")
    var start: Date? = null

    @SerializedName("end")
    var end: Date? = null
}
