/*
 * A bottom dialog lists saved beats and recordings from SoundStore under two tabs that share one
 * adapter. selectTab swaps which list the adapter holds. Tapping an item toggles its isPlaying
 * flag, plays it through SoundPlayer if it is a recording, and notifies selectListener. Deleting
 * asks for confirmation in a TipDialog, then removes the item from SoundStore and from the local
 * list. Playback is stopped on dismiss, before each toggle and before each delete. reloadAndShow
 * re-reads both lists and keeps the last tab.
 */
package app.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import app.preset.BaseBindingDialog
import app.preset.BaseBindingDialog.DialogGravity
import app.recording.SoundStore
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.evdador.metronomer.R
import com.evdador.metronomer.adapter_metronomer.SelectItemAdapter
import com.evdador.metronomer.bean_metronomer.ToneAudioInfo
import com.evdador.metronomer.databinding.DialogSelectedTimbreBinding
import com.evdador.metronomer.manager_metronomer.SoundPlayer
import listener.ConfirmListener
import listener.SelectTimbreListener

class SelectTimbreDialog(context: Context) : BaseBindingDialog<DialogSelectedTimbreBinding>(
    context,
    DialogGravity.BOTTOM
) {
    /**
     * Optional; told about every tapped item, whether it started or stopped playing.
     */
    private var selectListener: SelectTimbreListener? = null
    private var itemAdapter: SelectItemAdapter?=null
    private var beatAudios:ArrayList<ToneAudioInfo> = ArrayList()
    private var recordAudios:ArrayList<ToneAudioInfo> = ArrayList()
    /**
     * 1 means the beat tab and 2 the recording tab; the playback-end callback refreshes the view
     * only when this is 2.
     */
    private var tabIndex = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setGravity(Gravity.BOTTOM)
        // Stops any sound however the dialog is closed.
        setOnDismissListener(DialogInterface.OnDismissListener {
            SoundPlayer.stop()
        })

        binding.dialogClose.setOnClickListener {
            closeDialog()
        }

        recordAudios = SoundStore.recordList
        beatAudios = SoundStore.beatList
        initTabs()
        // The adapter must exist before selectTab, because selectTab uses itemAdapter?. and does
        // nothing while it is null.
        initRecyclerView()
        selectTab(1)
        // This replaces the listener set above, so the close button ends up calling dismiss.
        binding.dialogClose.setOnClickListener {
            dismiss()
        }
    }

    private fun initRecyclerView() {
        binding.mRecyclerView.layoutManager = LinearLayoutManager(context)
        itemAdapter = SelectItemAdapter()
        itemAdapter!!.animationEnable = true
        itemAdapter!!.setItemAnimation(BaseQuickAdapter.AnimationType.SlideInBottom)

        binding.mRecyclerView.adapter = itemAdapter
        // Type 2 items are recordings, named by audioName in the prompt; any other type is named
        // by its filePath.
        itemAdapter!!.addOnItemChildClickListener(R.id.item_delete, BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            val audioInfo = adapter.getItem(position) as ToneAudioInfo
            TipDialog(context)
                .setTitleAndContent(
                    "提示",
                    "是否删除" + (if (audioInfo.type == 2) ("录音文件\"" + audioInfo.audioName) else ("节拍文件\"" + audioInfo.filePath)) + "\" ？"
                )
                .setButtonText("取消", "删除")
                .setDialogClickListener(object : ConfirmListener {
                    override fun onConfirm() {
                        // Stopping first keeps the removed item from continuing to play.
                        SoundPlayer.stop()
                        if (audioInfo.type == 2) {
                            deleteAudio(audioInfo)
                        } else {
                            // Beats are deleted from the store by id converted to Long, then
                            // dropped from the local list.
                            SoundStore.deleteBeat(audioInfo.id.toLong())
                            beatAudios.remove(audioInfo)
                            itemAdapter?.notifyDataSetChanged()
                        }
                    }

                    override fun onCancel() {

                    }

                })
                .show()
        })
        itemAdapter!!.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            val audioInfo = adapter.getItem(position) as ToneAudioInfo
            if (audioInfo.type == 2) {
                toggleRecordPlay(audioInfo)
            } else {
                togglePlayBeat(audioInfo)
            }
            // Runs after the toggle, for both item types.
            selectListener?.onAudioInfoChanged(audioInfo)
        })

    }

    private fun initTabs(){
        val beatTab = binding.tablayout.newTab().setText("我的节拍")
        val recordTab = binding.tablayout.newTab().setText("我的录音")
        binding.tablayout.addTab(beatTab)
        binding.tablayout.addTab(recordTab)
        binding.tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Compares the tab object itself: beatTab maps to 1 and any other tab to 2.
                selectTab(if (tab == beatTab) 1 else 2)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })
    }

    private fun selectTab(tabIndex:Int){
        this.tabIndex = tabIndex
        itemAdapter?.submitList(if(tabIndex == 1) beatAudios else recordAudios)
        itemAdapter?.notifyDataSetChanged()
    }

    /**
     * Re-reads both lists before showing, so changes made in SoundStore while the dialog was
     * hidden appear on the tab that was last used.
     */
    fun reloadAndShow(){
        recordAudios = SoundStore.recordList
        beatAudios = SoundStore.beatList
        selectTab(tabIndex)
        super.show()
    }

    fun setSelectListener(selectTimbreInterface: SelectTimbreListener): SelectTimbreDialog {
        selectListener = selectTimbreInterface
        return this
    }


    private fun deleteAudio(audioInfo: ToneAudioInfo){
        SoundStore.deleteRecord(audioInfo.id.toLong())
        recordAudios.remove(audioInfo)
        itemAdapter?.notifyDataSetChanged()
    }
    private fun togglePlayBeat(model: ToneAudioInfo) {
        for (item in beatAudios) {
            // Every other beat is cleared while the model keeps its current flag, and the flip
            // below inverts it; a playing beat therefore stops and an idle one is marked playing.
            // No sound is started for beats, only flags change.
            item.isPlaying = item == model && model.isPlaying
        }
        for (item in recordAudios) {
            item.isPlaying = false
        }
        SoundPlayer.stop()
        model.isPlaying = !model.isPlaying
        itemAdapter?.notifyDataSetChanged()
    }

    private fun toggleRecordPlay(model: ToneAudioInfo) {
        for (item in recordAudios) {
            // This uses the same flag walk as for beats, applied to the recordings list.
            item.isPlaying = item == model && model.isPlaying
        }
        for (item in beatAudios) {
            item.isPlaying = false
        }
        SoundPlayer.stop()
        model.isPlaying = !model.isPlaying
        itemAdapter?.notifyDataSetChanged()
        if (model.isPlaying) {
            // The lambda clears the flag and refreshes only if the recording tab is still shown.
            // The listener's onConfirm deletes the recording, while onCancel clears the flag and
            // refreshes.
            SoundPlayer.play(context, model.filePath, {
                model.isPlaying = false
                if(tabIndex == 2) itemAdapter?.notifyDataSetChanged()
            },object : ConfirmListener{
                override fun onConfirm() {
                    deleteAudio(model)
                }

                override fun onCancel() {
                    model.isPlaying = false
                    itemAdapter?.notifyDataSetChanged()
                }

            })
        }
    }
}
