package com.drasabex.network.data

import com.google.gson.annotations.SerializedName

/**
 * The error object a server answer carries instead of its payload.
 */
class Error {
    @SerializedName("message")
    var message: String? = null
}
