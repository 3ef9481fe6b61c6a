/*
 * Base for screens that share a counted loading dialog. Each updateProgress(true, ...) raises a
 * pending-request count and each updateProgress(false, ...) lowers it. The dialog shows while the
 * count is positive and is dismissed when it reaches zero. onCreate titles the action bar, and
 * showTimedToast keeps a toast visible for a chosen time through ToastCountDownTimer.
 */
package com.selrania;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.droids.whatsactivity.R;
import com.drasabex.network.NetworkHelper;

/**
 * Base activity that shows a progress dialog while requests are pending.
 *
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected ProgressDialog progressDialog;
    protected boolean loadingFlag = false;

    /**
     * Requests started but not yet finished. It is reset to 0 whenever it drops to zero or below,
     * so extra false calls never leave it negative.
     */
    protected int pendingRequests = 0;
    protected ActionBar actionBar;

    public boolean hasNetwork() {
        return isNetworkConnected();
    }

    public void updateProgress(boolean progress, String message) {

        if (progress) {
            pendingRequests++;
        } else {
            pendingRequests--;
        }

        // For example, true, true, false leaves 1 and the dialog stays; one more false gives 0 and
        // hides it.
        if (pendingRequests > 0) {
            // A new dialog is only created when none is showing and the activity is not finishing,
            // so a second pending request reuses the dialog already on screen.
            if (!isFinishing() && (progressDialog == null || !progressDialog.isShowing())) {
                progressDialog = ProgressDialog.show(this, getString(R.string.loading_text), message);
            }
        } else {
            pendingRequests = 0;
            hideProgress();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(getString(R.string.application_specific_name)+" v1.2.6");
        }
    }

    protected void hideProgress() {
        // Once the activity is destroyed, neither the dialog nor the reference is touched.
        if (!isDestroyed()) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    /**
     * Check if network is available.
     *
     * @return true if any connection is available
     */
    protected boolean isNetworkConnected() {
        return NetworkHelper.INSTANCE.isNetworkAvailable(this);
    }

  public void showTimedToast(String text, int durationMillis)
  {
    // LENGTH_LONG combined with a re-show on each 1000 ms tick keeps the toast up for
    // durationMillis, and the timer cancels it when it finishes.
    Toast toast=Toast.makeText(this, text, Toast.LENGTH_LONG);
    CountDownTimer countDown=new ToastCountDownTimer(this, durationMillis, 1000L,toast);
    toast.show();
    countDown.start();
  }


  /**
   * Shortcut to updateProgress with the update_data message. Calls must be paired on and off to
   * keep the count balanced.
   */
  public void setDataUpdating(boolean on)
  {
    this.updateProgress(on,getString(R.string.update_data));
  }

}
