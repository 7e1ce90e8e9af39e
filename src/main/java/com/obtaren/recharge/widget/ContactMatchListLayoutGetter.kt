/*
 * Each call finds the match list's LinearLayout by id, throwing if it is absent.
 */
package com.obtaren.recharge.widget

import rechargeres.ViewIds

internal class ContactMatchListLayoutGetter(
    private val matchList: ContactMatchList
) : () -> android.widget.LinearLayout by {
    matchList.findViewById(ViewIds.l)!!
}
