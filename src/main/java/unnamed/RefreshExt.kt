package unnamed

import android.content.Context
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.torrolix.crazyworklife.R

/** Pull to refresh calls [onRefresh]; loading more is on only with [onLoadMore]. */
fun SmartRefreshLayout.setupRefresh(onRefresh: () -> Unit, onLoadMore: (() -> Unit)? = null) {
    setOnRefreshListener { onRefresh() }
    setEnableLoadMore(onLoadMore != null)
    onLoadMore?.let { load -> setOnLoadMoreListener { load() } }
}

/** Ends a refresh (loadType 0) or a load-more (1); after the last page there is nothing more to load. */
fun SmartRefreshLayout.finishRefreshOrLoad(loadType: Int, isLast: Boolean) {
    if (loadType == 0) finishRefresh() else finishLoadMore()
    setNoMoreData(isLast)
}

/** An empty list shows a note; tapping it calls [retry]. */
fun BaseQuickAdapter<*, *>.showEmptyState(context: Context, retry: () -> Unit) {
    setEmptyView(TextView(context).apply {
        setText(R.string.empty_retry)
        setPadding(0, 48, 0, 48)
        textAlignment = TextView.TEXT_ALIGNMENT_CENTER
        setOnClickListener { retry() }
    })
}
