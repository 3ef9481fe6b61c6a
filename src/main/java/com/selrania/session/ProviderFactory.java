package com.selrania.session;

public final class ProviderFactory implements d.a.a_2<SessionChecker> {
  private final SessionServiceFactory module;

  public ProviderFactory(SessionServiceFactory module) {
    this.module = module;
  }

  public static d.a.a_2<SessionChecker> create(SessionServiceFactory module) {
    return new ProviderFactory(module);
  }

  @Override
  public SessionChecker get() {
    // Each get() calls the module again, and nothing is cached here.
    SessionChecker result = module.createSessionService();
    d.a.b_2.a(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
