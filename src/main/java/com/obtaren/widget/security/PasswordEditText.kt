package com.obtaren.widget.security

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import app.text.PasswordMaskTransformation

/** The password field of the login screen: masks what is typed and hands it out as getPassword(). */
class PasswordEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    init {
        val mask = PasswordMaskTransformation()
        transformationMethod = mask
        // The mask serves both as the display transformation and as a text watcher, so it sees
        // every edit.
        addTextChangedListener(mask)
    }

    /**
     * Empty rather than null when nothing is typed, and not trimmed.
     */
    fun getPassword(): String = text?.toString().orEmpty()
}
