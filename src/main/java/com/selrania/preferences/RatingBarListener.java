/*
 * Opens the store page as soon as the rating reaches the dialog's threshold, but only when
 * skipStore is set; fromUser is not checked. Example with threshold 4: a rating of 4.0 opens the
 * store and 3.5 does nothing.
 */
package com.selrania.preferences;

import android.util.Log;
import android.widget.RatingBar;

class RatingBarListener implements RatingBar.OnRatingBarChangeListener {

    final RatingDialog dialog;

    RatingBarListener(RatingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

        Log.d(RatingDialog.TAG, "Rating changed : " + rating);

        if (dialog.skipStore && rating >= dialog.threshold) {

            dialog.openStore("com.droids.whatsactivity");
        }
    }
}
