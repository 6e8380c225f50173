package com.torrolix.crazyworklife.ui.store.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.torrolix.crazyworklife.base.bean.store.StoreAdReward
import com.torrolix.crazyworklife.base.bean.store.WelfareBean
import com.torrolix.crazyworklife.base.viewmodel.BaseViewModel

import unnamed.ApiResult
import unnamed.StoreRepository

class StoreViewModel : BaseViewModel() {

    /**
     * Built on viewModelScope, so its requests are cancelled when this ViewModel is cleared.
     */
    val repository: StoreRepository by lazy {
        StoreRepository(viewModelScope)
    }

    val welfareLiveData: MutableLiveData<WelfareBean> by lazy { MutableLiveData<WelfareBean>() }

    val messageLiveData: MutableLiveData<ApiResult> by lazy { MutableLiveData<ApiResult>() }

    val rewardLiveData: MutableLiveData<StoreAdReward> by lazy { MutableLiveData<StoreAdReward>() }

    val statusLiveData: MutableLiveData<ApiResult> by lazy { MutableLiveData<ApiResult>() }

    /**
     * The page value goes to the repository unchanged. Failures and messages arrive through
     * messageLiveData.
     */
    fun loadWelfare(page: Int = -1) {
        repository.loadWelfare(welfareLiveData, messageLiveData, page)
    }

    /**
     * The result goes to rewardLiveData and the request status to statusLiveData.
     */
    fun claimReward(type: Int, id: Int, num: Int) {
        repository.loadAdReward(type, id, num, rewardLiveData, statusLiveData)
    }

}
