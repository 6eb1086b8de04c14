package de.elmenex.messeapp.core.magazine.webloader.payload;

import java.util.List;

/**
 * One edition, as listed in the descriptions (without articles) and in its package json (with
 * them). zipPackage is the zip's path below pdfs/, size its length in bytes; previewimage, image,
 * packagejson and pdf name files of the edition.
 */
public class EditionJson {
    public String id;
    public String titlelong;
    public String titleshort;
    public String subtitle;
    public String maintopic;
    public String previewimage;
    public String image;
    public String packagejson;
    public String zipPackage;
    public Long size;
    public String pdf;
    public List<ArticleJson> articles;
}
