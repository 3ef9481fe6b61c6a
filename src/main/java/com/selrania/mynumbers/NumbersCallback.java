/*
 * Receives the contact numbers loaded for MyNumbersActivity and updates that screen. An error is
 * first passed to AppUtils.handleAuthError, then logged and shown as the numbers error text. An
 * empty reply shows the empty state. Otherwise the callback refreshes the adapter, may show a
 * one-time trial toast, and shows the list.
 */
package com.selrania.mynumbers;

import android.util.Log;

import com.selrania.util.AppUtils;

import java.util.List;

import rx.Observer;

class NumbersCallback implements Observer<List<ContactNumber>> {

    final MyNumbersActivity activity;

    NumbersCallback(MyNumbersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable throwable) {

        AppUtils.handleAuthError(throwable,activity);

        Log.d(activity.tag, "Server error. Could not get the numbers");

        activity.analytics.logEvent("my_numbers_error", null);

        activity.showError(activity.getString(com.droids.whatsactivity.R.string.numbers_error));

    }

    @Override
    public void onNext(List<ContactNumber> contacts) {

        Log.d(activity.tag, "Successfully getting the numbers from the server!");

            if (contacts.isEmpty()) {

                activity.showEmptyState();

            } else {

                activity.adapter.refreshList();

                // This block runs only while isFirstLaunch is false and sets it true at once, so
                // later replies skip the trial check until something resets the flag.
                if(!activity.isFirstLaunch){
                    activity.isFirstLaunch = true;

                    // -1 in addedNumberId means nothing is pending. Resetting it stops the toast from
                    // repeating. The loop reads activity.contacts, not the contacts argument.
                    if(activity.addedNumberId > -1){
                        for(int j = 0; j < activity.contacts.size(); j++){

                            int contactId = activity.contacts.get(j).getId();
                            // Example: with addedNumberId 42, a contact with id 42 whose getTrial
                            // is true shows the toast with 10000 as its duration and resets the
                            // id; a null trial value skips the match instead of being unboxed.
                            if(contactId == activity.addedNumberId && activity.contacts.get(j).getTrial() != null && activity.contacts.get(j).getTrial()){

                                activity.showTimedToast(activity.getString(com.droids.whatsactivity.R.string.add_subscription_successfully),10000);
                                activity.addedNumberId = -1;

                                break;
                            }

                        }

                    }

                }

                activity.showList();
            }
        }

    @Override
    public void onCompleted() {

    }
}
