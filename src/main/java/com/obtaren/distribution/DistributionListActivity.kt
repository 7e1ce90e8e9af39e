/*
 * Hosts a single DistributionListFragment, created with the team list's no-team empty tip, for the
 * member id passed through start, under the distribution title.
 */
package com.obtaren.distribution

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.obtaren.base.BaseActivity

class DistributionListActivity : BaseActivity() {

    companion object FACTORY {
        /**
         * Puts the member id into the intent extras under "memberId", where the memberId property
         * reads it.
         */
        fun start(context: Context, memberId: String) {
            val args = Bundle()
            args.putString("memberId", memberId)
            val intent = Intent(context, DistributionListActivity::class.java)
            intent.putExtras(args)
            context.startActivity(intent)
        }
    }

    private val memberId by lazy {
        // Falls back to an empty string when the activity is launched without the extra.
        intent?.extras?.getString("memberId") ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_distribution_list)
        titleBar.setTitle(R.string.distribution_title)
        // commitAllowingStateLoss schedules the replace and does not throw if the state was
        // already saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, DistributionListFragment.FACTORY.newInstance(false,
                memberId = memberId, emptyTip = getString(R.string.string_distribution_no_team))
            ).commitAllowingStateLoss()
    }
}
