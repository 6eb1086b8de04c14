package de.elmenex.messeapp.core.update.download;

/**
 * Dagger factory whose get and provide each return a new WebserviceLoader, while create always
 * returns one shared factory instance.
 */
public final class WebserviceLoaderFactory implements dagger.internal.Factory<WebserviceLoader> {
  private static final WebserviceLoaderFactory INSTANCE = new WebserviceLoaderFactory();

  @Override
  public WebserviceLoader get() {
    return provide();
  }

  public WebserviceLoader provide() {
    return newInstance();
  }

  public static WebserviceLoader newInstance() {
    return new WebserviceLoader();
  }

  public static WebserviceLoaderFactory create() {
    return INSTANCE;
  }
}
