/*
 * Reads the phone book from a content provider built for the test and sends its numbers to the
 * served backend to learn which belong to app users. It then keeps the users and all the contacts
 * for the next opening. The provider answers the contacts query with three people, and answers the
 * phone query with the numbers of the id found in its selection.
 */
package cn.fenrivo.blood.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.apache.http.Header;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.dao.MyFriendsDao;
import cn.fenrivo.blood.model.ContactsModel;
import cn.fenrivo.blood.model.MyFriendsModel;
import host.ServedTest;

public class ContactsUtilsTest extends ServedTest {

    /**
     * The contacts page: the phone book's numbers (one entry a number, blanks taken out, contacts
     * without a number left out) are sent to the server, which tells which belong to users of the
     * app; both lists are kept for the next opening.
     */
    @Test
    public void theContactsWhoUseTheAppAreFound() throws Exception {
        // Logging this number in makes it an app user, and the second login leaves another number
        // as the session user.
        login("13977778888");
        login("13966667777");
        // Registering the provider under the contacts authority sends ContactsUtils' queries to
        // it.
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);

        List<ContactsModel> contacts = ContactsUtils.ReadAllContacts(app);
        List<String> phones = new ArrayList<>();
        for (ContactsModel c : contacts) {
            phones.add(c.getContactName() + " " + c.getContactPhone());
        }
        // Contact 2 comes first, as listed, with its blanks taken out and its null number left
        // out. Contact 3 has no numbers and is skipped. Contact 1 gives one entry for each of its
        // numbers, with the hyphen kept.
        assertEquals("[李四 13977778888, 张三 021-63270001, 张三 13900000009]", phones.toString());

        MyFriendsDao friends = new MyFriendsDao();
        List<MyFriendsModel> answer = new ArrayList<>();
        List<String> numbers = new ArrayList<>();
        for (ContactsModel c : contacts) {
            numbers.add(c.getContactPhone());
        }
        friends.getFriends(numbers, new ApiHttpResponseHandler(app) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                answer.addAll(new Gson().<List<MyFriendsModel>>fromJson(result, new TypeToken<List<MyFriendsModel>>() {
                }.getType()));
            }
        });
        // One answer comes back for each of the three numbers sent.
        waitUntil(() -> answer.size() == 3);
        // IsDonor is a Boolean that is true for the user's number and null for the others.
        assertTrue("李四 uses the app", answer.get(0).IsDonor);
        assertNull(answer.get(1).IsDonor);
        assertNull(answer.get(2).IsDonor);

        // Only the first answer, the app user, is saved as a friend.
        List<MyFriendsModel> users = new ArrayList<>(answer.subList(0, 1));
        friends.saveMyFriends(app, users, contacts);
        List[] kept = new MyFriendsDao().getMyFriends(app);
        assertEquals("13977778888", ((MyFriendsModel) kept[0].get(0)).phone);
        // The second kept list holds every contact, not just the users.
        assertEquals(3, kept[1].size());
    }

    /** The phone book: contacts by sort key, each with its numbers. */
    public static class PhoneBook extends host.PhoneBook {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The contacts table answers with ids and names in an order other than by id.
            if (uri.equals(ContactsContract.Contacts.CONTENT_URI)) {
                MatrixCursor people = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
                people.addRow(new Object[]{"2", "李四"});
                people.addRow(new Object[]{"3", "王五"});
                people.addRow(new Object[]{"1", "张三"});
                return people;
            }
            MatrixCursor numbers = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
            // The id is taken as the text after the '=' in the selection, trimmed.
            String id = selection.substring(selection.indexOf('=') + 1).trim();
            if (id.equals("1")) {
                numbers.addRow(new Object[]{"021-63270001"});
                numbers.addRow(new Object[]{"139 0000 0009"});
            } else if (id.equals("2")) {
                numbers.addRow(new Object[]{"139 7777 8888"});
                // A null number shows that the reader skips empty rows.
                numbers.addRow(new Object[]{null});
            }
            // Any other id, such as 3, gets a cursor with no rows.
            return numbers;
        }
    }
}
