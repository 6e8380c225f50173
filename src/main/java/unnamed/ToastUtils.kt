package unnamed

import android.content.Context
import android.widget.Toast
import com.torrolix.crazyworklife.app.App

/** Short toasts from anywhere, on the application context. */
object ToastUtils {
    fun show(msg: String) {
        Toast.makeText(App.instance, msg, Toast.LENGTH_SHORT).show()
    }

    fun showToast(msg: String) = show(msg)

    /** A reward's toast: type is the reward (7 gold, 8 diamonds, 1 a prop); the toast shows the text. */
    fun show(context: Context, msg: String, type: Int) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}
