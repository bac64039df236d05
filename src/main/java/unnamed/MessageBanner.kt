package unnamed

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * A message shown over the activity's content for a while: a text view placed at the top or the
 * bottom of a full-screen RelativeLayout that is removed again when the duration is over.
 */
class MessageBanner(private val activity: Activity) {
    /**
     * A full-screen container lets RelativeLayout rules place the text at the top or bottom,
     * whatever the activity's root layout is.
     */
    private val container = RelativeLayout(activity)
    val view = TextView(activity)
    /**
     * The banner stays 3000 ms when setDuration is not called.
     */
    private var duration = 3000L

    init {
        val padding = activity.resources.getDimensionPixelSize(Dimens.margin)
        view.setPadding(padding, padding, padding, padding)
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The banner sits at the bottom until setGravity says otherwise.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        container.addView(view, params)
    }

    fun setText(text: CharSequence): MessageBanner {
        view.text = text
        return this
    }

    /** Text and background colours, as colour resource ids. */
    fun setColors(textColor: Int, backgroundColor: Int): MessageBanner {
        view.setTextColor(ContextCompat.getColor(activity, textColor))
        view.setBackgroundColor(ContextCompat.getColor(activity, backgroundColor))
        return this
    }

    /** How long the banner stays, in milliseconds. */
    fun setDuration(millis: Int): MessageBanner {
        // A value of zero or less runs the removal on the next pass of the message queue.
        duration = millis.toLong()
        return this
    }

    /** Where the banner sits: Gravity.TOP or Gravity.BOTTOM. */
    fun setGravity(gravity: Int): MessageBanner {
        // These params exist only because init has already added the view to the container.
        val params = view.layoutParams as RelativeLayout.LayoutParams
        params.removeRule(RelativeLayout.ALIGN_PARENT_TOP)
        params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        // Any value other than Gravity.TOP, including combined flags such as TOP or
        // CENTER_HORIZONTAL, puts the banner at the bottom.
        params.addRule(if (gravity == Gravity.TOP) RelativeLayout.ALIGN_PARENT_TOP else RelativeLayout.ALIGN_PARENT_BOTTOM)
        view.layoutParams = params
        return this
    }

    /**
     * Call this once per banner: adding the same container again while it is still attached
     * throws.
     */
    fun show() {
        activity.addContentView(container, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Removal goes through the current parent, so it does nothing if the container has already
        // been detached.
        container.postDelayed({ (container.parent as? ViewGroup)?.removeView(container) }, duration)
    }
}
