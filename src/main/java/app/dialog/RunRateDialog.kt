/*
 * Bottom sheet for choosing a rate, either from three fixed shortcuts (150, 180 and 200) or from a
 * four-column grid filled from SoundPresets.tempoValues. Every path that changes the rate follows
 * the same order: set rate, tell the adapter which value to mark, refresh the whole list, then
 * sync the shortcut highlights. This keeps the grid and the shortcuts in agreement.
 */
package app.dialog

import android.content.Context
import android.view.Gravity
import androidx.recyclerview.widget.GridLayoutManager
import app.listener.DurationSelectListener
import app.preset.BaseBindingDialog
import app.preset.SoundPresets
import com.evdador.metronomer.adapter_metronomer.TargetWalkAdapter
import com.evdador.metronomer.databinding.DialogRunRateBinding

/**
 * Bottom sheet for picking a rate. Confirm passes the current rate to the listener, which is 0 if
 * nothing was picked and showWithRate was never called.
 */
class RunRateDialog(context: Context, private val listener: DurationSelectListener?) :
    BaseBindingDialog<DialogRunRateBinding>(context, BaseBindingDialog.DialogGravity.BOTTOM) {

    /**
     * Starts at 0, which matches no shortcut, so all three shortcuts start unlit.
     */
    private var rate = 0
    private var adapter: TargetWalkAdapter? = null

    init {
        setGravity(Gravity.BOTTOM)

        binding.ivClose.setOnClickListener { closeDialog() }
        binding.tvConfirm.setOnClickListener {
            listener?.onValuePicked(rate)
            closeDialog()
        }

        binding.tvRateOne.setOnClickListener {
            rate = 150
            adapter?.setSelectedValue(rate)
            adapter?.notifyDataSetChanged()
            updateRateSelection()
        }
        binding.tvRateTwo.setOnClickListener {
            rate = 180
            adapter?.setSelectedValue(rate)
            adapter?.notifyDataSetChanged()
            updateRateSelection()
        }
        binding.tvRateThree.setOnClickListener {
            rate = 200
            adapter?.setSelectedValue(rate)
            adapter?.notifyDataSetChanged()
            updateRateSelection()
        }

        binding.mRecyclerView.layoutManager = GridLayoutManager(context, 4)
        adapter = TargetWalkAdapter()
        // The grid item is cast to Int. Picking 180 in the grid also lights the second shortcut,
        // through updateRateSelection.
        adapter?.setOnItemClickListener { _, _, position ->
            rate = adapter?.getItem(position) as Int
            adapter?.setSelectedValue(rate)
            adapter?.notifyDataSetChanged()
            updateRateSelection()
        }
        binding.mRecyclerView.adapter = adapter

        adapter?.submitList(SoundPresets.tempoValues)
    }

    /**
     * Only 150, 180 and 200 light a shortcut. Any other rate, whether from the grid or from
     * showWithRate, clears all three.
     */
    private fun updateRateSelection() {
        when (rate) {
            150 -> {
                binding.tvRateOne.isSelected = true
                binding.tvRateTwo.isSelected = false
                binding.tvRateThree.isSelected = false
            }

            180 -> {
                binding.tvRateOne.isSelected = false
                binding.tvRateTwo.isSelected = true
                binding.tvRateThree.isSelected = false
            }

            200 -> {
                binding.tvRateOne.isSelected = false
                binding.tvRateTwo.isSelected = false
                binding.tvRateThree.isSelected = true
            }

            else -> {
                binding.tvRateOne.isSelected = false
                binding.tvRateTwo.isSelected = false
                binding.tvRateThree.isSelected = false
            }
        }
    }

    /**
     * Preselects a rate before showing. For example, showWithRate(165) marks 165 as the adapter's
     * selected value and clears all three shortcuts. Confirm then passes 165 unless the user picks
     * again.
     */
    fun showWithRate(rate: Int) {
        this.rate = rate
        adapter?.setSelectedValue(rate)
        adapter?.notifyDataSetChanged()
        updateRateSelection()
        show()
    }
}
