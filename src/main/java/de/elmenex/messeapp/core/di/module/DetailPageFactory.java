/*
 * Creates a DetailPagePresenter by resolving a BaseActivity on each get() and passing it to
 * DetailPageBuilder.createDetailPage. The builder is held directly rather than through a provider,
 * so every presenter from one factory uses the same page item. The IllegalStateException that the
 * builder throws for a null activity or a wrong item type passes straight through this factory.
 */
package de.elmenex.messeapp.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.pageitem.detailpage.DetailPagePresenter;

import javax.inject.Provider;

public final class DetailPageFactory implements Factory<DetailPagePresenter<?>> {
  private final DetailPageBuilder builder;
  private final Provider<BaseActivity> activityProvider;

  public DetailPageFactory(DetailPageBuilder builder, Provider<BaseActivity> activityProvider) {
    this.builder = builder;
    this.activityProvider = activityProvider;
  }

  @Override
  public DetailPagePresenter<?> get() {
    return provideInstance(builder, activityProvider);
  }

  public static DetailPagePresenter<?> provideInstance(DetailPageBuilder builder, Provider<BaseActivity> activityProvider) {
    // The activity is resolved before any of the builder's checks run, so the activity provider is
    // called even when the page item will be rejected.
    return proxyProvideDetailPage(builder, activityProvider.get());
  }

  public static DetailPageFactory create(DetailPageBuilder builder, Provider<BaseActivity> activityProvider) {
    return new DetailPageFactory(builder, activityProvider);
  }

  public static DetailPagePresenter<?> proxyProvideDetailPage(DetailPageBuilder instance, BaseActivity activity) {
    // createDetailPage either returns a new presenter or throws, so this null check only ever sees
    // a non-null value.
    return Preconditions.checkNotNull(
        instance.createDetailPage(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
