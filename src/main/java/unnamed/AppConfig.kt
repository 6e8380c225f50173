package unnamed

import com.torrolix.crazyworklife.base.bean.prop.PropInfo
import java.util.UUID
import unnamed.SpHelper.Pref

/**
 * The user's and the app's state, kept in SharedPreferences through SpHelper: the token and
 * balances from the server, its flags, and the game's local progress. The SP_USER_* keys are the
 * ones UserDataUpdater.clearUserData removes. Values the code reads in getter form are held in
 * private properties with a Pref suffix.
 */
object AppConfig {
    // The network layer's: the seed of the request sign (made once per install), the install
    // referrer, and the exchange switch it may turn on.
    fun getAesSeed(): String = SpHelper.sp.getString("SP_AES_SEED", null)
        ?: UUID.randomUUID().toString().also { SpHelper.sp.edit().putString("SP_AES_SEED", it).apply() }
    fun getInstallReferrer(): String = SpHelper.sp.getString("SP_INSTALL_REFERRER", null) ?: ""
    fun isInstallReferrerChecked(): Boolean = SpHelper.sp.getBoolean("SP_INSTALL_REFERRER_CHECKED", false)
    fun setInstallReferrer(referrer: String) = SpHelper.sp.edit().putString("SP_INSTALL_REFERRER", referrer).apply()
    fun setInstallReferrerChecked() = SpHelper.sp.edit().putBoolean("SP_INSTALL_REFERRER_CHECKED", true).apply()
    fun getBoxType(): Int = treasureType
    var isOpenExchange: Boolean by Pref("SP_USER_OPEN_EXCHANGE", false)

    var iceToken: String by Pref("SP_USER_TOKEN", "")
    var uid: String? by Pref("SP_USER_ID", null)
    var name: String? by Pref("SP_USER_NAME", null)
    var inviteCode: String? by Pref("SP_USER_INVITE_CODE", null)

    /** Account state from the server: 1 normal, 2 tap limit reached, any other out of energy. */
    var status: Int by Pref("SP_USER_STATUS", 1)

    var gold: Int by Pref("SP_USER_GOLD", 0)
    var diamonds: Int by Pref("SP_USER_DIAMOND", 0)

    /** Invited friends and their commission, shown on the invite screen. */
    var inviteFriendCount: Int by Pref("SP_USER_INVITE_FRIEND_NUM", 0)
    var commissionSum: Int by Pref("SP_USER_INVITE_COMMISSION_SUM", 0)

    /** The money balance, encrypted at rest; "null" (no balance yet) until the first is stored. */
    var money: String by Pref("SP_USER_MONEY", "null".encrypt())

    /**
     * The chest progress: nowPercent of totalCount is filled; lastPercent is the progress last
     * reported to the server, which is told again once it moves by reportStep × 500.
     */
    var nowPercent: String by Pref("SP_BOX_NOW_PERCENT", "0")
    var totalCount: String by Pref("SP_BOX_TOTAL_COUNT", "0")
    var lastPercent: String by Pref("SP_BOX_LAST_PERCENT", "0")
    var reportStep: String by Pref("SP_BOX_REPORT_STEP", "1")
    var needUpdate: Boolean by Pref("SP_BOX_NEED_UPDATE", false)

    /** The type of the chest being filled, and the chest level. */
    var treasureType: Int by Pref("SP_USER_TREASURE_TYPE", 1)
    var treasureGrade: Int by Pref("SP_BOX_GRADE", 1)
    var isMaxTreasureGrade: Boolean by Pref("SP_BOX_MAX_GRADE", false)

    /** Whether the next chest is the user's first, and the ids of the chests not yet opened. */
    var isFirst: Boolean by Pref("SP_USER_IS_FIRST", true)
    var treasureIds: String by Pref("SP_BOX_TREASURE_IDS", "")

    /** The daily sign-in: whether today's is claimed, the seconds until the next, the streak. */
    var signStatus: Boolean by Pref("SP_USER_SIGN_STATUS", false)
    var time: Long by Pref("SP_USER_SIGN_STATUS_TIME", 0L)
    var isContinue: Boolean by Pref("SP_USER_CONTINUE", false)

    var bindTapxGame: Boolean by Pref("SP_USER_TAPX_BOUND", false)
    var tapxGameUserName: String by Pref("SP_USER_TAPX_NAME", "")

    var inviteReward: Int by Pref("SP_USER_INVITE_REWARD", 0)
    var inputReward: Int by Pref("SP_USER_INVITE_INPUT_REWARD", 0)
    var invitePercent: Int by Pref("SP_USER_INVITE_PERCENT", 0)
    var maxCommission: Int by Pref("SP_USER_INVITE_MAX_COMMISSION", 0)
    var link: String? by Pref("SP_USER_INVITE_LINK", null)

    /**
     * The invite screens': the friend's code this player entered (empty until one is), and the
     * invite mode, which lets a code be entered only in mode 2 (nothing sets another here).
     */
    private var boundInviteCodePref: String by Pref("SP_USER_BOUND_INVITE_CODE", "")
    private var inviteModePref: Int by Pref("SP_USER_INVITE_MODE", 2)
    const val INVITE_FRIEND_AWARD = 500

    fun getShareUrl(): String = link.orEmpty()

    fun getInviteRewardAmount(): Int = inputReward

    fun getInviteMode(): Int = inviteModePref

    fun saveInviteCode(code: String) {
        boundInviteCodePref = code
    }

    fun getDefaultInviteCode(): String = boundInviteCodePref

    fun hasInviteCode(): Boolean = boundInviteCodePref.isNotEmpty()

    /** The server's flags. checkMode is the review mode that PlatformChecker reads. */
    var showLogin: Boolean by Pref("SP_FLAG_SHOW_LOGIN", false)
    var checkMode: Boolean by Pref("SP_FLAG_CHECK_MODE", false)
    var allowUpgrade: Boolean by Pref("SP_FLAG_ALLOW_UPGRADE", true)
    var admoDisable: Boolean by Pref("SP_FLAG_ADMO_DISABLE", false)

    private var privacyAcceptedPref: Boolean by Pref("SP_PRIVACY_ACCEPTED", false)

    /** The account bound to this device by LoginActivity; a guest has none. */
    private var emailPref: String by Pref("SP_USER_EMAIL", "")
    private var phonePref: String by Pref("SP_USER_PHONE", "")

    /** The character on the main screen: shown or not, its animation paused or not. */
    private var roleVisiblePref: Boolean by Pref("SP_ROLE_VISIBLE", true)
    private var rolePausedPref: Boolean by Pref("SP_ROLE_PAUSED", false)

    /** The settings' sound switch: SoundPlayer plays only while it is on. */
    var soundOn: Boolean by Pref("SP_SOUND_ON", true)

    /** The speed props left. */
    private var ticketCountPref: Int by Pref("SP_PROP_TICKETS", 0)

    /**
     * The skins in use, by id (1-6): the background theme (pet; the theme pages' buttons, target
     * 10001) and the character (list; the character pages' buttons, target 10002).
     */
    var mCurrentPetSkin: Int by Pref("SP_SKIN_PET", 1)
    var mCurrentListSkin: Int by Pref("SP_SKIN_LIST", 1)

    fun setCurrentSkin(id: Int) {
        mCurrentPetSkin = id
    }

    fun setCurrentSkinIndex(id: Int) = setCurrentSkin(id)

    fun setRoleSkin(id: Int) {
        mCurrentListSkin = id
    }

    fun saveUserSkinId(id: Int) = setRoleSkin(id)

    fun isPrivacyAccepted(): Boolean = privacyAcceptedPref

    fun setPrivacyAccepted(accepted: Boolean) {
        privacyAcceptedPref = accepted
    }

    fun getMode(): Int = if (checkMode) 1 else 0

    /* ------------ The user's assets as the screens show them ------------ */
    fun getCount(): Int = diamonds

    fun getPoints(): Int = gold

    fun getInviteFriendCountText(): String = inviteFriendCount.toString()

    fun getCommissionSumText(): String = commissionSum.toString()

    fun getLevel(): Int = treasureGrade

    fun isUpgradeAvailable(): Boolean = allowUpgrade

    fun isBlocked(): Boolean = status == 2

    fun isFeatureEnabled(): Boolean = status == 1

    /* ------------ The chest progress as GameProgress and CountClickView read it ------------ */
    fun tempProgress(): String = nowPercent

    fun setTempProgress(progress: String) {
        nowPercent = progress
    }

    fun tempProgressMax(): String = totalCount

    fun progressThreshold(): String = lastPercent

    fun saveProgress(progress: String) {
        lastPercent = progress
    }

    fun progressReportStep(): String = reportStep

    fun treasureLevel(): Int = treasureType

    /* ------------ The account ------------ */
    fun getEmail(): String = emailPref

    fun setEmail(email: String) {
        emailPref = email
    }

    fun hasEmail(): Boolean = emailPref.isNotEmpty()

    fun hasPhone(): Boolean = phonePref.isNotEmpty()

    fun isGuest(): Boolean = !hasEmail() && !hasPhone()

    fun isLogin(): Boolean = !isGuest()

    fun isSignAvailable(): Boolean = !signStatus

    fun setSignAvailable(available: Boolean) {
        signStatus = !available
    }

    /* ------------ The character and the skills (props) ------------ */
    fun getRoleIndex(): Int = mCurrentListSkin

    fun isRoleVisible(): Boolean = roleVisiblePref

    fun isRolePaused(): Boolean = rolePausedPref

    fun setRoleState(visible: Boolean, paused: Boolean) {
        roleVisiblePref = visible
        rolePausedPref = paused
    }

    /** A skill's level by its type: 1 the money a tap earns, 2 the auto income, 3 a prop's bonus. */
    private fun propLevel(type: Int): Int = SpHelper.sp.getInt("SP_PROP_LEVEL_$type", 1)

    fun updateProp(prop: PropInfo) {
        SpHelper.sp.edit().putInt("SP_PROP_LEVEL_${prop.type}", prop.level).apply()
    }

    /** The money one tap earns. */
    fun getTapMoney(): String = propLevel(1).toString()

    /** The money a speed prop pays at once: ten taps for each level of skill 3. */
    fun getSpeedPropMoney(): String = BigDecimalHelper.multiplyToString(getTapMoney(), 10 * propLevel(3))

    /** The auto income's level: GameManager pays one tap's money every 3 s divided by it. */
    fun getSkillLevel(): Int = propLevel(2)

    fun getTicketCount(): Int = ticketCountPref

    fun setTicketCount(count: Int) {
        ticketCountPref = count
    }
}
