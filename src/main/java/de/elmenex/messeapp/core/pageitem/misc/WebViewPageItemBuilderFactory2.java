/*
 * Dagger factory whose product is a WebViewPageItemBuilderFactory, not a page item or builder. It
 * stores the WebViewPageItem provider given at creation, and get() calls newBuilder, which returns
 * a new WebViewPageItemBuilderFactory on every call.
 */
package de.elmenex.messeapp.core.pageitem.misc;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebViewPageItemBuilderFactory2 implements Factory<WebViewPageItemBuilderFactory> {
  private final Provider<WebViewPageItem> provider;

  public WebViewPageItemBuilderFactory2(Provider<WebViewPageItem> provider) {
    this.provider = provider;
  }

  @Override
  public WebViewPageItemBuilderFactory get() {
    return newBuilder(provider);
  }

  /**
   * Despite the method name, this returns a WebViewPageItemBuilderFactory constructed with the
   * given provider.
   */
  public static WebViewPageItemBuilderFactory newBuilder(Provider<WebViewPageItem> provider) {
    return new WebViewPageItemBuilderFactory(provider);
  }

  public static WebViewPageItemBuilderFactory2 create(Provider<WebViewPageItem> provider) {
    return new WebViewPageItemBuilderFactory2(provider);
  }
}
