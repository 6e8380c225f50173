package com.torrolix.crazyworklife.base.bean.exchange

/**
 * Where the server keeps an uploaded file (the WeChat QR code).
 */
data class UploadFileBean(val fileUrl: String? = null)
