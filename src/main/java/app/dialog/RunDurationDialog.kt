package app.dialog

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.listener.DurationSelectListener
import app.preset.BaseBindingDialog
import app.preset.SoundPresets
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evdador.metronomer.adapter_metronomer.TargetWalkAdapter
import com.evdador.metronomer.databinding.DialogRunDurationBinding
import com.evdador.metronomer.utils_metronomer.ConvertUtil

/**
 * Bottom sheet with a three-column grid of preset values and a text field; on confirm, the
 * listener receives the field's text converted to an Int, then the dialog closes.
 */
class RunDurationDialog(context: Context, private val durationListener: DurationSelectListener?) :
    BaseBindingDialog<DialogRunDurationBinding>(context, BaseBindingDialog.DialogGravity.BOTTOM) {

    private var durationAdapter: TargetWalkAdapter? = null
    /**
     * Holds the last picked or preset value and is kept in step with the field text and the
     * adapter's selected value.
     */
    private var selectedDuration = 0

    init {
        setGravity(Gravity.BOTTOM)
        binding.ivClose.setOnClickListener(::handleCloseClick)
        binding.tvConfirm.setOnClickListener(::handleConfirmClick)
        binding.mRecyclerView.layoutManager = GridLayoutManager(context, 3)
        durationAdapter = TargetWalkAdapter()
        durationAdapter?.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            handleDurationClick(adapter, view, position)
        })
        binding.mRecyclerView.adapter = durationAdapter
        durationAdapter?.submitList(SoundPresets.intervalValues)
    }

    private fun handleCloseClick(view: View) {
        closeDialog()
    }

    private fun handleConfirmClick(view: View) {
        // The field text is sent, not selectedDuration, so typing after tapping a preset overrides
        // the tap.
        durationListener?.onValuePicked(ConvertUtil.convertToInt(binding.inputDurationView.text.toString()))
        closeDialog()
    }

    private fun handleDurationClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Adapter items come from intervalValues and must be Int, or this cast throws.
        selectedDuration = durationAdapter?.getItem(position) as Int

        // The adapter is given the value rather than the position; notifyDataSetChanged then
        // rebinds every cell so all of them see it.
        durationAdapter?.setSelectedValue(selectedDuration)
        binding.inputDurationView.setText(SpannableStringBuilder(selectedDuration.toString()))
        durationAdapter?.notifyDataSetChanged()
    }

    /**
     * Use instead of show() to preset the dialog: showWithDuration(30) puts "30" in the field and
     * passes 30 to the adapter before showing.
     */
    fun showWithDuration(duration: Int) {
        selectedDuration = duration
        durationAdapter?.setSelectedValue(selectedDuration)
        binding.inputDurationView.setText(SpannableStringBuilder(selectedDuration.toString()))
        durationAdapter?.notifyDataSetChanged()
        show()
    }
}
