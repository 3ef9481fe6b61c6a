package com.selrania.results;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selrania.util.AppUtils;

class ResultsReceiver extends BroadcastReceiver {
    final ResultsListFragment fragment;

    ResultsReceiver(ResultsListFragment resultsListFragment) {
        this.fragment = resultsListFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String stringExtra = intent.getStringExtra("ResultDate");
        String stringExtra2 = intent.getStringExtra("ResultPhoneNumber");
        // Broadcasts are ignored until the fragment has a contact.
        if (this.fragment.contact != null) {
            // If either extra is missing, results reload for the broadcast date, which may itself
            // be null.
            if (stringExtra == null || stringExtra2 == null) {
                this.fragment.loadResults(stringExtra);
                return;
            }
            // Today's padded date in the fragment's time zone; a reload happens only when this and
            // the phone number both match.
            String crtlPaddedDate = AppUtils.formatPaddedDateInZone(this.fragment.timeZone).toString();
            if (this.fragment.contact.getPhoneNumber() != null && this.fragment.contact.getPhoneNumber().equals(stringExtra2) && this.fragment.phoneNumber != null && this.fragment.phoneNumber.equals(crtlPaddedDate)) {
                this.fragment.loadResults(crtlPaddedDate);
            }
        }
    }
}
