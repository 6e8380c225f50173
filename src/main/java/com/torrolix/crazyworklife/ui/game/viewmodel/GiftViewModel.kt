package com.torrolix.crazyworklife.ui.game.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torrolix.crazyworklife.base.bean.box.OpenBoxRecordBean
import com.torrolix.crazyworklife.base.bean.box.UserBoxBean
import com.torrolix.crazyworklife.base.viewmodel.BaseViewModel
import unnamed.ErrorInfo
import unnamed.GiftBoxRepository

/** The gift dialog's two lists: the unopened boxes and the opened ones, a page at a time. */
class GiftViewModel : BaseViewModel() {
    private val repository = GiftBoxRepository(viewModelScope)

    val boxLiveData = MutableLiveData<UserBoxBean>()

    /** A failed box request: the list is emptied. */
    val resetLiveData = MutableLiveData<ErrorInfo>()
    val recordLiveData = MutableLiveData<OpenBoxRecordBean>()

    fun reload() = repository.getUserBox(boxLiveData, resetLiveData)

    fun loadRecords(page: Int, loadType: Int) = repository.getOpenBoxRecord(page, loadType, recordLiveData, errorEvents)
}
