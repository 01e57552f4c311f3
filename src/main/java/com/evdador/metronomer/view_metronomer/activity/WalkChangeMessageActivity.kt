/*
 * Edits a stage-based mode held in a RunChangeBean that arrives through the launching Intent, and
 * hands the edited bean to a static callback when the user confirms. initData reads the bean,
 * selects its first stage, builds a five-column grid of stages and shows the total. Grid taps,
 * preset buttons and the two picker dialogs all act on whichever stage has isSelected set. They
 * write into that bean in place, then refresh the adapter, the preset highlights
 * (refreshSelection) and the total (refreshTotalDuration). A trailing placeholder with rate -1
 * works as an add button while fewer than ten stages exist, and onConfirmClick strips it before
 * sending the result.
 */
package com.evdador.metronomer.view_metronomer.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.dialog.RunDurationDialog
import app.dialog.RunRateDialog
import com.evdador.metronomer.adapter_metronomer.WalkChangeDetailsAdapter
import com.evdador.metronomer.base_metronomer.BaseActivity
import com.evdador.metronomer.bean_metronomer.RunChangeBean
import com.evdador.metronomer.bean_metronomer.RunChangeDetailsBean
import com.evdador.metronomer.databinding.ActivityRunChangeDetailsBinding
import com.evdador.metronomer.manager_metronomer.AdapterItemTouchTool
import com.evdador.metronomer.utils_metronomer.ToastUtil
import app.listener.DurationSelectListener
import listener.ResultCallback

class WalkChangeMessageActivity : BaseActivity<ActivityRunChangeDetailsBinding>() {

    /**
     * Assigned in setupRecyclerView, so it stays null until initData has run; every use goes
     * through a safe call for that reason.
     */
    var adapter: WalkChangeDetailsAdapter ?= null

    /**
     * Lazy, so each dialog is built only the first time its "more" view is tapped; its listener
     * writes the picked value into the selected stage.
     */
    private val durationPicker by lazy { RunDurationDialog(this,
        DurationPickListener(this)
    ) }
    private val ratePicker by lazy { RunRateDialog(this,
        RatePickListener(this)
    ) }

    /**
     * The bean being edited in place; the list submitted to the adapter comes from its
     * changeStageList, so item edits show after notifyDataSetChanged.
     */
    var runChange: RunChangeBean ?= null

    override fun initView() {
        setupToolbar(binding.titleView.toolbar, "编辑模式")
    }

    override fun initListener() {
        binding.deleteView.setOnClickListener { onDeleteClick() }
        binding.tvConfirm.setOnClickListener { onConfirmClick() }
        binding.durationMoreView.setOnClickListener { onDurationMoreClick() }
        binding.rateMoreView.setOnClickListener { onRateMoreClick() }

        binding.tvDurationOne.setOnClickListener { onDurationOneClick() }
        binding.tvDurationTwo.setOnClickListener { onDurationTwoClick() }
        binding.tvDurationThree.setOnClickListener { onDurationThreeClick() }

        binding.tvRateOne.setOnClickListener { onRateOneClick() }
        binding.tvRateTwo.setOnClickListener { onRateTwoClick() }
        binding.tvRateThree.setOnClickListener { onRateThreeClick() }
    }

    override fun initData() {
        // From API 33 the typed getParcelableExtra overload is used; older releases fall back to
        // the untyped one.
        runChange = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { //兼容安卓13
            intent.getParcelableExtra(TextShowActivity.INTENT_DATA_KEY, RunChangeBean::class.java)
        } else {
            intent.getParcelableExtra(TextShowActivity.INTENT_DATA_KEY)
        }

        binding.inputNameView.text = SpannableStringBuilder(runChange!!.level)
        // Selection is set before setupRecyclerView so the first draw already highlights it; every
        // preset, picker and delete action looks for the stage with isSelected true, so without
        // this they would do nothing until a stage was tapped.
        runChange?.changeStageList?.get(0)?.isSelected = true
        setupRecyclerView()
        runChange?.changeStageList?.get(0)?.let {
            // The first total comes from the stored duration on the bean rather than a fresh sum;
            // every later edit replaces it through refreshTotalDuration.
            binding.sumDurationView.text = "总时长：" + runChange?.duration + "分钟"
            refreshSelection(it)
        }

    }

    /**
     * Stores the picked rate on the selected stage and refreshes the grid and highlights; does
     * nothing if no bean or no selected stage exists. The total is left alone because rate does
     * not enter it.
     */
    private inner class RatePickListener(private val activity: WalkChangeMessageActivity) : DurationSelectListener {
        override fun onValuePicked(rate: Int) {
            val change = activity.runChange ?: return
            change.changeStageList.firstOrNull { it.isSelected == true }?.let { bean ->
                bean.rate = rate
                activity.adapter?.notifyDataSetChanged()
                activity.refreshSelection(bean)
            }
        }
    }

    /**
     * Same flow as RatePickListener, but the value goes into rateDuraton as a Long and the total
     * is recomputed, since duration feeds the sum.
     */
    private inner class DurationPickListener(private val activity: WalkChangeMessageActivity) : DurationSelectListener {
        override fun onValuePicked(duration: Int) {
            val change = activity.runChange ?: return
            change.changeStageList.firstOrNull { it.isSelected == true }?.let { bean ->
                bean.rateDuraton = duration.toLong()
                activity.adapter?.notifyDataSetChanged()
                activity.refreshTotalDuration()
                activity.refreshSelection(bean)
            }
        }
    }

    fun setupRecyclerView() {
        binding.mRecyclerView.layoutManager = GridLayoutManager(this,5)
        adapter = WalkChangeDetailsAdapter().apply {
            setOnItemClickListener { _, _, position ->
                onStageItemClick(position)
            }
        }
        binding.mRecyclerView.adapter = adapter
        // Adds the placeholder only if fewer than ten entries exist and none has rate -1, so a
        // repeat call cannot add a second one; for example 4 stages become 5 entries with the
        // placeholder last, while 10 stages get none.
        if((runChange?.changeStageList?.size ?: 0) < 10 && runChange?.changeStageList?.firstOrNull {
                it.rate == -1
            } == null) {
            runChange?.changeStageList?.add(RunChangeDetailsBean(-1,0))  //补上末尾的添加项
        }

        adapter?.submitList(runChange?.changeStageList)
        // After a drag reorder the listener swaps in the reordered list; if the cast fails it
        // returns early and keeps the old list.
        AdapterItemTouchTool.initItemTouchHelper(binding.mRecyclerView, adapter, object :
            AdapterItemTouchTool.OnOrderChangedListener {
            override fun onOrderChanged(dataList: ArrayList<*>?) {
                runChange?.changeStageList = dataList as? ArrayList<RunChangeDetailsBean> ?: return
            }
        })
    }

    companion object {
        /**
         * Static, so it outlives any one activity instance; start sets it before launching,
         * onConfirmClick reports to whichever callback was set last, and null means the result is
         * dropped.
         */
        private var callback: ResultCallback? = null
        fun setCallback(cb: ResultCallback?) { callback = cb }

        fun start(context: Context, runChangeBean: RunChangeBean, cb: ResultCallback?) {
            setCallback(cb)
            val intent = Intent(context, WalkChangeMessageActivity::class.java)
            intent.putExtra(TextShowActivity.INTENT_DATA_KEY, runChangeBean)
            context.startActivity(intent)
        }
    }

    private fun onStageItemClick(position: Int) {
        val adapter = this.adapter ?: return
        val item = adapter.getItem(position) ?: return
        // Tapping the placeholder inserts a stage with rate 180 and duration 2 at index size-1,
        // just before the placeholder, which is assumed to sit last.
        if (item.rate == -1) {
            runChange?.changeStageList?.add((runChange?.changeStageList?.size ?: 0) - 1, RunChangeDetailsBean(180, 2))
            // Trace: 9 stages plus placeholder is 10 entries; one more insert gives 11, so the
            // placeholder is removed, leaving 10 stages and no add button.
            if ((runChange?.changeStageList?.size ?: 0) > 10) {
                runChange?.changeStageList?.removeIf { it.rate == -1 }
            }
            adapter.notifyDataSetChanged()
        } else {
            // update selection
            if (item.isSelected == false) {
                adapter.items.forEach { it.isSelected = false }
                item.isSelected = true
                adapter.notifyDataSetChanged()
                refreshSelection(item)
            }
        }
        // Runs on every tap, including plain selection changes, so the label always matches the
        // list.
        refreshTotalDuration()
    }

    private fun onDeleteClick() {
        removeSelectedStage()
    }

    private fun onConfirmClick() {
        val change = runChange ?: return
        change.level = binding.inputNameView.text.toString()
        // The name is written into the bean before the emptiness check, so an empty name still
        // overwrites level even though confirmation stops here.
        if(TextUtils.isEmpty(change.level)) {
            ToastUtil.showToast(this, "模式名称不能为空")
            return
        }

        // The placeholder is removed before summing, so it never reaches the callback. Example:
        // stage durations 2, 5 and 10 give duration 17.
        change.changeStageList.removeIf { it.rate == -1 }
        var totalDuration = 0L
        change.changeStageList.forEach { totalDuration += it.rateDuraton
            // Selection flags are cleared so the returned stages carry no editor state.
            it.isSelected = false }
        change.duration = totalDuration

        callback?.onResult(change)
        finish()
    }

    private fun onDurationOneClick() {
        val stage = runChange?.changeStageList?.firstOrNull { it.isSelected == true }
        if (stage == null) return
        // Presets are 2, 5 and 10; each highlights its own button, clears the others and hides the
        // custom slot because the value now matches a preset.
        stage.rateDuraton = 2
        binding.tvDurationOne.isSelected = true
        binding.tvDurationTwo.isSelected = false
        binding.tvDurationThree.isSelected = false
        binding.tvDurationCustom.isSelected = false
        binding.tvDurationCustom.visibility = View.GONE
        refreshTotalDuration()
        adapter?.notifyDataSetChanged()
    }

    private fun onDurationTwoClick() {
        val stage = runChange?.changeStageList?.firstOrNull { it.isSelected == true }
        if (stage == null) return
        stage.rateDuraton = 5
        binding.tvDurationOne.isSelected = false
        binding.tvDurationTwo.isSelected = true
        binding.tvDurationThree.isSelected = false
        binding.tvDurationCustom.isSelected = false
        binding.tvDurationCustom.visibility = View.GONE
        refreshTotalDuration()
        adapter?.notifyDataSetChanged()
    }

    private fun onDurationThreeClick() {
        val stage = runChange?.changeStageList?.firstOrNull { it.isSelected == true }
        if (stage == null) return
        stage.rateDuraton = 10
        binding.tvDurationOne.isSelected = false
        binding.tvDurationTwo.isSelected = false
        binding.tvDurationThree.isSelected = true
        binding.tvDurationCustom.isSelected = false
        binding.tvDurationCustom.visibility = View.GONE
        refreshTotalDuration()
        adapter?.notifyDataSetChanged()
    }

    private fun onDurationMoreClick() {
        val stage = runChange?.changeStageList?.firstOrNull { it.isSelected == true }
        if (stage == null) return
        // The picker opens at the stage's current duration; the picked value comes back through
        // DurationPickListener.
        durationPicker.showWithDuration(stage.rateDuraton.toInt())
    }

    private fun onRateOneClick() {
        val stage = runChange?.changeStageList?.firstOrNull { it.isSelected == true }
        if (stage == null) return
        // Rate presets are 120, 180 and 200; the total is not refreshed, since only durations are
        // summed.
        stage.rate = 120
        binding.tvRateOne.isSelected = true
        binding.tvRateTwo.isSelected = false
        binding.tvRateThree.isSelected = false
        binding.tvRateCustom.isSelected = false
        binding.tvRateCustom.visibility = View.GONE
        adapter?.notifyDataSetChanged()
    }

    private fun onRateTwoClick() {
        val stage = runChange?.changeStageList?.firstOrNull { it.isSelected == true }
        if (stage == null) return
        stage.rate = 180
        binding.tvRateOne.isSelected = false
        binding.tvRateTwo.isSelected = true
        binding.tvRateThree.isSelected = false
        binding.tvRateCustom.isSelected = false
        binding.tvRateCustom.visibility = View.GONE
        adapter?.notifyDataSetChanged()
    }

    private fun onRateThreeClick() {
        val stage = runChange?.changeStageList?.firstOrNull { it.isSelected == true }
        if (stage == null) return
        stage.rate = 200
        binding.tvRateOne.isSelected = false
        binding.tvRateTwo.isSelected = false
        binding.tvRateThree.isSelected = true
        binding.tvRateCustom.isSelected = false
        binding.tvRateCustom.visibility = View.GONE
        adapter?.notifyDataSetChanged()
    }

    private fun onRateMoreClick() {
        val stage = runChange?.changeStageList?.firstOrNull { it.isSelected == true }
        if (stage == null) return
        ratePicker.showWithRate(stage.rate)
    }

    /**
     * Maps the stage's values onto the preset buttons; any value that is not a preset lights the
     * custom slot and shows the number there.
     */
    private fun refreshSelection(item: RunChangeDetailsBean) {
        // duration selectors
        when (item.rateDuraton) {
            2L -> {
                binding.tvDurationOne.isSelected = true
                binding.tvDurationTwo.isSelected = false
                binding.tvDurationThree.isSelected = false
                binding.tvDurationCustom.visibility = View.GONE
            }
            5L -> {
                binding.tvDurationOne.isSelected = false
                binding.tvDurationTwo.isSelected = true
                binding.tvDurationThree.isSelected = false
                binding.tvDurationCustom.visibility = View.GONE
            }
            10L -> {
                binding.tvDurationOne.isSelected = false
                binding.tvDurationTwo.isSelected = false
                binding.tvDurationThree.isSelected = true
                binding.tvDurationCustom.visibility = View.GONE
            }
            else -> {
                binding.tvDurationOne.isSelected = false
                binding.tvDurationTwo.isSelected = false
                binding.tvDurationThree.isSelected = false
                binding.tvDurationCustom.isSelected = true
                binding.tvDurationCustom.text = item.rateDuraton.toString()
                binding.tvDurationCustom.visibility = View.VISIBLE
            }
        }

        // rate selectors
        when (item.rate) {
            120 -> {
                binding.tvRateOne.isSelected = true
                binding.tvRateTwo.isSelected = false
                binding.tvRateThree.isSelected = false
                binding.tvRateCustom.visibility = View.GONE
            }
            180 -> {
                binding.tvRateOne.isSelected = false
                binding.tvRateTwo.isSelected = true
                binding.tvRateThree.isSelected = false
                binding.tvRateCustom.visibility = View.GONE
            }
            200 -> {
                binding.tvRateOne.isSelected = false
                binding.tvRateTwo.isSelected = false
                binding.tvRateThree.isSelected = true
                binding.tvRateCustom.visibility = View.GONE
            }
            else -> {
                binding.tvRateOne.isSelected = false
                binding.tvRateTwo.isSelected = false
                binding.tvRateThree.isSelected = false
                binding.tvRateCustom.isSelected = true
                binding.tvRateCustom.text = item.rate.toString()
                binding.tvRateCustom.visibility = View.VISIBLE
            }
        }
    }
    private fun removeSelectedStage() {
        val size = runChange?.changeStageList?.size ?: 0
        //至少保留2个阶段
        if(size > 2) {
            val idx = runChange?.changeStageList?.indexOfFirst { it.isSelected == true } ?: 0
            // With no selected stage, nothing is removed.
            if (idx < 0) return
            adapter?.removeAt(idx)
            // Selection moves to the previous stage. If the first stage was removed, the new first
            // stage is selected. The preset buttons and custom slots then show that stage.
            if (idx > 0) {
                runChange?.changeStageList?.get(idx - 1)?.isSelected = true
            } else {
                runChange?.changeStageList?.get(0)?.isSelected = true
            }
            runChange?.changeStageList?.firstOrNull { it.isSelected == true }?.let { refreshSelection(it) }
            // 补上末尾的添加项
            if ((runChange?.changeStageList?.size ?: 0) < 10 && (runChange?.changeStageList?.any { it.rate == -1 } == false)) {
                runChange?.changeStageList?.add(RunChangeDetailsBean(-1, 0))
            }
            adapter?.notifyDataSetChanged()
            refreshTotalDuration()
        }else{
            ToastUtil.showToast(this,"请至少保留一个分段")
        }
    }

    private fun refreshTotalDuration() {
        // The placeholder's duration is 0, so it never changes the sum; for example 2 + 5 + 0
        // gives 7.
        val sumDuration = runChange?.changeStageList?.sumOf { it.rateDuraton }
        binding.sumDurationView.text = "总时长：" + sumDuration + "分钟"
    }
}
