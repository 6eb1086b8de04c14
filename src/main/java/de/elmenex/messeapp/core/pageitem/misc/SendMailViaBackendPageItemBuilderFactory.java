/*
 * Dagger factory that keeps the SendMailViaBackendPageItem provider and returns a new builder
 * bound to it from each get or createBuilder call. The static create and newBuilder do the same
 * without an existing factory, so every caller gets its own person fields.
 */
package de.elmenex.messeapp.core.pageitem.misc;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendMailViaBackendPageItemBuilderFactory implements Factory<SendMailViaBackendPageItemBuilder> {
  private final Provider<SendMailViaBackendPageItem> provider;

  @Override
  public SendMailViaBackendPageItemBuilder get() {
    return createBuilder();
  };

  public SendMailViaBackendPageItemBuilderFactory(Provider<SendMailViaBackendPageItem> provider) {
    this.provider = provider;
  }

  public SendMailViaBackendPageItemBuilder createBuilder() {
    return newBuilder(provider);
  }

  public static SendMailViaBackendPageItemBuilder newBuilder(Provider<SendMailViaBackendPageItem> provider) {
    return new SendMailViaBackendPageItemBuilder(provider);
  }

  public static SendMailViaBackendPageItemBuilderFactory create(Provider<SendMailViaBackendPageItem> provider) {
    return new SendMailViaBackendPageItemBuilderFactory(provider);
  }
}
