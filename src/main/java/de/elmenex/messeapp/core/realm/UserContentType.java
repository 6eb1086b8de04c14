/*
 * Kinds of content a user entry refers to, listed in no particular order.
 */
package de.elmenex.messeapp.core.realm;

public enum UserContentType
{
    PERSON, CUSTOM_ENTITY, PRODUCT, ARTICLE, EDITION, EXHIBITOR, NEWS_ITEM, TRADEMARK, EVENT_DATE, EVENT
}
