/*
 * Holds device, SIM, network, locale and install-source details as nullable text fields, plus
 * emulator and root flags as nullable integers, in one Serializable object that can be passed
 * between components or serialized as a whole. Every field starts as null, so a reader of this
 * object has to treat null as "not filled in".
 */
package com.torrolix.crazyworklife.utils.encryp

import androidx.annotation.Keep

import java.io.Serializable

/**
 * Keep tells the shrinker not to remove or rename the class and its fields, so the field names
 * survive minification.
 */
@Keep
class AndroidAdsParam : Serializable{
    var token: String?=null
    var fingerprint: String? = null
    var source: String? = null
    var sourceSub: String? = null
    var advertise: String? = null
    var screenSize: String? = null
    var getlac: String? = null
    var getcid: String? = null
    var lang: String? = null
    var serialno: String? = null
    var board: String? = null
    var brand: String? = null
    var bootloader: String? = null
    var androidId: String? = null
    var model: String? = null
    var manufacturer: String? = null
    var product: String? = null
    var screenDensity: String? = null
    var romDisplay: String? = null
    var osRelease: String? = null
    var osBid: String? = null
    var minSdk: String?=null
    var adId: String? = null
    var imsi: String? = null
    var imei: String? = null
    var bluetoothAdress: String? = null
    var macAddress: String? = null
    var simSerialNumber: String? = null
    var country: String? = null
    var phoneType: String? = null
    var simOperator: String? = null
    var gaid: String? = null
    var simOperatorName: String? = null
    var networkOperator: String? = null
    var networkCountryIso: String? = null
    var simCountryIos: String? = null
    /**
     * These two are Int rather than Boolean, which leaves null distinct from any value that has
     * been set.
     */
    var isEmulator: Int? = null
    var isRoot: Int? = null
    var gas: String? = null
}
