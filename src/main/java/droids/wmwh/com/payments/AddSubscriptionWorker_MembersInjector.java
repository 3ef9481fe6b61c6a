/*
 * Supplies AddSubscriptionWorker with its RxServerService by storing a provider and, on
 * injectMembers, writing provider.get() into the worker's dataServiceComponent field.
 */
package droids.wmwh.com.payments;

import com.drasabex.network.rxcalls.RxServerService;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AddSubscriptionWorker_MembersInjector
    implements MembersInjector<AddSubscriptionWorker> {
  private final Provider<RxServerService> serviceProvider;

  public AddSubscriptionWorker_MembersInjector(Provider<RxServerService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<AddSubscriptionWorker> create(
      Provider<RxServerService> serviceProvider) {
    return new AddSubscriptionWorker_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(AddSubscriptionWorker instance) {
    if (instance == null) {
      // A null worker is rejected with NullPointerException before the provider is called.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so re-injecting the same worker replaces this field.
    instance.dataServiceComponent = serviceProvider.get();
  }
}
