package com.app.analytics;

import app.analytics.AnalyticsFactory;
import app.analytics.AnalyticsProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies an analytics provider by asking the factory for a new tracker on every get() call.
 */
public final class AnalyticsProviderFactory implements Factory<AnalyticsProvider> {
  private final AnalyticsFactory module;

  public AnalyticsProviderFactory(AnalyticsFactory module) {
    this.module = module;
  }

  public static Factory<AnalyticsProvider> create(AnalyticsFactory module) {
    return new AnalyticsProviderFactory(module);
  }

  @Override
  public AnalyticsProvider get() {
    return Preconditions.checkNotNull(
        module.createTracker(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
