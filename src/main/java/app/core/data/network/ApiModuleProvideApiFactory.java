package app.core.data.network;

import app.api.Api;
import app.network.ApiClientFactory;
import app.network.ApiModule;
import dagger.internal.Factory;

/**
 * The Api provider under the name DaggerDrawerComponent uses; the same as {@link ApiClientFactory}.
 */
public final class ApiModuleProvideApiFactory {

  private ApiModuleProvideApiFactory() {}

  public static Factory<Api> create(ApiModule module) {
    return ApiClientFactory.create(module);
  }
}
