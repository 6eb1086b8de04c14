/*
 * Dagger factory for TimeoutInterceptor: create returns one shared factory, while get, newInstance
 * and newTimeoutInterceptor each build a new interceptor per call.
 */
package de.elmenex.messeapp.core.network;

public final class TimeoutInterceptor_Factory implements dagger.internal.Factory<TimeoutInterceptor> {
  private static final TimeoutInterceptor_Factory INSTANCE = new TimeoutInterceptor_Factory();

  @Override
  public TimeoutInterceptor get() {
    return newInstance();
  }

  public static TimeoutInterceptor_Factory create() {
    return INSTANCE;
  }

  public static TimeoutInterceptor newInstance() {
    return new TimeoutInterceptor();
  }

  public static TimeoutInterceptor newTimeoutInterceptor() {
    return new TimeoutInterceptor();
  }
}
