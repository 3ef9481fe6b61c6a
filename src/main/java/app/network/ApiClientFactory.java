package app.network;

import app.api.Api;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies an Api by asking the module on every get() call.
 */
public final class ApiClientFactory implements Factory<Api> {
  private final ApiModule module;

  public ApiClientFactory(ApiModule module) {
    this.module = module;
  }

  public static Factory<Api> create(ApiModule module) {
    return new ApiClientFactory(module);
  }

  @Override
  public Api get() {
    return Preconditions.checkNotNull(
        module.provideApi(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
