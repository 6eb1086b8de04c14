/*
 * Supplies the SubeventReminderService.SubeventTextFormatter returned by
 * AppModule.provideSubeventReminder, routing get and provideInstance through
 * provideReminderBuilder.
 */
package de.elmenex.messeapp.core.di.module;

import de.elmenex.messeapp.core.favorites.SubeventReminderService;

public final class ReminderServiceFactory implements dagger.internal.Factory<SubeventReminderService.SubeventTextFormatter> {
  private AppModule module;

  public ReminderServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SubeventReminderService.SubeventTextFormatter get() {
    return provideReminderBuilder(module);
  }

  public static SubeventReminderService.SubeventTextFormatter provideInstance(AppModule module) {
    return provideReminderBuilder(module);
  }

  /**
   * A null formatter from the module becomes a NullPointerException here, so every caller receives
   * a non-null value.
   */
  public static SubeventReminderService.SubeventTextFormatter provideReminderBuilder(AppModule instance) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideSubeventReminder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
