package com.torrolix.crazyworklife.base.bean.exchange

/** A WeChat QR code the server already holds. */
data class QrCodeBean(val qRCode: String? = null)
