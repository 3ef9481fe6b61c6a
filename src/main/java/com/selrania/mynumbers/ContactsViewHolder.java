/*
 * Holds the views of one row in the numbers list. The constructor binds the fields through
 * ButterKnife, which fills them using ContactsViewHolder_ViewBinding, so the fields must stay
 * non-private and keep the names that class assigns.
 */
package com.selrania.mynumbers;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

class ContactsViewHolder extends RecyclerView.ViewHolder {

    TextView phoneNumberTextView;

    TextView subtitle;

    TextView statusTextView;

    CardView numberCard;

    TextView validatingTextView;

    Button trackingButton;

    Button moreButton;

    SwitchCompat notificationStatusButton;

    SwitchCompat offlineNotificationStatusButton;

    ContactsViewHolder(View view) {

        super(view);
        ButterKnife.bind(this, view);

    }
}
