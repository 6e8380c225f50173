package unnamed

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import com.torrolix.crazyworklife.R
import com.torrolix.crazyworklife.base.bean.luckydraw.LuckyDrawInfo

/** A small dialog with a title and what was won; its button closes it, then [onClose] runs. */
open class RewardDialog(
    activity: Activity,
    @StringRes private val title: Int,
    private val amount: String?,
    private val onClose: () -> Unit = {}
) : Dialog(activity, R.style.DialogFullStyle) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_reward)
        requireViewById<TextView>(R.id.rewardTitle).setText(title)
        requireViewById<TextView>(R.id.rewardAmount).apply {
            text = amount
            visibility = if (amount == null) View.GONE else View.VISIBLE
        }
        requireViewById<View>(R.id.rewardOk).setOnClickListener {
            SoundPlayer.play(2)
            dismiss()
        }
        setOnDismissListener { onClose() }
    }
}

class LevelUpDialog(activity: Activity) : RewardDialog(activity, R.string.level_up_title, null)

/** The daily sign-in's reward: rewardNum gold. */
class SignRewardDialog(activity: Activity, info: LuckyDrawInfo, onClose: () -> Unit) :
    RewardDialog(activity, R.string.sign_reward_title, "+${info.rewardNum}", onClose)

/** The wheel item a draw landed on. */
class LuckyDrawResultDialog(activity: Activity, info: LuckyDrawInfo) :
    RewardDialog(activity, R.string.lucky_draw_result_title, "+${info.num}")
