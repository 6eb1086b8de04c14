/*
 * Supplies the topic-specific URL: each get() takes the current Topic and the base URL string from
 * their providers and passes both to NetworkModule.buildTopicUrl.
 */
package de.elmenex.messeapp.core.di.module;

import de.elmenex.messeapp.core.Topic;

import javax.inject.Provider;

public final class TopicUrlFactory implements dagger.internal.Factory<String> {
  private final NetworkModule networkModule;

  private final Provider<Topic> topicProvider;

  private final Provider<String> stringProvider;

  public TopicUrlFactory(
      NetworkModule networkModule,
      Provider<Topic> topicProvider,
      Provider<String> stringProvider) {
    this.networkModule = networkModule;
    this.topicProvider = topicProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public String get() {
    return createTopicUrl();
  }

  public String createTopicUrl() {
    return createTopicUrlFrom(networkModule, topicProvider, stringProvider);
  }

  public static String createTopicUrlFrom(
      NetworkModule networkModule,
      Provider<Topic> topicProvider,
      Provider<String> stringProvider) {
    // The topic is fetched before the base URL; with topic id 42 and base "base/", the result is
    // "base/42/".
    return requireTopicUrl(networkModule, topicProvider.get(), stringProvider.get());
  }

  /**
   * Static helper with the same effect as calling the constructor.
   */
  public static TopicUrlFactory newTopicUrlFactory(
      NetworkModule networkModule,
      Provider<Topic> topicProvider,
      Provider<String> stringProvider) {
    return new TopicUrlFactory(networkModule, topicProvider, stringProvider);
  }

  /**
   * If buildTopicUrl returns null, checkNotNull throws NullPointerException with this message
   * instead of returning null.
   */
  public static String requireTopicUrl(NetworkModule instance, Topic topic, String string) {
    return dagger.internal.Preconditions.checkNotNull(instance.buildTopicUrl(topic, string), "Cannot return null from a non-@Nullable @Provides method");
  }
}
