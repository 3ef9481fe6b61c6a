/*
 * Builds injectors for the numbers screen: one for ContactsAdapter and one for MyNumbersActivity.
 * The Builder gathers an ApiModule and an RxRealModule, making defaults for any left unset, and
 * initialize turns them into an Api provider and an RxServerService provider. Both injectors
 * receive these same two provider objects, so the adapter and the activity draw their Api and
 * server service from one shared source per component.
 */
package com.selrania.mynumbers;

import app.analytics.AnalyticsFactory;
import app.api.Api;
import app.network.ApiClientFactory;
import app.network.ApiModule;

import com.drasabex.network.rxcalls.RxRealModule;
import com.drasabex.network.rxcalls.RxRealModule_ProvideDataService$network_whatsactivityReleaseFactory;
import com.drasabex.network.rxcalls.RxServerService;

public final class MyNumbersComponent implements MyNumbersInjector {
    private javax.inject.Provider<Api> apiProvider;
    private javax.inject.Provider<RxServerService> rxServerServiceProvider;
    private dagger.MembersInjector<ContactsAdapter> contactsAdapterInjector;
    private dagger.MembersInjector<MyNumbersActivity> myNumbersActivityInjector;

    public static Builder builder(){
        return new Builder();
    }

    private MyNumbersComponent(Builder builder) {
        initialize(builder);
    }

    private void initialize(Builder builder) {
        // The providers must exist before the injectors on the next lines, which keep the
        // references they receive at creation.
        apiProvider = ApiClientFactory.create(builder.apiModule);
        rxServerServiceProvider = RxRealModule_ProvideDataService$network_whatsactivityReleaseFactory.create(builder.rxRealModule);
        contactsAdapterInjector = NumbersInjector.create(apiProvider, rxServerServiceProvider);
        myNumbersActivityInjector = MyNumbersActivityInjector.create(apiProvider, rxServerServiceProvider);
    }

    @Override
    public void inject(ContactsAdapter adapter) {
        // The adapter gets numberService and serverService set through NumbersInjector.
        contactsAdapterInjector.injectMembers(adapter);
    }

    @Override
    public void inject(MyNumbersActivity numbersAct) {
        // The activity gets its drawer members and serverService set through
        // MyNumbersActivityInjector.
        myNumbersActivityInjector.injectMembers(numbersAct);
    }

    public static final class Builder {
        private ApiModule apiModule;
        private RxRealModule rxRealModule;

        private Builder() {}

        public MyNumbersInjector build() {
            // Defaults are created only here, after all setter calls, so modules supplied through
            // the setters are kept.
            if (apiModule == null) {
                apiModule = new ApiModule();
            }
            if (rxRealModule == null) {
                rxRealModule = new RxRealModule();
            }
            return new MyNumbersComponent(this);
        }

        public Builder apiModule(ApiModule apiModule) {
            dagger.internal.Preconditions.checkNotNull(apiModule);
            this.apiModule = apiModule;
            return this;
        }

        @Deprecated
        public Builder analyticsFactoryModule(AnalyticsFactory analyticsFactory) {
            dagger.internal.Preconditions.checkNotNull(analyticsFactory);
            return this;
        }

        public Builder rxRealModule(RxRealModule module) {
            dagger.internal.Preconditions.checkNotNull(module);
            rxRealModule = module;
            return this;
        }
    }
}
