/*
 * Realm-stored record of one person: name and contact fields, picture bookkeeping, match flags and
 * a list of category bindings, keyed by realmId, which getLabel3 also returns as the label.
 * displayName and orderKey are derived from the name parts only when updateDisplayName and
 * updateAddressLine are called. The plain setters never refresh them, so those calls must follow
 * any name change. isCurrent compares this record with the person of the profile held by
 * MatchProfileManager. PersonBinding rows that point here appear through the personBindings
 * backlink.
 */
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
 * Each accessor is named after the field it reads or writes.
 */
public class Person extends RealmObject implements Labeled {

	/**
	 * Primary key and label. PersonBindingManager.updateBindingId hashes this value together with
	 * the function's realmId, so stored binding ids depend on it and are only recomputed when
	 * those bindings are saved again.
	 */
	@PrimaryKey
	public String realmId;
	int dataSources;

	boolean confirmed;

	public String salutation;
	public String title;

	public String firstName;
	public String lastName;
	/**
	 * Holds whatever updateDisplayName last produced, and is null on a new person until that
	 * method runs.
	 */
	public String displayName;

	/**
	 * Section key derived by updateAddressLine from the last and first name. It is stale after a
	 * name setter until that method runs again.
	 */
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

	/**
	 * No method of this class derives it from the name fields; it changes only through
	 * setLowerCaseSearchString.
	 */
	public String lowerCaseSearchString;

	public RealmList<CategoryBinding> matchCategoryBindings;

	@LinkingObjects("person")
	public RealmResults<PersonBinding> personBindings;

	/**
	 * On a managed object Realm fills personBindings with every PersonBinding whose person field points
	 * here. It is never stored directly.
	 */
	public Person() {
		setPersonBindings(null);
	}

	@Override
	public String getLabel3() {
		return getRealmId();
	}

	/**
	 * Joins the non-empty values of salutation, title, firstName and lastName with single spaces
	 * and stores the result in displayName. Example: "a", "b", "" and "c" give "a b c"; all empty
	 * gives "".
	 */
	public void updateDisplayName() {
		// The array order fixes the word order: salutation, title, first name, last name. Example:
		// "Dr." as title with "x" and "y" as first and last name gives "Dr. x y".
		String[] fields = {getSalutation(), getTitle(), getFirstName(), getLastName()};
		StringBuilder builder = new StringBuilder();
		for (String value : fields) {
			if (!AppUtils.isEmpty(value)) {
				builder.append(value);
				// Each kept value is followed by a space, so a non-empty result always ends in
				// one; the trim below removes it.
				builder.append(" ");
			}
		}
		// Only displayName is written; getLabel3 reads realmId, so the key does not change here.
		setDisplayName(builder.toString().trim());
	}

	public void updateAddressLine() {
		// The empty separator joins lastName and firstName with no space: "ab" and "cd" give "abcd".
		// The section key is stored in orderKey.
		String address = AppUtils.join("", new String[]{getLastName(), getFirstName()}).trim();
		// RealmUtils.sectionKey is applied to the trimmed, joined name, and an empty name still
		// reaches it.
		setOrderKey(RealmUtils.sectionKey(address));
	}

	/**
	 * False when there is no profile or the profile has no person. Otherwise the match is by
	 * realmId, so a detached copy of the current person's row also counts as current.
	 */
	public boolean isCurrent() {
		UserProfile profile = MatchProfileManager.getInstance().getProfile();
		if (profile == null) {
			return false;
		}
		Person person = profile.getPerson();
		return person != null && getRealmId().equals(person.getRealmId());
	}

	/**
	 * Needs a non-empty firstName, lastName and mail, plus at least one entry in matchCategoryBindings.
	 */
	public boolean isComplete() {
		// The null check on the bindings list runs before isEmpty, so a missing list returns false
		// instead of throwing.
		return !AppUtils.isEmptyOrNull(getFirstName()) && !AppUtils.isEmptyOrNull(getLastName())
				&& !AppUtils.isEmptyOrNull(getMail()) && getMatchCategoryBindings() != null && !getMatchCategoryBindings().isEmpty();
	}

	public boolean isMatched() {
		return isMatched;
	}

	public boolean isMatchPerson() {
		return isMatchPerson;
	}

	public String getLowerCaseSearchString() {
		return lowerCaseSearchString;
	}

	public RealmList<CategoryBinding> getMatchCategoryBindings() {
		return matchCategoryBindings;
	}

	public RealmResults<PersonBinding> getPersonBindings() {
		return personBindings;
	}

	public void setDataSources(int value) {
		dataSources = value;
	}

	public void setPictureVersion(long value) {
		this.pictureVersion = value;
	}

	public void setMatchCategoryBindings(RealmList<CategoryBinding> list) {
		matchCategoryBindings = list;
	}

	public void setPersonBindings(RealmResults<PersonBinding> personBindings) {
		this.personBindings = personBindings;
	}

	public void setRealmId(String value) {
		realmId = value;
	}

	public void setConfirmed(boolean value) {
		confirmed = value;
	}

	public void setStoredPictureHash(long value) {
		this.storedPictureHash = value;
	}

	public void setSalutation(String value) {
		salutation = value;
	}

	public void setUserGenerated(boolean value) {
		isUserGenerated = value;
	}

	public void setTitle(String value) {
		title = value;
	}

	public void setMatched(boolean value) {
		isMatched = value;
	}

	public void setFirstName(String value) {
		firstName = value;
	}

	public void setMatchPerson(boolean value) {
		isMatchPerson = value;
	}

	public void setLastName(String value) {
		this.lastName = value;
	}

	public String getRealmId() {
		return realmId;
	}

	public void setDisplayName(String value) {
		this.displayName = value;
	}

	public int getDataSources() {
		return dataSources;
	}

	public void setOrderKey(String value) {
		this.orderKey = value;
	}

	public void setCompany(String value) {
		company = value;
	}

	public boolean isConfirmed() {
		return confirmed;
	}

	public String getSalutation() {
		return salutation;
	}

	public void setDepartment(String value) {
		this.department = value;
	}

	public String getTitle() {
		return title;
	}

	public void setPhone(String value) {
		this.phone = value;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFax(String value) {
		this.fax = value;
	}

	public String getLastName() {
		return lastName;
	}

	public void setMail(String value) {
		this.mail = value;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setWeb(String value) {
		this.web = value;
	}

	public String getOrderKey() {
		return orderKey;
	}

	public void setInfoText(String value) {
		this.infoText = value;
	}

	public String getCompany() {
		return company;
	}

	public void setFunction(String value) {
		this.function = value;
	}

	public String getDepartment() {
		return department;
	}

	public void setPictureUrl(String value) {
		this.pictureUrl = value;
	}

	public String getPhone() {
		return phone;
	}

	public void setLowerCaseSearchString(String value) {
		this.lowerCaseSearchString = value;
	}

	public String getFax() {
		return fax;
	}

	public String getMail() {
		return mail;
	}

	public String getWeb() {
		return web;
	}

	public String getInfoText() {
		return infoText;
	}

	public String getFunction() {
		return function;
	}

	public String getPictureUrl() {
		return pictureUrl;
	}

	public long getPictureVersion() {
		return pictureVersion;
	}

	public long getStoredPictureHash() {
		return storedPictureHash;
	}

	public boolean isUserGenerated() {
		return isUserGenerated;
	}

}
