package app.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the licence gate by asking the module on every get() call.
 */
public final class RemoteConfigFactory_CreateLicenseGateFactory implements Factory<LicenseGate> {
  private final RemoteConfigFactory module;

  public RemoteConfigFactory_CreateLicenseGateFactory(RemoteConfigFactory module) {
    this.module = module;
  }

  public static Factory<LicenseGate> create(RemoteConfigFactory module) {
    return new RemoteConfigFactory_CreateLicenseGateFactory(module);
  }

  @Override
  public LicenseGate get() {
    return Preconditions.checkNotNull(
        module.createLicenseGate(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
