/*
 * Shows a fixed empty-team layout: onCreateView inflates it with no parent and onViewCreated only
 * defers to the base class.
 */
package com.obtaren.distribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obtaren.base.BaseFragment
import distributionres.LayoutIds

class EmptyTeamFragment : BaseFragment() {
    companion object {
    }

    /**
     * Read once, on first access, from the "data" argument, and falls back to an empty string when
     * there are no arguments or no such key.
     */
    private val lazyData by lazy {
        arguments?.getString("data") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(LayoutIds.fragmentEmptyTeam, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
