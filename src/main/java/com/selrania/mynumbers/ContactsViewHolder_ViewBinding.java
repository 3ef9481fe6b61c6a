/*
 * Looks up each view of a ContactsViewHolder row by resource id and stores it in the matching
 * holder field, then clears those fields again on unbind. The constructor fills all nine fields in
 * one pass. unbind may run only once per binding, because it drops its own target reference before
 * nulling the fields.
 */
package com.selrania.mynumbers;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.droids.whatsactivity.R;

public class ContactsViewHolder_ViewBinding implements Unbinder {
  private ContactsViewHolder target;

  public ContactsViewHolder_ViewBinding(ContactsViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the row layout or the view is not
    // of the given class; the quoted field name only labels that error message.
    target.phoneNumberTextView = Utils.findRequiredViewAsType(source, R.id.phone_nr_textview, "field 'phoneNumberTextView'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.phone_subtitle, "field 'subtitle'", TextView.class);
    target.statusTextView = Utils.findRequiredViewAsType(source, R.id.status_textview, "field 'statusTextView'", TextView.class);
    target.numberCard = Utils.findRequiredViewAsType(source, R.id.number_card, "field 'numberCard'", CardView.class);
    target.validatingTextView = Utils.findRequiredViewAsType(source, R.id.validating_textview, "field 'validatingTextView'", TextView.class);
    target.trackingButton = Utils.findRequiredViewAsType(source, R.id.tracking_button_id, "field 'trackingButton'", Button.class);
    target.moreButton = Utils.findRequiredViewAsType(source, R.id.more_button, "field 'moreButton'", Button.class);
    target.notificationStatusButton = Utils.findRequiredViewAsType(source, R.id.notifications_button, "field 'notificationStatusButton'", SwitchCompat.class);
    target.offlineNotificationStatusButton = Utils.findRequiredViewAsType(source, R.id.offline_notifications_button, "field 'offlineNotificationStatusButton'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    ContactsViewHolder target = this.target;
    // A second unbind finds target null and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's view fields are null, so any code touching them later sees null.
    target.phoneNumberTextView = null;
    target.subtitle = null;
    target.statusTextView = null;
    target.numberCard = null;
    target.validatingTextView = null;
    target.trackingButton = null;
    target.moreButton = null;
    target.notificationStatusButton = null;
    target.offlineNotificationStatusButton = null;
  }
}
