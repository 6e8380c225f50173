/*
 * Checks the app's running environment: whether its files directory is at an expected path,
 * whether a package with a given name prefix requests the app's permission, and whether a named
 * local socket is already held. isEnvironmentSafe combines these checks, and the socket stays in a
 * process-wide field.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.LocalServerSocket

import java.io.IOException
import java.util.regex.Pattern

object SingleInstanceGuard {
    @Volatile
    private var guardSocket: LocalServerSocket? = null

    // 返回 true 表示该名称的本地套接字已被其他实例占用
    fun tryAcquireLock(name: String): Boolean {
        // Once this process holds the socket, the answer is false and no new bind is tried.
        if (guardSocket != null) return false

        return try {
            guardSocket = LocalServerSocket(name)
            false
        } catch (e: IOException) {
            true
        }
    }
    val isLicensed: Boolean
        get() = LicenseManager.isLicensed()
    @SuppressLint("SdCardPath")
    fun isEnvironmentSafe(context: Context): Boolean {
        val isOfficialEnv = context.filesDir.absolutePath == "/data/data/com.example.sampleapp/files" || Pattern.matches("(?i)^/data/user/[^/]+(?:/[0-9]+)?(?:/com.example.sampleapp/files)?$",context.filesDir.absolutePath)
        val hasConflictingApp = hasConflictingApp(context);
        // True if any test holds: the path is unexpected, contains "999", a conflicting package
        // exists, or the socket name is taken; tryAcquireLock runs only when every earlier test is
        // false.
        val hasLicense = !isOfficialEnv || context.filesDir.absolutePath.contains("999") || hasConflictingApp || tryAcquireLock("CrazyWorkLife")

        return hasLicense
    }

    @SuppressLint("QueryPermissionsNeeded")
    fun hasConflictingApp(context: Context): Boolean {
        // 使用PackageManager获取已安装的应用列表
        val pm = context.packageManager
        val packages = pm.getInstalledPackages(0)
        // An empty package list counts as a conflict.
        if(packages.isEmpty()) {
            return true
        }
        var hasMagic = false
        var magicPackages = mutableListOf<PackageInfo>()
        packages.forEach {
           if(it.packageName.startsWith("qihoo.magic")) {
               hasMagic = true
               magicPackages.add(it)
           }
        }
        if(hasMagic) {
            return magicPackages.any()  {
                pm.getPackageInfo(it.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions?.
                contains("com.example.sampleapp.permission") == true
            }
        }

        return false
    }
}
