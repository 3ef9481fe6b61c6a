package com.selrania;

import android.os.CountDownTimer;
import android.widget.Toast;

/**
 * Keeps a toast on screen for a chosen time, since Toast itself offers only short and long
 * lengths.
 */
class ToastCountDownTimer extends CountDownTimer {
    private final BaseActivity activity;
    private final Toast toast;

    ToastCountDownTimer(BaseActivity activity, long millisInFuture, long countDownInterval, Toast toast) {
        super(millisInFuture, countDownInterval);
        this.activity=activity;
        this.toast=toast;
    }

    @Override
    public void onFinish() {
        // Hides the toast as soon as the time runs out.
        toast.cancel();
    }

    // Re-shows the toast on every tick so it stays visible until the timer ends.
    @Override
    public void onTick(long millis) {
        toast.show();
    }
}
