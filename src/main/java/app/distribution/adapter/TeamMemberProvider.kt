/*
 * Fills in one team-member row with the invitee's avatar thumbnail, name, join time and total
 * rebate, prefixed with a plus sign. Tapping the row opens the distribution list for that
 * invitee's account. The viewType value 101 keeps these rows apart from the balance rows, which
 * use 102, when both providers serve the same multi-type adapter.
 */
package app.distribution.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.obtaren.R
import com.obtaren.distribution.DistributionListActivity
import com.obtaren.distribution.bean.TeamDistributionBean
import app.util.NumberFormatter
import garverix.loadThumbnail

class TeamMemberProvider : BaseItemProvider<TeamDistributionBean, BaseViewHolder>() {
    override fun layout() = R.layout.item_team_member

    override fun viewType() = 101

    override fun convert(helper: BaseViewHolder, bean: TeamDistributionBean?, position: Int) {
        if (bean == null) return
        // Avatar
        helper.getView<ImageView>(R.id.ivAvatar).loadThumbnail(bean.inviteeAccountAvatar)
        // Name
        helper.getView<TextView>(R.id.tvName).text = bean.inviteeAccountName
        // Time
        helper.getView<TextView>(R.id.tvCreateTime).text = bean.inviteeCreateTime
        // Amount
        helper.getView<TextView>(R.id.tvAmount).text = "+" + NumberFormatter.formatLong(bean.inviteeRebateTotalAmount)

        // The listener captures this row's bean, so a tap opens the list for the account id bound
        // here, not one from an earlier binding of the reused holder.
        helper.getView<LinearLayout>(R.id.llContainer).setOnClickListener {
            DistributionListActivity.FACTORY.start(mContext, bean.inviteeAccountId)
        }
    }
}
