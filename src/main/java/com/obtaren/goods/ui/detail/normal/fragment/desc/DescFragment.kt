/*
 * Fetches the description rows for the commonId in its arguments and fills dragListView with a
 * GoodsAttrAdapter, while container switches between the loading, no-data, content and error
 * states. Retry calls load again. Pulls at the top of the list are passed on through onPullTop,
 * which the hosting fragment sets.
 */
package com.obtaren.goods.ui.detail.normal.fragment.desc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.goods.attr.GoodsAttrAdapter
import com.obtaren.api.base.API
import com.obtaren.api.base.ApiCallback
import com.obtaren.api.base.ApiResult
import com.obtaren.api.util.ApiUtils
import com.obtaren.base.BaseFragment
import com.obtaren.goods.api.GoodsService
import com.obtaren.goods.api.bean.ApiGoodsExtendsDetailDataBean
import com.obtaren.goods.databinding.FragmentGoodsDetailDescBinding

/** The goods description (text and image rows from goods/step2), shown as a list. */
class DescFragment : BaseFragment() {

    private lateinit var binding: FragmentGoodsDetailDescBinding
    private var commonId = ""

    /** Called when the list is pulled down at its top. */
    var onPullTop: (() -> Unit)? = null

    companion object {
        fun newInstance(commonId: String): DescFragment =
            DescFragment().apply { arguments = Bundle().apply { putString("commonId", commonId) } }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentGoodsDetailDescBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read from the arguments rather than a field set in newInstance, so the id survives the
        // fragment being recreated.
        commonId = arguments?.getString("commonId") ?: ""
        // Wrapped instead of assigned directly, so onPullTop is read at pull time and a later
        // reassignment still takes effect.
        binding.dragListView.onPullTop = { onPullTop?.invoke() }
        binding.container.setOnRetryListener { load() }
        binding.container.showLoading()
        load()
    }

    private fun load() {
        ApiUtils.request(this, API.getInstance(GoodsService::class.java).getExtendsGoodsDetail(commonId),
            object : ApiCallback<ApiGoodsExtendsDetailDataBean> {
                override fun onSuccess(result: ApiResult<ApiGoodsExtendsDetailDataBean>?) {
                    // A null result, response or body all become an empty list, which shows the
                    // no-data state instead of an empty list.
                    val body = result?.response?.mobileBody.orEmpty()
                    if (body.isEmpty()) {
                        binding.container.showNoData()
                        return
                    }
                    binding.container.showContent()
                    // Each successful load builds a new adapter, so a retry replaces the rows
                    // rather than adding to them.
                    binding.dragListView.adapter = GoodsAttrAdapter(requireContext(), commonId, body)
                }

                override fun onFail(code: Int, result: ApiResult<ApiGoodsExtendsDetailDataBean>?, e: Throwable?) {
                    // Any failure, whatever the code, shows the error state whose retry calls load
                    // again.
                    binding.container.showError()
                }
            })
    }
}
