package de.elmenex.messeapp.core.realm.module;

import de.elmenex.messeapp.core.realm.article.ArticleRecord;
import de.elmenex.messeapp.core.realm.article.Edition;
import de.elmenex.messeapp.core.realm.content.DetailPage;
import de.elmenex.messeapp.core.realm.content.Section;
import de.elmenex.messeapp.core.realm.content.SectionPart;
import de.elmenex.messeapp.core.realm.context.CalendarContext;
import de.elmenex.messeapp.core.realm.context.ShareContext;
import de.elmenex.messeapp.core.realm.custom.CustomEntity;
import de.elmenex.messeapp.core.realm.event.Attribute;
import de.elmenex.messeapp.core.realm.event.Event;
import de.elmenex.messeapp.core.realm.event.EventDate;
import de.elmenex.messeapp.core.realm.exhibitor.ExhibitorRealmObject;
import de.elmenex.messeapp.core.realm.flexnavi.FlexNaviFile;
import de.elmenex.messeapp.core.realm.flexnavi.FlexNaviItem;
import de.elmenex.messeapp.core.realm.flexnavi.FlexNaviItemBinding;
import de.elmenex.messeapp.core.realm.graph.Edge;
import de.elmenex.messeapp.core.realm.graph.Node;
import de.elmenex.messeapp.core.realm.graph.Translation;
import de.elmenex.messeapp.core.realm.hall.Hall;
import de.elmenex.messeapp.core.realm.hall.Stand;
import de.elmenex.messeapp.core.realm.hall.StandBinding;
import de.elmenex.messeapp.core.realm.image.ImageEntity;
import de.elmenex.messeapp.core.realm.link.LinkRecord;
import de.elmenex.messeapp.core.realm.model.Badge;
import de.elmenex.messeapp.core.realm.model.Category;
import de.elmenex.messeapp.core.realm.model.CategoryBinding;
import de.elmenex.messeapp.core.realm.news.NewsItem;
import de.elmenex.messeapp.core.realm.news.NewsSource;
import de.elmenex.messeapp.core.realm.pending.PendingItem;
import de.elmenex.messeapp.core.realm.person.Person;
import de.elmenex.messeapp.core.realm.person.PersonBinding;
import de.elmenex.messeapp.core.realm.person.PersonFunction;
import de.elmenex.messeapp.core.realm.product.Product;
import de.elmenex.messeapp.core.realm.root.RootElement;
import de.elmenex.messeapp.core.realm.root.RootElementConfig;
import de.elmenex.messeapp.core.realm.root.RootItemGroup;
import de.elmenex.messeapp.core.realm.sponsor.Sponsor;
import de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent;
import de.elmenex.messeapp.core.realm.sponsor.SponsorPlace;
import de.elmenex.messeapp.core.realm.tag.Tag;
import de.elmenex.messeapp.core.realm.trademark.Trademark;
import de.elmenex.messeapp.core.realm.userprofile.UserProfile;

import io.realm.annotations.RealmModule;

/**
 * Carries no code; what it covers is set only by the RealmModule annotation: every model class
 * except the user content ones, which live in UserContentRealmModule.
 */
@RealmModule(classes = {
        ArticleRecord.class,
        Edition.class,
        DetailPage.class,
        Section.class,
        SectionPart.class,
        CalendarContext.class,
        ShareContext.class,
        CustomEntity.class,
        Attribute.class,
        Event.class,
        EventDate.class,
        ExhibitorRealmObject.class,
        FlexNaviFile.class,
        FlexNaviItem.class,
        FlexNaviItemBinding.class,
        Edge.class,
        de.elmenex.messeapp.core.realm.graph.Exhibitor.class,
        Node.class,
        Translation.class,
        Hall.class,
        Stand.class,
        StandBinding.class,
        ImageEntity.class,
        LinkRecord.class,
        Badge.class,
        Category.class,
        CategoryBinding.class,
        NewsItem.class,
        NewsSource.class,
        PendingItem.class,
        Person.class,
        PersonBinding.class,
        PersonFunction.class,
        Product.class,
        RootElement.class,
        RootElementConfig.class,
        RootItemGroup.class,
        Sponsor.class,
        SponsorMultiBindingContent.class,
        SponsorPlace.class,
        Tag.class,
        Trademark.class,
        UserProfile.class})
public class DefaultRealmModule {
}
