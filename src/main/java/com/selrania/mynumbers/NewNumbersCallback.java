/*
 * Handles the reply to asking whether another number may be added, for MyNumbersActivity. An
 * allowed reply logs the press and opens AddNumberActivity, and a refused one shows the server's
 * message in a long toast. An error still opens AddNumberActivity, after which an error event is
 * logged. Both onNext and onError clear the activity's updating state, while onCompleted does
 * nothing.
 */
package com.selrania.mynumbers;

import android.content.Intent;
import android.widget.Toast;

import com.drasabex.network.data.IsNewNumbersAllowedResponse;
import com.selrania.addnumber.AddNumberActivity;

import rx.Observer;

class NewNumbersCallback implements Observer<IsNewNumbersAllowedResponse> {

    final MyNumbersActivity activity;

    NewNumbersCallback(MyNumbersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable throwable) {

        activity.setDataUpdating(false);

        Intent addNumberIntent = new Intent(activity, AddNumberActivity.class);
        activity.startActivity(addNumberIntent);

        activity.analytics.logEvent("add_number_press_error",null);
    }

    @Override
    public void onNext(IsNewNumbersAllowedResponse isAllowed) {

        if(isAllowed.isNewNumbersAllowed()) {

            activity.analytics.logEvent("add_number_pressed", null);
            Intent addNumberIntent = new Intent(activity, AddNumberActivity.class);
            activity.startActivity(addNumberIntent);

        } else{

            Toast.makeText(activity,isAllowed.getMessage(),Toast.LENGTH_LONG).show();
        }

        activity.setDataUpdating(false);
    }

    @Override
    public void onCompleted() {
    }
}
