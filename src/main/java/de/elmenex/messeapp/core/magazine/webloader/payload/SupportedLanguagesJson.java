package de.elmenex.messeapp.core.magazine.webloader.payload;

import java.util.List;

/**
 * pdfs/supportedLanguages.json: the language folders that hold edition descriptions.
 */
public class SupportedLanguagesJson {
    public List<String> supportedLanguages;
}
