/*
 * Debounced click handler that sends a retry button tap to the activity's onRetryButtonClicked;
 * the stored binding is never read here.
 */
package com.selrania.results;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RetryButtonListener extends DebouncingOnClickListener {
    final ResultActivity_ViewBinding binding;
    final ResultActivity activity;

    RetryButtonListener(ResultActivity_ViewBinding resultActivity_viewBinding, ResultActivity resultActivity) {
        this.binding = resultActivity_viewBinding;
        this.activity = resultActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onRetryButtonClicked();
    }
}
