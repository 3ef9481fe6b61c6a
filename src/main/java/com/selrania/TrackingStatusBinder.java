package com.selrania;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.droids.whatsactivity.R;
import com.selrania.mynumbers.ContactNumber;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Class to encapsulate rendering the tracking status.
 * Instantiated with the TextViews to edit, a Context and a ContactStatusChecker
 * used to acquire localisable strings and check tracking status respectively.
 */
public class TrackingStatusBinder {

	/**
	 * Turns a number's tracking state into the status text, its colour and the validating line.
	 */
	private final TextView statusView;
	private final TextView validatingView;
	private final Context context;
	private final ContactStatusChecker trackingChecker;
	/**
	 * The locale is fixed to US, so month names stay in English whatever the device language. The
	 * format is a two-digit day, full month name, four-digit year and 24-hour time.
	 */
	private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy HH:mm", Locale.US);

	/**
	 * Constructor for the TrackingStatusBinder class.
	 * @param statusView TextView containing the description of the status (unknown, paid, (trial), not active)
	 * @param validatingView TextView containing the information about validating
	 * @param context Android Context for localised strings.
	 * @param trackingChecker ContactStatusChecker used to check the tracking status.
	 */
	public TrackingStatusBinder(TextView statusView, TextView validatingView, Context context, ContactStatusChecker trackingChecker) {
		this.statusView = statusView;
		this.validatingView = validatingView;
		this.context = context;
		this.trackingChecker = trackingChecker;
	}

	/**
	 * Bind the TextViews to a new ContactNumber. Validating status is only
	 * shown if the number has active tracking, together with the date until
	 * which tracking runs.
	 * @param serverNumber the ContactNumber object describing the state of the contact.
	 */
	public void bindTrackingStatus(ContactNumber serverNumber) {
		// The order of checks matters. A number that counts as unknown never reaches the date
		// branch, even if isExpired would also be true for it.
		if (trackingChecker.isUnknown(serverNumber)) {
			statusView.setText(R.string.tracking_status_never_monitored);
			statusView.setTextColor(ContextCompat.getColor(context, R.color.red_lava));
			validatingView.setVisibility(View.GONE);

		} else if (trackingChecker.isExpired(serverNumber)) {
		  // In this branch expireDate must be non-null for the format call to work.
		  String expireDateString = dateFormat.format(serverNumber.getExpireDate());
		  // When the flag is set, the number is shown as a trial in orange. Otherwise it is shown
		  // as paid in green. Both show the same date.
		  if (trackingChecker.isFlagSet(serverNumber)) {
      statusView.setText(context.getString(R.string.trial_until_string,
        expireDateString));
      statusView.setTextColor(ContextCompat.getColor(context, R.color.orange));
    } else {
      statusView.setText(context.getString(R.string.paid_until_string,
        expireDateString));
      statusView.setTextColor(ContextCompat.getColor(context, R.color.high_green));
    }
      // Only this branch shows validatingView; the other branches hide it.
      validatingView.setVisibility(View.VISIBLE);
      if (serverNumber.getValidating()) {
        validatingView.setText(R.string.validating);
      } else {
        validatingView.setText(R.string.not_validating);
      }
		} else {
			// Both this state and the never-monitored state are shown in red.
			statusView.setText(R.string.tracking_status_not_active);
			statusView.setTextColor(ContextCompat.getColor(context, R.color.red_lava));
			validatingView.setVisibility(View.GONE);
		}
	}
}
