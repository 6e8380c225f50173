/*
 * Context extensions that pass work to Android system services and other apps: hiding the soft
 * keyboard, copying text to the clipboard, and opening a store listing, a URL or a share sheet.
 * Each one builds a service call or an Intent and starts it from this context. Failures in the
 * store and URL paths are caught rather than thrown.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.torrolix.crazyworklife.R

fun Context.hideKeyboard(vararg editText: EditText) {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).also {
        // Hides the keyboard for each view's window and clears its focus. If no views are passed,
        // nothing happens.
        editText.forEach { et ->
            it.hideSoftInputFromWindow(et.windowToken, 0)
            et.clearFocus()
        }
    }
}

fun Context.copyToClipboard(str: String) {
    val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val data = ClipData.newPlainText("text", str)
    cm.setPrimaryClip(data)
    ToastUtils.show(getString(R.string.setting_copy_success))
}

fun Context.openInMarket(packageName: String) {
    val intent = Intent(Intent.ACTION_VIEW).apply {
        data = Uri.parse("market://details?id=$packageName")
        setPackage("com.android.vending")
    }

    // Fall back to the web store page when the Play Store app can't be opened.
    runCatching {
        // The NEW_TASK flag lets the activity start from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }.onFailure {
        intent.data =
            Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
        // Clearing the package lets any app that handles the web link open it. The NEW_TASK flag
        // added above stays set.
        intent.setPackage(null)
        runCatching {
            startActivity(intent)
        }.onFailure {
            ToastUtils.show(getString(R.string.go_google_play_error_toast))
        }
    }
}

fun Context.openUrl(path: String, urlError: () -> Unit) {
    try {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(path)
        startActivity(intent)
    } catch (e: Exception) {
        // Any exception from parsing the path or starting the activity goes to urlError, for
        // example when no app handles the link.
        urlError.invoke()
    }
}


fun Context.shareText(url: String, title: String) {
    val share = Intent()
    share.action = Intent.ACTION_SEND
    // The title and URL are sent as one text, with a newline between them.
    share.putExtra(Intent.EXTRA_TEXT, "$title\n$url")
    share.type = "text/plain"
    startActivity(Intent.createChooser(share, getString(R.string.share_with)))

}
