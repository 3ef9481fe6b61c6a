/*
 * Supplies SessionChecker values by calling the module's createSessionService on every get. A null
 * result becomes a NullPointerException with a message instead of being returned.
 */
package com.selrania.session;

public final class ProviderFactory implements dagger.internal.Factory<SessionChecker> {
  private final SessionServiceFactory module;

  public ProviderFactory(SessionServiceFactory module) {
    this.module = module;
  }

  public static dagger.internal.Factory<SessionChecker> create(SessionServiceFactory module) {
    return new ProviderFactory(module);
  }

  @Override
  public SessionChecker get() {
    SessionChecker result = module.createSessionService();
    dagger.internal.Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
