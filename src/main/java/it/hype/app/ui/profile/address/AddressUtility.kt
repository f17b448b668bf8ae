package it.hype.app.ui.profile.address

import android.content.Context
import it.hype.app.R

/**
 * Helper to retrieve a Pair of strings shown as result in the Address flow
 * @param goBack true for the strings of correctly saved data,
 *               false for the strings of an error where the change was undone
 * @return Pair<String, String> representing Title and Body of the result
 */
fun Context.getAddressResultStrings(goBack: Boolean): Pair<String, String> =
    if (goBack) {
        // First is the title, second the body, the order toResult takes them in.
        getString(R.string.save_data) to getString(R.string.save_data_correctly)
    } else {
        getString(R.string.modify_undone) to getString(R.string.be_error)
    }
