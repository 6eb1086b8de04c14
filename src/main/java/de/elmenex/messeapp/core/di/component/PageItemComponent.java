/*
 * Detail-page scope that yields the page's presenter and a ListComponent child.
 */
package de.elmenex.messeapp.core.di.component;

import de.elmenex.messeapp.core.pageitem.detailpage.DetailPagePresenter;

public interface PageItemComponent {

    DetailPagePresenter<?> getDetailPage();

    ListComponent getListComponent();
}
