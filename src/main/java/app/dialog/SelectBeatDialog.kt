package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import app.listener.OnDialogSelectBeatListener
import app.preset.BaseBindingDialog
import app.preset.ToneConfig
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

    /**
     * The values are stored before super.show() because the first show runs onCreate, which reads
     * leftValue and rightValue. Both ToneConfig lists must be loaded, since a null list throws.
     */
    fun showWithSelection(
        leftValue: Int,
        rightValue: Int,
    ) {
        this.leftValue = leftValue
        this.rightValue = rightValue

        // -1 when the value is not in the list
        val defaultLeft = ToneConfig.syllableData!!
            .indexOfFirst { it == leftValue.toString() }
        val defaultRight = ToneConfig.noteData!!
            .indexOfFirst { it == rightValue.toString() }

        binding.leftSelectView.setItems(ToneConfig.syllableData!!, defaultLeft)
        binding.rigthSelectView.setItems(ToneConfig.noteData, defaultRight)

        super.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setGravity(Gravity.BOTTOM)

        // Matching compares text, so a value of 4 selects the entry "4".
        var selectLeftIndex = ToneConfig.syllableData!!
            .indexOfFirst { it == leftValue.toString() }
        var selectRightIndex = ToneConfig.noteData!!
            .indexOfFirst { it == rightValue.toString() }

        binding.dialogCheckedun.setOnClickListener { dismissDialog() }
        // Reports the entries at the last selected indices, converted back to Int by ConvertUtil.
        binding.dialogChecked.setOnClickListener {
            listener?.onBeatSelected(
                ConvertUtil.convertToInt(ToneConfig.syllableData!![selectLeftIndex]),
                ConvertUtil.convertToInt(ToneConfig.noteData!![selectRightIndex]),
            )
            dismissDialog()
        }

        binding.leftSelectView.setItems(ToneConfig.syllableData!!, selectLeftIndex)
        binding.rigthSelectView.setItems(ToneConfig.noteData, selectRightIndex)

        // The confirm handler captures these indices, so each wheel change updates what it
        // reports.
        binding.leftSelectView.setOnItemSelectedListener { position, _ ->
            selectLeftIndex = position
        }
        binding.rigthSelectView.setOnItemSelectedListener { position, _ ->
            selectRightIndex = position
        }
    }
}
