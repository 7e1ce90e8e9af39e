/*
 * Serves as the search entry screen. A keyword can come from the header input, a suggestion row, a
 * hot-word chip or a history chip. search() records it in SearchHistory unless it is a shop
 * search, then routes to "/search/result" with a bundle. SearchPresenter loads data and answers
 * through the SearchCallback methods onGetSearchHotWord and onGetSearchSuggest. History chips are
 * measured and packed into at most three lines while collapsed. The shared `expanded` flag decides
 * how showHistory lays them out, and both the expand chip and hideHistory change it. EventBus
 * registration in onCreate is paired with unregistration in onDestroy.
 */
package com.obtaren.search.index

import dealer.DealerMode
import analytics.EventValue
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import search.SearchArguments
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.obtaren.common.base.ZegoActivity
import com.obtaren.search.R
import com.obtaren.search.bean.SearchKeyWordBean
import com.obtaren.search.databinding.ActivitySearchBinding
import com.obtaren.widget.ClearBtnEditText
import app.screen.ScreenSize
import event.EventMessage
import garverix.gone
import garverix.visible
import history.SearchHistory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import presenter.SearchPresenter
import app.track.SearchTracker
import app.util.ViewUtils
import search2.SearchCallback
import app.util.LanguageUtils

@Route(path = "/search/index")
class SearchActivity : ZegoActivity(), SearchCallback {
    /**
     * KeywordAdapter compares item.keyword against this exact text to choose the bold layout, so
     * the chip text and that check change together.
     */
    private val hintText by lazy { getString(R.string.search_buy_often) + " >" }
    /**
     * Receives this activity as its SearchCallback. onCreate registers it with setPresenter, and
     * its results come back through onGetSearchHotWord and onGetSearchSuggest.
     */
    private val historyHelper by lazy { SearchPresenter(this) }
    private val binding by lazy { ActivitySearchBinding.inflate(layoutInflater) }
    /**
     * Holds the history adapter most recently built by showHistory. Every call to showHistory
     * replaces it.
     */
    private var wordAdapter: KeywordAdapter? = null
    /**
     * When true, showHistory lists every history word. When false, it keeps only the first three
     * measured lines and appends an expand chip.
     */
    var expanded = false

    /**
     * These are pixel values of dp sizes. showHistory uses them in its chip-width arithmetic, and
     * KeywordAdapter uses them for item padding and margins.
     */
    private val dp4 by lazy { ViewUtils.dpToPx(this, 4F) }
    private val dp10 by lazy { ViewUtils.dpToPx(this, 10F) }
    private val dp20 by lazy { ViewUtils.dpToPx(this, 20F) }
    private val dp30 by lazy { ViewUtils.dpToPx(this, 30F) }
    private val dp32 by lazy { ViewUtils.dpToPx(this, 32F) }
    private val dp40 by lazy { ViewUtils.dpToPx(this, 40F) }

    override fun getPageName(): String = "搜索"

    /**
     * While the guide overlay is showing, back closes the overlay and records the dismissal
     * instead of leaving the screen.
     */
    override fun onBackPressed() {
        if (binding.emptyContainer.visibility == View.VISIBLE) {
            binding.emptyContainer.gone()
            SearchHistory.dismissGuide()
        } else {
            super.onBackPressed()
        }
    }

    private fun initListeners() {
        if (DealerMode.isDealer()) {
            binding.titleText.gone()
        }
        // The left icon hides the history panel and also clears the stored history through
        // hideHistory.
        binding.leftIcon.setOnClickListener {
            hideHistory()
        }
        binding.headerBinding.backIcon.setOnClickListener { onBackPressed() }
        // Pressing the search button formats the typed keyword, tracks it as input and searches
        // with user action code 0.
        binding.headerBinding.rightContainer.setOnClickListener {
            val keyword = LanguageUtils.formatRequestText(binding.headerBinding.searchInput.keyword)
            SearchTracker.trackSearch(EventValue.输入, keyword)
            search(keyword, 0)
        }
        // This is a shop search: search() receives shopSearch = true, so the keyword is not added
        // to history.
        binding.titleText.setOnClickListener {
            val keyword = LanguageUtils.formatRequestText(binding.headerBinding.searchInput.keyword)
            //检索商铺商品
            SearchTracker.trackShopSearch(keyword)
            search(keyword, 0, true)
        }
        binding.headerBinding.searchInput.setOnSearchEditTextListener(object :
            ClearBtnEditText.OnSearchEditTextListener {
            // Empty text hides the suggestion list without a request. Non-empty text asks the
            // presenter, and its answer arrives in onGetSearchSuggest.
            override fun onTextChanged(text: String) {
                if (TextUtils.isEmpty(text)) {
                    binding.resultList.gone()
                } else {
                    historyHelper.requestSuggestions(text)
                }
            }

            override fun onSearch(keyword: String) {
                search(LanguageUtils.formatRequestText(keyword), 0)
            }
        })
        // A height of 0 means no keyboard, so the icon is hidden. Otherwise the icon's bottom
        // margin is set to the keyboard height, so it sits just above the keyboard.
        binding.keyboardLayout.setKeyboardLayoutListener { shown, height ->
            if (height == 0) {
                binding.rightIcon.gone()
            } else {
                binding.rightIcon.visible()
                val layoutParams: RelativeLayout.LayoutParams =
                    binding.rightIcon.layoutParams as RelativeLayout.LayoutParams
                layoutParams.setMargins(0, 0, 0, height)
                binding.rightIcon.requestLayout()
            }
        }
        // Both chip lists use the wrapping flexbox rows from createLayoutManager. Nested scrolling
        // is turned off for both.
        binding.goodsList.layoutManager = createLayoutManager()
        binding.goodsList.isNestedScrollingEnabled = false
        binding.suggestList.layoutManager = createLayoutManager()
        binding.suggestList.isNestedScrollingEnabled = false
    }

    /**
     * Items flow left to right, wrap to a new line when a row is full, start at the left edge and
     * stretch to the line height.
     */
    private fun createLayoutManager(): FlexboxLayoutManager {
        val layoutManager = FlexboxLayoutManager(activity)
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.alignItems = AlignItems.STRETCH
        layoutManager.justifyContent = JustifyContent.FLEX_START
        return layoutManager
    }

    /**
     * Adds dp30 per chip to each chip's stored textWidth. For example, with dp30 = 90, widths 100
     * and 60 give 100+90+60+90 = 340.
     */
    private fun totalWordWidth(words: List<SearchKeyWordBean>): Int {
        var sum = 0
        for (word in words) {
            sum += word.textWidth + dp30
        }
        return sum
    }

    /**
     * Measures an off-screen 13dp TextView holding the converted keyword, i.e. the same text the
     * chip displays. showHistory uses the result for its line breaking.
     */
    private fun measureWordWidth(word: SearchKeyWordBean): Int {
        val textView = TextView(activity)
        textView.text = LanguageUtils.convert(word.keyword)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
        textView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        textView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return textView.measuredWidth
    }

    /**
     * 展示大家都在搜
     * @param list hot list
     * @param showHint showDefaultHint
     */
    override fun onGetSearchHotWord(showHint: Boolean, list: List<String>?) {
        // A null or empty list hides the whole hot-word panel.
        if (list == null || list.isEmpty()) {
            binding.hotPanel.gone()
        } else {
            binding.hotPanel.visible()
            val wordList = ArrayList<SearchKeyWordBean>()
            for (one in list) {
                wordList.add(SearchKeyWordBean(one))
            }
            showHotWords(wordList, showHint)
        }
    }

    private fun showHotWords(list: MutableList<SearchKeyWordBean>, isShowOftenBuy: Boolean) {
        // The hint chip goes in at index 0, because KeywordAdapter only draws it bold at adapter
        // position 0. Passing isHistory = false makes taps count as hot searches with action code
        // 1.
        if (isShowOftenBuy) {
            list.add(0, SearchKeyWordBean(hintText))
        }
        val adapter = KeywordAdapter(list, false)
        binding.goodsList.adapter = adapter
    }

    /**
     * A null or empty response hides the suggestion list. Otherwise each entry is converted with
     * LanguageUtils.convert, and a new adapter replaces the old one.
     */
    override fun onGetSearchSuggest(list: List<String>?) {
        if (list == null || list.isEmpty()) {
            binding.resultList.gone()
        } else {
            binding.resultList.visible()
            val words = ArrayList<String>()
            val marks = ArrayList<Boolean>(list.size)
            for (one in list) {
                val success = words.add(LanguageUtils.convert(one))
                marks.add(success)
            }
            val adapter =
                SuggestAdapter(words)
            binding.resultList.adapter = adapter
        }
    }

    /**
     * The content view comes from the lazy binding, so the views initListeners wires are the ones
     * on screen. History is requested only after the presenter and listeners are set up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        setContentView(binding.root)
        setPresenter(historyHelper)
        initListeners()
        // On the first visit a guide container is shown. Tapping the divider clears the input,
        // hides the guide and records the dismissal. Otherwise the input is cleared right away.
        if (SearchHistory.shouldShowGuide()) {
            binding.emptyContainer.visible()
            binding.divider.setOnClickListener {
                binding.headerBinding.searchInput.clearText()
                binding.emptyContainer.gone()
                SearchHistory.dismissGuide()
            }
        } else {
            binding.headerBinding.searchInput.clearText()
        }
        historyHelper.loadHistory()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread. Only EVENT_LOGIN_FINISH in dealer mode triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(eventObj: EventMessage) {
        val event = eventObj.action
        if (event == "EVENT_LOGIN_FINISH" && DealerMode.isDealer()) {
            historyHelper.loadHistory()
        }
    }

    /**
     * `from` becomes searchUserAction: 0 for typed or suggested words, 1 for hot words, 2 for
     * history. The input shows the converted keyword, while the bundle carries it unconverted.
     */
    private fun search(keyword: String, from: Int, shopSearch: Boolean = false) {
        if (!shopSearch) {
            SearchHistory.add(SearchKeyWordBean(keyword))
        }
        binding.headerBinding.searchInput.setKeyword(LanguageUtils.convert(keyword), true)
        ARouter.getInstance().build("/search/result")
            .withBundle(
                "bundle", SearchArguments.buildSearchBundle(
                    keyword,
                    isSearchStore = shopSearch,
                    searchUserAction = from
                )
            )
            .navigation()
    }

    /**
     * History is rebuilt on every resume, so words added by search() before navigating away appear
     * when the user comes back.
     */
    override fun onResume() {
        super.onResume()
        val list = SearchHistory.getSearchKeyWordList()
        showHistory(list)
    }

    /**
     * 展示搜索历史
     * @param myList history list
     */
    private fun showHistory(myList: List<SearchKeyWordBean>?) {
        // A null or empty list hides the panel. Otherwise each word is measured, and a line number
        // is tracked to decide which words fit on three rows.
        if (myList == null || myList.isEmpty()) {
            binding.historyPanel.gone()
        } else {
            binding.historyPanel.visible()
            // `width` caps a single chip's text width; `maxWidth` is the limit for a whole line.
            val width = ScreenSize.screenWidth - dp30
            val maxWidth = ScreenSize.screenWidth - dp40
            var lineWidth = 0
            var lineNo = 1
            var i = 0

            val list = ArrayList<SearchKeyWordBean>()
            val line2List = ArrayList<SearchKeyWordBean>()
            val line3List = ArrayList<SearchKeyWordBean>()
            for (bean in myList) {
                val next = i + 1
                i = next
                var textWidth = measureWordWidth(bean)
                textWidth = if (textWidth > width) width else textWidth

                // A chip's stored width gets dp4 added while its right padding drops by dp4, so
                // its total extent matches a default chip. marginRight is reset because the line-2
                // step below may set it.
                bean.marginRight = 0
                bean.textWidth = textWidth + dp4
                bean.paddingRight = dp10 - dp4
                if (expanded) {
                    list.add(bean)
                } else {
                    if (lineNo == 3) {
                        line3List.add(bean)
                    }
                    if (lineNo == 2) {
                        line2List.add(bean)
                    }
                    if (lineNo <= 3) {
                        list.add(bean)
                    }
                }
                // A word ends its line if it reaches maxWidth with dp30, or if the next word,
                // measured raw, would not fit. For example, with maxWidth 1000, lineWidth 600,
                // word 200, next 150 and dp30 90: 890 < 1000 but 1040 ≥ 1000, so lineNo increases.
                val currentWidth = lineWidth + textWidth
                if (currentWidth + dp30 >= maxWidth) {
                    lineNo++
                    lineWidth = 0
                } else {
                    if (i < myList.size) {
                        val nextWidth = measureWordWidth(myList[i])
                        if (currentWidth + nextWidth + dp30 >= maxWidth) {
                            lineNo++
                            lineWidth = 0
                        } else {
                            lineWidth += textWidth + dp30
                        }
                    } else {
                        lineWidth += textWidth + dp30
                    }
                }
            }
            if (!expanded && line3List.size > 0 && lineNo > 3) {
                val tempList = ArrayList<SearchKeyWordBean>()
                tempList.addAll(line3List)
                //如果line3长度超出最大宽度就一直删除
                while (totalWordWidth(tempList) > maxWidth) {
                    if (tempList.size > 0) {
                        tempList.removeAt(tempList.size - 1)
                        list.removeAt(list.size - 1)
                    } else {
                        break
                    }
                }
                //line3 如果一个都放不下就压缩一个
                if (tempList.size == 0) {
                    val onlyWord = line3List.first()
                    onlyWord.apply {
                        textWidth = onlyWord.textWidth - dp32 - dp20 - dp4
                        paddingRight = dp10
                    }
                    list.add(onlyWord)
                }
            }
            val line2Width = totalWordWidth(line2List)
            var line2MarginRight = maxWidth + dp30 - line2Width - dp10
            line2MarginRight = if (line2MarginRight < 0) 0 else line2MarginRight
            line2List.lastOrNull()?.apply {
                marginRight = line2MarginRight
            }
            // More than three measured lines adds an expand/collapse chip. It is added even when
            // expanded, so the list can collapse again.
            if (lineNo > 3) {
                val bean = SearchKeyWordBean()
                bean.isExpandIcon = true
                bean.isExpanded = expanded
                list.add(bean)
            }
            wordAdapter = KeywordAdapter(list, true)
            binding.suggestList.adapter = wordAdapter
            // The panel stays visible only if the adapter ended up with items.
            binding.historyPanel.visibility = if (wordAdapter?.isEmpty() == false) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * 隐藏历史面板并清空搜索历史
     */
    private fun hideHistory() {
        // Resetting `expanded` makes the next history list start collapsed.
        binding.historyPanel.gone()
        expanded = false
        SearchHistory.clear()
    }

    private inner class SuggestAdapter(data: List<String>) : BaseQuickAdapter<String, BaseViewHolder>(
        R.layout.search_item_suggest,
        data
    ) {

        override fun convert(helper: BaseViewHolder, item: String?) {
            // Tapping a suggestion hides the list and searches with action code 0.
            item ?: return
            helper.setText(R.id.search_item_suggest_key, item)
            helper.getView<RelativeLayout>(R.id.search_item_suggest_layout).setOnClickListener {
                binding.resultList.gone()
                search(LanguageUtils.formatRequestText(item), 0)
            }
        }
    }

    /**
     * isHistory selects the tracking event and the action code (2 for history, 1 for hot words)
     * used when a chip is tapped.
     */
    private inner class KeywordAdapter(
        list: List<SearchKeyWordBean>,
        private val isHistory: Boolean
    ) : BaseQuickAdapter<SearchKeyWordBean, BaseViewHolder>(
        R.layout.search_item_word,
        list
    ) {
        /**
         * Counts null data as empty.
         */
        fun isEmpty(): Boolean = data.isNullOrEmpty()

        override fun convert(helper: BaseViewHolder, item: SearchKeyWordBean?) {
            item ?: return
            val icon = helper.getView<ImageView>(R.id.search_item_word_icon)
            val layout: RelativeLayout
            // The bold top layout is used only in dealer mode, at position 0, for the hint text.
            // Every other item uses the bottom layout.
            if (!(DealerMode.isDealer() && helper.bindingAdapterPosition == 0) || item.keyword != hintText) {
                helper.getView<RelativeLayout>(R.id.search_item_word_top).visibility = View.GONE
                layout = helper.getView<RelativeLayout>(R.id.search_item_word_bottom)
                val rbKeyword = helper.getView<TextView>(R.id.search_item_word_key_normal)
                // The expand chip shows only its icon. Tapping it flips `expanded` and rebuilds
                // the history from SearchHistory.
                if (item.isExpandIcon) {
                    icon.setImageResource(
                        if (item.isExpanded) {
                            R.drawable.ic_search_collapse
                        } else {
                            R.drawable.ic_search_expand
                        }
                    )
                    icon.setOnClickListener {
                        expanded = expanded.not()
                        val list = SearchHistory.getSearchKeyWordList()
                        showHistory(list)
                    }
                    icon.visible()
                    layout.gone()
                    return
                }
                icon.gone()
                // A textWidth of 0 (hot words are never measured) wraps the content. History chips
                // get the fixed, capped width from showHistory.
                rbKeyword.layoutParams = if (item.textWidth == 0) {
                    RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                } else {
                    RelativeLayout.LayoutParams(
                        item.textWidth,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                // A paddingRight of 0 falls back to dp10. The margins below apply marginRight,
                // which showHistory sets only on the last line-2 chip.
                layout.setPadding(
                    dp10,
                    0,
                    if (item.paddingRight == 0) {
                        dp10
                    } else {
                        item.paddingRight
                    },
                    0
                )
                (layout.layoutParams as RelativeLayout.LayoutParams).setMargins(
                    dp10,
                    0,
                    item.marginRight,
                    dp10
                )
                rbKeyword.text = LanguageUtils.convert(item.keyword)
                layout.setOnClickListener {
                    SearchTracker.trackSearch(
                        if (isHistory) {
                            EventValue.搜索历史
                        } else {
                            EventValue.热门搜索
                        }, item.keyword
                    )
                    // History chips search with action code 2 and hot words with 1.
                    search(item.keyword, if (isHistory) 2 else 1)
                }
            } else {
                helper.getView<RelativeLayout>(R.id.search_item_word_bottom).visibility = View.GONE
                layout = helper.getView<RelativeLayout>(R.id.search_item_word_top)
                val rbKeyword = helper.getView<TextView>(R.id.search_item_word_key_bold)
                icon.gone()
                // The hint chip shows its text unconverted and opens the buy-often page instead of
                // running a search.
                rbKeyword.text = item.keyword
                layout.setOnClickListener {
                    ARouter.getInstance().build("/shoppingCart/dealer/activity/buyoften")
                        .navigation()
                }
            }
            // Recycled holders may have had this layout hidden by the expand-chip branch, so it is
            // shown again here.
            layout.visible()
            layout.isFocusableInTouchMode = false
        }
    }

}
