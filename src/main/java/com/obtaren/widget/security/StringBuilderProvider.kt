/*
 * A singleton function that returns a new, empty StringBuilder on each call.
 */
package com.obtaren.widget.security

internal object StringBuilderProvider : () -> StringBuilder {
    override fun invoke(): StringBuilder = StringBuilder()
}
