package de.elmenex.messeapp.core.realm.article;

import de.elmenex.data.api.Labeled;
import de.elmenex.messeapp.core.realm.tag.Tag;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.ce;

/**
 * An Article is an item from a particular edition with some contents.
 */
@SuppressWarnings("WeakerAccess")
public class ArticleRecord extends RealmObject implements Labeled, ce {

	/**
	 * The label is the topic, which is stored in the primary key realmId.
	 */
	@Override
	public String getLabel3() {
		return getTopic();
	}

	/**
	 * Written by setFavorite and read by isFavorite. ArticleRepository queries it by the name
	 * "confirmed", so keep that name.
	 */
	boolean confirmed;

	/**
	 * Holds the position value, which ArticleRepository reads and writes as the EntityFlag
	 * data-source bits.
	 */
	int flags;


	@PrimaryKey
	public String realmId; // topic

	public String title; // room
	public String subtitle; //date
	public String description; // time
	/**
	 * Holds the summary.
	 */
	public String hall;
	public String location; // author
	public String date; // category
	/**
	 * Holds the link.
	 */
	public String url;
	public String imageUrl; // note

	/**
	 * ArticleRepository looks this field up by the name "edition", and Edition.articles links back
	 * through it.
	 */
	public Edition edition;

	@SuppressWarnings("unused")
	public RealmList<Tag> media;


	@Override
	public void setPosition(final int position) {
		this.flags = position;
	}

	@Override
	public void setImage(final Edition image) { // edition
		this.edition = image;
	}

	@Override
	public void setSpeakers(final RealmList<Tag> speakers) { // media
		this.media = speakers;
	}

	@Override
	public void setTopic(final String topic) {
		this.realmId = topic;
	}

	@Override
	public void setFavorite(final boolean favorite) {
		this.confirmed = favorite;
	}

	@Override
	public String getTopic() {
		return realmId;
	}

	@Override
	public void setRoom(final String room) {
		this.title = room;
	}

	@Override
	public int getPosition() {
		return flags;
	}

	@Override
	public void setDate(final String date) {
		this.subtitle = date;
	}

	@Override
	public void setTime(final String time) {
		this.description = time;
	}

	@Override
	public boolean isFavorite() {
		return confirmed;
	}

	@Override
	public String getRoom() {
		return title;
	}

	@Override
	public void setSummary(final String summary) {
		this.hall = summary;
	}

	@Override
	public String getDate() {
		return subtitle;
	}

	@Override
	public void setAuthor(final String author) {
		this.location = author;
	}

	@Override
	public String getTime() {
		return description;
	}

	@Override
	public void setCategory(final String category) {
		this.date = category;
	}

	@Override
	public String getSummary() {
		return hall;
	}

	@Override
	public void setLink(final String link) {
		this.url = link;
	}

	@Override
	public String getAuthor() {
		return location;
	}

	@Override
	public void setNote(final String note) {
		this.imageUrl = note;
	}

	@Override
	public String getCategory() {
		return date;
	}

	@Override
	public String getLink() {
		return url;
	}

	@Override
	public Edition getImage() { // edition
		return edition;
	}

	@Override
	public String getNote() {
		return imageUrl;
	}

	@Override
	public RealmList<Tag> getSpeakers() {
		return media;
	}

}
