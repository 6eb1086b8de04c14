/*
 * Builds an insert-contact intent from a ContactInfo and launches the contacts app through a
 * fragment. The result comes back to that fragment under the caller's request code. Each contact
 * field maps to one Insert extra, but the website has no extra of its own and goes in as an extra
 * data row.
 */
package de.elmenex.messeapp.core.tools;

import android.content.ContentValues;
import android.content.Intent;
import android.provider.ContactsContract;

import de.elmenex.messeapp.core.fragments.PageItemFragment;

import java.util.ArrayList;

/**
 * Intents of the device's contacts app.
 */
public final class ContactIntents {

    private ContactIntents() {
    }

    /**
     * Opens the contacts app's insert screen filled with the given data; the result goes to the
     * fragment's onActivityResult.
     */
    public static void insertContact(PageItemFragment fragment, ContactInfo contactInfo, int requestCode) {
        Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
        intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
        // This key is not a ContactsContract constant; it asks the contacts app to close once the
        // contact is saved, so the user lands back in this app.
        intent.putExtra("finishActivityOnSaveCompleted", true);
        intent.putExtra(ContactsContract.Intents.Insert.NAME, contactInfo.name);
        intent.putExtra(ContactsContract.Intents.Insert.COMPANY, contactInfo.company);
        intent.putExtra(ContactsContract.Intents.Insert.POSTAL, contactInfo.address);
        intent.putExtra(ContactsContract.Intents.Insert.EMAIL, contactInfo.email);
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, contactInfo.phone);
        // The website row is added only when AppUtils.isEmpty says there is a website, so the user
        // is not offered an empty URL field.
        if (!AppUtils.isEmpty(contactInfo.website)) {
            ContentValues website = new ContentValues();
            website.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE);
            website.put(ContactsContract.CommonDataKinds.Website.URL, contactInfo.website);
            ArrayList<ContentValues> data = new ArrayList<>();
            data.add(website);
            // The DATA extra takes a list of ContentValues rows, each naming its MIME type; kinds
            // without their own Insert extra are passed this way.
            intent.putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, data);
        }
        // The intent is started on the fragment, not its activity, so the result is routed to the
        // fragment.
        fragment.startActivityForResult(intent, requestCode);
    }
}
