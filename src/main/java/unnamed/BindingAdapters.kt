@file:JvmName("BindingAdapters")

package unnamed

import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.torrolix.crazyworklife.widget.ScrollingNumView

@BindingAdapter("setNumText")
fun bindNumText(textView: ScrollingNumView, integer: Int?) {
    // -1 is treated like null and shown as the plain text 0.
    if (integer == null || integer == -1) {
        textView.text = "0"
    } else {
        textView.setNumText(integer)
    }
}

/**
 * Both adapters use the same attribute and are picked by view type. Text views hide at zero or
 * below, and other views are disabled.
 */
@BindingAdapter("refreshPropNum")
fun bindPropNumToTextView(textView: TextView, num: Int) {

    textView.visibility = if (num > 0) View.VISIBLE else View.GONE
    textView.text = "$num"
}

@BindingAdapter("refreshPropNum")
fun bindPropNumToView(view: View, num: Int) {
    view.isEnabled = num > 0

}
