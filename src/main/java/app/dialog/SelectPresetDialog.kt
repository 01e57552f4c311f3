/*
 * Shows one of two ToneAudioInfo lists, instrument timbres or preset rhythms, through a single
 * SelectItemAdapter inside a bottom dialog. onCreate builds both lists and the adapter, then shows
 * the timbre list. After that the tab listener only calls switchTab, which swaps the list the
 * adapter holds and records which one it is in selectedTab. A click stores its row position in the
 * adapter. updatePlayingState then reads that position back, uses selectedTab to decide which list
 * it indexes, flips that item's isPlaying and passes the item to the callback.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import listener.SelectTimbreListener
import app.preset.BaseBindingDialog
import app.preset.SoundPresets
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.evdador.metronomer.adapter_metronomer.SelectItemAdapter
import com.evdador.metronomer.bean_metronomer.ToneAudioInfo
import com.evdador.metronomer.databinding.DialogSelectedTimbreBinding

/**
 * Bottom sheet with two tabs: instrument timbres and preset rhythms. Clicking an item toggles its
 * isPlaying flag and reports the item to the callback.
 */
class SelectPresetDialog(context: Context) : BaseBindingDialog<DialogSelectedTimbreBinding>(context,
    BaseBindingDialog.DialogGravity.BOTTOM) {

    private var callback: SelectTimbreListener? = null
    private var adapter: SelectItemAdapter? = null
    /**
     * 1 while timbreItems is shown and 2 while rhythmItems is; updatePlayingState uses it to
     * decide which list the adapter's selected position indexes. It holds 0 only until onCreate
     * calls switchTab(1).
     */
    private var selectedTab = 0

    private val timbreItems = ArrayList<ToneAudioInfo>()
    private val rhythmItems = ArrayList<ToneAudioInfo>()


    /**
     * Returns this so calls can be chained. Without a callback, clicks still toggle state but
     * nothing is reported.
     */
    fun setCallback(selectTimbreInterface: SelectTimbreListener): SelectPresetDialog {
        callback = selectTimbreInterface
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setGravity(Gravity.BOTTOM)
        // Order matters. Both lists and the adapter must exist before switchTab(1). With a null
        // adapter, submitList is silently skipped and the first tab would open empty.
        loadTimbres()
        addPresetRhythms()
        initTabs()
        initRecyclerView()
        switchTab(1)
        binding.dialogClose.setOnClickListener(::handleCloseClick)
    }

    private fun loadTimbres() {
        // List positions match indexes in instrumentNamesZh, because clicks resolve items by
        // position.
        for (i in SoundPresets.instrumentNamesZh.indices) {
            // Only type and audioName are set; every other field keeps the ToneAudioInfo defaults,
            // such as a 4/4 meter and 50 bpm.
            val info = ToneAudioInfo()
            info.type    = 0
            info.audioName = SoundPresets.instrumentNamesZh[i]
            timbreItems.add(info)
        }
    }

    private fun addPresetRhythms() {
        // SelectItemAdapter titles type 1 rows by filePath, so the rhythm name goes there and
        // audioName stays null.
        ToneAudioInfo().apply {
            // Type 1 marks a rhythm preset, type 0 a timbre. The order of these adds is the
            // display and click order.
            filePath = "两只老虎"; type = 1; childTone = 4; maxTone = 4; bpm = 80; rhythmItems.add(this)
        }
        ToneAudioInfo().apply {
            filePath = "樱花草"; type = 1; childTone = 4; maxTone = 4; bpm = 83; rhythmItems.add(this)
        }
        ToneAudioInfo().apply {
            // The row shows its meter as childTone/maxTone, so this entry reads 4/7 while the
            // others read 4/4.
            filePath = "Money-Pink Floyd"; type = 1; childTone = 4; maxTone = 7; bpm = 126; rhythmItems.add(this)
        }
        ToneAudioInfo().apply {
            filePath = "Hey Jude-Beatles"; type = 1; childTone = 4; maxTone = 4; bpm = 74; rhythmItems.add(this)
        }
        ToneAudioInfo().apply {
            filePath = "Sub Division Example"; type = 1; childTone = 4; maxTone = 4; bpm = 120; rhythmItems.add(this)
        }
    }

    private fun initTabs() {
        // The Tab object is kept so the listener can tell the two tabs apart by identity.
        val tabTimbre = binding.tablayout.newTab().setText("音色选择")

        // Tab 2: 节拍组合
        val tabRhythm = binding.tablayout.newTab().setText("节拍组合")

        binding.tablayout.addTab(tabTimbre)
        binding.tablayout.addTab(tabRhythm)

        // The listener is added after addTab, so the automatic selection of the first tab does not
        // fire it. That is why onCreate calls switchTab(1) itself. Any tab other than tabTimbre
        // maps to the rhythm list.
        binding.tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab == tabTimbre) {
                    switchTab(1)
                } else {
                    switchTab(2)
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    private fun initRecyclerView() {
        binding.mRecyclerView.layoutManager = LinearLayoutManager(context)
        adapter = SelectItemAdapter()
        adapter!!.animationEnable     = true
        adapter!!.setItemAnimation(BaseQuickAdapter.AnimationType.SlideInBottom)
        binding.mRecyclerView.adapter = adapter
        // Every row click goes to handleItemClick with the row's adapter position.
        adapter!!.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { clickedAdapter, view, position ->
            handleItemClick(clickedAdapter, view, position)
        })
    }

    // 1 = timbre list, 2 = rhythm presets
    private fun switchTab(tab: Int) {
        selectedTab = tab
        val list = if (tab == 1) timbreItems else rhythmItems
        adapter?.submitList(list)
        // A full rebind follows the list swap, so every row redraws for the new list.
        adapter?.notifyDataSetChanged()
    }

    private fun handleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position is stored before updatePlayingState runs, since that method learns which
        // row was clicked only by reading it back from the adapter.
        this.adapter?.setSelectedPosition(position)
        this.adapter?.notifyDataSetChanged()
        updatePlayingState()
    }

    // Only the selected item of the visible tab keeps its state; it is toggled and reported.
    private fun updatePlayingState() {
        // The adapter is set in onCreate before any click, so this does not throw.
        val selected = adapter?.getSelectedPosition()!!
        // Clears every item in both lists except the clicked one in the visible tab. At most one
        // item is ever playing.
        for ((i, v) in timbreItems.withIndex()) {
            // Example: on the timbre tab, a click on row 2 clears timbre rows 0, 1, 3 and onward.
            // It keeps row 2 for the toggle below, and it clears every rhythm row because
            // selectedTab is not 2.
            if (i != selected || selectedTab != 1) {
                v.isPlaying = false
            }
        }
        for ((i, v) in rhythmItems.withIndex()) {
            if (i != selected || selectedTab != 2) {
                v.isPlaying = false
            }
        }
        val item: ToneAudioInfo
        // The item is toggled, not set: clicking the playing row again turns it off, while
        // clicking another row turns it on, since the loops above already cleared the rest.
        if (selectedTab == 1) {
            item = timbreItems[selected]
            timbreItems[selected].isPlaying = !timbreItems[selected].isPlaying
        } else {
            item = rhythmItems[selected]
            rhythmItems[selected].isPlaying = !rhythmItems[selected].isPlaying
        }
        // Also fires when a second click turns the item off, so receivers must read isPlaying.
        callback?.onAudioInfoChanged(item)
    }

    private fun handleCloseClick(view: View) {
        dismiss()
    }
}
