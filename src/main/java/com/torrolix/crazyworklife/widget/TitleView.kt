/*
 * Title bar whose text and close button visibility come from the TitleView XML attributes. The
 * attributes are read into a TypedArray when the view is built, applied by updateTitle, then
 * recycled in init. Tapping close plays a sound and calls whichever listener was set last.
 */
package com.torrolix.crazyworklife.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.torrolix.crazyworklife.R
import com.torrolix.crazyworklife.databinding.LayoutTitleViewBinding
import unnamed.SoundPlayer
import unnamed.ViewBindingProperty

class TitleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    private val binding by ViewBindingProperty(LayoutTitleViewBinding::class.java, LayoutInflater.from(getContext()))

    private var listener: (() -> Unit)? = null

    /**
     * Property initializers run before init in declaration order, so this is ready when init reads
     * it.
     */
    private val attributes: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleView)

    fun setOnCloseListener(listener: () -> Unit) {
        this.listener = listener
    }

    fun setupCloseButton() {
        // The listener field is read at click time, so setOnCloseListener may be called before or
        // after this.
        binding.mTitleClose.setOnClickListener {
            SoundPlayer.play(2)
            listener?.invoke()
        }
    }

    fun updateTitle() {
        binding.titleText.text = attributes.getString(R.styleable.TitleView_tvTitleText)
        binding.mTitleClose.visibility =
            if (!attributes.getBoolean(R.styleable.TitleView_tvShowClose, true))
                View.GONE
            else
                View.VISIBLE

    }

    init {
        // Must come before recycle(), since it reads the TypedArray.
        updateTitle()
        attributes.recycle()
        setupCloseButton()
    }
}
