package unnamed

import android.widget.Toast
import com.torrolix.crazyworklife.app.App

/** Short toasts from anywhere, on the application context. */
object ToastUtils {
    fun show(msg: String) {
        Toast.makeText(App.instance, msg, Toast.LENGTH_SHORT).show()
    }

    fun showToast(msg: String) = show(msg)
}
