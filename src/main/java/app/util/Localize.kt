package app.util

/** Server text as shown to the user; see [LanguageUtils.localize]. */
fun String?.localize(): String? = LanguageUtils.localize(this)
