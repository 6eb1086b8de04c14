/*
 * Event carrying the article text zoom as a percentage, posted whenever the reader changes the
 * font size.
 */
package de.elmenex.messeapp.core.magazine.event;

public class ArticleFontSizeEvent {
    private int fontSizePercent;

    public ArticleFontSizeEvent(int newFontSizePercent) {
        this.fontSizePercent = newFontSizePercent;
    }

    public int getFontSizePercent() {
        return fontSizePercent;
    }

}
