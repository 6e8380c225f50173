/*
 * Shows a URL from its intent in an AgentWeb view that fills the binding's root. start stores the
 * URL under PARAM_URL, and loadContent calls loadWeb, which builds the AgentWeb and opens the URL.
 * Pause, resume and destroy go to AgentWeb's web lifecycle before the superclass call, and key
 * events go to AgentWeb first.
 */
package com.torrolix.crazyworklife.ui.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.widget.RelativeLayout

import com.torrolix.crazyworklife.R
import com.torrolix.crazyworklife.base.activity.BaseActivity
import com.torrolix.crazyworklife.databinding.ActivityWebViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.just.agentweb.AgentWeb

import unnamed.ViewBindingDelegate

class WebViewActivity : BaseActivity() {

    val binding by ViewBindingDelegate(ActivityWebViewBinding::class.java, this)

    //region Fields...
    private var agentWeb: AgentWeb? = null

    /**
     * Read from the intent on first access; it is null if the extra was not set.
     */
    val url: String? by lazy { intent.getStringExtra(PARAM_URL) }

    //endregion

    override fun loadContent(savedInstanceState: Bundle?) {
        loadWeb()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.white).navigationBarColor(R.color.white).init()
    }


    fun loadWeb() {
        // agentWeb stays null until this assignment, which is why the lifecycle and key callbacks
        // use safe calls.
        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(
                binding.root,
                RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT
                )
            )
            .useDefaultIndicator()
            .createAgentWeb()
            .ready()
            .go(url)
    }

    override fun onDestroy() {
        // The web lifecycle is destroyed before the activity's own teardown runs.
        agentWeb?.webLifeCycle?.onDestroy()
        super.onDestroy()
    }

    /**
     * 按键事件回调
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // When agentWeb is null the comparison gives false, so the key falls through to the
        // activity's default handling.
        return if (agentWeb?.handleKeyEvent(keyCode, event) == true) {
            true
        } else super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        agentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onResume() {
        agentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }


    companion object {

        // 存储到activity的key
        private const val PARAM_URL = "PARAM_URL"

        fun start(context: Context, url: String) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(PARAM_URL, url)
            // FLAG_ACTIVITY_NEW_TASK lets start be called with a non-activity context. CLEAR_TOP
            // removes any activities above an existing instance in the task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(intent)
        }
    }
}
