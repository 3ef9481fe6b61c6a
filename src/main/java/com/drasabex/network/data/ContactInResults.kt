/*
 * Gson-mapped contact record that can also pass through an Android Parcel. The Parcel constructor
 * reads the five fields in the same order that writeToParcel writes them, and the CREATOR
 * companion lets Parcel rebuild single instances and arrays.
 */
package com.drasabex.network.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ContactInResults : Parcelable {

    @SerializedName("id")
    var id : Int = 0

    @SerializedName("sort_order")
    var sortOrder : Int = 0

    @SerializedName("phone_number")
    var phoneNumber : String? = null

    @SerializedName("nickname")
    var nickname : String? = null

    @SerializedName("tracked_number_id")
    var trackedNumberId : Int = 0

    constructor() : super()

    /**
     * Reads must follow writeToParcel field for field, because swapping two reads puts values into
     * the wrong properties and raises no error.
     */
    constructor(`in`: Parcel) : this() {
        this.id = `in`.readInt()
        this.sortOrder = `in`.readInt()
        this.phoneNumber = `in`.readString()
        this.nickname = `in`.readString()
        this.trackedNumberId = `in`.readInt()
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(id)
        parcel.writeInt(sortOrder)
        parcel.writeString(phoneNumber)
        parcel.writeString(nickname)
        parcel.writeInt(trackedNumberId)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContactInResults> {
        override fun createFromParcel(`in`: Parcel): ContactInResults {
            return ContactInResults(`in`)
        }

        override fun newArray(size: Int): Array<ContactInResults?> {
            return arrayOfNulls(size)
        }
    }
}
