/*
 * Pairs a Labeled item with a topic string; only the topic can be read, through getTopic.
 */
package de.elmenex.messeapp.core.events;

import de.elmenex.data.api.Labeled;

public class TopicEntry {

  private Labeled item;
  private String topic;

  public TopicEntry(Labeled item, String topic) {
    this.item = item;
    this.topic = topic;
  }

  public String getTopic() {
    return topic;
  }
}
