package unnamed

import android.content.Context
import android.view.LayoutInflater
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.torrolix.crazyworklife.R

/** A pull-to-refresh list's listeners; without [onLoadMore] it only refreshes. */
fun SmartRefreshLayout.setOnRefreshAndLoadMore(onRefresh: () -> Unit, onLoadMore: (() -> Unit)? = null) {
    setOnRefreshListener { onRefresh() }
    onLoadMore?.let { setOnLoadMoreListener { _ -> it() } }
}

/** Ends a refresh (loadType 0) or a load-more (1); after the last page there is nothing more to load. */
fun SmartRefreshLayout.finishRefreshOrLoad(loadType: Int, isLast: Boolean) {
    if (loadType == 0) finishRefresh() else finishLoadMore()
    setNoMoreData(isLast)
}

/** The list's empty view; a tap on it runs [retry]. */
fun BaseQuickAdapter<*, *>.showEmptyState(context: Context, retry: () -> Unit) {
    setEmptyView(LayoutInflater.from(context).inflate(R.layout.layout_empty_state, null).apply {
        setOnClickListener { retry() }
    })
}
