package com.torrolix.crazyworklife.ui.commom.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.torrolix.crazyworklife.R
import com.torrolix.crazyworklife.app.App

import unnamed.AppConfig
import unnamed.BigDecimalHelper
import unnamed.UserDataUpdater

class UserAssetsViewModel : ViewModel() {
    val countLiveData by lazy { MutableLiveData<Int>() }
    val pointsLiveData by lazy { MutableLiveData<Int>() }
    val moneyTextLiveData by lazy { MutableLiveData<String>() }
    val goldTextLiveData by lazy { MutableLiveData<String>() }
    val tagLiveData by lazy { MutableLiveData<String>() }
    val levelLiveData by lazy { MutableLiveData<Int>() }


    /**
     * Values are read once when the ViewModel is created. postValue delivers them on the main
     * thread later, so observers don't see them right away.
     */
    init {
        countLiveData.postValue(AppConfig.getCount())
        pointsLiveData.postValue(AppConfig.getPoints())
        val format = App.instance.getString(R.string.money_tv)
        // The current money is compacted by BigDecimalHelper and then placed into the
        // R.string.money_tv format.
        val newText = String.format(format, BigDecimalHelper.formatCompact(UserDataUpdater.getCurrentMoney()))
        moneyTextLiveData.postValue(newText)
        goldTextLiveData.postValue(AppConfig.getInviteFriendCountText())
        tagLiveData.postValue(AppConfig.getCommissionSumText())
        levelLiveData.postValue(AppConfig.getLevel())
    }
}
