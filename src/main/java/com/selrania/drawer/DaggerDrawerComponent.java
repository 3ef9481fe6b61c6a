/*
 * Builds the dependency graph for drawer screens: the Builder holds an ApiModule, build wraps it
 * in a component, and inject hands a DrawerActivity to a members injector that fills its
 * apiService field from the module's Api provider. Callers must go builder, then optionally
 * module, then build, then inject.
 */
package com.selrania.drawer;

import app.api.Api;
import app.network.ApiModule;
import app.core.data.network.ApiModuleProvideApiFactory;
import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerDrawerComponent implements DrawerComponent {
    private Provider<Api> provideApiProvider;
    private MembersInjector<DrawerActivity> drawerActivityMembersInjector;

    public static Builder builder() {
        return new Builder();
    }

    private DaggerDrawerComponent(Builder builder) {
        initialize(builder);
    }

    private void initialize(Builder builder) {
        // The provider has to exist before the injector, because the injector is created around it
        // and asks it for an Api on each injection.
        provideApiProvider = ApiModuleProvideApiFactory.create(builder.apiModule);
        drawerActivityMembersInjector = DrawerActivityMembersInjector.create(provideApiProvider);
    }

    @Override
    public void inject(DrawerActivity activity) {
        drawerActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private ApiModule apiModule;

        private Builder() {}

        public DrawerComponent build() {
            // When module was never called, build falls back to a fresh ApiModule, so calling
            // module is optional.
            if (apiModule == null) {
                apiModule = new ApiModule();
            }
            return new DaggerDrawerComponent(this);
        }

        public Builder module(ApiModule apiModule) {
            // A null module is rejected here rather than later during injection.
            Preconditions.checkNotNull(apiModule);
            this.apiModule = apiModule;
            return this;
        }
    }
}
