/*
 * Single news entry from compact JSON: each value sits under a short key (i, o, d, t, st, tx, wr,
 * iu, ca, im, li, p, tg) that the constructor maps to a readable field. Only id and title are
 * required. The date is parsed from text by a fixed pattern, and every list may be absent. The
 * class sets no ignoreUnknown, so how extra keys are treated depends on the ObjectMapper's
 * configuration. Fields are never reassigned; copy, equals, hashCode and toString cover all
 * thirteen.
 */
package de.elmenex.messeapp.core.update.json;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NewsItemJson {
    @NotNull private final String itemId;
    @Nullable private final String exhibitorId;
    /**
     * java.util.Date is mutable and getDate returns this same object, so a caller that changes it
     * alters this entry, including its equals and hashCode.
     */
    @Nullable private final Date date;
    @NotNull private final String title;
    @Nullable private final String subtitle;
    @Nullable private final String text;
    @Nullable private final String url;
    @Nullable private final String logo;
    /**
     * Each list is kept by reference and is null when its key is missing, while an empty JSON
     * array gives an empty list, so callers must handle both cases.
     */
    @Nullable private final ArrayList<CategoryRefJson> categoryIds;
    @Nullable private final ArrayList<ImageJson> images;
    @Nullable private final ArrayList<LinkJson> links;
    @Nullable private final ArrayList<PersonJson> persons;
    @Nullable private final ArrayList<TagJson> tags;

    /**
     * Jackson binds parameters by the short keys. The date pattern has no zone or fraction part,
     * and the annotation sets no timezone, so Jackson's default zone is used when turning the text
     * into a Date. That default is UTC unless the mapper sets another.
     */
    @JsonCreator
    public NewsItemJson(@NotNull @JsonProperty("i") String id, @Nullable @JsonProperty("o") String exhibitorId, @JsonFormat(
            pattern = "yyyy-MM-dd'T'HH:mm:ss",
            shape = JsonFormat.Shape.STRING
    ) @Nullable @JsonProperty("d") Date date, @NotNull @JsonProperty("t") String title, @Nullable @JsonProperty("st") String subtitle, @Nullable @JsonProperty("tx") String text, @Nullable @JsonProperty("wr") String url, @Nullable @JsonProperty("iu") String logo, @Nullable @JsonProperty("ca") ArrayList<CategoryRefJson> categoryIds, @Nullable @JsonProperty("im") ArrayList<ImageJson> images, @Nullable @JsonProperty("li") ArrayList<LinkJson> links, @Nullable @JsonProperty("p") ArrayList<PersonJson> persons, @Nullable @JsonProperty("tg") ArrayList<TagJson> tags) {
        // Rejects a missing id or title before assigning anything, so the parse of such an entry
        // fails rather than yielding an item without them.
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(title, "title");
        this.itemId = id;
        this.exhibitorId = exhibitorId;
        this.date = date;
        this.title = title;
        this.subtitle = subtitle;
        this.text = text;
        this.url = url;
        this.logo = logo;
        this.categoryIds = categoryIds;
        this.images = images;
        this.links = links;
        this.persons = persons;
        this.tags = tags;
    }

    @NotNull
    public final String getItemId() {
        return this.itemId;
    }

    @Nullable
    public final String getExhibitorId() {
        return this.exhibitorId;
    }

    @Nullable
    public final Date getDate() {
        return this.date;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    @Nullable
    public final String getSubtitle() {
        return this.subtitle;
    }

    @Nullable
    public final String getText() {
        return this.text;
    }

    @Nullable
    public final String getUrl() {
        return this.url;
    }

    @Nullable
    public final String getLogo() {
        return this.logo;
    }

    @Nullable
    public final ArrayList<CategoryRefJson> getCategoryIds() {
        return this.categoryIds;
    }

    @Nullable
    public final ArrayList<ImageJson> getImages() {
        return this.images;
    }

    @Nullable
    public final ArrayList<LinkJson> getLinks() {
        return this.links;
    }

    @Nullable
    public final ArrayList<PersonJson> getPersons() {
        return this.persons;
    }

    @Nullable
    public final ArrayList<TagJson> getTags() {
        return this.tags;
    }

    /**
     * Builds a new entry purely from its arguments; date and the lists are stored as passed, so
     * the new entry shares those objects with the caller.
     */
    @NotNull
    public final NewsItemJson copy(@NotNull @JsonProperty("i") String id, @Nullable @JsonProperty("o") String exhibitorId, @JsonFormat(
            pattern = "yyyy-MM-dd'T'HH:mm:ss",
            shape = JsonFormat.Shape.STRING
    ) @Nullable @JsonProperty("d") Date date, @NotNull @JsonProperty("t") String title, @Nullable @JsonProperty("st") String subtitle, @Nullable @JsonProperty("tx") String text, @Nullable @JsonProperty("wr") String url, @Nullable @JsonProperty("iu") String logo, @Nullable @JsonProperty("ca") ArrayList<CategoryRefJson> categoryIds, @Nullable @JsonProperty("im") ArrayList<ImageJson> images, @Nullable @JsonProperty("li") ArrayList<LinkJson> links, @Nullable @JsonProperty("p") ArrayList<PersonJson> persons, @Nullable @JsonProperty("tg") ArrayList<TagJson> tags) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(title, "title");
        return new NewsItemJson(id, exhibitorId, date, title, subtitle, text, url, logo, categoryIds, images, links, persons, tags);
    }

    /**
     * Compares all thirteen fields with the null-safe Intrinsics.areEqual; dates match when
     * Date.equals sees the same millisecond value, and lists match element by element in order.
     */
    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof NewsItemJson) {
                NewsItemJson otherNewsItemJson = (NewsItemJson) object;
                if (Intrinsics.areEqual(this.itemId, otherNewsItemJson.itemId) && Intrinsics.areEqual(this.exhibitorId, otherNewsItemJson.exhibitorId) && Intrinsics.areEqual(this.date, otherNewsItemJson.date) && Intrinsics.areEqual(this.title, otherNewsItemJson.title) && Intrinsics.areEqual(this.subtitle, otherNewsItemJson.subtitle) && Intrinsics.areEqual(this.text, otherNewsItemJson.text) && Intrinsics.areEqual(this.url, otherNewsItemJson.url) && Intrinsics.areEqual(this.logo, otherNewsItemJson.logo) && Intrinsics.areEqual(this.categoryIds, otherNewsItemJson.categoryIds) && Intrinsics.areEqual(this.images, otherNewsItemJson.images) && Intrinsics.areEqual(this.links, otherNewsItemJson.links) && Intrinsics.areEqual(this.persons, otherNewsItemJson.persons) && Intrinsics.areEqual(this.tags, otherNewsItemJson.tags)) {
                    return true;
                }

                return false;
            }

            return false;
        }

        return true;
    }

    /**
     * Folds field hashes in declaration order with h * 31 + next; null fields count as 0, so an
     * entry with only id and title set hashes as if the other eleven fields were 0.
     */
    @Override
    public int hashCode() {
        int idHash = this.itemId != null ? this.itemId.hashCode() : 0;
        int exhibitorIdHash = this.exhibitorId != null ? this.exhibitorId.hashCode() : 0;
        int dateHash = this.date != null ? this.date.hashCode() : 0;
        int titleHash = this.title != null ? this.title.hashCode() : 0;
        int subtitleHash = this.subtitle != null ? this.subtitle.hashCode() : 0;
        int textHash = this.text != null ? this.text.hashCode() : 0;
        int urlHash = this.url != null ? this.url.hashCode() : 0;
        int logoHash = this.logo != null ? this.logo.hashCode() : 0;
        int categoryIdsHash = this.categoryIds != null ? this.categoryIds.hashCode() : 0;
        int imagesHash = this.images != null ? this.images.hashCode() : 0;
        int linksHash = this.links != null ? this.links.hashCode() : 0;
        int personsHash = this.persons != null ? this.persons.hashCode() : 0;
        int tagsHash = this.tags != null ? this.tags.hashCode() : 0;
        // Example: idHash 4 and a null exhibitor (0) give 4 * 31 + 0 = 124; dateHash is then added
        // after another multiply by 31, and so on through tags. int overflow wraps silently.
        return (((((((((((idHash * 31 + exhibitorIdHash) * 31 + dateHash) * 31 + titleHash) * 31 + subtitleHash) * 31 + textHash) * 31 + urlHash) * 31 + logoHash) * 31 + categoryIdsHash) * 31 + imagesHash) * 31 + linksHash) * 31 + personsHash) * 31 + tagsHash;
    }

    /**
     * Includes the full text and every list's own text form, so logging one entry can produce long
     * output.
     */
    @Override
    public String toString() {
        return "NewsItemJson(id=" + this.itemId + ", exhibitorId=" + this.exhibitorId + ", date=" + this.date + ", title=" + this.title + ", subtitle=" + this.subtitle + ", text=" + this.text + ", url=" + this.url + ", logo=" + this.logo + ", categoryIds=" + this.categoryIds + ", images=" + this.images + ", links=" + this.links + ", persons=" + this.persons + ", tags=" + this.tags + ")";
    }
}
