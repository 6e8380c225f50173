/*
 * Holds four LiveData that skin screens observe, and forwards each request to a SkinRepository
 * along with the LiveData it should fill. Those four cover the background list, the pending skin
 * data, the background selection result and the user skin selection result. Nothing is requested
 * until a caller invokes one of these methods.
 */
package com.torrolix.crazyworklife.ui.skin.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torrolix.crazyworklife.base.bean.skin.SkinBean
import com.torrolix.crazyworklife.base.viewmodel.BaseViewModel
import unnamed.SkinRepository

/**
 * Skin选择页面ViewModel
 */
class SkinViewModel : BaseViewModel() {

    /**
     * Built on first use with viewModelScope, so any coroutines started in that scope are
     * cancelled when the ViewModel is cleared.
     */
    private val repository by lazy {
        SkinRepository(viewModelScope)
    }
    val skinBeanLiveData by lazy { MutableLiveData<SkinBean>() }
    val backgroundLiveData by lazy { MutableLiveData<Int>() }
    val pendingSkinLiveData by lazy { MutableLiveData<SkinBean>() }
    val userSkinLiveData by lazy { MutableLiveData<Int>() }

    // 获取背景列表
    fun requestSkinList() {
        repository.requestBackgroundList(skinBeanLiveData)
    }

    fun requestPendingSkin() {
        repository.requestUserBgList(pendingSkinLiveData)
    }

    // 选择背景
    fun selectBackground(backgroundId: Int) {
        repository.submitBackground(backgroundId, backgroundLiveData)
    }

    fun selectUserSkin(skinId: Int) {
        repository.submitSelectUser(skinId, userSkinLiveData)
    }
}
