/*
 * Collects an email, a password and its repeat, a time zone and consent to the terms, and
 * registers a new account with the server. onCreate binds views, injects apiClient and
 * serverService, fills the time zone spinner and opens a Realm. A submit click validates, checks
 * the network, shows progressDialog and subscribes to the create-user call on an IO thread, with
 * results delivered on the main thread. On success the returned user is saved to Realm, its token
 * is handed to SendTokenTask, and the activity finishes.
 */
package com.valnorix.com.login.register;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.ButterKnife;

import app.api.Api;
import app.model.User;
import app.network.ApiModule;
import app.res.R;
import app.util.AppUtils;

import com.valnorix.com.login.SendTokenTask;
import com.valnorix.com.login.terms.TermsAndConditionsActivity;
import com.drasabex.network.NetworkHelper;
import com.drasabex.network.data.ApiUser;
import com.drasabex.network.rxcalls.RxRealModule;
import com.drasabex.network.rxcalls.RxServerService;

import io.realm.Realm;

import java.util.TimeZone;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

public class RegisterActivity extends AppCompatActivity {
    private final String logTag = "REGST_ACT";

    AppCompatEditText emailField;
    AppCompatEditText passwordField;
    AppCompatEditText passwordVerificationField;
    Spinner timeZoneSpinner;
    CheckBox termsAndConditionsCheckbox;

    Api apiClient;
    RxServerService serverService;

    private ArrayAdapter timeZoneAdapter;
    /**
     * The spinner shows timeZoneNames, and its selected position indexes timeZoneIds for the
     * request, so both arrays must keep the same length and order.
     */
    private String[] timeZoneIds;
    private String[] timeZoneNames;
    ProgressDialog progressDialog;
    private Realm realm;
    /**
     * Kept so that onDestroy can unsubscribe; it stays null until a submit passes validation and
     * the network check.
     */
    private Subscription registration;

    public void onSubmitClicked() {
        if (validateInput()) {
            if (NetworkHelper.INSTANCE.isNetworkAvailable(this)) {
                progressDialog = ProgressDialog.show(this, getString(R.string.loading_text), getString(R.string.accorunt_registering));

                registration = serverService.serviceCreateUser(
                        emailField.getText().toString().toLowerCase(),
                        passwordField.getText().toString(),
                        timeZoneIds[timeZoneSpinner.getSelectedItemPosition()],
                        1
                ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            // A response with no error object counts as success; any error shows
                            // the email_ha_been_used message.
                            if (response.getError() == null) {
                                ApiUser newUserFromServer = response.getUser();
                                // The server user is copied field by field, so only these eight
                                // values reach the stored User.
                                User newUser = new User();
                                newUser.updateUserId(newUserFromServer.getId());
                                newUser.updateAppVersion(newUserFromServer.getAppVersion());
                                newUser.updateAuthToken(newUserFromServer.getAuthorizationToken());
                                newUser.updatePushToken(newUserFromServer.getPushToken());
                                newUser.updateRole(newUserFromServer.getRole());
                                newUser.updateTimezone(newUserFromServer.getTimezone());
                                newUser.updateTermsAgreed(newUserFromServer.isTermsAgreed());
                                newUser.updateEmail(newUserFromServer.getUsername());
                                // The write needs realm still open; onDestroy cancels this
                                // request before it closes realm.
                                realm.beginTransaction();
                                // Runs on the main thread because observeOn delivers there and the
                                // Realm was opened on that thread in onCreate; a Realm instance
                                // can only be used on the thread that opened it.
                                realm.copyToRealmOrUpdate(newUser);
                                realm.commitTransaction();
                                new SendTokenTask(newUserFromServer.getAuthorizationToken(), apiClient).execute();
                                progressDialog.dismiss();
                                Toast.makeText(
                                        getApplicationContext(),
                                        getString(R.string.registration_successfull),
                                        Toast.LENGTH_LONG
                                ).show();
                                // Finishing leads to onDestroy, which then unsubscribes a
                                // subscription that has already delivered its result.
                                finish();
                            } else {
                                Log.d(logTag, "Server error. Could not register");
                                Toast.makeText(getApplicationContext(), R.string.email_ha_been_used, Toast.LENGTH_LONG).show();
                                progressDialog.dismiss();
                            }
                        }, throwable -> {
                            // In RxJava 1 this also receives exceptions thrown inside the success
                            // handler, not only network failures.
                            Log.d(logTag, "Server error. Could not register");
                            Toast.makeText(getApplicationContext(), throwable.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                            progressDialog.dismiss();
                        });
            } else {
                Toast.makeText(this, getString(R.string.no_network), Toast.LENGTH_LONG).show();
            }
        }
    }

    public void onCheckBoxClicked() {
        // Opens the terms screen with the base context and expects no result back.
        startActivity(new Intent(getBaseContext(), TermsAndConditionsActivity.class));
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);

        // Both modules are passed explicitly, although build would create the same defaults if
        // they were left out.
        RegisterComponent component = DaggerRegisterComponent.builder()
                .rxRealModule(new RxRealModule())
                .accountModule(new ApiModule())
                .build();

        // Runs after ButterKnife.bind, so the views and both services are set before the spinner
        // is filled and before any click.
        component.inject(this);

        timeZoneNames = AppUtils.INSTANCE.getTimeZoneLabels(false);
        timeZoneIds = AppUtils.INSTANCE.getTimeZoneLabels(true);
        populateTimeZones();
        // Opened last on the main thread; the success branch of onSubmitClicked writes through it
        // and onDestroy closes it.
        realm = Realm.getDefaultInstance();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        if (registration != null) {
            registration.unsubscribe();
        }
        realm.close();
    }

    public void populateTimeZones() {
        timeZoneAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, timeZoneNames);
        timeZoneAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        timeZoneSpinner.setAdapter(timeZoneAdapter);

        // Each label that contains the device's default zone id is selected in turn, so the last
        // match wins; with no match the spinner stays on its first entry.
        for (int i = 0; i < timeZoneAdapter.getCount(); i++) {
            // The cast holds because the adapter was built from a String array.
            String current = (String) timeZoneAdapter.getItem(i);
            if (current.contains(TimeZone.getDefault().getID())) {
                timeZoneSpinner.setSelection(i);
            }
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one toast shows; for
     * example, an empty email together with mismatched passwords reports only the missing email.
     */
    public boolean validateInput() {
        if (emailField.getText().toString().isEmpty()) {
            Log.d(logTag, "Email field is empty.");
            Toast.makeText(this, getString(R.string.no_email_entered), Toast.LENGTH_LONG).show();
            return false;
        }

        if (passwordField.getText().toString().isEmpty()) {
            Log.d(logTag, "Password field is empty.");
            Toast.makeText(this, getString(R.string.no_password_entered), Toast.LENGTH_LONG).show();
            return false;
        }

        if (passwordVerificationField.getText().toString().isEmpty()) {
            Log.d(logTag, "Password field is empty.");
            Toast.makeText(this, getString(R.string.no_password_verification_entered), Toast.LENGTH_LONG).show();
            return false;
        }

        // Uses the AppUtils validator, which is separate from the recovery screen's isValidEmail.
        if (!AppUtils.INSTANCE.isValidEmail(emailField.getText().toString())) {
            Log.d(logTag, "Invalid email format");
            Toast.makeText(this, getString(R.string.invalid_email), Toast.LENGTH_LONG).show();
            return false;
        }

        // An exact, case-sensitive comparison with no trimming, so a trailing space makes
        // otherwise equal passwords fail.
        if (!passwordField.getText().toString().equals(passwordVerificationField.getText().toString())) {
            Log.d(logTag, "Passwords entered doen't match");
            Toast.makeText(this, getString(R.string.passwords_not_match), Toast.LENGTH_LONG).show();
            return false;
        }

        if (!termsAndConditionsCheckbox.isChecked()) {
            Log.d(logTag, "Terms and conditions are not checked");
            Toast.makeText(this, getString(R.string.terms_and_condition_not_checked), Toast.LENGTH_LONG).show();
            return false;
        }

        return true;
    }
}
