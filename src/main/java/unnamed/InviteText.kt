package unnamed

import com.torrolix.crazyworklife.R
import com.torrolix.crazyworklife.app.App

/** The invite screen's header texts, from the invite data the server last sent. */
object InviteText {
    fun getInviteCountText(): String = App.instance.getString(R.string.invite_count_text, AppConfig.inviteFriendCount)

    fun getInviteEmptyText(): String = App.instance.getString(R.string.invite_empty_text, AppConfig.inviteReward)
}
