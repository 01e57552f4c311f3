/*
 * Builds a dialog around a view binding and lays out its window for one of three placements. The
 * binding is inflated while the object is constructed. The init block then sets it as the content
 * and styles the window with a clear background, a per-placement animation and gravity, a width
 * and a 40% dim.
 */
package app.preset

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.base.inflateBindingWithGeneric
import com.evdador.metronomer.R

/**
 * A dialog whose content is the binding named by its VB type argument. The binding is made here,
 * so subclasses may touch it before show(). The gravity picks where it sits and how it comes in.
 */
abstract class BaseBindingDialog<VB : ViewBinding>(context: Context, gravity: DialogGravity) :
    Dialog(context, R.style.Theme_EvdadorMetronome) {

    enum class DialogGravity { BOTTOM, TOP, ALPHA }

    val binding: VB = inflateBindingWithGeneric(layoutInflater, null, false)

    /**
     * Runs after binding is assigned, since Kotlin runs property initializers and init blocks in
     * declaration order.
     */
    init {
        setContentView(binding.root)
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            when (gravity) {
                DialogGravity.BOTTOM -> setWindowAnimations(R.style.BottomInputBottomOutput)
                DialogGravity.TOP -> setWindowAnimations(R.style.TopInputTopOutput)
                DialogGravity.ALPHA -> setWindowAnimations(R.style.InOutAlpha)
            }
            setGravity(
                when (gravity) {
                    DialogGravity.BOTTOM -> Gravity.BOTTOM
                    DialogGravity.TOP -> Gravity.TOP
                    DialogGravity.ALPHA -> Gravity.CENTER
                }
            )
            // ALPHA dialogs wrap their content in the centre; TOP and BOTTOM ones span the full
            // width.
            val width = if (gravity == DialogGravity.ALPHA) ViewGroup.LayoutParams.WRAP_CONTENT
            else ViewGroup.LayoutParams.MATCH_PARENT
            setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            setDimAmount(0.4f)
        }
    }

    fun setGravity(gravity: Int) {
        window?.setGravity(gravity)
    }

    fun closeDialog() {
        if (isShowing) dismiss()
    }
}
