/*
 * Lets a user request a password reset by email and then go on to change the password. onCreate
 * binds the views through ButterKnife and then injects recoveryService, so both are set before any
 * click. A recover click checks the address and the network, shows progressDialog and passes a
 * RecoveryCallback, which later dismisses the dialog and may open the change-password screen. That
 * screen is started for a result, and a successful result closes this activity as well.
 */
package com.valnorix.com.login.recovery;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.ButterKnife;

import app.api.Api;
import app.network.ApiModule;
import app.res.R;

import com.valnorix.com.login.change.ChangePasswordActivity;
import com.drasabex.network.NetworkHelper;

public class AccountRecoveryActivity extends AppCompatActivity {

    Api recoveryService;
    AppCompatEditText emailEditText;

    /**
     * Assigned in recoverPassword just before the request starts, and dismissed by
     * RecoveryCallback, so each callback relies on this show having happened first.
     */
    ProgressDialog progressDialog;

    public void recoverPassword() {
        if (isValidEmail(emailEditText.getText().toString())) {
            if (NetworkHelper.INSTANCE.isNetworkAvailable(this)) {
                progressDialog = ProgressDialog.show(this, getString(R.string.loading_text), getString(R.string.verify_email_text));
                // The address is sent exactly as typed, with no lowercasing, unlike the
                // registration screen.
                recoveryService.resetPassword(emailEditText.getText().toString(), new RecoveryCallback(this));
            } else {
                Toast.makeText(this, getString(R.string.no_network), Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(getApplicationContext(), R.string.email_not_valid_text, Toast.LENGTH_LONG).show();
        }
    }

    public void haveACodeClicked() {
        startChangePasswordActivity();
    }

    final void startChangePasswordActivity() {
        Intent intent = new Intent(this, ChangePasswordActivity.class);
        // 3132 links this launch to the check in onActivityResult, so the two values must stay
        // equal.
        startActivityForResult(intent, 3132);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3132 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_recovery);
        ButterKnife.bind(this);

        AccountRecoveryComponent component = DaggerAccountRecoveryComponent.builder()
                .module(new ApiModule())
                .build();

        component.inject(this);
    }

    /**
     * Null returns false without touching the pattern, and an address with no @ fails the match.
     */
    public static boolean isValidEmail(CharSequence target) {
        return target != null && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

}
