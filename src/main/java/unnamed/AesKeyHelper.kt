/*
 * Holds the key material and helpers used to encrypt request data. An AES key string is assembled
 * from the KEY_CHARS arrays, and an RSA public key is rebuilt from a JSON asset of numbered
 * fragments. Both feed the encrypt calls: generateAesKey builds a per-user token and encrypts it
 * with the assembled key, while encryptWithPublicKey RSA-encrypts a string and Base64-encodes it.
 * Nothing is cached, so every call rereads the asset or rebuilds the char array.
 */
package unnamed

import com.torrolix.crazyworklife.app.App
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.Type
import java.security.SecureRandom

object AesKeyHelper {
    /**
     * One SecureRandom is shared by every generateAesKey call.
     */
    private val secureRandom = SecureRandom()

    @JvmField
    val KEY_CHARS_B = charArrayOf('K', 'E', 'Y', '_', 'B')
    @JvmField
    val KEY_CHARS_C = charArrayOf('K', 'E', 'Y', '_', 'C', '_')
    @JvmField
    val KEY_CHARS_D = charArrayOf('K', 'E', 'Y', '_', 'D')
    @JvmField
    val KEY_CHARS_E = charArrayOf('K', 'E', 'Y', '_', 'E')
    @JvmField
    val KEY_CHARS_F = charArrayOf('K', 'E', 'Y', '_', 'F', '_')
    @JvmField
    val KEY_CHARS_G = charArrayOf('K', 'E', 'Y', '_', 'G')
    fun encryptBody(body: String, aesKey: String): String {
        return AesCipher.encryptString(body, aesKey)
    }

    /**
     * Concatenates the arrays in the order B, E, D, G, F, C, giving 5+5+5+5+6+6 = 32 chars, then
     * returns the 16 chars at indices 8 through 23. The order of these appends, not the
     * declaration order, decides the result.
     */
    fun getAesKey(): String {
        var temp = CharArray(0)
        temp = temp + KEY_CHARS_B
        temp = temp + KEY_CHARS_E
        temp = temp + KEY_CHARS_D
        temp = temp + KEY_CHARS_G
        temp = temp + KEY_CHARS_F
        temp = temp + KEY_CHARS_C
        return temp.concatToString(
            8, 24
        )
    }

    /**
     * For input shorter than 16 characters, startIndex is negative and substring throws. Input of
     * exactly 16 characters is returned whole.
     */
    fun takeLast16(aes: String): String {
        // 计算截取的起始位置
        val startIndex = aes.length - 16
        // 截取指定长度的字符串
        return aes.substring(startIndex, aes.length)
    }

    /**
     * Lines are appended without separators, and an IOException is swallowed. A missing asset
     * therefore gives an empty string, and a read failure gives the lines read so far.
     */
    fun readAnimationConfig(): String {
        val stringBuffer = StringBuffer()
        try {
            val inputStream = App.instance.assets.open("animtionlife.json")
            // 用BufferedReader读取流
            val bufferedReader = BufferedReader(
                InputStreamReader(
                    inputStream
                )
            )
            var str: String? = null
            bufferedReader.use {
                while (bufferedReader.readLine().also({ str = it }) != null) {
                    stringBuffer.append(str)
                }
            }
        } catch (e: IOException) {

        }
        return stringBuffer.toString()
    }

    /**
     * Keys are parsed as integers and sorted numerically, so fragments {"2":"b","10":"c","1":"a"}
     * join as "abc" rather than in text order.
     */
    fun getPublicKeyString(): String {
        val stringAnimationConfig = readAnimationConfig()
        val type: Type = object : TypeToken<Map<Int, String>>() {
        }.type
        val infoMap: Map<Int, String> = GsonUtils.fromJson(stringAnimationConfig, type)
        val result = infoMap.toSortedMap().values
        return result.joinToString(separator = "")
    }

    fun encryptWithPublicKey(aes: String): String {
        // The asset is read and parsed twice per call, once for this log line and once for the
        // key.
        Logger.log("publicKey ----> ${getPublicKeyString()}")
        val publicKey = RsaHelper.parsePublicKey(getPublicKeyString())
        return Base64Helper.encode(RsaHelper.encrypt(aes.toByteArray(), publicKey))
    }

    fun generateAesKey(packageName: String, userId: String): String {
        // The token has the form #package#userId#millis#n, with n from 0 to 999, and is returned
        // only after AES encryption under getAesKey().
        var temp = "#${packageName}#" + userId + "#${System.currentTimeMillis()}#${
            secureRandom.nextInt(
                1000
            )
        }"
        Logger.log("publicKey ----> getAESKey")
        return AesCipher.encryptString(temp, getAesKey())
    }
}
