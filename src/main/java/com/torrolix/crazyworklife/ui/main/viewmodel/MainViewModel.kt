package com.torrolix.crazyworklife.ui.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.torrolix.crazyworklife.base.bean.box.AcquireBox
import com.torrolix.crazyworklife.base.bean.box.OpenBoxReward
import com.torrolix.crazyworklife.base.bean.box.UserBoxBean
import com.torrolix.crazyworklife.base.bean.glad.GlAd
import com.torrolix.crazyworklife.base.bean.luckydraw.LuckyDrawBean
import com.torrolix.crazyworklife.base.bean.luckydraw.LuckyDrawReward
import com.torrolix.crazyworklife.base.bean.prop.PropInfo
import com.torrolix.crazyworklife.base.bean.prop.PropLevelBean
import com.torrolix.crazyworklife.base.bean.prop.RequestProp
import com.torrolix.crazyworklife.base.bean.prop.UpdatePropLevel
import com.torrolix.crazyworklife.base.bean.updatebox.UpdateBoxBean
import com.torrolix.crazyworklife.base.bean.user.IndexSignReward
import com.torrolix.crazyworklife.base.bean.user.InviteRewardBean
import com.torrolix.crazyworklife.base.bean.user.MoneyBen
import com.torrolix.crazyworklife.base.bean.user.UserBean
import com.torrolix.crazyworklife.base.viewmodel.BaseViewModel
import unnamed.AppConfig
import unnamed.ErrorInfo
import unnamed.EventCenter
import unnamed.MainRepository
import unnamed.TreasureIdUtils
import unnamed.UserDataUpdater
import unnamed.decrypt

/**
 * The main screen's requests, through MainRepository, and their answers as LiveData. Answers that
 * change the user's state (the user, an opened box) are stored before the screen observes them;
 * the screen's callbacks store an acquired box and an opened box's reward.
 */
class MainViewModel : BaseViewModel() {
    private val repository = MainRepository(viewModelScope, errorEvents)

    private val userInfo = SavingLiveData<UserBean> { UserDataUpdater.saveUserBean(it) }
    private val userBean = SavingLiveData<UserBean?> { it?.let(UserDataUpdater::saveUserBean) }
    private val acquireBoxes = MutableLiveData<AcquireBox?>()

    /** The box being opened: once its reward comes, its id leaves the stored ones. */
    private var openingId = ""
    private val openBoxRewards = SavingLiveData<OpenBoxReward?> {
        if (it != null) AppConfig.treasureIds = TreasureIdUtils.without(AppConfig.treasureIds, openingId)
    }
    private val acquireProgress = MutableLiveData<Unit>()
    private val acquireDismissed = MutableLiveData<Unit>()
    private val moneyUpdates = MutableLiveData<MoneyBen?>()
    private val propLevels = MutableLiveData<PropLevelBean?>()
    private val propLevelUpdates = MutableLiveData<UpdatePropLevel?>()
    private val propRequests = MutableLiveData<RequestProp>()
    private val signReward = MutableLiveData<IndexSignReward>()
    private val luckyDraw = MutableLiveData<LuckyDrawBean?>()
    private val luckyDrawRewards = MutableLiveData<LuckyDrawReward?>()
    private val luckyDrawErrors = MutableLiveData<ErrorInfo?>()
    private val userBoxes = MutableLiveData<UserBoxBean?>()
    private val refreshRequests = MutableLiveData<Unit>()
    private val upgradeBoxes = MutableLiveData<UpdateBoxBean>()
    private val inviteRewards = MutableLiveData<InviteRewardBean>()
    private val glAds = MutableLiveData<GlAd?>()

    /* ------------ Requests ------------ */
    /** Signs the device in as a guest (or as its bound account) and stores the user. */
    fun requestUserInfo() = repository.authDevice(userInfo, errorEvents)

    fun submitProgress(progress: String, money: String, needsPopup: Boolean) =
        repository.submitProgress(progress, money, needsPopup, moneyUpdates)

    /** The wheel's state; [show] opens the wheel when it arrives. */
    fun requestLuckyDraw(show: Boolean) = repository.requestLuckyDrawInfo(show, luckyDraw)

    /** A draw: the reward is the one for the draws used so far. */
    fun requestLuckyDrawReward() =
        repository.getLuckyDrawReward(luckyDraw.value?.num ?: 0, luckyDrawRewards, luckyDrawErrors)

    fun requestSkillList() = repository.requestPropLevel(propLevels)

    fun upgradeProp(position: Int, item: PropInfo?) {
        item ?: return
        upgradeProp(item.propId, item.type, item.level, position, item.upgradeMoneyStr.decrypt())
    }

    /** [money] is the price of the level; the answer carries it back to be paid. */
    fun upgradeProp(propId: Int, type: Int, level: Int, position: Int, money: String) =
        repository.updatePropLevel(propId, level + 1, level.toString(), position, money, propLevelUpdates)

    fun requestSign() = repository.requestIndexSignReward(signReward)

    fun openBox(id: String?) {
        openingId = id.orEmpty()
        repository.openUserBox(openingId, openBoxRewards, acquireDismissed)
    }

    /** The user's unopened boxes. */
    fun requestAcquireBox() = repository.getUserBox(userBoxes, MutableLiveData())

    fun refreshData() = requestAcquireBox()

    /** Acquires the box that the full progress bar earned. */
    fun acquire() = repository.acquireUserBox(acquireBoxes, acquireProgress)

    fun requestUpgradeInfo() = repository.updateBoxInfo(upgradeBoxes)

    fun requestUpgrade() = repository.updateUserBox(userBean)

    /** Uses one speed prop: the answer says how many are left, and the main screen plays it. */
    fun requestUserProp(propId: Int) = repository.requestUserProp(propId, propRequests)

    /** The house ad to pop up, if the server has one. */
    fun requestGlAd() = repository.requestGlAd(glAds)

    /* ------------ The character (model) on the main screen ------------ */
    fun playModel() = setRole(visible = AppConfig.isRoleVisible(), paused = false)

    fun stopModel() = setRole(visible = AppConfig.isRoleVisible(), paused = true)

    fun toggleModel(visible: Boolean) = setRole(visible, AppConfig.isRolePaused())

    private fun setRole(visible: Boolean, paused: Boolean) {
        AppConfig.setRoleState(visible, paused)
        EventCenter.instance.roleRefresh.postValue(Unit)
    }

    /* ------------ Answers ------------ */
    fun userInfo(): LiveData<UserBean> = userInfo
    fun errors(): LiveData<ErrorInfo> = errorEvents
    fun propRequests(): LiveData<RequestProp> = propRequests
    fun signReward(): LiveData<IndexSignReward> = signReward
    fun acquireDismissed(): LiveData<Unit> = acquireDismissed
    fun openBoxRewards(): LiveData<OpenBoxReward> = openBoxRewards.nonNull()
    fun moneyUpdates(): LiveData<MoneyBen> = moneyUpdates.nonNull()
    fun acquireBoxes(): LiveData<AcquireBox> = acquireBoxes.nonNull()
    fun acquireProgress(): LiveData<Unit> = acquireProgress
    fun propLevels(): LiveData<List<PropInfo>> = propLevels.nonNull().map { it.list }
    fun propLevelUpdates(): LiveData<UpdatePropLevel> = propLevelUpdates.nonNull()
    fun luckyDraw(): LiveData<LuckyDrawBean> = luckyDraw.nonNull()
    fun userBoxes(): LiveData<UserBoxBean> = userBoxes.nonNull()
    fun refreshRequests(): LiveData<Unit> = refreshRequests
    fun upgradeBoxes(): LiveData<UpdateBoxBean> = upgradeBoxes
    fun userBean(): LiveData<UserBean?> = userBean
    fun inviteRewards(): LiveData<InviteRewardBean> = inviteRewards
    fun luckyDrawRewards(): LiveData<LuckyDrawReward> = luckyDrawRewards.nonNull()
    fun luckyDrawErrors(): LiveData<ErrorInfo> = luckyDrawErrors.nonNull()
    fun glAds(): LiveData<GlAd?> = glAds

    /** The answers that came back empty are not passed on. */
    private fun <T> LiveData<T?>.nonNull(): LiveData<T> =
        androidx.lifecycle.MediatorLiveData<T>().also { out -> out.addSource(this) { if (it != null) out.value = it } }

    /** A LiveData that stores each value (on the main thread) before its observers see it. */
    private class SavingLiveData<T>(private val save: (T) -> Unit) : MutableLiveData<T>() {
        override fun setValue(value: T) {
            save(value)
            super.setValue(value)
        }
    }
}
