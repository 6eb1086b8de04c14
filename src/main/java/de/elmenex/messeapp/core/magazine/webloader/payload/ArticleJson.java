package de.elmenex.messeapp.core.magazine.webloader.payload;

/**
 * One article of an edition's package json. html names the article's file in the edition folder,
 * link its web address, words its keywords.
 */
public class ArticleJson {
    public String id;
    public String title;
    public String subtitle;
    public String maintopic;
    public String maintopiccolor;
    public String link;
    public String html;
    public String[] words;
}
