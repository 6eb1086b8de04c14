package de.elmenex.messeapp.core.realm.exhibitor;

import de.elmenex.data.sync.api.Labeled;
import de.elmenex.messeapp.core.realm.image.ImageEntity;
import de.elmenex.messeapp.core.realm.link.LinkRecord;
import de.elmenex.messeapp.core.realm.model.CategoryBinding;
import de.elmenex.messeapp.core.realm.news.NewsItem;
import de.elmenex.messeapp.core.realm.person.PersonBinding;
import de.elmenex.messeapp.core.realm.product.Product;
import de.elmenex.messeapp.core.realm.hall.StandBinding;
import de.elmenex.messeapp.core.realm.tag.Tag;
import de.elmenex.messeapp.core.realm.trademark.Trademark;
import de.elmenex.module.android.data.model.Exhibitor;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.bm;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model of an exhibitor. Realm maps fields to stored columns by name, and
 * ExhibitorRepository queries "realmId" and "confirmed" as strings, so those two fields must not
 * be renamed.
 */
public class ExhibitorRealmObject extends RealmObject implements Labeled, Exhibitor, bm {
	
	public String lastName;
	public String title;
	public String region;
	public String shortDescription;
	public String imageUrl;
	public int priority;
	public String sortName;
	public String searchName;
	public boolean highlighted;
	public RealmList<LinkRecord> links;
	public RealmList<ImageEntity> images;
	public RealmList<StandBinding> stands;
	public RealmList<CategoryBinding> categories;
	public RealmList<PersonBinding> persons;
	public RealmList<Product> products;
	public RealmList<Trademark> trademarks;
	public RealmResults<NewsItem> newsItems;
	public RealmList<Tag> tags;
	public boolean flag;
	/**
	 * This is the lookup key. getKey returns it, and ExhibitorRepository finds records and
	 * EventEntry items by it.
	 */
	public String realmId;
	
	/**
	 * Bit set of the data sources the exhibitor has been received from.
	 */
	int sourceFlags;
	/**
	 * Set to true when a pass saved this exhibitor or read it with findById. Records still false
	 * after a pass are swept by ExhibitorRepository.findUnconfirmed.
	 */
	boolean confirmed;
	public String companyName;
	public String exhibitorType;
	public String firstName;
	public String phone;
	public String fax;
	public String mobile;
	public String zip;
	public String street;
	public String city;
	public String country;
	public String email;
	public String website;
	public String info;
	/**
	 * Source-side timestamp. Unlike localTimestamp, each save writes the incoming value.
	 */
	public long timestamp;
	
	/**
	 * Kept from the stored copy when the exhibitor is saved again.
	 */
	public long localTimestamp;
	/**
	 * Unlike priority, this is an Integer, so it can be null when no position is set.
	 */
	public Integer sortPosition;
	public String exhibitorId;
	public String changedName;
	public String status;
	public String hall;
	public String booth;
	public String description;
	public String logoUrl;
	
	public ExhibitorRealmObject() {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).n_();
		}
		// Every new instance starts with newsItems null. Its getter and setter carry no @Override,
		// unlike the other list fields.
		setNewsItems(null);
	}
	
	@Override
	public String getKey() {
		// The Labeled key is the realmId, so ExhibitorRepository.fetchByKey with a key and fetch
		// with the object resolve the same entry.
		return getRealmId();
	}
	
	@Override
	public String getLogoUrl() {
		return logoUrl;
	}
	
	@Override
	public void setSortName(final String sortName) {
		this.sortName = sortName;
	}
	
	@Override
	public String getLastName() {
		return lastName;
	}
	
	@Override
	public void setSearchName(final String searchName) {
		this.searchName = searchName;
	}
	
	@Override
	public String getTitle() {
		return title;
	}
	
	@Override
	public String getRegion() {
		return region;
	}
	
	@Override
	public String getShortDescription() {
		return shortDescription;
	}
	
	@Override
	public String getImageUrl() {
		return imageUrl;
	}
	
	@Override
	public int getPriority() {
		return priority;
	}
	
	@Override
	public String getSortName() {
		return sortName;
	}
	
	@Override
	public String getSearchName() {
		return searchName;
	}
	
	@Override
	public boolean isHighlighted() {
		return highlighted;
	}
	
	/**
	 * List getters and setters use the raw RealmList type, so element types are not checked at
	 * compile time.
	 */
	@Override
	public RealmList getLinks() {
		return links;
	}
	
	@Override
	public RealmList getImages() {
		return images;
	}
	
	@Override
	public RealmList getStands() {
		return stands;
	}
	
	@Override
	public RealmList getCategories() {
		return categories;
	}
	
	@Override
	public RealmList getPersons() {
		return persons;
	}
	
	@Override
	public RealmList getProducts() {
		return products;
	}
	
	@Override
	public RealmList getTrademarks() {
		return trademarks;
	}
	
	public RealmResults getNewsItems() {
		return newsItems;
	}
	
	@Override
	public RealmList getTags() {
		return tags;
	}
	
	@Override
	public void setSourceFlags(final int sourceFlags) {
		// Takes the bit set produced by EntityFlag.toFlags. On a managed object this must run
		// inside a write transaction, as setSources does.
		this.sourceFlags = sourceFlags;
	}
	
	@Override
	public void setTimestamp(final long timestamp) {
		this.timestamp = timestamp;
	}
	
	@Override
	public void setLinks(final RealmList links) {
		this.links = links;
	}
	
	public void setNewsItems(final RealmResults newsItems) {
		this.newsItems = newsItems;
	}
	
	@Override
	public void setSortPosition(final Integer sortPosition) {
		this.sortPosition = sortPosition;
	}
	
	@Override
	public void setRealmId(final String realmId) {
		this.realmId = realmId;
	}
	
	@Override
	public void setConfirmed(final boolean confirmed) {
		// ExhibitorRepository sets this only inside a transaction. A managed object cannot be
		// modified outside one.
		this.confirmed = confirmed;
	}
	
	@Override
	public String getRealmId() {
		return realmId;
	}
	
	@Override
	public void setPriority(final int priority) {
		this.priority = priority;
	}
	
	@Override
	public void setLocalTimestamp(final long localTimestamp) {
		// Before each save, ExhibitorRepository copies this value from the stored record. A value
		// set here on an incoming object is therefore replaced whenever a stored copy exists.
		this.localTimestamp = localTimestamp;
	}
	
	@Override
	public void setImages(final RealmList images) {
		this.images = images;
	}
	
	@Override
	public void setCompanyName(final String companyName) {
		this.companyName = companyName;
	}
	
	@Override
	public void setHighlighted(final boolean highlighted) {
		this.highlighted = highlighted;
	}
	
	@Override
	public int getSourceFlags() {
		// Read through EntityFlag.fromFlags. When no source is left after a sweep, findUnconfirmed
		// drops the record.
		return sourceFlags;
	}
	
	@Override
	public void setStands(final RealmList stands) {
		this.stands = stands;
	}
	
	@Override
	public void setExhibitorType(final String exhibitorType) {
		this.exhibitorType = exhibitorType;
	}
	
	@Override
	public void setCategories(final RealmList categories) {
		this.categories = categories;
	}
	
	@Override
	public void setFirstName(final String firstName) {
		this.firstName = firstName;
	}
	
	@Override
	public boolean isConfirmed() {
		return confirmed;
	}
	
	@Override
	public String getCompanyName() {
		return companyName;
	}
	
	@Override
	public void setPersons(final RealmList persons) {
		this.persons = persons;
	}
	
	@Override
	public void setPhone(final String phone) {
		this.phone = phone;
	}
	
	@Override
	public String getExhibitorType() {
		return exhibitorType;
	}
	
	@Override
	public void setProducts(final RealmList products) {
		this.products = products;
	}
	
	@Override
	public void setFax(final String fax) {
		this.fax = fax;
	}
	
	@Override
	public String getFirstName() {
		return firstName;
	}
	
	@Override
	public void setTrademarks(final RealmList trademarks) {
		this.trademarks = trademarks;
	}
	
	@Override
	public void setMobile(final String mobile) {
		this.mobile = mobile;
	}
	
	@Override
	public String getPhone() {
		return phone;
	}
	
	@Override
	public void setTags(final RealmList tags) {
		this.tags = tags;
	}
	
	@Override
	public void setZip(final String zip) {
		this.zip = zip;
	}
	
	@Override
	public String getFax() {
		return fax;
	}
	
	@Override
	public void setStreet(final String street) {
		this.street = street;
	}
	
	@Override
	public String getMobile() {
		return mobile;
	}
	
	@Override
	public void setCity(final String city) {
		this.city = city;
	}
	
	@Override
	public String getZip() {
		return zip;
	}
	
	@Override
	public void setCountry(final String country) {
		this.country = country;
	}
	
	@Override
	public String getStreet() {
		return street;
	}
	
	@Override
	public void setEmail(final String email) {
		this.email = email;
	}
	
	@Override
	public String getCity() {
		return city;
	}
	
	@Override
	public void setWebsite(final String website) {
		this.website = website;
	}
	
	@Override
	public String getCountry() {
		return country;
	}
	
	@Override
	public void setInfo(final String info) {
		this.info = info;
	}
	
	@Override
	public String getEmail() {
		return email;
	}
	
	@Override
	public void setExhibitorId(final String exhibitorId) {
		this.exhibitorId = exhibitorId;
	}
	
	@Override
	public String getWebsite() {
		return website;
	}
	
	@Override
	public void setChangedName(final String changedName) {
		this.changedName = changedName;
	}
	
	@Override
	public String getInfo() {
		return info;
	}
	
	@Override
	public void setStatus(final String status) {
		this.status = status;
	}
	
	@Override
	public long getTimestamp() {
		return timestamp;
	}
	
	@Override
	public void setHall(final String hall) {
		this.hall = hall;
	}
	
	@Override
	public long getLocalTimestamp() {
		return localTimestamp;
	}
	
	@Override
	public void setBooth(final String booth) {
		this.booth = booth;
	}
	
	@Override
	public Integer getSortPosition() {
		return sortPosition;
	}
	
	@Override
	public void setDescription(final String description) {
		this.description = description;
	}
	
	@Override
	public String getExhibitorId() {
		return exhibitorId;
	}
	
	@Override
	public void setLogoUrl(final String logoUrl) {
		this.logoUrl = logoUrl;
	}
	
	@Override
	public String getChangedName() {
		return changedName;
	}
	
	@Override
	public void setLastName(final String lastName) {
		this.lastName = lastName;
	}
	
	@Override
	public String getStatus() {
		return status;
	}
	
	@Override
	public void setTitle(final String title) {
		this.title = title;
	}
	
	@Override
	public String getHall() {
		return hall;
	}
	
	@Override
	public void setRegion(final String region) {
		this.region = region;
	}
	
	@Override
	public String getBooth() {
		return booth;
	}
	
	@Override
	public void setShortDescription(final String shortDescription) {
		this.shortDescription = shortDescription;
	}
	
	@Override
	public String getDescription() {
		return description;
	}
	
	@Override
	public void setImageUrl(final String imageUrl) {
		this.imageUrl = imageUrl;
	}
}
