/*
 * Declares the accessor pairs a Content proxy exposes, one realmGet$ and one realmSet$ per stored
 * field: a string key, a title and a text, an int dataSources, a confirmed flag, links to an
 * ImageEntity and a SponsorPlace, and two lists of SponsorMultiBindingContent. Each setter takes
 * exactly the type its matching getter returns.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.image.ImageEntity;
import de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent;
import de.elmenex.messeapp.core.realm.sponsor.SponsorPlace;

public interface ContentRealmProxyInterface {
    public String realmGet$realmId();
    public void realmSet$realmId(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$text();
    public void realmSet$text(String value);
    public int realmGet$dataSources();
    public void realmSet$dataSources(int value);
    public boolean realmGet$confirmed();
    public void realmSet$confirmed(boolean value);
    public ImageEntity realmGet$image();
    public void realmSet$image(ImageEntity value);
    public SponsorPlace realmGet$sponsorPlace();
    public void realmSet$sponsorPlace(SponsorPlace value);
    public RealmList<SponsorMultiBindingContent> realmGet$additionalMultiBindingContents();
    public void realmSet$multiBindingContents(RealmList<SponsorMultiBindingContent> value);
    public RealmList<SponsorMultiBindingContent> realmGet$multiBindingContents();
    public void realmSet$additionalMultiBindingContents(RealmList<SponsorMultiBindingContent> value);
}
