/*
 * Reads phone entries from the device contacts provider, sorted by display name, and publishes the
 * kept entries to the view model's contacts LiveData. The cursor is walked row by row. Each row
 * yields a name, a number with dashes and spaces removed, a photo URI and a phone type. A row is
 * kept only if its type is mobile or its cleaned number starts with "010". The list is built
 * locally and handed over once, at the end.
 */
package kr.co.allabex.allabex.ui.search.tabs

import android.content.Context
import android.provider.ContactsContract.CommonDataKinds
import kr.co.allabex.allabex.data.model.ContactModel

class ContactLoadCoroutine(
    private val context: Context, private val viewModel: SearchTabsViewModel
) {
    fun loadContacts() {
        val list = arrayListOf<ContactModel>()
        // If the provider returns a null cursor, the use block is skipped and an empty list is
        // still posted.
        context.contentResolver.query(
            CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(
                CommonDataKinds.Phone.DISPLAY_NAME,
                CommonDataKinds.Phone.NUMBER,
                CommonDataKinds.Phone.PHOTO_URI,
                CommonDataKinds.Phone.TYPE
            ),
            null,
            null,
            "${CommonDataKinds.Phone.DISPLAY_NAME} ASC"
        )?.use {
            while (it.moveToNext()) {
                val phoneName: String? =
                    it.getString(it.getColumnIndex(CommonDataKinds.Phone.DISPLAY_NAME))
                // Separators are stripped before the "010" check, so "010-1234 5678" becomes
                // "01012345678" and passes the prefix test.
                val phoneNumber: String? =
                    it.getString(
                        it.getColumnIndex(
                            CommonDataKinds.Phone.NUMBER
                        ) ?: 0
                    )?.replace("-", "")?.replace(
                        " ", ""
                    )
                val imagePath =
                    it.getString(it.getColumnIndex(CommonDataKinds.Phone.PHOTO_URI))
                val phoneType = it.getInt(
                    it.getColumnIndex(CommonDataKinds.Phone.TYPE)
                )

                // Keep only mobile entries or numbers starting with 010
                if (phoneType != CommonDataKinds.Phone.TYPE_MOBILE && !(phoneNumber != null && phoneNumber.startsWith(
                        "010"
                    ))
                ) continue

                // Rows are appended in cursor order, so the list stays sorted by display name.
                list.add(
                    ContactModel(
                        phoneName,
                        phoneNumber,
                        imagePath
                    )
                )
            }
        }
        // postValue may be called from any thread, and the observers receive the value later on
        // the main thread.
        viewModel.contactsLiveData.postValue(list)
    }
}
