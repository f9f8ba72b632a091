package com.raltevo.simple

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * The settings' play-speed seek bar: a plain SeekBar over the float range mMin..mMax. With
 * isSeekStepSection it snaps to mSectionCount sections; progressFloat is the chosen value. The
 * look fields (colours, sizes, bubble) are kept as given.
 */
class BubbleSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    interface OnProgressChangedListener {
        fun onProgressChanged(bubbleSeekBar: BubbleSeekBar, progress: Int, progressFloat: Float, fromUser: Boolean)

        fun getProgressOnActionUp(bubbleSeekBar: BubbleSeekBar, progress: Int, progressFloat: Float)

        fun getProgressOnFinally(bubbleSeekBar: BubbleSeekBar, progress: Int, progressFloat: Float, fromUser: Boolean)
    }

    /** The settings a caller collects before they are copied into the seek bar. */
    class ConfigBuilder(val seekBar: BubbleSeekBar) {
        var min = 0f
        var max = 100f
        var progress = 0f
        var floatType = false
        var trackSize = 0
        var secondTrackSize = 0
        var thumbRadius = 0
        var thumbRadiusOnDragging = 0
        var trackColor = 0
        var secondTrackColor = 0
        var thumbColor = 0
        var sectionCount = 10
        var showSectionMark = false
        var autoAdjustSectionMark = false
        var showSectionText = false
        var sectionTextSize = 0
        var sectionTextColor = 0
        var sectionTextPosition = 0
        var sectionTextInterval = 1
        var showThumbText = false
        var thumbTextSize = 0
        var thumbTextColor = 0
        var showProgressInFloat = false
        var animDuration = 200L
        var touchToSeek = false
        var seekStepSection = false
        var seekBySection = false
        var bubbleColor = 0
        var bubbleTextSize = 0
        var bubbleTextColor = 0
        var alwaysShowBubble = false
        var alwaysShowBubbleDelay = 0L
        var hideBubble = false
        var rtl = false
    }

    var mMin = 0f
    var mMax = 100f
    var mProgress = 0f
    var isFloatType = false
    var mTrackSize = 0
    var mSecondTrackSize = 0
    var mThumbRadius = 0
    var mThumbRadiusOnDragging = 0
    var mTrackColor = 0
    var mSecondTrackColor = 0
    var mThumbColor = 0
    var mSectionCount = 10
    var isShowSectionMark = false
    var isAutoAdjustSectionMark = false
    var isShowSectionText = false
    var mSectionTextSize = 0
    var mSectionTextColor = 0
    var mSectionTextPosition = 0
    var mSectionTextInterval = 1
    var isShowThumbText = false
    var mThumbTextSize = 0
    var mThumbTextColor = 0
    var isShowProgressInFloat = false
    var mAnimDuration = 200L
    var isTouchToSeek = false
    var isSeekStepSection = false
    var isSeekBySection = false
    var mBubbleColor = 0
    var mBubbleTextSize = 0
    var mBubbleTextColor = 0
    var isAlwaysShowBubble = false
    var mAlwaysShowBubbleDelay = 0L
    var isHideBubble = false
    var isRtl = false

    /** True while the user drags the thumb. */
    var isTracking = false

    var mProgressListener: OnProgressChangedListener? = null

    var mConfigBuilder: ConfigBuilder? = null

    /** Height of the status bar above the page, kept for placing the bubble. */
    var statueHeight = 0
        private set

    /** A builder holding the current settings, created on first use. */
    val configBuilder: ConfigBuilder
        get() {
            val builder = mConfigBuilder ?: ConfigBuilder(this).also { mConfigBuilder = it }
            builder.min = mMin
            builder.max = mMax
            builder.progress = mProgress
            builder.floatType = isFloatType
            builder.sectionCount = mSectionCount
            builder.seekStepSection = isSeekStepSection
            builder.touchToSeek = isTouchToSeek
            return builder
        }

    /** The chosen value in mMin..mMax. */
    val progressFloat: Float
        get() = if (max <= 0) mMin else mMin + (mMax - mMin) * progress / max

    init {
        super.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                mProgress = progressFloat
                mProgressListener?.onProgressChanged(this@BubbleSeekBar, progress, progressFloat, fromUser)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                isTracking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                isTracking = false
                mProgressListener?.getProgressOnActionUp(this@BubbleSeekBar, progress, progressFloat)
                mProgressListener?.getProgressOnFinally(this@BubbleSeekBar, progress, progressFloat, true)
            }
        })
    }

    fun setOnProgressChangedListener(listener: OnProgressChangedListener?) {
        mProgressListener = listener
    }

    /** Applies the range and the current value to the underlying SeekBar. */
    fun initConfigByPriority() {
        if (mMax <= mMin) mMax = mMin + 1f
        // Kept aside: setting max re-reports the old position and so overwrites mProgress.
        val value = mProgress.coerceIn(mMin, mMax)
        val steps = if (isSeekStepSection && mSectionCount > 0) mSectionCount else 100
        max = steps
        progress = Math.round((value - mMin) / (mMax - mMin) * steps)
        mProgress = value
    }

    /** The bubble is not drawn by this plain seek bar; its area needs no size. */
    fun calculateRadiusOfBubbleArea() {
        if (isHideBubble) isAlwaysShowBubble = false
    }

    /** The page scrolled: a drag in progress ends. */
    fun updateOnParentScroll() {
        isTracking = false
    }

    fun setStatueHeight(height: Int) {
        statueHeight = height
    }
}
