package de.elmenex.module.android.events;

/**
 * Makes the banner manager reload banners from db and refresh views.
 */
public class TopicSwitchedEvent {
}
