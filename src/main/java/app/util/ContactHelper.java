/*
 * Lets an Activity pick a contact through the system picker and read its name and number, and
 * reads every phone entry from the contacts provider into Contact objects. startContactPicker
 * launches the picker with request code 100, and the Intent returned for that request goes to
 * pickContactFromIntent, which queries the picked contact row and then its phone rows.
 * loadPhoneContacts works on its own: it cleans each number, passes it through
 * OperatorRules.normalizePhone and keeps only results of at most eleven digits.
 */
package app.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.obtaren.bean.Contact;

import java.util.ArrayList;
import java.util.List;

public class ContactHelper {
    // 跳转到联系人选择
    public static void startContactPicker(Activity paramActivity) {
        Intent localIntent = new Intent("android.intent.action.PICK",
                ContactsContract.Contacts.CONTENT_URI);
        // The result reaches the activity's onActivityResult under request code 100, which the
        // caller must match before passing the Intent on.
        paramActivity.startActivityForResult(localIntent, 100);
    }

    // 处理返回的联系人数据
    public static String[] pickContactFromIntent(Activity paramActivity,
                                                 Intent paramIntent) {
        Uri contactData = paramIntent.getData();
        if (contactData == null) {
            return null;
        }

        Cursor c = paramActivity.managedQuery(contactData, null, null, null,
                null);

        // 若返回数据为空
        if (c == null) {
            return null;
        }

        if (c.moveToFirst() == true) {

            String name = "";
            String phone = "";
            String[] values = new String[]{name, phone};
            // HAS_PHONE_NUMBER is read as a string, and only the value "1" counts as having a
            // number; any other contact falls through to return null.
            String hasPhone = c.getString(c
                    .getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));

            String contactId = c
                    .getString(c.getColumnIndex(ContactsContract.Data._ID));

            boolean isHasPhone = Boolean.parseBoolean(hasPhone.equalsIgnoreCase("1") ? "true" : "false");
            if (isHasPhone == true) {
                Cursor phones = paramActivity.getContentResolver().query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                                + " = " + contactId, null, null);
                // Each phone row overwrites name and phone, so for a contact with several numbers
                // the last row returned is the one kept.
                while (phones.moveToNext()) {
                    phone = phones
                            .getString(phones
                                    .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    name = phones
                            .getString(phones
                                    .getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                }
                phones.close();


                // A contact marked as having a number but with no phone rows returns two empty
                // strings.
                values[0] = name;
                values[1] = phone;
                return values;
            }
        }
        return null;
    }

    /** 获取联系人 */
    public static List<Contact> loadPhoneContacts(Context context) {
        List<Contact> addressList = new ArrayList<>();

        String[] PHONES_PROJECTION = new String[]{
                Phone.DISPLAY_NAME, Phone.NUMBER};

        ContentResolver resolver = context.getContentResolver();

        // Only display name and number are projected, one row per phone entry, so a contact with
        // two numbers becomes two Contact objects.
        Cursor phoneCursor = resolver.query(Phone.CONTENT_URI,
                PHONES_PROJECTION, null, null, null);

        // 如果获取到联系人
        if (phoneCursor != null) {
            for (int i = 0; i < phoneCursor.getCount(); i++) {

                phoneCursor.moveToPosition(i);

                int nameIndex = phoneCursor
                        .getColumnIndex(Phone.DISPLAY_NAME);

                int phoneIndex = phoneCursor
                        .getColumnIndex(Phone.NUMBER);

                String name = phoneCursor.getString(nameIndex);

                String phone = phoneCursor.getString(phoneIndex);

                // A leading "+" is dropped first, then the country code 86, so "+8613800000000"
                // becomes "13800000000".
                if (phone.startsWith("+")) {
                    phone = phone.substring(1, phone.length());
                }

                // 86 is removed whether or not a plus came before it, so "8613800000000" also
                // becomes "13800000000".
                if (phone.startsWith("86")) {
                    phone = phone.substring(2, phone.length());
                }

                // Whitespace and dashes are removed last, so "+86 138-0000-0000" becomes "
                // 138-0000-0000" and then "13800000000".
                phone = phone.replaceAll("\\s", "");
                phone = phone.replaceAll("-", "");

                addressList.add(new Contact(name, OperatorRules.normalizePhone(phone)));
            }

            for (int j = 0; j < addressList.size(); j++) {
                // Entries whose normalized number is not 0 to 11 digits are dropped; an 11-digit
                // number starting with 9 gains a leading 0 in normalizePhone and is removed here.
                if (!addressList.get(j).getPhone().matches("\\d{0,11}")) {
                    addressList.remove(j);
                    // Stepping j back keeps the element that shifted into slot j from being
                    // skipped.
                    j--;
                }
            }
        } else {
            // A null cursor gives null rather than an empty list, so callers must check for both.
            return null;
        }
        return addressList;
    }
}
