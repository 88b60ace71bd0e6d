/*
 * Links Dagger's Factory interface to ApplicationModule.provideCalligraphyDefaultConfig. create
 * wraps a module instance, get delegates to the static helper, and that helper rejects a null
 * result before anything in the graph receives it.
 */
package com.quabenix.chcapp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.github.inflationx.calligraphy3.CalligraphyConfig;

/**
 * Dagger factory for the CalligraphyConfig binding. Each get() calls the module again, so any
 * scoped caching must wrap this factory.
 */
public final class ApplicationModule_ProvideCalligraphyDefaultConfigFactory implements Factory<CalligraphyConfig> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideCalligraphyDefaultConfigFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CalligraphyConfig get() {
    return provideCalligraphyDefaultConfig(module);
  }

  public static ApplicationModule_ProvideCalligraphyDefaultConfigFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideCalligraphyDefaultConfigFactory(module);
  }

  /**
   * Static, so the component can call the module method without holding a factory instance.
   */
  public static CalligraphyConfig provideCalligraphyDefaultConfig(ApplicationModule instance) {
    // A null from the module throws NullPointerException with this message instead of reaching
    // callers.
    return Preconditions.checkNotNull(instance.provideCalligraphyDefaultConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
