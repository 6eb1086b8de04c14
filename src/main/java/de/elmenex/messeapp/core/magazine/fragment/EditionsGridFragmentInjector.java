/*
 * Static setters that write the loader, page item store and base URL into an
 * EditionsGridFragment's package-private fields from outside the instance.
 */
package de.elmenex.messeapp.core.magazine.fragment;

import de.elmenex.messeapp.core.magazine.webloader.EditionLoader;
import de.elmenex.messeapp.core.pageitem.PageItemManager;

public final class EditionsGridFragmentInjector {
    public static void setPageItemStore(EditionsGridFragment object, PageItemManager pageItemStore) {
        object.pageItemStore = pageItemStore;
    }

    public static void setWebLoader(EditionsGridFragment object, EditionLoader webLoader) {
        object.webLoader = webLoader;
    }

    public static void setBaseUrl(EditionsGridFragment object, String baseUrl) {
        object.baseUrl = baseUrl;
    }

}
