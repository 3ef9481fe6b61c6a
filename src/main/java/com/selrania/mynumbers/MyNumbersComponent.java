package com.selrania.mynumbers;

import app.analytics.AnalyticsFactory;
import app.api.Api;
import app.network.ApiClientFactory;
import app.network.ApiModule;

import com.drasabex.network.rxcalls.RxRealModule;
import com.drasabex.network.rxcalls.RxRealModule_ProvideDataService$network_whatsactivityReleaseFactory;
import com.drasabex.network.rxcalls.RxServerService;

/**
 * Builds injectors for ContactsAdapter and MyNumbersActivity from one ApiModule and one
 * RxRealModule.
 */
public final class MyNumbersComponent implements MyNumbersComponent2 {
    private f.a.a_2<Api> apiProvider;
    private f.a.a_2<RxServerService> rxServerServiceProvider;
    private d.a_2<ContactsAdapter> contactsAdapterInjector;
    private d.a_2<MyNumbersActivity> myNumbersActivityInjector;

    public static Builder builder(){
        return new Builder();
    }

    private MyNumbersComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Both injectors receive the same two provider objects. The providers must be assigned before
     * the injectors are created, because each injector keeps the references it is given.
     */
    private void initialize(Builder builder) {
        apiProvider = ApiClientFactory.create(builder.apiModule);
        rxServerServiceProvider = RxRealModule_ProvideDataService$network_whatsactivityReleaseFactory.create(builder.rxRealModule);
        contactsAdapterInjector = NumbersInjector.create(apiProvider, rxServerServiceProvider);
        myNumbersActivityInjector = MyNumbersActivityInjector.create(apiProvider, rxServerServiceProvider);
    }

    @Override
    public void inject(ContactsAdapter adapter) {
        contactsAdapterInjector.a(adapter);
    }

    @Override
    public void inject(MyNumbersActivity numbersAct) {
        myNumbersActivityInjector.a(numbersAct);
    }

    public static final class Builder {
        private ApiModule apiModule;
        private RxRealModule rxRealModule;

        private Builder() {}

        /**
         * Modules left unset are created with defaults, and modules passed to apiModule() or
         * rxRealModule() are kept.
         */
        public MyNumbersComponent2 build() {
            if (apiModule == null) {
                apiModule = new ApiModule();
            }
            if (rxRealModule == null) {
                rxRealModule = new RxRealModule();
            }
            return new MyNumbersComponent(this);
        }

        public Builder apiModule(ApiModule apiModule) {
            d.a.b_2.a(apiModule);
            this.apiModule = apiModule;
            return this;
        }

        @Deprecated
        public Builder analyticsFactory(AnalyticsFactory analyticsFactory) {
            d.a.b_2.a(analyticsFactory);
            return this;
        }

        public Builder rxRealModule(RxRealModule module) {
            d.a.b_2.a(module);
            rxRealModule = module;
            return this;
        }
    }
}
