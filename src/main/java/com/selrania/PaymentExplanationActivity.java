package com.selrania;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.droids.whatsactivity.R;

import java.util.Locale;

/*
  Shows a web page explaining the costs of the service. When the user
  presses the button to advance, the number id, the phone number and the
  "never again" choice are passed back to the calling activity.
 */
public class PaymentExplanationActivity extends BaseActivity {
  /**
   * Set from the launching intent. It is -1 when the caller sent no USER_NUMBER_ID.
   */
  private int userNumberId;
  private String phoneNumber;

  CheckBox neverAgain;
  WebView explanationWebView;

  public void onAdvanceToPaymentClicked(View view) {
    // These extra keys must match the ones the calling activity reads back.
    Intent resultIntent = new Intent();
    resultIntent.putExtra("USER_NUMBER_ID", userNumberId);
    resultIntent.putExtra("PHONE_NUMBER", phoneNumber);
    resultIntent.putExtra("NEVER_AGAIN", neverAgain.isChecked());
    // The result must be set before finish() so the caller receives it.
    setResult(RESULT_OK, resultIntent);
    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    setContentView(R.layout.activity_payment_explanation);
    super.onCreate(savedInstanceState);
    // Binding must come before explanationWebView is used.
    ButterKnife.bind(this);
    String language = Locale.getDefault().getLanguage();
    Intent sender = getIntent();
    userNumberId = sender.getIntExtra("USER_NUMBER_ID", -1);
    phoneNumber = sender.getStringExtra("PHONE_NUMBER");
    explanationWebView.getSettings().setJavaScriptEnabled(true);
    // When offline, the page is not loaded and only a toast appears. The advance button still
    // returns a result.
    if (isNetworkConnected()) {
      explanationWebView.loadUrl("about:blank");
      explanationWebView.loadUrl(com.drasabex.network.BuildConfig.server("https://www.service-host.example/") + "api/v1/payment_explanation?lang=" + language);
    } else {
      Toast.makeText(this, getString(R.string.no_network),Toast.LENGTH_LONG).show();
    }
  }
}
