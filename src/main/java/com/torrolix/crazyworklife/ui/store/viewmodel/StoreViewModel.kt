/*
 * Holds four LiveData for the store screen and forwards each request to StoreRepository. The
 * repository is built lazily on first use with viewModelScope, so its work is tied to this
 * ViewModel's lifetime. Welfare loads report through welfareLiveData and messageLiveData, and
 * reward claims report through rewardLiveData and statusLiveData.
 */
package com.torrolix.crazyworklife.ui.store.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.torrolix.crazyworklife.base.bean.store.StoreAdReward
import com.torrolix.crazyworklife.base.bean.store.WelfareBean
import com.torrolix.crazyworklife.base.viewmodel.BaseViewModel

import unnamed.ErrorInfo
import unnamed.StoreRepository

class StoreViewModel : BaseViewModel() {

    val repository: StoreRepository by lazy {
        StoreRepository(viewModelScope)
    }

    val welfareLiveData: MutableLiveData<WelfareBean> by lazy { MutableLiveData<WelfareBean>() }

    val messageLiveData: MutableLiveData<ErrorInfo> by lazy { MutableLiveData<ErrorInfo>() }

    val rewardLiveData: MutableLiveData<StoreAdReward> by lazy { MutableLiveData<StoreAdReward>() }

    val statusLiveData: MutableLiveData<ErrorInfo> by lazy { MutableLiveData<ErrorInfo>() }

    /**
     * The welfare type goes to the repository unchanged. Failures and messages arrive through
     * messageLiveData.
     */
    fun loadWelfare(welfareType: Int = -1) {
        repository.getWelfare(welfareLiveData, messageLiveData, welfareType)
    }

    /**
     * type, index and position go to the repository unchanged. Status here arrives on
     * statusLiveData, separate from the messageLiveData used by loadWelfare.
     */
    fun claimReward(type: Int, index: Int, position: Int) {
        repository.storeAdReward(type, index, position, rewardLiveData, statusLiveData)
    }

}
