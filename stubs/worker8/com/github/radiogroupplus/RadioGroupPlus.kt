// Stand-in for worker8.com.github.radiogroupplus.RadioGroupPlus of the unserved RadioGroupPlus
// library: a LinearLayout whose RadioButtons, at any depth, form one group: checking one unchecks
// the others and tells the listener. A button whose own OnCheckedChangeListener the app replaces
// leaves the group's care, but checkedRadioButtonId reads the buttons themselves.
package worker8.com.github.radiogroupplus

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioButton

/**
 * Unlike RadioGroupPlus, this has no check or clearCheck, so a button is checked only through the
 * button itself.
 */
class RadioGroupPlus : LinearLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var protectFromCheckedChange = false
    private var onCheckedChangeListener: OnCheckedChangeListener? = null

    private val childOnCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { button, isChecked ->
            if (!protectFromCheckedChange && isChecked) {
                uncheckOthers(button)
                onCheckedChangeListener?.onCheckedChanged(this, button.id)
            }
        }

    // The id of the checked RadioButton, View.NO_ID (-1) when none is checked.
    val checkedRadioButtonId: Int
        get() = findCheckedButton(this)?.id ?: View.NO_ID

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        onCheckedChangeListener = listener
    }

    // Every addView overload ends here; inflation adds a child with its subtree already built.
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        forEachRadioButton(child) { button ->
            if (button.id == View.NO_ID) {
                button.id = View.generateViewId()
            }
            button.setOnCheckedChangeListener(childOnCheckedChangeListener)
            // Android's RadioGroup, which RadioGroupPlus follows, also tells the listener when a
            // checked button is added; here adding one only unchecks the others and tells no
            // listener.
            if (button.isChecked) {
                uncheckOthers(button)
            }
        }
    }

    private fun uncheckOthers(checked: CompoundButton) {
        protectFromCheckedChange = true
        forEachRadioButton(this) { if (it !== checked) it.isChecked = false }
        protectFromCheckedChange = false
    }

    private fun findCheckedButton(view: View): RadioButton? {
        if (view is RadioButton) return if (view.isChecked) view else null
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findCheckedButton(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }

    private fun forEachRadioButton(view: View, action: (RadioButton) -> Unit) {
        if (view is RadioButton) {
            action(view)
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                forEachRadioButton(view.getChildAt(i), action)
            }
        }
    }

    fun interface OnCheckedChangeListener {
        fun onCheckedChanged(group: RadioGroupPlus, checkedId: Int)
    }
}
