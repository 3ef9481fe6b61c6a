/*
 * Gson model of a login reply, where error and user stay null when their keys are missing.
 */
package com.drasabex.network.data

import com.google.gson.annotations.SerializedName

class LoginResponse {
    @SerializedName("error")
    var error: com.drasabex.network.data.Error? = null

    @SerializedName("user")
    var user: com.drasabex.network.data.ApiUser? = null
}
