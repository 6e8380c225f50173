package com.torrolix.crazyworklife.ui.invite.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torrolix.crazyworklife.base.bean.invite.InviteListInfo
import com.torrolix.crazyworklife.base.viewmodel.BaseViewModel
import unnamed.ErrorInfo
import unnamed.InviteInputRepository

/** The invited friends, a page at a time; loadType 0 is a refresh, 1 the next page. */
class InviteHistoryViewModel : BaseViewModel() {
    private val repository = InviteInputRepository(viewModelScope, errorEvents)

    val inviteListData = MutableLiveData<InviteListInfo>()
    val loadFailed = MutableLiveData<ErrorInfo>()

    fun loadInviteList(loadType: Int, page: Int) = repository.getInviteList(loadType, page, inviteListData, loadFailed)
}
