/*
 * Collects every phone number on the device into ContactsModel entries, pairing each number with
 * its contact's display name. It walks the contacts table ordered by sort_key and, for each
 * contact, runs a second query on the phone table filtered by that contact's ID. A contact with
 * several numbers yields several entries; a contact with none yields nothing.
 */
package cn.fenrivo.blood.common;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import cn.fenrivo.blood.model.ContactsModel;

import java.util.ArrayList;
import java.util.List;

public class ContactsUtils {
    public static List<ContactsModel> ReadAllContacts(Context context) {
        List<ContactsModel> lists = new ArrayList<>();
        String phoneNumber;
        ContactsModel contact;
        int phoneColum;
        Cursor pCur = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null, null, null, "sort_key");
        try {
            if (pCur != null) {
                int contractIdColumn = pCur.getColumnIndex(ContactsContract.Contacts._ID);
                int contactNameColumn = pCur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
                while (pCur.moveToNext()) {
                    String contractId = pCur.getString(contractIdColumn);
                    // The contact ID is concatenated into the selection, and this per-contact
                    // cursor is closed in the inner finally before the next contact is read.
                    Cursor phoneCur = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID+ "="+ contractId, null, null);
                    try {
                    if (phoneCur.getCount()>0){
                        phoneColum=phoneCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                        String name=pCur.getString(contactNameColumn);
                        while(phoneCur.moveToNext()){
                            phoneNumber=phoneCur.getString(phoneColum);
                            if(phoneNumber!=null){
                                contact=new ContactsModel();
                                // Spaces are stripped, so "12 34 56" is stored as "123456".
                                contact.setContactPhone(phoneNumber.replaceAll(" ",""));
                                contact.setContactName(name);
                                lists.add(contact);
                            }
                        }
                    }
                    } finally {
                        if (phoneCur!=null){
                             phoneCur.close();
                        }
                    }
                }
            }
        }catch (Exception e){
            // Any exception ends the walk, and the entries gathered so far are still returned.
            e.printStackTrace();
        }finally {
            if (pCur != null) pCur.close();
        }
        return lists;
    }
}
