/*
 * Fills a detail-page contact block from a keyed field getter. bind looks up the row views,
 * attaches click handlers and then binds the phone, fax, e-mail and web rows. Blank rows are
 * hidden, and the whole block is hidden when all four are blank. Each bound row except fax also
 * stores its value in linkTargets, which onClick reads to dial, compose mail or open a URL after
 * logging an analytics event. Any exception during bind is logged rather than thrown, so a failing
 * block can be left partly set up.
 */
package de.elmenex.messeapp.core.fragments.detailpage;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.pageitem.detailpage.DetailPageItem;
import de.elmenex.messeapp.core.pageitem.detailpage.FieldGetter;
import de.elmenex.messeapp.core.pageitem.detailpage.PresenterException;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.module.android.util.StringUtils2;

import java.util.HashMap;
import java.util.Map;

public class ContactMatchPresenter extends DetailBlock implements View.OnClickListener {

	public enum ContactField {
		PHONE, FAX, MAIL, WEB, ENTITY_NAME
	}

	private FieldGetter<ContactField, String> contactSource;
	/**
	 * Holds only values that passed the blank check; fax is never stored because its row gets no
	 * click handler, and a hidden row cannot be clicked to read a missing entry.
	 */
	private Map<ContactField, String> linkTargets;

	private TextView phoneValue, faxValue, emailValue, webValue;
	private View phoneLayout, faxLayout, emailLayout, webLayout;

	public ContactMatchPresenter(FieldGetter<ContactField, String> data) {
		super(R.layout.detail_section_contact_match);
		this.contactSource = data;
		linkTargets = new HashMap<ContactField, String>();
	}

	/**
	 * The order matters: the views must be found before setupRows uses them, otherwise the row
	 * binders would work on null fields.
	 */
	@Override
	public void bind(DetailPageItem.EntityType entityType) {
		try {
			bindViews();
			setClickListeners();
			setupRows();

		} catch (Exception e) {
			Log.e("MatchContactPresenter", "init failed", e);
		}
	}

	/**
	 * Dispatches on the id of the clicked row layout; a click on the fax row or any other view has
	 * no effect.
	 */
	@Override
	public void onClick(View clicked) {
		BaseActivity activity = AppContext.getAppComponent().getCurrentActivity();
		if(clicked.getId() == R.id.phoneLayout) {
			trackContactEvent(AnalyticsTracker.EventAction.CALL, "telNumber");
			AppUtils.dial(activity, linkTargets.get(ContactField.PHONE));

		} else if(clicked.getId() == R.id.emailLayout) {
			trackContactEvent(AnalyticsTracker.EventAction.MAIL, "mailaddress");
			AppUtils.sendEmail(null, null, linkTargets.get(ContactField.MAIL), activity);

		} else if(clicked.getId() == R.id.webLayout) {
			trackContactEvent(AnalyticsTracker.EventAction.WEB, "webaddress");
			AppUtils.openUrl(activity, linkTargets.get(ContactField.WEB));
		}
	}

	private void trackContactEvent(AnalyticsTracker.EventAction action, String label) {
		// The label parameter is used first as the category suffix and is then replaced. For
		// example, EXHIBITOR with "mailaddress" gives the category "exhibitorDetails_mailaddress"
		// and a label of "exhibitor_" plus the entity id.
		String typeName = entityType.name().toLowerCase();
		String category = typeName + "Details_" + label;
		label = typeName + "_" + realmId;
		AnalyticsTracker.getInstance().trackEvent(action, category, label);
	}

	private void bindViews() {
		this.phoneValue = (TextView) rootView.findViewById(R.id.tvDetailPhoneValue);
		this.faxValue = (TextView) rootView.findViewById(R.id.tvDetailFaxValue);
		this.emailValue = (TextView) rootView.findViewById(R.id.tvDetailEmailValue);
		this.webValue = (TextView) rootView.findViewById(R.id.tvDetailWebValue);
		this.phoneLayout = rootView.findViewById(R.id.phoneLayout);
		this.faxLayout = rootView.findViewById(R.id.faxLayout);
		this.emailLayout = rootView.findViewById(R.id.emailLayout);
		this.webLayout = rootView.findViewById(R.id.webLayout);
	}

	private void setupRows() {
		boolean hasPhone = bindPhone();
		boolean hasFax = bindFax();
		boolean hasEmail = bindEmail();
		boolean hasWeb = bindWeb();

		// With no contact data at all the block disappears; otherwise the divider pattern follows
		// from which rows stayed visible.
		if (!hasPhone && !hasFax && !hasEmail && !hasWeb) rootView.setVisibility(View.GONE);
		else updateDividers(new boolean[] { hasPhone, hasFax, hasEmail, hasWeb });
	}

	/**
	 * dividers[i - 1] sits above row i, so a divider is shown above each visible row except the
	 * first visible one. For example, rows {false, true, false, true} show only emailWebDivider,
	 * which then separates fax from web.
	 */
	private void updateDividers(boolean[] rowsVisible) {
		View[] dividers = {
				rootView.findViewById(R.id.phoneFaxDivider),
				rootView.findViewById(R.id.faxEmailDivider),
				rootView.findViewById(R.id.emailWebDivider)
		};

		// Hide all.
		for (View v : dividers) {
			// Resetting first means only the dividers chosen below end up visible, whatever the
			// layout declares.
			v.setVisibility(View.GONE);
		}

		// Show right ones.
		boolean isFirstShown = true;
		for (int i = 0; i < rowsVisible.length; i++) {
			if (rowsVisible[i]) {
				if (isFirstShown) isFirstShown = false;
				else dividers[i - 1].setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * A PresenterException from the getter is treated like a missing value, so the row is hidden
	 * instead of the whole bind failing; the other three row binders follow the same pattern.
	 */
	private boolean bindPhone() {
		String phone = null;
		try {
			phone = contactSource.getValue(ContactField.PHONE);
		} catch (PresenterException e) {
			// Just ignore.
		}

		if (StringUtils2.isBlank(phone)) {
			phoneLayout.setVisibility(View.GONE);
			return false;
		}
		phoneValue.setText(phone);
		linkTargets.put(ContactField.PHONE, phone);
		return true;
	}

	/**
	 * Unlike the other rows, fax is only displayed, so no link target is recorded for it.
	 */
	private boolean bindFax() {
		String fax = null;
		try {
			fax = contactSource.getValue(ContactField.FAX);
		} catch (PresenterException e) {
			// Just ignore.
		}
		if (StringUtils2.isBlank(fax)) {
			faxLayout.setVisibility(View.GONE);
			return false;
		}
		faxValue.setText(fax);
		return true;
	}

	private boolean bindEmail() {
		String email = null;
		try {
			email = contactSource.getValue(ContactField.MAIL);
		} catch (PresenterException e) {
			// Just ignore.
		}
		if (StringUtils2.isBlank(email)) {
			emailLayout.setVisibility(View.GONE);
			return false;
		}
		emailValue.setText(email);
		linkTargets.put(ContactField.MAIL, email);
		return true;
	}

	private boolean bindWeb() {
		String web = null;
		try {
			web = contactSource.getValue(ContactField.WEB);
		} catch (PresenterException e) {
			// Just ignore.
		}
		if (StringUtils2.isBlank(web)) {
			webLayout.setVisibility(View.GONE);
			return false;
		}
		webValue.setText(web);
		linkTargets.put(ContactField.WEB, web);
		return true;
	}

	/**
	 * Only the phone, e-mail and web rows are clickable, matching the three ids that onClick
	 * handles.
	 */
	private void setClickListeners() {
		rootView.findViewById(R.id.phoneLayout).setOnClickListener(this);
		rootView.findViewById(R.id.emailLayout).setOnClickListener(this);
		rootView.findViewById(R.id.webLayout).setOnClickListener(this);
	}

	@Override
	public void close() {
		// Nothing to do here.
	}

}
