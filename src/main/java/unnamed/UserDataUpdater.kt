/*
 * Copies server responses into AppConfig and mirrors the shown values into the view model's
 * LiveData. The set* methods write a field and also post it, so gold, diamonds, money and invite
 * counters reach the UI; other fields go straight into AppConfig inside apply blocks. Money is
 * stored encrypted as a string and handled through BigDecimalHelper, with both null and the text
 * "null" read as "0". saveUserBean calls saveUserInfoWithProgress before copying its own flags.
 */
package unnamed

import com.torrolix.crazyworklife.R
import com.torrolix.crazyworklife.app.App
import com.torrolix.crazyworklife.base.bean.box.AcquireBox
import com.torrolix.crazyworklife.base.bean.box.OpenBoxReward
import com.torrolix.crazyworklife.base.bean.user.InviteRewardBean
import com.torrolix.crazyworklife.base.bean.user.UserBean
import com.torrolix.crazyworklife.base.bean.user.UserInfo

object UserDataUpdater {

    /**
     * Starting a new box resets both progress percents to "0", so the next
     * saveUserInfoWithProgress measures movement from zero.
     */
    fun saveAcquireBox(info: AcquireBox) {
        AppConfig.apply {
            lastPercent = "0"
            nowPercent = "0"
            totalCount = info.totalCount
            treasureType = info.treasureType
            isFirst = info.isFirst
            isContinue = info.isContinue
            isMaxTreasureGrade = info.isMaxTreasureGrade
            treasureGrade = info.currentTreasureGrade
            admoDisable = info.admoDisable
        }
    }

    /**
     * Adds the reward amounts to the currently stored gold and diamonds and posts the new totals.
     */
    fun addOpenBoxReward(info: OpenBoxReward) {
        AppConfig.apply {
            setGold(gold + info.addGold)
            setDiamonds(diamonds + info.addDiamondNum)
        }
    }


    /**
     * A stored amount below zero is treated as 0 before adding. For example, old "-5" plus "3"
     * gives "3", while old "2" plus "3" gives "5".
     */
    fun addMoney(addNum: String) {
        val old = getCurrentMoney()
        val money = if (BigDecimalHelper.isGreaterOrEqualInt(old, 0)) {
            BigDecimalHelper.add(old, addNum)
        } else {
            BigDecimalHelper.add("0", addNum)
        }
        setMoneyText(money)
    }

    /**
     * Decrypts the stored amount. The literal text "null" maps to "0", and any other value is
     * returned as decrypted.
     */
    fun getCurrentMoney(): String {
        val money = AppConfig.money.decrypt()
        return if (money == "null") {
            "0"
        } else {
            money
        }
    }

    fun isSigned(): Boolean {
        // Signed in means an account is bound (LoginActivity's), not today's daily sign-in.
        return if (AppConfig.isLogin()) {
            true
        } else {
            false
        }
    }

    /**
     * postValue lets these setters run off the main thread. AppConfig is updated at once, while
     * observers receive the value later on the main thread.
     */
    fun setDiamonds(diamonds: Int) {
        AppConfig.diamonds = diamonds
        UserAssetsProvider.getViewModel().diamondsLiveData.postValue(diamonds)
    }

    /**
     * The raw count is stored, but observers get the formatted text from
     * AppConfig.getInviteFriendCountText.
     */
    fun setInviteFriendCount(count: Int) {
        AppConfig.inviteFriendCount = count
        UserAssetsProvider.getViewModel().inviteFriendCountLiveData.postValue(AppConfig.getInviteFriendCountText())
    }

    fun setGold(gold: Int) {
        AppConfig.gold = gold
        UserAssetsProvider.getViewModel().goldLiveData.postValue(gold)
    }

    fun setCommissionSum(sum: Int) {
        AppConfig.commissionSum = sum
        UserAssetsProvider.getViewModel().commissionSumLiveData.postValue(AppConfig.getCommissionSumText())
    }

    fun setMoneyText(money: String) {
        // AppConfig keeps money.encrypt(), while the text shown uses the value as passed, in
        // compact form.
        AppConfig.money = money.encrypt()
        val text = App.instance.getString(R.string.money_tv).format(BigDecimalHelper.formatCompact(money))
        UserAssetsProvider.getViewModel().moneyTextLiveData.postValue(text)
    }

    /**
     * Removes only the token; clearUserData removes it together with the other user keys.
     */
    fun clearToken() {
        SpHelper.remove("SP_USER_TOKEN")
    }

    fun clearUserData() {
        SpHelper.remove(
            "SP_USER_TOKEN",
            "SP_USER_TOKEN",
            "SP_USER_CONTINUE",
            "SP_USER_GOLD",
            "SP_USER_ICON",
            "SP_USER_ID",
            "SP_USER_MONEY",
            "SP_USER_DIAMOND",
            "SP_USER_STATUS",
            "SP_USER_SIGN_STATUS_TIME",
            "SP_USER_IS_FIRST",
            "SP_USER_INVITE_CODE",
            "SP_USER_INVITE_COMMISSION_SUM",
            "SP_USER_INVITE_FRIEND_NUM",
            "SP_USER_INVITE_INPUT_CODE",
            "SP_USER_INVITE_INPUT_REWARD",
            "SP_USER_INVITE_MAX_COMMISSION",
            "SP_FIRST_OPEN_APP"
        )
    }

    fun saveUserInfo(info: UserInfo?) {
        // A null info leaves everything unchanged. A null iceToken keeps the existing token, while
        // every other field, money included, is overwritten.
        if (info != null) {
            AppConfig.apply {
                info.iceToken?.let { iceToken = it }
                uid = info.uid
                setGold(info.goldNum)
                setDiamonds(info.diamondNum)
                status = info.status
                setMoneyText(
                    if (info.money != null && info.money != "null") {
                        info.money
                    } else {
                        "0"
                    }
                )
                name = info.name
                setEmail(info.email.orEmpty())
                inviteCode = info.inviteCode
                treasureGrade= info.treasureGrade
                bindTapxGame = info.bindTapxGame
                tapxGameUserName = info.tapxGameUserName.orEmpty()
            }
        }
    }

    /**
     * Unlike saveUserInfo, money is written only when progress has moved far enough or needUpdate
     * is set, and email is not touched.
     */
    fun saveUserInfoWithProgress(info: UserInfo?) {
        if (info != null) {
            AppConfig.apply {
                info.iceToken?.let { iceToken = it }
                uid = info.uid
                setGold(info.goldNum)
                setDiamonds(info.diamondNum)
                status = info.status
                name = info.name
                inviteCode = info.inviteCode
                treasureGrade= info.treasureGrade
                bindTapxGame = info.bindTapxGame
                tapxGameUserName = info.tapxGameUserName.orEmpty()
                // lastPercent is compared before nowPercent is overwritten below. Money refreshes
                // only when the percent has moved by at least reportStep × 500. For example,
                // lastPercent 0, nowPercent 1200 and reportStep 2 give 1200 ≥ 1000, so money
                // updates and lastPercent becomes "1200".
                if (BigDecimalHelper.isGreaterOrEqual(
                        BigDecimalHelper.absoluteDifference(
                            lastPercent,
                            info.nowPercent.toString()
                        ),
                        BigDecimalHelper.multiplyToString(reportStep, 500)
                    ) ) {
                    lastPercent = info.nowPercent.toString()
                    setMoneyText(
                        if (info.money != null && info.money != "null") {
                            info.money
                        } else {
                            "0"
                        }
                    )
                }
                nowPercent = info.nowPercent.toString()
                totalCount = info.totalCount.toString()
                treasureType = info.treasureLevel
                // needUpdate forces one money refresh and is then cleared. If the percent check
                // above already updated money, the same value is written again.
                if (needUpdate) {
                    setMoneyText(
                        if (info.money != null && info.money != "null") {
                            info.money
                        } else {
                            "0"
                        }
                    )

                    needUpdate = false
                }
            }
        }
    }

    /**
     * Null is ignored. maxCommission stores the sum of both fields, so maxCommission 50 with
     * inviteReward 10 is saved as 60.
     */
    fun saveInviteReward(bean: InviteRewardBean?) {
        if (bean != null) {
            setInviteFriendCount(bean.friendNum)
            setCommissionSum(bean.commissionSum)
            AppConfig.apply {
                inviteReward = bean.inviteReward
                link = bean.link
                inputReward = bean.inputReward
                invitePercent = bean.percent
                maxCommission = bean.maxCommission + bean.inviteReward
            }
        }
    }

    fun setGoldAndDiamonds(diamonds: Int, gold: Int) {
        // Arguments are reversed: diamonds come first, then gold.
        setGold(gold)
        setDiamonds(diamonds)
    }

    /**
     * Progress and user fields are saved first, then the bean's flags. allowUpgrade keeps its old
     * value when the bean has none.
     */
    fun saveUserBean(bean: UserBean) {
        saveUserInfoWithProgress(bean.user)
        AppConfig.apply {
            isContinue = bean.isContinue
            signStatus = bean.signStatus
            showLogin = bean.showLogin
            time = bean.time
            admoDisable = bean.admoDisable
            isMaxTreasureGrade = bean.isMaxTreasureGrade
            checkMode = bean.checkMode
            bean.allowUpgrade?.let { allowUpgrade = it }
            isOpenExchange = bean.isOpenExchange
        }
    }
}
