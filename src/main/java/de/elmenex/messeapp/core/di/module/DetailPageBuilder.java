/*
 * Holds one PageItem, fixed at construction, and turns it into a DetailPagePresenter for a given
 * BaseActivity. In this package, PageItemFactory reads the stored item through getPageItem and
 * DetailPageFactory calls createDetailPage.
 */
package de.elmenex.messeapp.core.di.module;

import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.pageitem.detailpage.DetailPageItem;
import de.elmenex.messeapp.core.pageitem.detailpage.DetailPagePresenter;

public class DetailPageBuilder {

    private PageItem pageItem;

    public DetailPageBuilder(PageItem pageItem){
        this.pageItem = pageItem;
    }

    /**
     * Package-private accessor read by PageItemFactory, which throws if this returns null.
     */
    PageItem getPageItem(){
        return this.pageItem;
    }

    /**
     * The checks run in order: a null activity fails first, then a page item that is not a
     * DetailPageItem. With a null pageItem, the instanceof test fails and building the message
     * throws NullPointerException. On success a new presenter is returned each call.
     */
    DetailPagePresenter<?> createDetailPage(BaseActivity activity){
        if(activity == null){
            throw new IllegalStateException("The " + DetailPagePresenter.class.getSimpleName() + " need an activity");
        }
        if(!(pageItem instanceof DetailPageItem)){
            throw new IllegalStateException("The " + DetailPagePresenter.class.getSimpleName() + " can only be used with a " + DetailPageItem.class.getSimpleName() + ". Instead " + pageItem.getClass().getSimpleName() + " given.");
        }
        return new DetailPagePresenter<>(pageItem, activity);
    }

}
