/*
 * Dagger factory returning a newly constructed SendMailViaBackendPageItem from get, createItem and
 * newItem, with one shared factory from getInstance. The item's person arguments stay unset until
 * its builder sets them.
 */
package de.elmenex.messeapp.core.pageitem.misc;

import dagger.internal.Factory;

public final class SendMailViaBackendPageItemFactory implements Factory<SendMailViaBackendPageItem> {
  private static final SendMailViaBackendPageItemFactory INSTANCE = new SendMailViaBackendPageItemFactory();

  @Override
  public SendMailViaBackendPageItem get() {
    return createItem();
  };

  public SendMailViaBackendPageItem createItem() {
    return newItem();
  }

  public static SendMailViaBackendPageItem newItem() {
    return new SendMailViaBackendPageItem();
  }

  public static SendMailViaBackendPageItemFactory getInstance() {
    return INSTANCE;
  }
}
