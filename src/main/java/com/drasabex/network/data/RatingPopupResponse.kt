/*
 * Gson model for the rating popup decision, where should_show_popup arrives as an integer rather
 * than a boolean.
 */
package com.drasabex.network.data

import com.google.gson.annotations.SerializedName

/**
 * Response of rating popup
 */
class RatingPopupResponse {
    @SerializedName("should_show_popup")
    var shouldShowPopup: Int = 0

    @SerializedName("intervals_needed")
    var intervalsNeeded: Int = 0
}
