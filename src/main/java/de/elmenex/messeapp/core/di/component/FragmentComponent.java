package de.elmenex.messeapp.core.di.component;

import de.elmenex.messeapp.core.fragments.PageItemFragment;
import de.elmenex.messeapp.core.fragments.accountactivation.MatchProfileFragment;
import de.elmenex.messeapp.core.magazine.fragment.ArticleFragment;
import de.elmenex.messeapp.core.magazine.fragment.EditionsGridFragment;

/**
 * One inject method per fragment class; a fragment needing injection needs its own method here.
 */
public interface FragmentComponent {

    void inject(EditionsGridFragment magazineItem);

    void inject(ArticleFragment magazineView);

    void inject(MatchProfileFragment fragment);

    /**
     * PageItemFragment has no injected members of its own; its subclasses call their overload.
     */
    void inject(PageItemFragment fragment);
}
