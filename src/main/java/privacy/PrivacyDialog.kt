package privacy

import android.app.Activity
import android.app.AlertDialog
import com.obtaren.shop.R

/**
 * The privacy policy shown on first run: agreeing goes on with the start, declining closes the
 * app.
 */
class PrivacyDialog(activity: Activity, onAgree: () -> Unit) : AlertDialog(activity) {
    init {
        setTitle(R.string.privacy_title)
        setMessage(activity.getString(R.string.privacy_message))
        // Back and outside taps cannot dismiss it, so one of the two buttons must be chosen.
        setCancelable(false)
        setButton(BUTTON_POSITIVE, activity.getString(R.string.privacy_agree)) { _, _ -> onAgree() }
        // Declining finishes only the activity passed in.
        setButton(BUTTON_NEGATIVE, activity.getString(R.string.privacy_disagree)) { _, _ -> activity.finish() }
    }
}
