/*
 * Reacts to a broadcast carrying a phone number under the ResultPhoneNumber extra. It looks for
 * that number among the activity's contacts and reloads them when that number is still validating.
 */
package com.selrania.mynumbers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PhoneNumberReceiver extends BroadcastReceiver {

    final MyNumbersActivity activity;


    PhoneNumberReceiver(MyNumbersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {


        String resultPhoneNumber = intent.getStringExtra("ResultPhoneNumber");


        // With no contacts loaded there is nothing to match, so the broadcast is ignored; because
        // of the break, only the first matching number is checked.
        if(activity.contacts != null)

        for(ContactNumber contactsNumber : activity.contacts){

            if(contactsNumber.getPhoneNumber() == null)
                continue;

            if(contactsNumber.getPhoneNumber().equals(resultPhoneNumber)){

                if(contactsNumber.getValidating())
                    activity.loadContacts();

               break;
            }
        }

    }
}
