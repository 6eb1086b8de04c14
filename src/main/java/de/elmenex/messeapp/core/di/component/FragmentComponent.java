package de.elmenex.messeapp.core.di.component;

import de.elmenex.messeapp.core.fragments.accountactivation.MatchProfileFragment;
import de.elmenex.messeapp.core.magazine.fragment.ArticleFragment;
import de.elmenex.messeapp.core.magazine.fragment.EditionsGridFragment;

/**
 * One inject method per fragment class; a fragment needing injection needs its own method here.
 */
public interface FragmentComponent {

    void injectMagazineItem(EditionsGridFragment magazineItem);

    void injectMagazineView(ArticleFragment magazineView);

    void injectFragment(MatchProfileFragment fragment);
}
