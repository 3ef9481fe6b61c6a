/*
 * Binds SplashActivity's view fields to views found under a source view and wires the OK button to
 * a debounced click listener. The constructor performs all the lookups and stores the target.
 * unbind reverses this by nulling each field and removing the button listener, and it can succeed
 * only once per binding.
 */
package com.selrania.splash;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.droids.whatsactivity.R;

public final class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    private View okButtonView;

    public SplashActivity_ViewBinding(final SplashActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent from the source view, and this description
        // string names the field and method in that failure message.
        view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onOkButtonClicked'");
        target.button = view;
        // The button is also kept here so that unbind can still detach its listener after
        // target.button has been cleared.
        okButtonView = view;
        view.setOnClickListener(new OkButtonClickListener(this, target));
        target.messageContainer = Utils.findRequiredView(source, R.id.splash_message_container, "field 'messageContainer'");
        target.logo = Utils.findRequiredView(source, R.id.splash_logo, "field 'logo'");
        target.errorSlate = Utils.findRequiredView(source, R.id.splash_error_slate, "field 'errorSlate'");
        target.errorMessage = Utils.findRequiredViewAsType(source, R.id.splash_error_message, "field 'errorMessage'", TextView.class);
        target.message = Utils.findRequiredViewAsType(source, R.id.splash_message, "field 'message'", TextView.class);
        target.retry = Utils.findRequiredViewAsType(source, R.id.error_retry_button, "field 'retry'", Button.class);
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.button = null;
        target.messageContainer = null;
        target.logo = null;
        target.errorSlate = null;
        target.errorMessage = null;
        target.message = null;
        target.retry = null;

        okButtonView.setOnClickListener(null);
        okButtonView = null;
    }
}
