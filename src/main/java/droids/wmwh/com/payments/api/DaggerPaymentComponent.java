/*
 * Builds the payments dependency graph and injects AddSubscriptionWorker instances when they
 * report ready. The builder takes an optional RxRealModule and a required AnalyticsFactory, and
 * build passes the builder to the private constructor. initialize turns these into Providers and
 * shares the network provider between a PaymentServices members injector and an
 * AddSubscriptionWorker members injector. onWorkerReady delegates to the worker injector.
 */
package droids.wmwh.com.payments.api;

import app.analytics.AnalyticsFactory;
import app.analytics.AnalyticsProvider;
import com.app.analytics.AnalyticsProviderFactory;
import com.drasabex.network.rxcalls.RxRealModule;
import com.drasabex.network.rxcalls.RxRealModule_ProvideDataService$network_whatsactivityReleaseFactory;
import com.drasabex.network.rxcalls.RxServerService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import droids.wmwh.com.payments.AddSubscriptionWorker;
import droids.wmwh.com.payments.AddSubscriptionWorker_MembersInjector;
import javax.inject.Provider;

public final class DaggerPaymentComponent implements SubscriptionWorkerListener {
    private Provider<RxServerService> provideDataService$network_whatsactivityReleaseProvider;

    private Provider<AnalyticsProvider> analyticsProviderProvider;

    private MembersInjector<PaymentServices> paymentServicesMembersInjector;

    private MembersInjector<AddSubscriptionWorker> addSubscriptionWorkerMembersInjector;

    private DaggerPaymentComponent(DaggerPaymentComponent_Builder builder) {
        initialize(builder);
    }

    public static DaggerPaymentComponent_Builder builder() {
        return new DaggerPaymentComponent_Builder();
    }

    private void initialize(final DaggerPaymentComponent_Builder builder) {
        // This same provider instance is passed to both injectors below, so both draw
        // RxServerService from one factory built over builder.networkModule.
        this.provideDataService$network_whatsactivityReleaseProvider =
                RxRealModule_ProvideDataService$network_whatsactivityReleaseFactory.create(
                        builder.networkModule);
        this.analyticsProviderProvider = AnalyticsProviderFactory.create(builder.analyticsFactory);
        // PaymentServices is wired by PaymentPresenter_MembersInjector with the network and
        // analytics providers, so both of those fields must be assigned above first.
        this.paymentServicesMembersInjector =
                PaymentPresenter_MembersInjector.create(
                        provideDataService$network_whatsactivityReleaseProvider, analyticsProviderProvider);
        this.addSubscriptionWorkerMembersInjector =
                AddSubscriptionWorker_MembersInjector.create(
                        provideDataService$network_whatsactivityReleaseProvider);
    }

    @Override
    public void onWorkerReady(AddSubscriptionWorker worker) {
        // Injection writes the worker's dataServiceComponent, and a null worker makes the injector
        // throw NullPointerException.
        addSubscriptionWorkerMembersInjector.injectMembers(worker);
    }

    public static final class DaggerPaymentComponent_Builder {
        private RxRealModule networkModule;
        private AnalyticsFactory analyticsFactory;
        private DaggerPaymentComponent_Builder() {
        }

        /**
         * Unlike the splash builder, this one has no session module. networkModule defaults to a
         * new RxRealModule, and analyticsFactory must be set or build throws IllegalStateException.
         */
        public SubscriptionWorkerListener build() {
            // The default module is stored in the builder, so repeated build calls share the same
            // instance.
            if (networkModule == null) {
                this.networkModule = new RxRealModule();
            }
            if (analyticsFactory == null) {
                throw new IllegalStateException(AnalyticsFactory.class.getCanonicalName() + " must be set");
            }
            return new DaggerPaymentComponent(this);
        }

        public DaggerPaymentComponent_Builder rxRealModule(RxRealModule networkModule) {
            // checkNotNull throws NullPointerException for a null argument, so the field stays
            // null only while it is unset; both setters return the builder so calls can be
            // chained.
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        public DaggerPaymentComponent_Builder analyticsFactory(AnalyticsFactory analyticsFactory) {
            this.analyticsFactory = Preconditions.checkNotNull(analyticsFactory);
            return this;
        }
    }
}
