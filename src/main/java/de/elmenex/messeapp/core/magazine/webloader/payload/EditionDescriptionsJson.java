package de.elmenex.messeapp.core.magazine.webloader.payload;

import java.util.List;

/**
 * pdfs/{language}/pdfDescriptions.json: the editions on offer.
 */
public class EditionDescriptionsJson {
    public List<EditionJson> pdfDescriptions;
}
