/*
 * Shows a list of history entries as a timeline. It inflates activity_timeline, checks for the
 * list and the toolbar, and puts them into a DualPaneBinding. The toolbar's navigation click goes
 * to a ClickDispatcher, and its title comes from the "title" extra. The "history" extra is turned
 * into TimelineItems and handed to the adapter.
 */
package com.tortalin.firstluxury.presentation.features.timeline

import android.os.Bundle
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import base.BaseActivity
import app.click.ClickDispatcher
import com.tortalin.firstluxury.domain.model.HistoryItemModel
import com.google.android.material.appbar.MaterialToolbar
import app.databinding.DualPaneBinding
import app.timeline.TimelineAdapter
import app.timeline.TimeLineItem as TimelineItem
import com.tortalin.firstluxury.R

class TimeLineActivity : BaseActivity() {

    lateinit var binding: DualPaneBinding
    /**
     * Only one adapter exists per activity instance, and it is attached to the list only when the
     * history extra is present.
     */
    val adapter: TimelineAdapter = TimelineAdapter()

    companion object {
        private val index : Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutInflater = LayoutInflater.from(this)
        val layoutResId = R.layout.activity_timeline
        val view = layoutInflater.inflate(layoutResId, null, false)
        // missingId names the view that failed. If timeline_list is found but timeline_toolbar is
        // not, the exception below names timeline_toolbar.
        var missingId = R.id.timeline_list
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.timeline_list)
        if (recyclerView != null) {
            missingId = R.id.timeline_toolbar
            val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.timeline_toolbar)
            if (toolbar != null) {
                val root = view as ConstraintLayout
                // The list goes in as firstPane and the toolbar as secondPane. The casts below
                // rely on exactly this order.
                this.binding = DualPaneBinding(root, recyclerView, toolbar, 0)
                this.setContentView(root)

                val secondPane = this.binding.secondPane as MaterialToolbar
                val clickDispatcher = ClickDispatcher(this, 15)
                secondPane.setNavigationOnClickListener(clickDispatcher)

                val title = getIntent().getStringExtra("title")
                (this.binding.secondPane as MaterialToolbar).setTitle(title)

                // The extra must be a parcelable ArrayList of HistoryItemModel. When it is absent
                // this is null, and the list gets no layout manager or adapter.
                val history = getIntent().getParcelableArrayListExtra<HistoryItemModel>("history")

                // Safe null check before mapping
                history?.let { list ->
                    val items = list.map {
                        // Maps time to dateTime, name to title, and description unchanged.
                        TimelineItem(
                            dateTime = it.time,
                            title = it.name,
                            description = it.description
                        )
                    }
                    adapter.submitList(items)
                    val firstPane = this.binding.firstPane as RecyclerView
                    firstPane.layoutManager = LinearLayoutManager(firstPane.context)
                    firstPane.adapter = adapter
                }
                // Returning here skips the throw below, which is reached only when a view lookup
                // fails.
                return
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId))
    }
}
