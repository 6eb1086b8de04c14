/*
 * Dagger factory for AccountActivationPageItem, which needs no dependencies, so create hands out
 * one shared factory while get still builds a new item each time.
 */
package de.elmenex.messeapp.core.pageitem.match;

import dagger.internal.Factory;

public final class AccountActivationPageItemFactory
  implements Factory<AccountActivationPageItem>
{
  private static final AccountActivationPageItemFactory instance = new AccountActivationPageItemFactory();
  
  @Override
  public AccountActivationPageItem get()
  {
    return createInstance();
  }
  
  public AccountActivationPageItem createInstance()
  {
    return newInstance();
  }
  
  public static AccountActivationPageItem newInstance()
  {
    return new AccountActivationPageItem();
  }
  
  public static AccountActivationPageItemFactory create()
  {
    return instance;
  }
}
