/*
 * Sends clicks on the retry button to MyNumbersActivity.onRetryButtonClicked. As a
 * DebouncingOnClickListener it drops further clicks that arrive before its debounce resets, so
 * fast taps trigger one retry.
 */
package com.selrania.mynumbers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RetryButtonListener extends DebouncingOnClickListener {

    final MyNumbersActivity_ViewBinding binding;

    final MyNumbersActivity activity;

    RetryButtonListener(MyNumbersActivity_ViewBinding binding, MyNumbersActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {

        activity.onRetryButtonClicked();
    }
}
