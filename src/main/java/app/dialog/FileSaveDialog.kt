/*
 * Lets the user name and save either a new recording (type 2, built from a file path) or an
 * existing tone (any other type, built from a ToneAudioInfo) through SoundStore. onCreate prefills
 * a name and wires both buttons. Back and outside taps do not close the dialog. Every dismissal,
 * whether by Cancel or after Save, runs deleteTempFile, which for type 2 deletes anything still at
 * the original recording path.
 */
package app.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import app.preset.BaseBindingDialog
import app.recording.SoundStore
import com.evdador.metronomer.bean_metronomer.ToneAudioInfo
import com.evdador.metronomer.databinding.DialogFileSaveBinding
import com.evdador.metronomer.utils_metronomer.DateUtil
import com.evdador.metronomer.utils_metronomer.ToastUtil
import java.io.File

class FileSaveDialog : BaseBindingDialog<DialogFileSaveBinding> {
    private var type = 0
    private var toneAudioInfo: ToneAudioInfo? = null
    private var mp3Path: String? = null

    constructor(context: Context, type: Int, mp3Path: String) : super(
        context,
        BaseBindingDialog.DialogGravity.BOTTOM
    ) {
        this.type = type
        this.mp3Path = mp3Path
    }

    constructor(context: Context, type: Int, toneAudioInfo: ToneAudioInfo) : super(
        context,
        BaseBindingDialog.DialogGravity.BOTTOM
    ) {
        this.type = type
        this.toneAudioInfo = toneAudioInfo
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onSaveClick(view: View) {
        // An empty name shows a toast and keeps the dialog open. Any other text, even spaces only,
        // is saved as typed.
        val name = binding.dialogName.text
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast(context, "请输入文件名称")
            return
        }
        saveFile(name.toString())
        dismiss()
    }

    private fun onDismissed(di: DialogInterface) {
        deleteTempFile()
    }

    private fun deleteTempFile() {
        //录音未保存要删掉文件
        if (type == 2 && mp3Path != null) {
            val file = File(mp3Path!!)
            if (file.exists()) {
                file.delete()
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val date = DateUtil.getCurrentDateString("yyyyMMddHHmmss")
        // The prefill is a prefix followed by the 14-digit yyyyMMddHHmmss timestamp. Any type
        // other than 2 needs the ToneAudioInfo constructor, or toneAudioInfo!! throws here.
        binding.dialogName.text =
            SpannableStringBuilder((if (type == 2) "我的录音" else toneAudioInfo!!.audioName) + date)

        binding.dialogCancel.setOnClickListener { v: View -> this.onCancelClick(v) }
        binding.dialogSave.setOnClickListener { v: View -> this.onSaveClick(v) }
        setCancelable(false)
        setOnDismissListener { di: DialogInterface -> this.onDismissed(di) }
    }

    private fun saveFile(name: String) {
        if (type == 2) {
            // Recording path: the temp file is renamed to the chosen name, and a new type-2 entry
            // pointing at the renamed path is added as a record.
            val newFile = SoundStore.renameFile(File(mp3Path), name)
            val audioInfo = ToneAudioInfo()
            audioInfo.filePath = newFile.path
            audioInfo.audioName = name
            audioInfo.type = 2
            SoundStore.addRecord(audioInfo)
        } else {
            // Tone path: the passed object itself is changed to type 3, the chosen name goes into
            // filePath, and it is added as a beat. If it is null, nothing is saved.
            toneAudioInfo?.apply {
                this.type = 3
                this.filePath = name
                SoundStore.addBeat(this)
            }
        }
    }
}
