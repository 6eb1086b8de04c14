/*
 * Dagger factory for ProgressInterceptor: create returns one shared factory, while get,
 * newInstance and newProgressInterceptor each build a new interceptor per call.
 */
package de.elmenex.messeapp.core.network;

public final class ProgressInterceptor_Factory implements dagger.internal.Factory<ProgressInterceptor> {
  private static final ProgressInterceptor_Factory INSTANCE = new ProgressInterceptor_Factory();

  @Override
  public ProgressInterceptor get() {
    return newInstance();
  }

  public static ProgressInterceptor_Factory create() {
    return INSTANCE;
  }

  public static ProgressInterceptor newInstance() {
    return new ProgressInterceptor();
  }

  public static ProgressInterceptor newProgressInterceptor() {
    return new ProgressInterceptor();
  }
}
