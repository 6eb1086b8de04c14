package de.elmenex.messeapp.core.realm.article;

import de.elmenex.data.api.Labeled;

import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;
import io.realm.cg;

/**
 * An edition is a set of articles.
 */
@SuppressWarnings("WeakerAccess")
public class Edition extends RealmObject  implements Labeled, cg {

	/**
	 * The label is the first name, which is stored in the primary key realmId.
	 */
	@Override
	public String getLabel3() {
		return getFirstName();
	}

    /**
     * Holds the order value.
     */
    int flags; // order
	/**
	 * Holds the visible flag.
	 */
	boolean active; // visible

	@PrimaryKey
	public String realmId; // first name

    /**
     * Accessors map to fields by position, not by name: setCompany writes code, setBio writes
     * updatedAt and setPhoto writes contact. Check the setter before querying a field by its name.
     */
    public String code; // company
	public String label; // last name

	public String startDate; // email
    public String endDate; // phone
	public String notes; // tagline

	public String venue; // website
	public String city; // address

	public String country; // city
	public String website; // country

	public String updatedAt; // bio
	public String contact; // photo

	/**
	 * getUpdatedAt and setUpdatedAt use this long. The String field updatedAt holds the bio.
	 */
	public long timestamp; // updated at

	/**
	 * Realm fills this from ArticleRecord.edition, so the string must match that field name.
	 */
	@LinkingObjects("edition")
	public RealmResults<ArticleRecord> articles;


    /**
     * New unmanaged instances start with no article list.
     */
    public Edition() {
		setArticles((RealmResults<ArticleRecord>) null);
    }

	@Override
	public String toString() {
		// Returns the last name, kept in label, not the primary key.
		return getLastName();
	}

	@Override
	public void setOrder(final int order) { // flags
		this.flags = order;
	}

	@Override
	public void setUpdatedAt(final long updatedAt) { // timestamp
		this.timestamp = updatedAt;
	}

    @SuppressWarnings("unused")
    public void setArticles(@SuppressWarnings("unused") final RealmResults<ArticleRecord> articles) {
        this.articles = articles;
    }

	@Override
	public void setFirstName(final String firstName) {
		this.realmId = firstName;
	}

	@Override
	public void setVisible(final boolean visible) { // active
		this.active = visible;
	}

	@Override
	public String getFirstName() {
		return realmId;
	}

	@Override
	public void setLastName(final String lastName) { // label
		this.label = lastName;
	}

	@Override
	public int getOrder() { // flags
		return flags;
	}

	@Override
	public void setCompany(final String company) {
		this.code = company;
	}

	@Override
	public boolean isVisible() { // active
		return active;
	}

	@Override
	public void setEmail(final String email) { // startDate
		this.startDate = email;
	}

	@Override
	public String getLastName() { // label
		return label;
	}

	@Override
	public void setPhone(final String phone) { // endDate
		this.endDate = phone;
	}

	@Override
	public String getCompany() {
		return code;
	}

	@Override
	public void setWebsite(final String website) { // venue
		this.venue = website;
	}

	@Override
	public String getEmail() { // startDate
		return startDate;
	}

	@Override
	public void setAddress(final String address) { // city
		this.city = address;
	}

	@Override
	public String getPhone() { // endDate
		return endDate;
	}

	@Override
	public void setCity(final String city) { // country
		this.country = city;
	}

	@Override
	public String getWebsite() { // venue
		return venue;
	}

	@Override
	public void setCountry(final String country) { // website
		this.website = country;
	}

	@Override
	public String getAddress() { // city
		return city;
	}

	@Override
	public void setBio(final String bio) {
		this.updatedAt = bio;
	}

	@Override
	public String getCity() { // country
		return country;
	}

	@Override
	public void setPhoto(final String photo) {
		this.contact = photo;
	}

	@Override
	public String getCountry() { // website
		return website;
	}

	@Override
	public void setTagline(final String tagline) { // notes
		this.notes = tagline;
	}

	@Override
	public long getUpdatedAt() { // timestamp
		return timestamp;
	}

	@Override
	public String getBio() {
		return updatedAt;
	}

	@Override
	public String getPhoto() {
		return contact;
	}

	@Override
	public String getTagline() { // notes
		return notes;
	}

	public RealmResults<ArticleRecord> getArticles() {
        return articles;
    }
}
