/*
 * Runs the startup screen. It pulses a logo while fetching server messages, then either shows the
 * latest message or moves on to the main screen or the login screen. onCreate binds views, injects
 * the server service, session checker and analytics, starts the fetch and enqueues a config update
 * that waits for a network. Results arrive on the main thread in SplashMessagesCallback or
 * SplashErrorCallback, and those callbacks use the activity's logo, handler and views. When a
 * message is shown, the OK button navigates. Otherwise a delayed Runnable on handler navigates
 * after one second.
 */
package com.selrania.splash

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.droids.whatsactivity.R
import com.drasabex.network.data.Messages
import com.drasabex.network.rxcalls.RxRealModule
import com.drasabex.network.rxcalls.RxServerService
import com.selrania.initialconfig.UpdateInitialConfigService
import com.selrania.login.LoginActivity
import com.selrania.mynumbers.MyNumbersActivity
import com.selrania.session.SessionChecker
import com.selrania.session.SessionServiceFactory
import app.analytics.AnalyticsFactory
import app.analytics.AnalyticsProvider

import javax.inject.Inject

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

class SplashActivity : AppCompatActivity() {

  /**
   * These views are filled by ButterKnife.bind in onCreate, and reading any of them earlier throws
   * because they are lateinit.
   */
  @BindView(R.id.splash_logo) lateinit var logo: View
  @BindView(R.id.splash_message_container) lateinit var messageContainer: View
  @BindView(R.id.splash_message) lateinit var message: TextView
  @BindView(R.id.splash_error_message) lateinit var errorMessage: TextView
  @BindView(R.id.splash_error_slate) lateinit var errorSlate: View
  @BindView(R.id.error_retry_button) lateinit var retry: Button
  @BindView(R.id.button) lateinit var button: View

  /**
   * component.inject in onCreate sets these fields, so fetching, callbacks and navigation must all
   * run after it.
   */
  @Inject
  lateinit var rxServerService: RxServerService
  @Inject
  lateinit var sessionChecker: SessionChecker
  @Inject
  lateinit var analyticsProvider: AnalyticsProvider

  private var logoAnimation: Animation? = null
  /**
   * Every fetch replaces this value, and onDestroy unsubscribes whichever subscription is current.
   */
  private var messagesSubscription: Subscription? = null
  /**
   * The Handler is created on the thread that builds the activity, so posted navigation runs
   * there, and retry clears all of its pending callbacks.
   */
  private val handler = Handler()

  /** View manipulation logic */

  private fun showErrorSlate() {
    // clearAnimation stops the infinitely repeating pulse before the logo is hidden.
    logo.clearAnimation()
    logo.visibility = View.INVISIBLE
    messageContainer.visibility = View.INVISIBLE
    errorSlate.visibility = View.VISIBLE
  }

  private fun loadMessages() {
    messagesSubscription = fetchMessages()
  }

  private fun startLogoAnimation() {
    logo.startAnimation(logoAnimation)
    // One second after the pulse restarts, DelayedNavigation stops it and opens the next screen.
    handler.postDelayed(DelayedNavigation(this), 1000)
  }

  private fun scheduleInitialConfigUpdate() {
    // The one-time request runs UpdateInitialConfigService only once the device has a connected
    // network, and WorkManager handles it apart from this activity's lifecycle.
    val builder = OneTimeWorkRequest.Builder(UpdateInitialConfigService::class.java)
    val constraints = Constraints.Builder()
    constraints.setRequiredNetworkType(NetworkType.CONNECTED)
    builder.setConstraints(constraints.build())
    val request = builder.build()
    WorkManager.getInstance()
        .enqueue(request)
  }

  /**
   * The Runnable posted by startLogoAnimation. Because it is nested, it can reach the activity's
   * private logo and navigateToNextScreen.
   */
  internal class DelayedNavigation(private val activity: SplashActivity) : Runnable {

    override fun run() {
      activity.logo.clearAnimation()
      activity.navigateToNextScreen()
    }

  }

  /**
   * Retry drops the navigation still pending from the error and fetches again; fetchMessages hides
   * the error slate and restarts the pulse before subscribing.
   */
  class RetryClickListener(private val activity : SplashActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
      // A null token removes every pending callback and message, including a DelayedNavigation
      // that the error callback queued.
      activity.handler.removeCallbacksAndMessages(null)
      activity.loadMessages()
    }
  }

  internal class SplashMessagesCallback(private val activity: SplashActivity) : Action1<List<Messages>> {

    override fun call(messages: List<Messages>) {
      activity.logo.clearAnimation()

      // An empty list has nothing to show, so the pulse restarts and navigation follows after one
      // second. A non-empty list stays on this screen until OK is pressed.
      if (messages.isNotEmpty()) {
        activity.logo.visibility = View.VISIBLE
        activity.messageContainer.visibility = View.VISIBLE
        // Only the last message in the list is shown, rendered from HTML, and LinkMovementMethod
        // makes its links tappable.
        activity.message.text = Html.fromHtml(messages.last().message)
        activity.message.movementMethod = LinkMovementMethod.getInstance()
      } else {
        activity.startLogoAnimation()
      }
    }

  }

  internal class SplashErrorCallback(private val activity: SplashActivity) : Action1<Throwable> {

    /**
     * The error is tracked and the slate shown, but startLogoAnimation still navigates after one
     * second unless retry is pressed first.
     */
    override fun call(throwable: Throwable) {
      activity.analyticsProvider.trackError()
      activity.showErrorSlate()
      activity.errorMessage.text = activity.getString(R.string.news_error)
      activity.startLogoAnimation()
    }

  }

  /** Business logic */

  private fun fetchMessages(): Subscription? {
    logo.startAnimation(logoAnimation)
    errorSlate.visibility = View.INVISIBLE
    // The request is subscribed on the computation scheduler and observed on the main thread, so
    // both callbacks can touch views. Each safe call passes null along if the stage before it
    // returned null.
    return rxServerService.getMessages()
        .subscribeOn(Schedulers.computation())
        ?.observeOn(AndroidSchedulers.mainThread())
        ?.subscribe(SplashMessagesCallback(this), SplashErrorCallback(this))
  }

  private fun navigateToNextScreen() {
    // A valid session opens MyNumbersActivity, and any other result opens LoginActivity.
    if (sessionChecker.isSessionValid()) {
      startActivity(Intent(this, MyNumbersActivity::class.java))
    } else {
      startActivity(Intent(this, LoginActivity::class.java))
    }
  }

  /** Activity lifecycle */

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_splash)
    ButterKnife.bind(this)

    // Builds the component with the session, analytics and network modules. inject then fills the
    // three @Inject fields, which must happen before loadMessages uses rxServerService.
    val component = DaggerSplashComponent.builder()
        .setSessionServiceFactory(SessionServiceFactory())
        .setAnalyticsFactory(AnalyticsFactory(this))
        .setNetworkModule(RxRealModule())
        .build()
    component.inject(this)

    logoAnimation = AnimationUtils.loadAnimation(this, R.anim.logo_pulse_animation)
    // The pulse repeats forever until a callback or error path clears it.
    logoAnimation?.repeatCount = Animation.INFINITE

    // The animation must be loaded first, because fetchMessages starts it straight away.
    loadMessages()
    retry.setOnClickListener(RetryClickListener(this))
    scheduleInitialConfigUpdate()
  }

  override fun onDestroy() {
    super.onDestroy()
    // Unsubscribing stops message callbacks from reaching views after the activity is destroyed.
    messagesSubscription?.unsubscribe()
  }

  @OnClick(R.id.button)
  fun onOkButtonClicked() {
    navigateToNextScreen()
  }

  companion object

}
