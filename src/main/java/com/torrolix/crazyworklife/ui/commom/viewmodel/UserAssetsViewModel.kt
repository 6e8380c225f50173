/*
 * Exposes the user's current assets and counters to the UI as LiveData. Each value is read once
 * from AppConfig and UserDataUpdater when the view model is created, and nothing here updates it
 * afterwards.
 */
package com.torrolix.crazyworklife.ui.commom.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.torrolix.crazyworklife.R
import com.torrolix.crazyworklife.app.App

import unnamed.AppConfig
import unnamed.BigDecimalHelper
import unnamed.UserDataUpdater

class UserAssetsViewModel : ViewModel() {
    val diamondsLiveData by lazy { MutableLiveData<Int>() }
    val goldLiveData by lazy { MutableLiveData<Int>() }
    val moneyTextLiveData by lazy { MutableLiveData<String>() }
    val inviteFriendCountLiveData by lazy { MutableLiveData<String>() }
    val commissionSumLiveData by lazy { MutableLiveData<String>() }
    val levelLiveData by lazy { MutableLiveData<Int>() }


    /**
     * postValue delivers on the main thread later, so right after construction a LiveData's value
     * may still be null.
     */
    init {
        diamondsLiveData.postValue(AppConfig.getCount())
        goldLiveData.postValue(AppConfig.getPoints())
        val format = App.instance.getString(R.string.money_tv)
        // The current money is compact-formatted and put into the money_tv pattern, so this
        // LiveData holds display text rather than a number.
        val newText = String.format(format, BigDecimalHelper.formatCompact(UserDataUpdater.getCurrentMoney()))
        moneyTextLiveData.postValue(newText)
        inviteFriendCountLiveData.postValue(AppConfig.getInviteFriendCountText())
        commissionSumLiveData.postValue(AppConfig.getCommissionSumText())
        levelLiveData.postValue(AppConfig.getLevel())
    }
}
