/*
 * Fills a PaymentServices instance's service and client fields from a network provider and an
 * analytics provider held since construction; injectMembers fetches from both on every call.
 */
package droids.wmwh.com.payments.api;

import app.analytics.AnalyticsProvider;
import com.drasabex.network.rxcalls.RxServerService;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * {@link MembersInjector} class for {@link PaymentServices}
 */
public final class PaymentPresenter_MembersInjector
    implements MembersInjector<PaymentServices> {
  private final Provider<RxServerService> serviceProvider;

  private final Provider<AnalyticsProvider> analyticsProviderProvider;

  public PaymentPresenter_MembersInjector(
      Provider<RxServerService> serviceProvider,
      Provider<AnalyticsProvider> analyticsProviderProvider) {
    this.serviceProvider = serviceProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
  }

  public static MembersInjector<PaymentServices> create(
      Provider<RxServerService> serviceProvider,
      Provider<AnalyticsProvider> analyticsProviderProvider) {
    return new PaymentPresenter_MembersInjector(serviceProvider, analyticsProviderProvider);
  }

  @Override
  public void injectMembers(PaymentServices instance) {
    // A null target throws NullPointerException before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.service = serviceProvider.get();
    // The analytics provider feeds the field named client, not a field named after analytics.
    instance.client = analyticsProviderProvider.get();
  }
}
