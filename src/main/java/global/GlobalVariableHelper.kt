package global

import app.util.PrefsHelper

/**
 * Flags kept across launches.
 */
object GlobalVariableHelper {
    /** The privacy policy is shown until the user has seen it once. */
    var showPrivacyPolice: Boolean
        get() = PrefsHelper.getBoolean2("KEY_SHOW_PRIVACY_POLICY", true)
        set(value) = PrefsHelper.putBoolean2("KEY_SHOW_PRIVACY_POLICY", value)
}
