/*
 * Builds its layout in code: a centred single-line title above a container that fills the rest of
 * the height. A TopicFragment for the intent's topicId and IS_STORE flag is added into the
 * container, and the title stays empty until setTitle sets it.
 */
package com.obtaren.topic

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.obtaren.common.base.ZegoActivity

/**
 * A single topic (or store topic) page: the topic's title above its TopicFragment.
 */
@Route(path = "/topic/singlePage")
class TopicActivity : ZegoActivity() {

    private lateinit var titleView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is 12dp in pixels; for example, a density of 3 gives 36 px of padding on each side.
        val padding = (12 * resources.displayMetrics.density).toInt()
        titleView = TextView(this).apply {
            gravity = Gravity.CENTER
            setSingleLine()
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            setPadding(padding, padding, padding, padding)
        }
        // A generated id lets the fragment manager find this container again after the activity is
        // recreated.
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleView)
            addView(container, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        // After recreation the fragment manager restores the fragment by itself, so adding it
        // again would stack a second one.
        if (savedInstanceState == null) {
            val topicId = intent.getStringExtra("topicId").orEmpty()
            val isStore = intent.getBooleanExtra("IS_STORE", false)
            supportFragmentManager.beginTransaction()
                .add(container.id, TopicFragment.newInstance(topicId, isStore))
                .commit()
        }
    }

    fun setTitle(title: String) {
        titleView.text = title
    }
}
