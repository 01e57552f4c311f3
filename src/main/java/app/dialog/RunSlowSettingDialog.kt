/*
 * Bottom sheet with two toggles whose selected state mirrors boolean preferences. Each tap flips
 * the view and writes the new state at once. show reloads both toggles from storage, and a toggle
 * counts as on when nothing is stored.
 */
package app.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import app.preset.BaseBindingDialog
import com.evdador.metronomer.databinding.DialogRunslowSettingBinding
import com.evdador.metronomer.utils_metronomer.SpUtils

class RunSlowSettingDialog(context: Context) :
    BaseBindingDialog<DialogRunslowSettingBinding>(context, BaseBindingDialog.DialogGravity.BOTTOM) {

    init {
        setGravity(Gravity.BOTTOM)

        binding.ivClose.setOnClickListener { v ->
            this.onCloseClick(v)
        }
        binding.downView.setOnClickListener {
            this.onDownClick(it)
        }
        binding.lightView.setOnClickListener {
            this.onLightClick(it)
        }
    }

    private fun onCloseClick(view: View) {
        closeDialog()
    }

    private fun onDownClick(view: View) {
        binding.downView.isSelected = !binding.downView.isSelected
        SpUtils.put("RUN_DOWN_TIMER", binding.downView.isSelected)
    }

    private fun onLightClick(view: View) {
        binding.lightView.isSelected = !binding.lightView.isSelected
        SpUtils.put("RUN_SCREEN_LIGHT", binding.lightView.isSelected)
    }

    override fun show() {
        // Reloading here rather than in init means every show reflects the stored values,
        // including values changed elsewhere since the last show.
        binding.downView.isSelected = SpUtils.getBoolean("RUN_DOWN_TIMER", true)
        binding.lightView.isSelected = SpUtils.getBoolean("RUN_SCREEN_LIGHT", true)
        super.show()
    }
}
