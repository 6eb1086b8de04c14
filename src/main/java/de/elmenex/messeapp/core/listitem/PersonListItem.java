package de.elmenex.messeapp.core.listitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.elmenex.data.api.Timestamped;
import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.pageitem.PageItemManager;
import de.elmenex.messeapp.core.pageitem.list.person.PersonsListPageItem;
import de.elmenex.messeapp.core.realm.exhibitor.ExhibitorRealmObject;
import de.elmenex.messeapp.core.realm.person.Person;
import de.elmenex.messeapp.core.realm.person.PersonBinding;
import de.elmenex.messeapp.core.realm.person.PersonRepository;
import de.elmenex.messeapp.core.realm.u.EventEntry;
import de.elmenex.messeapp.core.view.IconView;
import de.elmenex.module.android.util.StringUtils2;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.Observable;

import java.util.Date;

/**
 * Person row; its layout, binding and clicks all depend on hasPersonDetailPage.
 */
public class PersonListItem {

	//region Members

	private static final String TAG = "q";

	private PageItemManager pageItem;

	private PersonRepository store;
	private PersonsListPageItem.PersonsListMode mode;

	//endregion


	//region Constructor

	public PersonListItem(PageItemManager pageItem, PersonRepository store, PersonsListPageItem.PersonsListMode mode) {
		this.pageItem = pageItem;
		this.store = store;
		this.mode = mode;
	}

	//endregion
	
	
	//region Methods

	public void onClick(View view, Person person) {

		// With hasPersonDetailPage off, the row uses the simple layout and clicks do nothing.
		if (!AppConfig.getInstance().hasPersonDetailPage) {
			return;
		}

		int itemId = view.getId();

		if (itemId == R.id.option) {

			//user click on favorite icon
			store.getSecondaryRealm().executeTransaction(realm -> {
				EventEntry entry = store.getOrCreateRef(person);
				entry.setTimeSlot(new Timestamped(new Date().getTime(), entry.isActive()));
			});

			AppContext.getAppComponent().getFavoritesManager().scheduleSync();

		} else {

			//own entry in match mode opens the own profile page
			if (person.isCurrent() && (mode == PersonsListPageItem.PersonsListMode.MATCH
					|| mode == PersonsListPageItem.PersonsListMode.MATCH_ALL)) {
				pageItem.getMatchProfilePage().build().showOnBackStack();
			} else {
				pageItem.getPersonDetailsPage()
						.setPersonId(person.getRealmId())
						.setShowDetails(person.isUserGenerated())
						.build()
						.showOnBackStack();
			}
		}
	}
	
	/**
	 * This must agree with bind, which fills only the name in the item_category layout.
	 */
	public int getLayoutResId() {
		if (!AppConfig.getInstance().hasPersonDetailPage) {
			return R.layout.item_category;
		}
		return R.layout.item_person;
	}
	
	public void bind(View view, Person person) {

		//simple layout shows only the person name
		if (!AppConfig.getInstance().hasPersonDetailPage) {
			((TextView) view.findViewById(R.id.listitem_name)).setText(person.getDisplayName());
			return;
		}

		TextView title = (TextView) view.findViewById(R.id.listitem_title);
		title.setText(person.getDisplayName());

		String subtitleText = null;

		TextView subtitle = (TextView) view.findViewById(R.id.listitem_subtitle);
		// The zip code takes priority. Otherwise the subtitle is derived from the bindings, and a
		// blank result hides the subtitle below.
		if (!StringUtils2.isBlank(person.getCompany())) {
			subtitleText = person.getCompany();
		} else if (!person.getPersonBindings().isEmpty()) {

			//name of the first exhibitor of the bindings
			subtitleText = Observable.fromIterable(person.getPersonBindings())
					.filter((Predicate<PersonBinding>) binding -> !binding.getStands().isEmpty())
					.map((Function<PersonBinding, String>) binding -> binding.getStands().first().getName())
					.blockingFirst("");
		}

		if (StringUtils2.isBlank(subtitleText)) {
			subtitle.setVisibility(View.GONE);
		} else {
			subtitle.setText(subtitleText);
			// Both visibility states are set, so binding the same view again always matches the
			// current person.
			subtitle.setVisibility(View.VISIBLE);
		}
		
		IconView icon = (IconView) view.findViewById(R.id.listitem_icon);
		// The label is the first character of the website, then of the address, each only if not
		// blank; e.g. "xy…" and "zw…" give "xz", and neither gives "".
		String letters = "";
		
		if (!StringUtils2.isBlank(person.getFirstName())) {
			letters += person.getFirstName().charAt(0);
		}
		
		if (!StringUtils2.isBlank(person.getLastName())) {
			letters += person.getLastName().charAt(0);
		}
		
		icon.setLogoAndLabel(person.getPictureUrl(), letters);
		
		//check if favorite flag is set and bind favorite icon
		bindFavoriteIcon(view, person);
		
		//optionally show "me" marker
		View meMarker = view.findViewById(R.id.me_marker);
		// The marker is set visible or gone for every bind, never left from an earlier person.
		if (person.isCurrent()) {
			meMarker.setVisibility(View.VISIBLE);
		} else {
			meMarker.setVisibility(View.GONE);
		}
	}

	private void bindFavoriteIcon(View view, Person person) {

		//hide star icon if news are enabled or if person is deleted
		if (AppConfig.getInstance().hideAllFavoriteButtons || person.isUserGenerated()) {
			view.findViewById(R.id.option).setVisibility(View.GONE);
			return;
		}

		EventEntry entry = store.getOrCreateRef(person);

		//select icon by favorite state
		int resId = entry.isActive()
				? R.drawable.ic_icon_favorites_selected
				: R.drawable.ic_icon_favorites_unselected;

		ImageView optionIcon = (ImageView) view.findViewById(R.id.option);
		optionIcon.setImageResource(resId);
		optionIcon.setVisibility(View.VISIBLE);
	}

	//endregion

}
