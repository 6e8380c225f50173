/*
 * Encrypts and decrypts with AES in CBC mode with PKCS5 padding, using the key bytes directly and
 * the same constant IV on every call. The string methods UTF-8 encode their inputs, run the byte
 * methods, and carry ciphertext as Base64 without line breaks, so output of encryptString is the
 * expected input of decryptString. All four public methods funnel into cipherBytes, which differs
 * between them only in the mode passed.
 */
package unnamed

import android.util.Base64
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesCipher {
    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        NoSuchPaddingException::class,
        InvalidAlgorithmParameterException::class,
        IllegalBlockSizeException::class,
        BadPaddingException::class,
        UnsupportedEncodingException::class
    )
    /**
     * The key's UTF-8 length picks the AES variant: 16, 24 or 32 bytes work, and any other length
     * makes cipher.init throw InvalidKeyException.
     */
    fun encryptString(content: String, key: String): String {
        val encryptToBytes = encrypt(
            content.toByteArray(charset("UTF-8")),
            key.toByteArray(charset("UTF-8"))
        )
        // PKCS5 padding always rounds up to the next 16-byte block, even for an exact multiple: 5
        // content bytes become 16 ciphertext bytes and 24 Base64 characters, while 16 bytes become
        // 32.
        val encode = Base64.encode(encryptToBytes, Base64.NO_WRAP)
        return String(encode, kotlin.text.Charsets.UTF_8)
    }

    @Throws(
        NoSuchAlgorithmException::class,
        NoSuchPaddingException::class,
        InvalidKeyException::class,
        InvalidAlgorithmParameterException::class,
        IllegalBlockSizeException::class,
        BadPaddingException::class,
        UnsupportedEncodingException::class
    )
    fun encrypt(contentBytes: ByteArray, keyBytes: ByteArray): ByteArray {
        return cipherBytes(contentBytes, keyBytes, Cipher.ENCRYPT_MODE)
    }

    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        NoSuchPaddingException::class,
        InvalidAlgorithmParameterException::class,
        IllegalBlockSizeException::class,
        BadPaddingException::class,
        IOException::class
    )
    fun decryptString(content: String, key: String): String {
        // Decodes with NO_WRAP to mirror encryptString; a wrong key or altered text usually ends
        // in BadPaddingException during doFinal.
        val encryptedBytes = Base64.decode(content, Base64.NO_WRAP)
        val decryptToBytes = decrypt(encryptedBytes, key.toByteArray(charset("UTF-8")))
        return String(decryptToBytes, Charset.forName("UTF-8"))
    }

    @Throws(
        NoSuchAlgorithmException::class,
        NoSuchPaddingException::class,
        InvalidKeyException::class,
        InvalidAlgorithmParameterException::class,
        IllegalBlockSizeException::class,
        BadPaddingException::class,
        UnsupportedEncodingException::class
    )
    fun decrypt(contentBytes: ByteArray, keyBytes: ByteArray): ByteArray {
        return cipherBytes(contentBytes, keyBytes, Cipher.DECRYPT_MODE)
    }

    @Throws(
        UnsupportedEncodingException::class,
        NoSuchAlgorithmException::class,
        NoSuchPaddingException::class,
        InvalidKeyException::class,
        InvalidAlgorithmParameterException::class,
        IllegalBlockSizeException::class,
        BadPaddingException::class
    )
    private fun cipherBytes(contentBytes: ByteArray, keyBytes: ByteArray, mode: Int): ByteArray {
        val mSecretKeySpec = SecretKeySpec(keyBytes, "AES")

        // These are 16 UTF-8 bytes, the block size CBC requires; since the IV never varies, equal
        // plaintext and key always give equal ciphertext.
        val zeroIV = "A-16-Byte-String".toByteArray(Charset.forName("UTF-8"))
        val mIvParameterSpec = IvParameterSpec(zeroIV)

        // AES in CBC mode with PKCS5 padding and a fixed 16-byte IV
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(mode, mSecretKeySpec, mIvParameterSpec)
        // A new Cipher is built for each call, so no cipher state is shared between calls.
        return cipher.doFinal(contentBytes)
    }
}
