/*
 * Routes taps on the splash OK button to SplashActivity.onOkButtonClicked through Butter Knife's
 * debouncing listener, which calls doClick only for the clicks it lets through.
 */
package com.selrania.splash;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OkButtonClickListener extends DebouncingOnClickListener {
    final SplashActivity_ViewBinding binding;
    final SplashActivity target;

    OkButtonClickListener(SplashActivity_ViewBinding binding,final SplashActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onOkButtonClicked();
    }
}
