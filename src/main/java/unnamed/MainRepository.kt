/*
 * Wraps the main screen's server calls in BaseRepository's launch, each pairing an optional
 * request-body builder with an API call that usually unwraps apiResult().data. Results reach
 * callers through the MutableLiveData they pass in, mostly via postValue. Several methods copy
 * caller-side values onto the response before posting it, and some report failures through their
 * own error LiveData as well. A successful authDevice leads into checkInstallReferrer, which
 * reports the stored install referrer until one report succeeds and records the exchange switch in
 * AppConfig.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.torrolix.crazyworklife.base.bean.box.AcquireBox
import com.torrolix.crazyworklife.base.bean.box.OpenBoxReward
import com.torrolix.crazyworklife.base.bean.box.UserBoxBean
import com.torrolix.crazyworklife.base.bean.glad.GlAd
import com.torrolix.crazyworklife.base.bean.luckydraw.LuckyDrawBean
import com.torrolix.crazyworklife.base.bean.luckydraw.LuckyDrawReward
import com.torrolix.crazyworklife.base.bean.prop.PropLevelBean
import com.torrolix.crazyworklife.base.bean.prop.RequestProp
import com.torrolix.crazyworklife.base.bean.prop.UpdatePropLevel
import com.torrolix.crazyworklife.base.bean.updatebox.UpdateBoxBean
import com.torrolix.crazyworklife.base.bean.user.IndexSignReward
import com.torrolix.crazyworklife.base.bean.user.InviteRewardBean
import com.torrolix.crazyworklife.base.bean.user.MoneyBen
import com.torrolix.crazyworklife.base.bean.user.UserBean
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine scope and the shared error LiveData are handed to BaseRepository, whose launch
 * runs each request below.
 */
class MainRepository(coroutineScope: CoroutineScope,errorLiveData: MutableLiveData<ErrorInfo>)
    :BaseRepository(coroutineScope,errorLiveData)  {

    /**
     * Unlike the other methods, this one assigns the user with value rather than postValue, which
     * LiveData permits only on the main thread.
     */
    fun authDevice(authDevices: MutableLiveData<UserBean>, authError: MutableLiveData<ErrorInfo>) {
        // The install referrer is checked only after auth succeeds, so a failed auth never reports
        // it; the user (and its token, which the report needs) is kept first.
        launch(onSuccess = {
            authDevices.value = it
            checkInstallReferrer()
        }, showErrorToast = true, onError = {
            authError.postValue(it)
        }, requestBuilder = {
            this.requestParamAuthDeviceParam(1)
        }) { mStoreApi, body, headers ->
            mStoreApi.authDevice(body, headers).apiResult().data
        }
    }

    fun requestIndexSignReward(signReward: MutableLiveData<IndexSignReward>) {
        launch(onSuccess = {
            signReward.postValue(it)
        }) { mStoreApi, _, headers ->
            mStoreApi.getIndexSignReward(headers).apiResult().data
        }
    }

    /**
     * retryTime counts earlier failures. With the default 0, failures recurse with 1 through 6, so
     * one call makes at most seven requests and then stops without posting anything to propLevel.
     */
    fun requestPropLevel(
        propLevel: MutableLiveData<PropLevelBean?>,
        retryTime: Int = 0
    ) {
        launch(onSuccess = {
            propLevel.postValue(it)
        }, onError = {
            // retry a limited number of times on failure
            if (retryTime <= 5) {
                requestPropLevel(propLevel, retryTime + 1)
            }
        }) { mStoreApi, _, headers ->
            mStoreApi.getPropLevel(headers).apiResult().data
        }
    }

    /**
     * Nothing is sent once the referrer is marked checked, or when no referrer is stored.
     */
    fun checkInstallReferrer() {
        val referrer = AppConfig.getInstallReferrer()
        if (!AppConfig.isInstallReferrerChecked() && !StringUtils.isEmpty(referrer)) {
            installReferrerHandler(referrer)
        }
    }

    fun installReferrerHandler(referrer: String) {
        // The checked flag is set on any success, even when the data is null, so later
        // checkInstallReferrer calls skip the report; a failed request leaves it unset, so the
        // next call tries again. The exchange flag is stored whether it is true or false, but only
        // true fires the openExchange event.
        launch(onSuccess = {
            AppConfig.setInstallReferrerChecked()
            if (it != null) {
                val openExchange: Boolean = it.isOpenExchange
                AppConfig.isOpenExchange = openExchange
                if (openExchange) {
                    EventCenter.instance.openExchange.postValue(Unit)
                }
            }
        }, requestBuilder = {
            requestInstallReferrerParam(referrer)
        }) { mStoreApi, body, headers ->
            mStoreApi.installReferrer(body, headers).apiResult().data
        }
    }


    fun inviteRewardInfo(inviteRewardInfo: MutableLiveData<InviteRewardBean>) {
        launch(onSuccess = {
            inviteRewardInfo.postValue(it)
        }) { mStoreApi, _, headers ->
            mStoreApi.inviteReward(headers).apiResult().data
        }
    }

    /**
     * Whatever updateUserBox returns, null included, is posted as is.
     */
    fun updateUserBox(updateBox: MutableLiveData<UserBean?>) {
        launch(onSuccess = {
            updateBox.postValue(it)
        }) { mStoreApi, _, headers ->
            mStoreApi.updateUserBox(headers).apiResult().data
        }
    }

    fun submitProgress(
        count: String,
        totalMoney: String,
        close: Boolean,
        updateProgress: MutableLiveData<MoneyBen?>
    ) {
        // The server's reply is not read. On success the observer gets a MoneyBen built from the
        // caller's count and close, and totalMoney goes only into the request body. The API lambda
        // returns apiResult() itself rather than its data field.
        launch(onSuccess = {
            updateProgress.postValue(MoneyBen(count, close))
        }, requestBuilder = {
            submitProgress(count, totalMoney)
        }) { mStoreApi, body, headers ->
            mStoreApi.submitProgress(body, headers).apiResult()
        }
    }

    fun getUserBox(userBox: MutableLiveData<UserBoxBean?>, userBoxError: MutableLiveData<Unit>) {
        // Failure posts only Unit to userBoxError, so the ErrorInfo handed to onError carries no
        // further.
        launch(onSuccess = {
            userBox.postValue(it)
        }, onError = {
            userBoxError.postValue(Unit)
        }) { mStoreApi, _, headers -> mStoreApi.getUserBox(headers).apiResult().data }
    }

    fun requestUserProp(propId: Int, requestProp: MutableLiveData<RequestProp>) {
        launch(onSuccess = {
            requestProp.postValue(it)
        }, requestBuilder = {
            requestPropId(propId)
        }) { mStoreApi, body, headers ->
            mStoreApi.getUserProp(body, headers).apiResult().data
        }
    }

    fun openUserBox(
        giftBoxId: String,
        openBoxReward: MutableLiveData<OpenBoxReward?>,
        openBoxError: MutableLiveData<Unit>
    ) {
        // As in getUserBox, openBoxError receives Unit with no error details.
        launch(onSuccess = {
            openBoxReward.postValue(it)
        }, onError = {
            openBoxError.postValue(Unit)
        }, requestBuilder = {
            requestOpenBox(giftBoxId)
        }) { mStoreApi, body, headers ->
            mStoreApi.openBox(body, headers).apiResult().data
        }
    }


    fun updatePropLevel(
        propId: Int,
        level: Int,
        currentLevel: String,
        position: Int,
        currentMoney: String,
        propLevel: MutableLiveData<UpdatePropLevel?>
    ) {
        // position and currentMoney are never sent; they are written onto the response so the
        // observer receives them alongside the new level. If the server returns no data, null is
        // posted and both values are dropped.
        launch(onSuccess = {
            it?.position = position
            it?.currentMoney = currentMoney
            propLevel.postValue(it)
        }, requestBuilder = {
            requestUpdatePropIdLevel(propId, level, currentLevel)
        }) { mStoreApi, body, headers ->
            mStoreApi.updatePropLevel(body, headers).apiResult().data
        }
    }

    fun requestGlAd(glAds: MutableLiveData<GlAd?>) {
        launch(onSuccess = {
            glAds.postValue(it)
        }) { mStoreApi, _, headers ->
            mStoreApi.getGlAd(headers).apiResult().data
        }
    }

    fun updateBoxInfo(updateBoxInfo: MutableLiveData<UpdateBoxBean>) {
        launch(onSuccess = {
            updateBoxInfo.postValue(it)
        }) { mStoreApi, _, headers ->
            mStoreApi.updateBoxInfo(headers).apiResult().data
        }
    }

    /**
     * The box type is read from AppConfig when the body is built, so it is the value stored at
     * request time.
     */
    fun acquireUserBox(acquireBox: MutableLiveData<AcquireBox?>, acquireBoxError: MutableLiveData<Unit>) {
        launch(onSuccess = {
            acquireBox.postValue(it)
        }, onError = {
            acquireBoxError.postValue(Unit)
        }, requestBuilder = {
            requestBoxType(AppConfig.getBoxType())
        }) { mStoreApi, body, headers -> mStoreApi.acquireBox(body, headers).apiResult().data }
    }


    fun requestLuckyDrawInfo(show: Boolean, luckyDrawInfo: MutableLiveData<LuckyDrawBean?>) {
        // show is not part of the request; it is copied into the response's isShow before posting,
        // and a null response is posted as null.
        launch(onSuccess = {
            it?.isShow = show
            luckyDrawInfo.postValue(it)
        }) { mStoreApi, _, headers ->
            mStoreApi.getLuckyDrawInfo(headers).apiResult().data
        }
    }

    fun getLuckyDrawReward(
        rewardId: Int,
        luckyDrawReward: MutableLiveData<LuckyDrawReward?>,
        rewardError: MutableLiveData<ErrorInfo?>
    ) {
        // On failure the ErrorInfo is tagged with rewardId before posting, so the observer of
        // rewardError can tell which reward request failed; a successful reward is posted
        // unchanged.
        launch(onSuccess = {
            luckyDrawReward.postValue(it)
        }, onError = {
            it.rewardId = rewardId
            rewardError.postValue(it)
        }, requestBuilder = {
            requestLuckyDrawRewardV2(rewardId)
        }) { mStoreApi, body, headers ->
            mStoreApi.getLuckyDrawReward(body, headers).apiResult().data
        }
    }
}
