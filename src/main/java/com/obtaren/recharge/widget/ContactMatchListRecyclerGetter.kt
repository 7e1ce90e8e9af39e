/*
 * Each call finds the match list's RecyclerView by id, throwing if it is absent.
 */
package com.obtaren.recharge.widget

import androidx.recyclerview.widget.RecyclerView
import rechargeres.ViewIds

internal class ContactMatchListRecyclerGetter(
    private val matchList: ContactMatchList
) : () -> RecyclerView by {
    matchList.findViewById(ViewIds.C)!!
}
