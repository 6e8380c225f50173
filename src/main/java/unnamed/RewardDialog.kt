package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.torrolix.crazyworklife.R
import com.torrolix.crazyworklife.base.bean.luckydraw.LuckyDrawInfo
import com.torrolix.crazyworklife.databinding.DialogCongratulationBinding
import com.torrolix.crazyworklife.databinding.DialogShowRewardBinding

/** What a reward is paid in, and the colour of its placeholder coin. */
enum class RewardKind(val colour: Int) {
    GOLD(0xFFFFC107.toInt()), DIAMONDS(0xFF29B6F6.toInt()), PROP(0xFFF4511E.toInt());

    fun showOn(image: ImageView) {
        image.setImageResource(R.drawable.ic_main_button)
        image.imageTintList = ColorStateList.valueOf(colour)
    }
}

/** A full-screen dialog on [binding]; a tap anywhere closes it, then [onClose] runs. */
open class RewardDialog(
    activity: Activity,
    private val binding: (LayoutInflater) -> ViewBinding,
    private val onClose: () -> Unit = {}
) : Dialog(activity, R.style.DialogFullStyle) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding(layoutInflater).root.apply {
            setOnClickListener {
                SoundPlayer.play(2)
                dismiss()
            }
        })
        setOnDismissListener { onClose() }
    }
}

/** The level-up: its badge and message. */
class LevelUpDialog(activity: Activity) : RewardDialog(activity, {
    DialogCongratulationBinding.inflate(it).apply {
        animationView.visibility = View.GONE
        imageIcon.visibility = View.GONE
        imageBadge.setImageResource(R.drawable.ic_gift_quality)
        textMessage.setText(R.string.level_up_title)
    }
})

/**
 * What was won: its coin and "+amount", and beside the coin the player's new balance of [kind],
 * counted up.
 */
open class ShowRewardDialog(activity: Activity, kind: RewardKind, amount: Int, onClose: () -> Unit = {}) :
    RewardDialog(activity, {
        DialogShowRewardBinding.inflate(it).apply {
            kind.showOn(icon)
            kind.showOn(ivCoin)
            separator.visibility = View.GONE
            rewardNumber.text = "+$amount"
            textReward.animateTo(
                when (kind) {
                    RewardKind.GOLD -> AppConfig.gold
                    RewardKind.DIAMONDS -> AppConfig.diamonds
                    RewardKind.PROP -> AppConfig.getTicketCount()
                }
            )
        }
    }, onClose)

/** The daily sign-in's reward: rewardNum gold. */
class SignRewardDialog(activity: Activity, info: LuckyDrawInfo, onClose: () -> Unit) :
    ShowRewardDialog(activity, RewardKind.GOLD, info.rewardNum, onClose)

/** The wheel item a draw landed on, paid in [kind]. */
class LuckyDrawResultDialog(activity: Activity, info: LuckyDrawInfo, kind: RewardKind) :
    ShowRewardDialog(activity, kind, info.num)
