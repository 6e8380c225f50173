/*
 * Wraps InviteInputRepository for the invite-code screen. It exposes the status, the submit result
 * and the shared error stream only as read-only LiveData.
 */
package com.torrolix.crazyworklife.ui.invite.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torrolix.crazyworklife.base.bean.invite.InputCode
import com.torrolix.crazyworklife.base.bean.invite.InviteCodeStatus
import com.torrolix.crazyworklife.base.result.ApiResult
import com.torrolix.crazyworklife.base.viewmodel.BaseViewModel
import unnamed.ErrorInfo
import unnamed.InviteInputRepository

/** Code entry: whether this player may still enter a friend's code, and the answer to one. */
class InviteInputViewModel : BaseViewModel() {
    /**
     * The repository is given the base errorEvents, so its errors reach the same stream that
     * errorLiveData exposes.
     */
    private val repository = InviteInputRepository(viewModelScope, errorEvents)
    private val status = MutableLiveData<InviteCodeStatus>()
    private val result = MutableLiveData<ApiResult<InputCode>>()

    fun statusLiveData(): LiveData<InviteCodeStatus> = status

    fun resultLiveData(): LiveData<ApiResult<InputCode>> = result

    fun errorLiveData(): LiveData<ErrorInfo> = errorEvents

    fun loadStatus() = repository.getInputCodeStatus(status)

    /**
     * The answer arrives wrapped in ApiResult through resultLiveData.
     */
    fun submitInviteCode(code: String) = repository.inviteInputCode(code, result)
}
