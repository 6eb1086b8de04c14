/*
 * Realm model of one exhibitor, stored in the main Realm and keyed by realmId. Most fields are
 * plain contact, social-media and descriptive strings with matching accessors. The list fields
 * link to other Realm models, and newsItems is filled by Realm from NewsItem rows instead of being
 * stored here. ExhibitorRepository uses dataSources and confirmed to decide during an import which
 * records to keep and which to delete. It uses storedPictureHash as the one value kept from the
 * stored copy when an exhibitor is saved again.
 */
package de.elmenex.messeapp.core.realm.exhibitor;

import de.elmenex.data.api.Labeled;
import de.elmenex.messeapp.core.realm.image.ImageEntity;
import de.elmenex.messeapp.core.realm.link.LinkRecord;
import de.elmenex.messeapp.core.realm.model.CategoryBinding;
import de.elmenex.messeapp.core.realm.news.NewsItem;
import de.elmenex.messeapp.core.realm.person.PersonBinding;
import de.elmenex.messeapp.core.realm.product.Product;
import de.elmenex.messeapp.core.realm.hall.StandBinding;
import de.elmenex.messeapp.core.realm.tag.Tag;
import de.elmenex.messeapp.core.realm.trademark.Trademark;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.Ignore;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;

public class ExhibitorRealmObject extends RealmObject implements Labeled {
	
	public String linkedInText;
	public String xingText;
	public String region;
	public String descriptionTitle;
	public String pictureUrl;
	/**
	 * Plain int, so it reads 0 when never set; only setLevel changes it.
	 */
	public int level;
	public String orderKey;
	public String lowerCaseSearchString;
	/**
	 * Stored flag set only through setHasNews; nothing in this class derives it from newsItems.
	 */
	public boolean hasNews;
	public RealmList<LinkRecord> links;
	public RealmList<ImageEntity> images;
	public RealmList<StandBinding> standBindings;
	public RealmList<CategoryBinding> categoryBindings;
	public RealmList<PersonBinding> personBindings;
	public RealmList<Product> products;
	public RealmList<Trademark> trademarks;
	/**
	 * A read-only backlink that Realm computes on managed objects from the NewsItem rows whose
	 * exhibitor field points here; it cannot be written and stays unset on unmanaged copies.
	 */
	@LinkingObjects("exhibitor")
	public RealmResults<NewsItem> newsItems;
	public RealmList<Tag> tags;
	@Ignore
	public boolean pinned;
	/**
	 * This is the lookup key. getLabel3 returns it, and ExhibitorRepository finds records and
	 * EventEntry items by it.
	 */
	@PrimaryKey
	public String realmId;
	
	/**
	 * Bit set of the data sources the exhibitor has been received from.
	 */
	int dataSources;
	/**
	 * Package-private like dataSources. ExhibitorRepository sets it to true for each saved
	 * exhibitor and selects the rows to clean up by querying the field name "confirmed" for false,
	 * so renaming it breaks those queries.
	 */
	boolean confirmed;
	public String name;
	public String twitterText;
	public String facebookText;
	public String phone;
	public String fax;
	public String googlePlusText;
	public String postCode;
	public String street;
	public String city;
	public String country;
	public String email;
	public String webUrl;
	public String youtubeText;
	/**
	 * Source-side picture version. Unlike storedPictureHash, each save writes the incoming value.
	 */
	public long pictureVersion;
	
	/**
	 * Kept from the stored copy when the exhibitor is saved again.
	 */
	public long storedPictureHash;
	/**
	 * Unlike level, this is an Integer, so it can be null when no position is set.
	 */
	public Integer topOfTheListRank;
	public String idAlias;
	public String pinterestText;
	public String language;
	public String zipArea;
	public String regiNo;
	public String description;
	public String webRepresentationUrl;
	
	/**
	 * Realm requires a public no-argument constructor for model classes, and it is also used to
	 * build unmanaged instances before saving.
	 */
	public ExhibitorRealmObject() {
		// Every new instance starts with newsItems null; it is the backlink of NewsItem.exhibitor,
		// unlike the other list fields.
		setNewsItems(null);
	}
	
	/**
	 * The Labeled key of an exhibitor; ExhibitorRepository also puts it into its error message
	 * when an exhibitor has no data source.
	 */
	@Override
	public String getLabel3() {
		return getRealmId();
	}
	
	public String getWebRepresentationUrl() {
		return webRepresentationUrl;
	}
	
	public void setOrderKey(final String orderKey) {
		this.orderKey = orderKey;
	}
	
	public String getLinkedInText() {
		return linkedInText;
	}
	
	public void setLowerCaseSearchString(final String lowerCaseSearchString) {
		this.lowerCaseSearchString = lowerCaseSearchString;
	}
	
	public String getXingText() {
		return xingText;
	}
	
	public String getRegion() {
		return region;
	}
	
	public String getDescriptionTitle() {
		return descriptionTitle;
	}
	
	public String getPictureUrl() {
		return pictureUrl;
	}
	
	public int getLevel() {
		return level;
	}
	
	public String getOrderKey() {
		return orderKey;
	}
	
	public String getLowerCaseSearchString() {
		return lowerCaseSearchString;
	}
	
	public boolean isHasNews() {
		return hasNews;
	}
	
	public RealmList<LinkRecord> getLinks() {
		return links;
	}
	
	public RealmList<ImageEntity> getImages() {
		return images;
	}
	
	public RealmList<StandBinding> getStandBindings() {
		return standBindings;
	}
	
	public RealmList<CategoryBinding> getCategoryBindings() {
		return categoryBindings;
	}
	
	public RealmList<PersonBinding> getPersonBindings() {
		return personBindings;
	}
	
	public RealmList<Product> getProducts() {
		return products;
	}
	
	public RealmList<Trademark> getTrademarks() {
		return trademarks;
	}
	
	public RealmResults<NewsItem> getNewsItems() {
		return newsItems;
	}
	
	public RealmList<Tag> getTags() {
		return tags;
	}
	
	/**
	 * Receives the bit mask built by EntityFlag.toFlags in ExhibitorRepository.setSources. On a
	 * managed object this write needs an open write transaction, which is why the repository wraps
	 * the call.
	 */
	public void setDataSources(final int dataSources) {
		this.dataSources = dataSources;
	}
	
	public void setPictureVersion(final long pictureVersion) {
		this.pictureVersion = pictureVersion;
	}
	
	public void setLinks(final RealmList<LinkRecord> links) {
		this.links = links;
	}
	
	public void setNewsItems(final RealmResults<NewsItem> newsItems) {
		this.newsItems = newsItems;
	}
	
	/**
	 * Passing null clears the rank, which the int level field cannot express.
	 */
	public void setTopOfTheListRank(final Integer topOfTheListRank) {
		this.topOfTheListRank = topOfTheListRank;
	}
	
	/**
	 * Primary key and the field that ExhibitorRepository queries by. It must be set before the
	 * object is copied into Realm, because Realm does not allow the primary key of a managed
	 * object to change.
	 */
	public void setRealmId(final String realmId) {
		this.realmId = realmId;
	}
	
	/**
	 * Written by ExhibitorRepository inside a transaction: true on save and in findById, and
	 * either value through setConfirmed with a query.
	 */
	public void setConfirmed(final boolean confirmed) {
		this.confirmed = confirmed;
	}
	
	public String getRealmId() {
		return realmId;
	}
	
	public void setLevel(final int level) {
		this.level = level;
	}
	
	/**
	 * Called by ExhibitorRepository.copyAttributes on the incoming unmanaged object with the value
	 * read from the stored row, so copyToRealmOrUpdate writes that value back and does not replace
	 * it.
	 */
	public void setStoredPictureHash(final long storedPictureHash) {
		this.storedPictureHash = storedPictureHash;
	}
	
	public void setImages(final RealmList<ImageEntity> images) {
		this.images = images;
	}
	
	public void setName(final String name) {
		this.name = name;
	}
	
	public void setHasNews(final boolean hasNews) {
		this.hasNews = hasNews;
	}
	
	/**
	 * Raw bit mask; callers decode it with EntityFlag.fromFlags and do not test single bits here.
	 */
	public int getDataSources() {
		return dataSources;
	}
	
	public void setStandBindings(final RealmList<StandBinding> standBindings) {
		this.standBindings = standBindings;
	}
	
	public void setTwitterText(final String twitterText) {
		this.twitterText = twitterText;
	}
	
	public void setCategoryBindings(final RealmList<CategoryBinding> categoryBindings) {
		this.categoryBindings = categoryBindings;
	}
	
	public void setFacebookText(final String facebookText) {
		this.facebookText = facebookText;
	}
	
	public boolean isConfirmed() {
		return confirmed;
	}
	
	public String getName() {
		return name;
	}
	
	public void setPersonBindings(final RealmList<PersonBinding> personBindings) {
		this.personBindings = personBindings;
	}
	
	public void setPhone(final String phone) {
		this.phone = phone;
	}
	
	public String getTwitterText() {
		return twitterText;
	}
	
	public void setProducts(final RealmList<Product> products) {
		this.products = products;
	}
	
	public void setFax(final String fax) {
		this.fax = fax;
	}
	
	public String getFacebookText() {
		return facebookText;
	}
	
	public void setTrademarks(final RealmList<Trademark> trademarks) {
		this.trademarks = trademarks;
	}
	
	public void setGooglePlusText(final String googlePlusText) {
		this.googlePlusText = googlePlusText;
	}
	
	public String getPhone() {
		return phone;
	}
	
	public void setTags(final RealmList<Tag> tags) {
		this.tags = tags;
	}
	
	public void setPostCode(final String postCode) {
		this.postCode = postCode;
	}
	
	public String getFax() {
		return fax;
	}
	
	public void setStreet(final String street) {
		this.street = street;
	}
	
	public String getGooglePlusText() {
		return googlePlusText;
	}
	
	public void setCity(final String city) {
		this.city = city;
	}
	
	public String getPostCode() {
		return postCode;
	}
	
	public void setCountry(final String country) {
		this.country = country;
	}
	
	public String getStreet() {
		return street;
	}
	
	public void setEmail(final String email) {
		this.email = email;
	}
	
	public String getCity() {
		return city;
	}
	
	public void setWebUrl(final String webUrl) {
		this.webUrl = webUrl;
	}
	
	public String getCountry() {
		return country;
	}
	
	public void setYoutubeText(final String youtubeText) {
		this.youtubeText = youtubeText;
	}
	
	public String getEmail() {
		return email;
	}
	
	public void setIdAlias(final String idAlias) {
		this.idAlias = idAlias;
	}
	
	public String getWebUrl() {
		return webUrl;
	}
	
	public void setPinterestText(final String pinterestText) {
		this.pinterestText = pinterestText;
	}
	
	public String getYoutubeText() {
		return youtubeText;
	}
	
	public void setLanguage(final String language) {
		this.language = language;
	}
	
	public long getPictureVersion() {
		return pictureVersion;
	}
	
	public void setZipArea(final String zipArea) {
		this.zipArea = zipArea;
	}
	
	public long getStoredPictureHash() {
		return storedPictureHash;
	}
	
	public void setRegiNo(final String regiNo) {
		this.regiNo = regiNo;
	}
	
	public Integer getTopOfTheListRank() {
		return topOfTheListRank;
	}
	
	public void setDescription(final String description) {
		this.description = description;
	}
	
	public String getIdAlias() {
		return idAlias;
	}
	
	public void setWebRepresentationUrl(final String webRepresentationUrl) {
		this.webRepresentationUrl = webRepresentationUrl;
	}
	
	public String getPinterestText() {
		return pinterestText;
	}
	
	public void setLinkedInText(final String linkedInText) {
		this.linkedInText = linkedInText;
	}
	
	public String getLanguage() {
		return language;
	}
	
	public void setXingText(final String xingText) {
		this.xingText = xingText;
	}
	
	public String getZipArea() {
		return zipArea;
	}
	
	public void setRegion(final String region) {
		this.region = region;
	}
	
	public String getRegiNo() {
		return regiNo;
	}
	
	public void setDescriptionTitle(final String descriptionTitle) {
		this.descriptionTitle = descriptionTitle;
	}
	
	public String getDescription() {
		return description;
	}
	
	public void setPictureUrl(final String pictureUrl) {
		this.pictureUrl = pictureUrl;
	}
}
