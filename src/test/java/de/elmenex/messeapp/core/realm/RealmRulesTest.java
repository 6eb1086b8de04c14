/*
 * Robolectric tests for the Realm data layer against two on-disk realms: a main realm with
 * DefaultRealmModule and a user-content realm with UserContentRealmModule. Both are opened and
 * emptied before each test and closed after it. The tests reach the data through
 * ExhibitorRepository, built over both realms with a data-source flag, and through RealmUtils
 * helpers. They cover an upsert by realmId with merged source flags, the confirm-then-sweep cycle
 * of a reimport, favourites kept as EventEntry rows in the user realm, and a dotted query path
 * through backlinks.
 */
package de.elmenex.messeapp.core.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import de.elmenex.data.api.EntityFlag;
import de.elmenex.data.api.Timestamped;
import de.elmenex.messeapp.core.realm.exhibitor.ExhibitorRealmObject;
import de.elmenex.messeapp.core.realm.exhibitor.ExhibitorRepository;
import de.elmenex.messeapp.core.realm.module.DefaultRealmModule;
import de.elmenex.messeapp.core.realm.module.UserContentRealmModule;
import de.elmenex.messeapp.core.realm.person.Person;
import de.elmenex.messeapp.core.realm.person.PersonBinding;
import de.elmenex.messeapp.core.realm.u.EventEntry;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The rules the data jobs rest on, through the app's own repositories and RealmUtils: an import
 * upserts by realmId and sweeps what it did not confirm, favourites are user content with a
 * timestamp that is not deleted, and list filters query through backlinks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RealmRulesTest {

    /**
     * Holds the imported entities; the user realm holds EventEntry rows with favourites and notes.
     */
    private Realm realm;
    private Realm userRealm;

    @Before
    public void openRealms() {
        Context context = RuntimeEnvironment.getApplication();
        Realm.init(context);
        realm = Realm.getInstance(new RealmConfiguration.Builder().directory(context.getFilesDir())
                .name("rules.realm").modules(new DefaultRealmModule()).schemaVersion(16L).build());
        userRealm = Realm.getInstance(new RealmConfiguration.Builder().directory(context.getFilesDir())
                .name("rules_user.realm").modules(new UserContentRealmModule()).schemaVersion(3L).build());
        // Both realms are wiped at the start, so each test begins empty whatever the files on disk
        // already hold.
        realm.executeTransaction(Realm::deleteAll);
        userRealm.executeTransaction(Realm::deleteAll);
    }

    @After
    public void closeRealms() {
        realm.close();
        userRealm.close();
    }

    private ExhibitorRepository exhibitors(EntityFlag source) {
        // Rows saved through this repository receive the given source flag in addition to any
        // flags they already carry, as the first test shows.
        return ExhibitorRepository.builder().withRealm(realm).withSecondaryRealm(userRealm).withDataSource(source).build();
    }

    private static ExhibitorRealmObject exhibitor(String id, String name) {
        ExhibitorRealmObject exhibitor = new ExhibitorRealmObject();
        exhibitor.setRealmId(id);
        exhibitor.setName(name);
        // The order key is derived from the name through RealmUtils.sectionKey.
        exhibitor.setOrderKey(RealmUtils.sectionKey(name));
        return exhibitor;
    }

    @Test
    public void aSecondImportUpdatesTheRowWithTheSameRealmId() {
        ExhibitorRepository repository = exhibitors(EntityFlag.EXHIBITOR);
        repository.save(exhibitor("ex-1", "Alpha"));
        ExhibitorRealmObject again = exhibitor("ex-1", "Alpha Ltd");
        again.setDataSources(EntityFlag.toFlags(EnumSet.of(EntityFlag.MATCH)));
        repository.save(again);

        assertEquals(1, realm.where(ExhibitorRealmObject.class).count());
        ExhibitorRealmObject stored = realm.where(ExhibitorRealmObject.class).equalTo("realmId", "ex-1").findFirst();
        assertEquals("Alpha Ltd", stored.getName());
        // The name is overwritten, but the sources are merged: EXHIBITOR from the repository plus
        // MATCH from the object.
        assertEquals(EnumSet.of(EntityFlag.EXHIBITOR, EntityFlag.MATCH), repository.getSources(stored));
    }

    @Test
    public void theSweepAfterAnImportDropsOnlyRowsLeftWithoutASource() {
        ExhibitorRealmObject shared = exhibitor("shared", "Shared");
        shared.setDataSources(EntityFlag.toFlags(EnumSet.of(EntityFlag.MATCH)));
        exhibitors(EntityFlag.EXHIBITOR).saveAll(Arrays.asList(exhibitor("kept", "Kept"), exhibitor("gone", "Gone"), shared));

        // the next import: everything unconfirmed, then only "kept" arrives again
        ExhibitorRepository repository = exhibitors(EntityFlag.EXHIBITOR);
        // Every row is marked unconfirmed; saving a row again confirms it.
        repository.confirmAll(false);
        repository.save(exhibitor("kept", "Kept"));
        // After the confirm cycle getAll returns the swept rows as unmanaged objects: "gone" lost
        // its only source and is deleted, while "shared" loses EXHIBITOR, keeps MATCH and stays.
        List<ExhibitorRealmObject> removed = repository.getAll();

        assertEquals(1, removed.size());
        assertEquals("gone", removed.get(0).getRealmId());
        assertFalse(removed.get(0).isManaged());
        assertNull(realm.where(ExhibitorRealmObject.class).equalTo("realmId", "gone").findFirst());
        assertEquals(EnumSet.of(EntityFlag.MATCH),
                repository.getSources(realm.where(ExhibitorRealmObject.class).equalTo("realmId", "shared").findFirst()));
        assertTrue(realm.where(ExhibitorRealmObject.class).equalTo("realmId", "kept").findFirst().isConfirmed());
    }

    @Test
    public void aFavouriteHasATimestampAndIsNotDeleted() {
        ExhibitorRepository repository = exhibitors(EntityFlag.EXHIBITOR);
        repository.saveAll(Arrays.asList(exhibitor("fav", "Fav"), exhibitor("removed", "Removed"), exhibitor("noted", "Noted")));
        userRealm.executeTransaction(r -> {
            // A Timestamped with true marks a removed favourite, which keeps its row.
            repository.findOrCreate("fav").setTimeSlot(new Timestamped(1000L, false));
            repository.findOrCreate("removed").setTimeSlot(new Timestamped(2000L, true));
            repository.findOrCreate("noted").setNotes("see the new sensor");
        });

        EventEntry entry = repository.findOrCreate("fav");
        // The user entry's id is the content type and the entity id joined by "/".
        assertEquals("EXHIBITOR/fav", entry.getRealmId());
        // Only "fav" counts as a favourite: "removed" is flagged and "noted" has notes but no time
        // slot.
        assertEquals(Arrays.asList("fav"), RealmUtils.getFavoriteIds(userRealm, UserContentType.EXHIBITOR));
        assertTrue(RealmUtils.isFavorited(userRealm, realm.where(ExhibitorRealmObject.class).equalTo("realmId", "fav").findFirst()));
        assertFalse(RealmUtils.isFavorited(userRealm, realm.where(ExhibitorRealmObject.class).equalTo("realmId", "removed").findFirst()));
        // All three entries remain, so removing a favourite sets a flag rather than deleting the
        // row.
        assertEquals(3, userRealm.where(EventEntry.class).count());
    }

    @Test
    public void aDottedPathRunsThroughBacklinks() {
        Person person = new Person();
        person.setRealmId("pe-1");
        PersonBinding binding = new PersonBinding();
        binding.setTitle("pb-1");
        binding.setVenue(person);
        ExhibitorRealmObject withPerson = exhibitor("ex-p", "With person");
        withPerson.setPersonBindings(new RealmList<>(binding));
        exhibitors(EntityFlag.EXHIBITOR).saveAll(Arrays.asList(withPerson, exhibitor("ex-none", "Without")));

        // Person.personBindings is the backlink of PersonBinding.person, PersonBinding.exhibitors
        // the one of ExhibitorRealmObject.personBindings
        String path = RealmUtils.joinDotted("personBindings", "exhibitors", "realmId");
        // in() with the joined path matches persons reachable from the exhibitor with realmId
        // "ex-p".
        Person found = realm.where(Person.class).in(path, new String[]{"ex-p"}).findFirst();
        assertNotNull(found);
        assertEquals("pe-1", found.getRealmId());
        // The exhibitor without a person binding reaches no person, so the count is zero.
        assertEquals(0, realm.where(Person.class).in(path, new String[]{"ex-none"}).count());
    }
}
