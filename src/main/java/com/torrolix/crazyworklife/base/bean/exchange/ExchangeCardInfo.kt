package com.torrolix.crazyworklife.base.bean.exchange

import java.io.Serializable

/**
 * One gift card: its amounts (currencyList), their labels (currencyStrList) and the tips shown
 * before exchanging (remarks). cardId 3, 9 and 11 ask for more than an account. The gift-card screens
 * take it as their extra.
 */
data class ExchangeCardInfo(
    val cardId: Int = 0,
    val name: String? = null,
    val remarks: String? = null,
    val currencyStrList: MutableList<String>? = null,
    val currencyList: MutableList<CurrencyItem> = mutableListOf()
) : Serializable
