/*
 * Lets the user pick a beat count and a note division on two wheel views in a bottom dialog, then
 * reports the pair as integers. Entries come from SoundPresets.beatCounts and
 * SoundPresets.noteDivisions, and the starting selection is found by matching the string form of
 * leftValue and rightValue. showWithSelection stores new values, loads both wheels and shows the
 * dialog. onCreate loads the wheels again from the stored values and wires the confirm and cancel
 * buttons.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import listener.OnDialogSelectBeatListener
import app.preset.BaseBindingDialog
import app.preset.SoundPresets
import com.evdador.metronomer.databinding.DialogSelectedBeatBinding
import com.evdador.metronomer.utils_metronomer.ConvertUtil

class SelectBeatDialog(
    context: Context,
    var leftValue: Int,
    var rightValue: Int,
) : BaseBindingDialog<DialogSelectedBeatBinding>(
    context,
    BaseBindingDialog.DialogGravity.BOTTOM,
) {

    private var listener: OnDialogSelectBeatListener? = null

    fun setListener(
        onDialogSelectBeatListener: OnDialogSelectBeatListener,
    ): SelectBeatDialog {
        listener = onDialogSelectBeatListener
        return this
    }

    fun showWithSelection(
        leftValue: Int,
        rightValue: Int,
    ) {
        // Stored before show so that onCreate, which runs during the first show, loads the wheels
        // from these values rather than the constructor ones.
        this.leftValue = leftValue
        this.rightValue = rightValue

        // -1 when the value is not in the list
        val defaultLeft = SoundPresets.beatCounts
            .indexOfFirst { it == leftValue.toString() }
        val defaultRight = SoundPresets.noteDivisions
            .indexOfFirst { it == rightValue.toString() }

        binding.leftSelectView.setItems(SoundPresets.beatCounts, defaultLeft)
        binding.rigthSelectView.setItems(SoundPresets.noteDivisions, defaultRight)

        super.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setGravity(Gravity.BOTTOM)

        // This is the same lookup as in showWithSelection. Matching is on the string form, so a
        // rightValue of 4 finds the entry "4".
        val selectLeftIndex = SoundPresets.beatCounts
            .indexOfFirst { it == leftValue.toString() }
        val selectRightIndex = SoundPresets.noteDivisions
            .indexOfFirst { it == rightValue.toString() }

        // Cancel closes without calling the listener.
        binding.dialogCheckedun.setOnClickListener { closeDialog() }
        // Reports the entries the wheels show, converted back to Int by ConvertUtil.
        binding.dialogChecked.setOnClickListener {
            listener?.onBeatSelected(
                ConvertUtil.convertToInt(binding.leftSelectView.selectedItem),
                ConvertUtil.convertToInt(binding.rigthSelectView.selectedItem),
            )
            closeDialog()
        }

        binding.leftSelectView.setItems(SoundPresets.beatCounts, selectLeftIndex)
        binding.rigthSelectView.setItems(SoundPresets.noteDivisions, selectRightIndex)
    }
}
