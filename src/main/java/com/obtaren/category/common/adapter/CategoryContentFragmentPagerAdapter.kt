/*
 * Maps the list of label groups onto pager pages. The pager asks getCount for the number of groups
 * and getItem for the page at a position, and subclasses build that page through createFragment.
 */
package com.obtaren.category.common.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.obtaren.category.common.CategoryContentFragment
import com.obtaren.category.common.bean.ApiLabelDataBean
import listener.CategoryListener

/** One CategoryContentFragment per label group; only the page in front is resumed. */
abstract class CategoryContentFragmentPagerAdapter(
    private val groupList: List<ApiLabelDataBean.Group>,
    private val listener: CategoryListener,
    fm: FragmentManager
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * getItem calls this, and FragmentPagerAdapter calls getItem only when it holds no fragment
     * for that position yet. Every fragment created gets the same listener given to the
     * constructor.
     */
    abstract fun createFragment(group: ApiLabelDataBean.Group, listener: CategoryListener): CategoryContentFragment

    override fun getCount(): Int = groupList.size

    /**
     * position runs from 0 to groupList.size - 1, matching what getCount reports.
     */
    override fun getItem(position: Int): Fragment = createFragment(groupList[position], listener)
}
