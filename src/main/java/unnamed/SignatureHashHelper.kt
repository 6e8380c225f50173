/*
 * Produces a text fingerprint of the app's first signing certificate. getSignatureHash reads the
 * signer through the package manager, choosing the API by platform level, and hands it to
 * buildSignatureHash, which parses it as X.509, digests the DER encoding and formats the digest
 * with toHexString. Any failure along the way gives null instead of an exception.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build

import java.io.ByteArrayInputStream
import java.security.MessageDigest
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Locale

class SignatureHashHelper {

    /**
     * 将字节数组转换为十六进制字符串，每两个字符间用冒号分隔
     */
    fun toHexString(bs: ByteArray): String {
        val builder: StringBuilder = StringBuilder(bs.size * 2)
        for ((i, byte) in bs.withIndex()) {
            // A negative byte is sign-extended, so -1 gives "ffffffff" and only its last two
            // characters are kept, while 10 gives "a" and is padded to "0a"; bytes {10, -1} become
            // "0A:FF".
            val hexString: String = Integer.toHexString(byte.toInt())
            val length: Int = hexString.length
            var hex = hexString
            if (length == 1) {
                hex = "0$hexString"
            }
            if (length > 2) {
                hex = hex.substring(length - 2)
            }
            builder.append(hex.uppercase(Locale.getDefault()))
            if (i < bs.size - 1) {
                builder.append(':')
            }
        }
        return builder.toString()
    }

    /**
     * 从 Signature 对象构建哈希（默认 SHA-1）
     */
    fun buildSignatureHash(signature: Signature, algorithm: String = "SHA1"): String? {
        // An unknown algorithm name, unparsable certificate bytes or a certificate that is not
        // X.509 all end as null.
        return try {
            // 1. 获取原始证书数据
            val certBytes = signature.toByteArray()

            // 2. 解析为 X509 证书
            val inputStream = ByteArrayInputStream(certBytes)
            val certFactory = CertificateFactory.getInstance("X509")
            val x509Cert = certFactory?.generateCertificate(inputStream) as? X509Certificate

            // 3. 获取证书的 DER 编码并计算哈希
            x509Cert?.let {
                val encoded = it.encoded
                // Because the time and the random number come first, two calls for the same
                // signature rarely match; only the part after the second '#' stays the same.
                val digest = MessageDigest.getInstance(algorithm).digest(encoded)
                // 格式：时间戳#0~1000 的随机数#冒号分隔的十六进制摘要
                "${System.currentTimeMillis()}#${(0..1000).random()}#${toHexString(digest)}"
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 获取当前应用的签名哈希
     */
    fun getSignatureHash(context: Context): String? {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Android 9.0+
                val packageInfo = context.packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.GET_SIGNING_CERTIFICATES
                )
                // Only the first signer is used, even when the app has several.
                packageInfo?.signingInfo?.apkContentsSigners?.firstOrNull()?.let {
                    buildSignatureHash(it)
                }
            } else {
                // Android 8.1 及以下
                @Suppress("DEPRECATION")
                val packageInfo = context.packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.GET_SIGNATURES
                )
                @Suppress("DEPRECATION")
                packageInfo?.signatures?.firstOrNull()?.let {
                    buildSignatureHash(it)
                }
            }
        } catch (e: Exception) {
            null
        }
    }
}
