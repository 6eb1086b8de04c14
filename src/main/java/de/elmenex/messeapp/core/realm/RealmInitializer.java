/*
 * Purges invalid records from the app's default Realm database in one pass over many repositories
 * and binding managers. initializeAll opens a single Realm instance from the app component's
 * default configuration. For each store, it builds the store on that instance, runs its cleanup
 * method for invalid entries and closes it before moving to the next. Every store shares the same
 * Realm, which is closed only after the last store. Each store's close must therefore leave the
 * shared instance usable for the steps that follow.
 */
package de.elmenex.messeapp.core.realm;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.realm.article.ArticleRepository;
import de.elmenex.messeapp.core.realm.content.SectionManager;
import de.elmenex.messeapp.core.realm.content.SectionPartManager;
import de.elmenex.messeapp.core.realm.event.EventDateManager;
import de.elmenex.messeapp.core.realm.flexnavi.FlexNaviFileRepository;
import de.elmenex.messeapp.core.realm.flexnavi.FlexNaviItemBindingRepository;
import de.elmenex.messeapp.core.realm.flexnavi.FlexNaviManager;
import de.elmenex.messeapp.core.realm.image.ImageRepository;
import de.elmenex.messeapp.core.realm.model.CategoryBindingManager;
import de.elmenex.messeapp.core.realm.news.NewsItemRepository;
import de.elmenex.messeapp.core.realm.person.PersonBindingManager;
import de.elmenex.messeapp.core.realm.person.PersonRepository;
import de.elmenex.messeapp.core.realm.userprofile.UserProfileStore;
import de.elmenex.messeapp.core.realm.graph.EdgeStore;
import de.elmenex.messeapp.core.realm.graph.RoutingInfoRepository;
import de.elmenex.messeapp.core.realm.sponsor.SponsorRepository;
import de.elmenex.messeapp.core.realm.hall.StandBindingManager;
import de.elmenex.messeapp.core.realm.hall.StandRepository;

import io.realm.Realm;

public final class RealmInitializer {

    /**
     * Runs synchronously on the calling thread. A Realm instance is tied to the thread that opened
     * it, so all steps must stay on this thread.
     */
    public static void initializeAll() {
        // An exception from any step ends the method at once, so later cleanups do not run and the
        // remaining close calls are not reached.
        Realm typedRealm = Realm.getInstance(AppContext.getAppComponent().getDefaultRealmConfiguration());

        // Steps run in the order written, and each sees the deletions made by those before it, so
        // moving a step can change which records a later step finds.
        CategoryBindingManager categoryBindingManager = CategoryBindingManager.builder().withRealm(typedRealm).build();
        categoryBindingManager.removeInvalidEntries();
        // Closing each store right after use keeps at most one store open at a time on the shared
        // Realm.
        categoryBindingManager.close();

        // Each store names its cleanup method differently, such as deleteInvalidBindings here or
        // removeInvalid for EdgeStore, but every step follows the same build, clean and close
        // pattern.
        PersonBindingManager personBindingManager = PersonBindingManager.builder().withRealm(typedRealm).build();
        personBindingManager.deleteInvalidBindings();
        personBindingManager.close();

        // Some builders take the Realm through setRealm and others through withRealm, and some
        // start from newBuilder instead of builder; every call passes the same shared instance.
        PersonRepository personRepository = PersonRepository.builder().setRealm(typedRealm).build();
        personRepository.deleteInvalidEntries();
        personRepository.close();

        FlexNaviFileRepository flexNaviFileRepository = FlexNaviFileRepository.builder().withRealm(typedRealm).build();
        flexNaviFileRepository.deleteInvalid();
        flexNaviFileRepository.close();

        FlexNaviManager flexNaviManager = FlexNaviManager.builder().setRealm(typedRealm).build();
        flexNaviManager.removeInvalidEntries();
        flexNaviManager.close();

        FlexNaviItemBindingRepository flexNaviItemBindingRepository = FlexNaviItemBindingRepository.builder().withRealm(typedRealm).build();
        flexNaviItemBindingRepository.deleteInvalid();
        flexNaviItemBindingRepository.close();

        ImageRepository imageRepository = ImageRepository.newBuilder().withRealm(typedRealm).build();
        imageRepository.deleteInvalidEntries();
        imageRepository.close();

        SectionPartManager sectionPartManager = SectionPartManager.builder().withRealm(typedRealm).build();
        sectionPartManager.deleteInvalidEntries();
        sectionPartManager.close();

        SectionManager sectionManager = SectionManager.builder().withRealm(typedRealm).build();
        sectionManager.deleteInvalidEntries();
        sectionManager.close();

        ArticleRepository articleRepository = ArticleRepository.newBuilder().withRealm(typedRealm).build();
        articleRepository.deleteInvalidArticles();
        articleRepository.close();

        NewsItemRepository newsItemRepository = NewsItemRepository.builder().setRealm(typedRealm).build();
        newsItemRepository.deleteInvalidEntries();
        newsItemRepository.close();

        SponsorRepository sponsorRepository = SponsorRepository.builder().withRealm(typedRealm).build();
        sponsorRepository.deleteInvalidEntries();
        sponsorRepository.close();

        UserProfileStore userProfileStore = UserProfileStore.builder().withRealm(typedRealm).build();
        userProfileStore.deleteInvalidProfiles();
        userProfileStore.close();

        RoutingInfoRepository routingInfoRepository = RoutingInfoRepository.builder().withRealm(typedRealm).build();
        routingInfoRepository.deleteInvalidEntries();
        routingInfoRepository.close();

        EdgeStore edgeStore = EdgeStore.builder().withRealm(typedRealm).build();
        edgeStore.removeInvalid();
        edgeStore.close();

        StandBindingManager standBindingManager = StandBindingManager.builder().setRealm(typedRealm).build();
        standBindingManager.removeInvalidEntries();
        standBindingManager.close();

        StandRepository standRepository = StandRepository.newBuilder().withRealm(typedRealm).build();
        standRepository.deleteInvalidEntries();
        standRepository.close();

        EventDateManager eventDateManager = EventDateManager.builder().withRealm(typedRealm).build();
        eventDateManager.removeInvalidEntries();
        eventDateManager.close();

        // The Realm is closed last, after every store built on it has been closed.
        typedRealm.close();
    }

}
