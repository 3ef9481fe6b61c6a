package com.selrania.mynumbers;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.droids.whatsactivity.R;

/**
 * Wires the retry button to onRetryButtonClicked. unbind may run only once.
 */
public class MyNumbersActivity_ViewBinding implements Unbinder {
    private MyNumbersActivity target;

    private View retryButton;

    public MyNumbersActivity_ViewBinding(final MyNumbersActivity target, View source) {
        this.target = target;

        retryButton = Utils.findRequiredView(source, R.id.retry_button, "method 'onRetryButtonClicked'");
        retryButton.setOnClickListener(new RetryButtonListener(this, target));
    }

    @Override
    public void unbind() {
        // A second unbind throws, because target is cleared on the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Dropping the listener releases its reference to the activity.
        retryButton.setOnClickListener(null);
        retryButton = null;
    }
}
