package com.selrania.results;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.droids.whatsactivity.R;

/**
 * Fills ResultActivity's error views and wires the retry button to onRetryButtonClicked.
 */
public class ResultActivity_ViewBinding implements Unbinder {
    private ResultActivity target;

    private View retryButton;

    public ResultActivity_ViewBinding(final ResultActivity target, View source) {
        this.target = target;

        target.errorSlate = Utils.findRequiredView(source, R.id.error_slate, "field 'errorSlate'");
        target.errorMessage = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'errorMessage'", TextView.class);
        retryButton = Utils.findRequiredView(source, R.id.retry_button, "method 'onRetryButtonClicked'");
        retryButton.setOnClickListener(new RetryButtonListener(this, target));
    }

    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.errorSlate = null;
        target.errorMessage = null;
        target = null;

        retryButton.setOnClickListener(null);
        retryButton = null;
    }
}
