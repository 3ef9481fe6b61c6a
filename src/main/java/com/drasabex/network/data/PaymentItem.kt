/*
 * Gson model of one payment option, marked featured when is_featured is true.
 */
package com.drasabex.network.data

import com.google.gson.annotations.SerializedName

class PaymentItem {
    @SerializedName("identifier")
    var identifier: String? = null

    @SerializedName("is_featured")
    var is_featured: Boolean= false
}
