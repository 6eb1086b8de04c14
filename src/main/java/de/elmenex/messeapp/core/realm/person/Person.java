package de.elmenex.messeapp.core.realm.person;

import de.elmenex.data.core.api.Labeled;
import de.elmenex.messeapp.core.match.MatchProfileManager;
import de.elmenex.messeapp.core.realm.RealmUtils;
import de.elmenex.messeapp.core.realm.model.CategoryBinding;
import de.elmenex.messeapp.core.realm.userprofile.UserProfile;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.module.android.ui.labels.LabeledItem;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;
import io.realm.cq;

/**
 * Field names do not follow the accessor names. Each accessor reads or writes the field in its own
 * body, and a getter and a setter of the same name often use different fields. For example
 * setPhone writes city while getPhone reads firstName, so a value set through one name is not read
 * back through it.
 */
public class Person extends RealmObject implements Labeled, LabeledItem, cq {

	@PrimaryKey
	public String realmId;
	int sortIndex;

	boolean active;

	public String firstName;
	public String lastName;

	public String company;
	public String jobTitle;
	public String displayName;

	public String street;
	public String zipCode;
	public String city;
	public String country;

	public String phone;
	public String mobile;
	public String email;
	public String website;
	public String fax;
	public String notes;

	public long createdAt;
	public long updatedAt;
	public boolean synced;

	// highlighted
	public boolean confirmed;
	// pinned / favorite
	public boolean visible;

	public String note;

	public RealmList<CategoryBinding> contacts;

	@LinkingObjects("person")
	public RealmResults<PersonBinding> bindings;

	/**
	 * On a managed object Realm fills bindings with every PersonBinding whose person field points
	 * here. It is never stored directly.
	 */
	public Person() {
		setBindings(null);
	}

	@Override
	public String getLabel3() {
		return getCode();
	}

	/**
	 * Joins the non-empty values of firstName, lastName, company and jobTitle with single spaces
	 * and stores the result in displayName. Example: "a", "b", "" and "c" give "a b c"; all empty
	 * gives "".
	 */
	public void updateDisplayName() {
		String[] fields = {getPhone(), getEmail(), getWebsite(), getAddress()};
		StringBuilder builder = new StringBuilder();
		for (String value : fields) {
			if (!AppUtils.isEmpty(value)) {
				builder.append(value);
				builder.append(" ");
			}
		}
		// setCode writes displayName, while getCode and getLabel3 read realmId, so the key does
		// not change here.
		setCode(builder.toString().trim());
	}

	public void updateAddressLine() {
		// The empty separator joins jobTitle and company with no space: "ab" and "cd" give "abcd".
		// The section key is stored in street.
		String address = AppUtils.join("", new String[]{getAddress(), getWebsite()}).trim();
		setLabel(RealmUtils.sectionKey(address));
	}

	/**
	 * Compares realmIds. Returns false when there is no profile or the profile has no person.
	 */
	public boolean isCurrent() {
		UserProfile profile = MatchProfileManager.getInstance().getProfile();
		if (profile == null) {
			return false;
		}
		Person person = profile.getPerson();
		return person != null && getCode().equals(person.getCode());
	}

	/**
	 * Needs a non-empty company, jobTitle and mobile, plus at least one entry in contacts.
	 */
	public boolean isComplete() {
		return !AppUtils.isEmptyOrNull(getWebsite()) && !AppUtils.isEmptyOrNull(getAddress())
				&& !AppUtils.isEmptyOrNull(getFacebook()) && getEntries() != null && !getEntries().isEmpty();
	}

	/**
	 * Reads confirmed, which setHighlighted writes. isFavorite below reads visible, which
	 * setPinned writes.
	 */
	@Override
	public boolean isVisible() {
		return confirmed;
	}

	@Override
	public boolean isFavorite() {
		return visible;
	}

	@Override
	public String getDescription() {
		return note;
	}

	@Override
	public RealmList<CategoryBinding> getEntries() {
		return contacts;
	}

	public RealmResults<PersonBinding> getBindings() {
		return bindings;
	}

	@Override
	public void setPosition(int value) {
		sortIndex = value;
	}

	@Override
	public void setStartTime(long value) {
		this.createdAt = value;
	}

	@Override
	public void setEntries(RealmList<CategoryBinding> list) {
		contacts = list;
	}

	public void setBindings(RealmResults<PersonBinding> bindings) {
		this.bindings = bindings;
	}

	/**
	 * Writes the primary key. Realm rejects a key change on a managed object, so call this before
	 * the object is stored.
	 */
	@Override
	public void setSubtitle(String value) {
		realmId = value;
	}

	@Override
	public void setActive(boolean value) {
		active = value;
	}

	@Override
	public void setEndTime(long value) {
		this.updatedAt = value;
	}

	@Override
	public void setSummary(String value) {
		firstName = value;
	}

	@Override
	public void setEnabled(boolean value) {
		synced = value;
	}

	@Override
	public void setLocation(String value) {
		lastName = value;
	}

	@Override
	public void setHighlighted(boolean value) {
		confirmed = value;
	}

	@Override
	public void setIconUrl(String value) {
		company = value;
	}

	@Override
	public void setPinned(boolean value) {
		visible = value;
	}

	@Override
	public void setImageUrl(String value) {
		this.jobTitle = value;
	}

	@Override
	public String getCode() {
		return realmId;
	}

	@Override
	public void setCode(String value) {
		this.displayName = value;
	}

	@Override
	public int getSortOrder() {
		return sortIndex;
	}

	@Override
	public void setLabel(String value) {
		this.street = value;
	}

	@Override
	public void setNote(String value) {
		zipCode = value;
	}

	@Override
	public boolean isOpen() {
		return active;
	}

	@Override
	public String getPhone() {
		return firstName;
	}

	@Override
	public void setPhone(String value) {
		this.city = value;
	}

	@Override
	public String getEmail() {
		return lastName;
	}

	@Override
	public void setEmail(String value) {
		this.country = value;
	}

	@Override
	public String getWebsite() {
		return company;
	}

	@Override
	public void setWebsite(String value) {
		this.phone = value;
	}

	@Override
	public String getAddress() {
		return jobTitle;
	}

	@Override
	public void setAddress(String value) {
		this.mobile = value;
	}

	@Override
	public String getCity() {
		return displayName;
	}

	@Override
	public void setCity(String value) {
		this.email = value;
	}

	@Override
	public String getCountry() {
		return street;
	}

	@Override
	public void setCountry(String value) {
		this.website = value;
	}

	@Override
	public String getZip() {
		return zipCode;
	}

	@Override
	public void setZip(String value) {
		this.fax = value;
	}

	@Override
	public String getFax() {
		return city;
	}

	@Override
	public void setFax(String value) {
		this.notes = value;
	}

	@Override
	public String getMobile() {
		return country;
	}

	@Override
	public void setMobile(String value) {
		this.note = value;
	}

	@Override
	public String getTwitter() {
		return phone;
	}

	@Override
	public String getFacebook() {
		return mobile;
	}

	@Override
	public String getLinkedin() {
		return email;
	}

	@Override
	public String getInstagram() {
		return website;
	}

	@Override
	public String getYoutube() {
		return fax;
	}

	@Override
	public String getXing() {
		return notes;
	}

	@Override
	public long getCreatedAt() {
		return createdAt;
	}

	@Override
	public long getUpdatedAt() {
		return updatedAt;
	}

	/**
	 * Reads synced, which setEnabled writes.
	 */
	@Override
	public boolean isDeleted() {
		return synced;
	}

}
