/*
 * Serves a contact list read from the phone.contacts system property through the content provider
 * query interface, re-reading the property on each query. The contacts URI lists every entry with
 * a 1-based id and its first word as the name. Any other URI returns the numbers of the entry
 * whose id follows '=' in the selection.
 */
package host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

/**
 * The phone's contacts, as the contacts provider answers them: one contact an entry of
 * -Dphone.contacts ("name number[, number]; name number; ..."), in the order given.
 */
public class PhoneBook extends ContentProvider {

    static String[] entries() {
        String all = System.getProperty("phone.contacts", "").trim();
        // With whitespace allowed around semicolons, "Ann 1; Bob 2" gives two entries, and an
        // empty property gives none rather than one empty entry.
        return all.isEmpty() ? new String[0] : all.split("\\s*;\\s*");
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        String[] entries = entries();
        if (uri.equals(ContactsContract.Contacts.CONTENT_URI)) {
            MatrixCursor people = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
            // An id is the entry's position counted from 1, which the numbers query turns back
            // into an index with id - 1.
            for (int i = 0; i < entries.length; i++) people.addRow(new Object[]{String.valueOf(i + 1), entries[i].split("\\s+", 2)[0]});
            return people;
        }
        // the numbers of one contact: selection is "contact_id=<id>"
        MatrixCursor numbers = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
        // Takes the text after the first '=', so "contact_id=2" gives 2.
        int id = Integer.parseInt(selection.substring(selection.indexOf('=') + 1).trim());
        String[] nameAndNumbers = entries[id - 1].split("\\s+", 2);
        // An entry holding only a name yields an empty cursor, while "Ann 1, 2" yields two rows.
        if (nameAndNumbers.length > 1)
            for (String number : nameAndNumbers[1].split("\\s*,\\s*")) numbers.addRow(new Object[]{number});
        return numbers;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
