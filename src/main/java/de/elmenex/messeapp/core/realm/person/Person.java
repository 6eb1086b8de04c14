package de.elmenex.messeapp.core.realm.person;

import de.elmenex.data.api.Labeled;
import de.elmenex.messeapp.core.match.MatchProfileManager;
import de.elmenex.messeapp.core.realm.RealmUtils;
import de.elmenex.messeapp.core.realm.model.CategoryBinding;
import de.elmenex.messeapp.core.realm.userprofile.UserProfile;
import de.elmenex.messeapp.core.tools.AppUtils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;

/**
 * Field names do not follow the accessor names. Each accessor reads or writes the field in its own
 * body, and a getter and a setter of the same name often use different fields. For example
 * setPhone writes department while getPhone reads salutation, so a value set through one name is not read
 * back through it.
 */
public class Person extends RealmObject implements Labeled {

	@PrimaryKey
	public String realmId;
	int dataSources;

	boolean confirmed;

	public String salutation;
	public String title;

	public String firstName;
	public String lastName;
	public String displayName;

	public String orderKey;
	public String company;
	public String department;
	public String phone;

	public String fax;
	public String mail;
	public String web;
	public String infoText;
	public String function;
	public String pictureUrl;

	public long pictureVersion;
	public long storedPictureHash;
	public boolean isUserGenerated;

	// highlighted
	public boolean isMatched;
	// pinned
	public boolean isMatchPerson;

	public String lowerCaseSearchString;

	public RealmList<CategoryBinding> matchCategoryBindings;

	@LinkingObjects("person")
	public RealmResults<PersonBinding> personBindings;

	/**
	 * On a managed object Realm fills personBindings with every PersonBinding whose person field points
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
	 * Joins the non-empty values of salutation, title, firstName and lastName with single spaces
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
		// The empty separator joins lastName and firstName with no space: "ab" and "cd" give "abcd".
		// The section key is stored in orderKey.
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
	 * Needs a non-empty firstName, lastName and mail, plus at least one entry in matchCategoryBindings.
	 */
	public boolean isComplete() {
		return !AppUtils.isEmptyOrNull(getWebsite()) && !AppUtils.isEmptyOrNull(getAddress())
				&& !AppUtils.isEmptyOrNull(getFacebook()) && getEntries() != null && !getEntries().isEmpty();
	}

	/**
	 * Reads isMatched, which setHighlighted writes. isFavorite below reads isMatchPerson, which
	 * setPinned writes.
	 */
	public boolean isVisible() {
		return isMatched;
	}

	public boolean isFavorite() {
		return isMatchPerson;
	}

	public String getDescription() {
		return lowerCaseSearchString;
	}

	public RealmList<CategoryBinding> getEntries() {
		return matchCategoryBindings;
	}

	public RealmResults<PersonBinding> getBindings() {
		return personBindings;
	}

	public void setPosition(int value) {
		dataSources = value;
	}

	public void setStartTime(long value) {
		this.pictureVersion = value;
	}

	public void setEntries(RealmList<CategoryBinding> list) {
		matchCategoryBindings = list;
	}

	public void setBindings(RealmResults<PersonBinding> personBindings) {
		this.personBindings = personBindings;
	}

	/**
	 * Writes the primary key. Realm rejects a key change on a managed object, so call this before
	 * the object is stored.
	 */
	public void setSubtitle(String value) {
		realmId = value;
	}

	public void setActive(boolean value) {
		confirmed = value;
	}

	public void setEndTime(long value) {
		this.storedPictureHash = value;
	}

	public void setSummary(String value) {
		salutation = value;
	}

	public void setEnabled(boolean value) {
		isUserGenerated = value;
	}

	public void setLocation(String value) {
		title = value;
	}

	public void setHighlighted(boolean value) {
		isMatched = value;
	}

	public void setIconUrl(String value) {
		firstName = value;
	}

	public void setPinned(boolean value) {
		isMatchPerson = value;
	}

	public void setImageUrl(String value) {
		this.lastName = value;
	}

	public String getCode() {
		return realmId;
	}

	public void setCode(String value) {
		this.displayName = value;
	}

	public int getSortOrder() {
		return dataSources;
	}

	public void setLabel(String value) {
		this.orderKey = value;
	}

	public void setNote(String value) {
		company = value;
	}

	public boolean isOpen() {
		return confirmed;
	}

	public String getPhone() {
		return salutation;
	}

	public void setPhone(String value) {
		this.department = value;
	}

	public String getEmail() {
		return title;
	}

	public void setEmail(String value) {
		this.phone = value;
	}

	public String getWebsite() {
		return firstName;
	}

	public void setWebsite(String value) {
		this.fax = value;
	}

	public String getAddress() {
		return lastName;
	}

	public void setAddress(String value) {
		this.mail = value;
	}

	public String getCity() {
		return displayName;
	}

	public void setCity(String value) {
		this.web = value;
	}

	public String getCountry() {
		return orderKey;
	}

	public void setCountry(String value) {
		this.infoText = value;
	}

	public String getZip() {
		return company;
	}

	public void setZip(String value) {
		this.function = value;
	}

	public String getFax() {
		return department;
	}

	public void setFax(String value) {
		this.pictureUrl = value;
	}

	public String getMobile() {
		return phone;
	}

	public void setMobile(String value) {
		this.lowerCaseSearchString = value;
	}

	public String getTwitter() {
		return fax;
	}

	public String getFacebook() {
		return mail;
	}

	public String getLinkedin() {
		return web;
	}

	public String getInstagram() {
		return infoText;
	}

	public String getYoutube() {
		return function;
	}

	public String getXing() {
		return pictureUrl;
	}

	public long getCreatedAt() {
		return pictureVersion;
	}

	public long getUpdatedAt() {
		return storedPictureHash;
	}

	/**
	 * Reads isUserGenerated, which setEnabled writes.
	 */
	public boolean isDeleted() {
		return isUserGenerated;
	}

}
