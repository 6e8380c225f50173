/*
 * Shows the stored temporary progress against its maximum as a bar value and a text label, and
 * advances that stored progress when addNumber is called. The values live in AppConfig rather than
 * in the view, so updateDisplay reloads them and reopens addNumber after a completion has closed
 * it. When progress reaches the max, the view fires the complete callback and then either reports
 * the result or calls the acquire callback. Below the max, it reports only after a large enough
 * change from progressThreshold. Set the callbacks before addNumber, or these reports are lost.
 */
package com.torrolix.crazyworklife.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.torrolix.crazyworklife.R
import com.torrolix.crazyworklife.databinding.LayoutGameProgressBinding

import unnamed.AppConfig
import unnamed.BigDecimalHelper
import unnamed.Logger
import unnamed.PlatformChecker
import unnamed.ViewBindingProperty

class GameProgress @JvmOverloads @Throws(NoSuchMethodException::class) constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutGameProgressBinding by ViewBindingProperty(LayoutGameProgressBinding::class.java, LayoutInflater.from(context))

    /**
     * Gate for addNumber: it is cleared when progress reaches the max and set again only by
     * updateDisplay, so any additions after completion are ignored until the display is refreshed.
     */
    var addProgressStatus = true

    private var acquireListener:(()->Unit)? = null
    private var completeListener:(()->Unit)? = null
    private var resultListener:((String,Boolean) -> Unit)? = null

    @SuppressLint("SetTextI18n")
    fun updateDisplay(){
        updateIcon()
        val temProgress = AppConfig.tempProgress()
        val temProgressMax = AppConfig.tempProgressMax()
        Logger.log("GameProgress temProgress ---> $temProgress ")
        Logger.log("GameProgress temProgressMax ---> $temProgressMax ")
        binding.titleText.text = String.format(context.getString(R.string.treasure_level),AppConfig.treasureLevel())
        // A zero max would leave the ratio undefined, so in that case the bar and label keep their
        // previous values.
        if (!BigDecimalHelper.isZero(temProgressMax)) {
            // The ratio is scaled by 1000, so a progress of 250 out of 1000 sets the bar to 250.
            val progress = BigDecimalHelper.divideToFloat(temProgress, temProgressMax) * 1000
            binding.progressBar.progress = progress.toInt()
            binding.valueText.text = String.format(
                context.getString(R.string.progress_text),
                BigDecimalHelper.formatCompact(temProgress),
                BigDecimalHelper.formatCompact(temProgressMax)
            )
        }
        addProgressStatus = true
    }
    fun updateIcon(){
        binding.iconImage.setImageResource(if(PlatformChecker.isEnabled()){R.mipmap.icon_goods_info}else{R.mipmap.icon_goods_error})
    }



    fun addNumber(num: String){
        if (!addProgressStatus) return
        // The new sum is written to AppConfig first and then read back, so the display and the
        // checks below use the stored total.
        AppConfig.setTempProgress(BigDecimalHelper.add(AppConfig.tempProgress(),num))
        val temProgress = AppConfig.tempProgress()
        val temProgressMax = AppConfig.tempProgressMax()
        if (!BigDecimalHelper.isZero(temProgressMax)) {
            val progress = BigDecimalHelper.divideToFloat(temProgress, temProgressMax)
            binding.progressBar.progress = (progress*1000).toInt()
            binding.valueText.text = String.format(
                context.getString(R.string.progress_text),
                BigDecimalHelper.formatCompact(temProgress),
                BigDecimalHelper.formatCompact(temProgressMax)
            )
            // Reached on the first addition that brings the ratio to 1; the complete callback
            // fires before the choice between reporting and acquiring.
            if (progress>=1f){
                addProgressStatus = false
                completeListener?.invoke()
                // The gain since progressThreshold is compared with divideToString of the max and
                // 10. If the gain is large enough, the total is saved and reported as complete;
                // otherwise nothing is saved and only the acquire callback runs.
                val subpro = BigDecimalHelper.subtract(temProgress, AppConfig.progressThreshold())
                if (BigDecimalHelper.isGreaterOrEqual(subpro,BigDecimalHelper.divideToString(temProgressMax,10))) {
                     AppConfig.saveProgress(temProgress)
                     resultListener?.invoke(temProgress,true)
                }else{
                    acquireListener?.invoke()
                }
            }else{
                // Below the max, progress is saved and reported with false once it differs from
                // progressThreshold by at least progressReportStep() times 500 through multiplyToString.
                val deviation = BigDecimalHelper.absoluteDifference(temProgress, AppConfig.progressThreshold())
                // Because the difference is absolute, a total below progressThreshold qualifies
                // just as one above it does.
                if (BigDecimalHelper.isGreaterOrEqual(deviation,BigDecimalHelper.multiplyToString(AppConfig.progressReportStep(),500))) {
                    AppConfig.saveProgress(temProgress)
                    resultListener?.invoke(temProgress,false)
                }
            }
        }

    }

    /**
     * The listener receives the stored total, with true for a completed round and false for an
     * interim save.
     */
    fun setResultListener(listener:(String, Boolean)-> Unit){
        this.resultListener = listener
    }

    fun setRequestAcquire(listener:()-> Unit){
        this.acquireListener = listener
    }

}
