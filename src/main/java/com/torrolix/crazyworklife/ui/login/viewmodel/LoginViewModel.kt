/*
 * Forwards each login request to a lazily created use case, which is given this ViewModel's
 * coroutine scope and the inherited errorEvents.
 */
package com.torrolix.crazyworklife.ui.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.torrolix.crazyworklife.base.bean.user.LoginInfoBean
import com.torrolix.crazyworklife.base.bean.user.UserBean
import com.torrolix.crazyworklife.base.viewmodel.BaseViewModel

import unnamed.LoginUseCase

/**
 *登录 值模型
 */
class LoginViewModel : BaseViewModel()
{
    val loginUseCase: LoginUseCase by lazy { LoginUseCase(viewModelScope, errorEvents) }

    val userLiveData by lazy { MutableLiveData<UserBean>() }

    /**
     * 登录 @param loginInfo
     */
    fun login(loginInfo: LoginInfoBean,loginType:Int)
    {
        // userLiveData is passed in, so whatever the use case sets there reaches this ViewModel's
        // observers.
        loginUseCase.login(loginInfo,loginType,userLiveData)
    }
}
