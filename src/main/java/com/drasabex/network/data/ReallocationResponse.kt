/*
 * Gson model of a reallocation reply whose error, success and cooldown integers stay null when
 * omitted.
 */
package com.drasabex.network.data

import com.google.gson.annotations.SerializedName

class ReallocationResponse {
    @SerializedName("error")
    var error: Int? = null

    @SerializedName("success")
    var success: Int? = null

    @SerializedName("cooldown")
    var cooldown: Int? = null
}
