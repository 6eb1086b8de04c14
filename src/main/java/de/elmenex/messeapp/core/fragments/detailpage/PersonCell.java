/*
 * Shows a detail page's person bindings as a list section, either all of them or only those with
 * one given person function, and builds the page that lists them in full. getItems reads the
 * bindings through the FieldGetter under PERSON_BINDINGS. bindCell fills each row with name,
 * subtitle, picture or initials and a favorite badge, and onCellClicked opens the person's detail
 * page when the app config allows one. getPageItem and titleFor both branch on whether a function
 * was passed, so the header and the full list use the same filter.
 */
package de.elmenex.messeapp.core.fragments.detailpage;

import android.view.View;
import android.widget.TextView;

import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.list.ListUtils;
import de.elmenex.messeapp.core.pageitem.detailpage.DetailPageItem;
import de.elmenex.messeapp.core.pageitem.detailpage.FieldGetter;
import de.elmenex.messeapp.core.pageitem.list.ListPageItem;
import de.elmenex.messeapp.core.pageitem.list.person.PersonsListPageItem;
import de.elmenex.messeapp.core.pageitem.list.person.PersonsListPageItemBuilder;
import de.elmenex.messeapp.core.realm.RealmUtils;
import de.elmenex.messeapp.core.realm.person.Person;
import de.elmenex.messeapp.core.realm.person.PersonBinding;
import de.elmenex.messeapp.core.realm.person.PersonFunction;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.view.BadgesLayout;
import de.elmenex.messeapp.core.view.IconView;

import de.elmenex.module.android.util.StringUtils2;

import java.util.List;

public class PersonCell extends DetailListSection<PersonBinding> {

    private TextView titleView;
    private TextView subtitleView;
    private final FieldGetter<PersonSectionKey, Object> source;
    /**
     * Optional filter; null means every binding is shown and the generic favorite-persons title is
     * used.
     */
    private final PersonFunction person;

    public PersonCell(final FieldGetter<PersonSectionKey, Object> source, final PersonFunction person) {
        super();

        this.source = source;
        this.person = person;
    }

    @SuppressWarnings("unused")
    public enum PersonSectionKey {
        ENTITY_NAME, PERSON_BINDINGS, ENTITY_TYPE
    }

    @Override
    protected int getCellLayout(final PersonBinding item) {
        return R.layout.detail_section_list_cell;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected List<PersonBinding> getItems() {
        // The value is treated as a RealmList because the filtered branch below runs a Realm query
        // on it.
        final io.realm.RealmList<PersonBinding> items = getFieldValue(source, PersonSectionKey.PERSON_BINDINGS);
        // With a function, the query keeps bindings whose personFunction.realmId matches and sorts
        // them by person.orderKey; without one the list comes back in its stored order.
        return person != null ? items.where().equalTo(ListUtils.joinPath("personFunction", "realmId"), person.getRealmId()).sort(RealmUtils.joinDotted("person", "orderKey")).findAll() : items;
    }

    @Override
    protected void onCellClicked(final View view, final PersonBinding item) {
        // Taps do nothing when the app has no person detail page; bindCell clears the row
        // background in the same case.
        if(!AppConfig.getInstance().hasPersonDetailPage) return;

        pageItemManager.getPersonDetailsPage().setPersonId(item.getVenue().getRealmId()).build().show();
    }

    @Override
    protected ListPageItem<?> getPageItem() {
        final String title = getFieldValue(source, PersonSectionKey.ENTITY_NAME);
        final PersonsListPageItem.SearchTarget type = getFieldValue(source, PersonSectionKey.ENTITY_TYPE);
        final PersonsListPageItemBuilder builder = pageItemManager.getPersonPage();

        // With a function the title is a single part, e.g. target name "Speaker" and entity name
        // "Keynote" give "Speaker: Keynote", and the list is limited to that function's ID.
        if (person != null) {
            builder.withPersonFunctionIds(person.getRealmId()).setTitleParts(new String[]{person.getTargetName() + ": " + title});
        }
        else {
            // person is null here, so titleFor yields the favorite-persons string as the first
            // part, followed by the entity name.
            builder.setTitleParts(titleFor(entityType), title);
        }

        // The list is further narrowed to the owning entity's realmId by search target; any other
        // target adds no entity filter.
        switch(type) {
            case EXHIBITOR:
                builder.withExhibitorIds(realmId);
                break;
            case NEWS_ITEM:
                builder.withNewsItemIds(realmId);
                break;
            case EVENT_DATE:
                builder.withEventDateIds(new String[]{realmId});
                break;
            default:
                break;
        }

        return builder.buildPersonsListPageItem();
    }

    @Override
    protected String titleFor(final DetailPageItem.EntityType type) {
        if (person == null) return AppUtils.getResString(R.string.fav_persons);
        return person.getTargetName();
    }

    @Override
    protected void bindCell(final View view, final PersonBinding personBinding) {
        titleView = (TextView) view.findViewById(R.id.detailcell_title);
        subtitleView = (TextView) view.findViewById(R.id.detailcell_subtitle);
        final IconView logoView = (IconView) view.findViewById(R.id.entity_icon);
        logoView.setUseCircleShape(true);

        final BadgesLayout badgesContainer = (BadgesLayout) view.findViewById(R.id.detailcell_badge_container);

        if(!AppConfig.getInstance().hasPersonDetailPage) {
            view.setBackground(null);
        }

        final Person person = personBinding.getVenue();

        titleView.setText(person.getDisplayName());

        AppUtils.setTextOrHide(subtitleOf(person), subtitleView);

        // Initials from first and last name, e.g. "Anna" and "Berg" give "AB"; a blank first name
        // gives just "B", and both blank give an empty label.
        String logoLetter = "";
        if (!StringUtils2.isBlank(person.getFirstName())) {
            logoLetter = person.getFirstName().charAt(0) + "";
        }

        if (!StringUtils2.isBlank(person.getLastName())) {
            logoLetter = logoLetter + person.getLastName().charAt(0);
        }

        logoView.setLogoAndLabel(person.getPictureUrl(), logoLetter);

        showFavoriteBadge(person, badgesContainer);

        limitSubtitleAfterLayout(titleView, subtitleView);
    }

    private void showFavoriteBadge(final Person person, final BadgesLayout badgesLayout) {
        final boolean isFavorite = RealmUtils.isFavorited(AppContext.getAppComponent().getUserContentRealm(), person);

        if(isFavorite) {
            final int resColor = AppUtils.getResColor(R.color.colorAccent);
            badgesLayout.addIconBadge(R.drawable.ic_icon_favorites_white, resColor, resColor);
        }
    }

    private String subtitleOf(Person person) {
        // Exhibitor pages show only the mail; other entity types show company and mail on two
        // lines.
        switch (entityType) {
            case EXHIBITOR: return person.getMail();
            default: return AppUtils.join("\n", new String[]{person.getCompany(), person.getMail()});
        }
    }
}
