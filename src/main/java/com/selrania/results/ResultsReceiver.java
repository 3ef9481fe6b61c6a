/*
 * Reloads the given fragment's results list when a broadcast arrives, but only while the fragment
 * has a contact. If the broadcast lacks the date or the phone number extra, the list reloads for
 * whatever date it carried, which may be null. A complete broadcast reloads today's date only when
 * its number is the contact's and today is the selected date.
 */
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
        String resultDate = intent.getStringExtra("ResultDate");
        String resultPhoneNumber = intent.getStringExtra("ResultPhoneNumber");
        if (this.fragment.contact != null) {
            if (resultDate == null || resultPhoneNumber == null) {
                this.fragment.loadResults(resultDate);
                return;
            }
            // Today's padded date string is built for the fragment's time zone so it can be
            // compared with selectedDate as text.
            String todayPaddedDate = AppUtils.formatPaddedDateInZone(this.fragment.timeZone).toString();
            if (this.fragment.contact.getPhoneNumber() != null && this.fragment.contact.getPhoneNumber().equals(resultPhoneNumber) && this.fragment.selectedDate != null && this.fragment.selectedDate.equals(todayPaddedDate)) {
                this.fragment.loadResults(todayPaddedDate);
            }
        }
    }
}
