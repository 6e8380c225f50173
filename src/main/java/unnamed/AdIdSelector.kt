package unnamed

import com.torrolix.crazyworklife.base.application.BaseApplication

/** An Audience Network placement: the test-ad id ("TYPE#id") in a debug build, else the real one. */
object AdIdSelector {
    fun select(realId: String, testId: String) = if (BaseApplication.isDebug()) testId else realId
}
