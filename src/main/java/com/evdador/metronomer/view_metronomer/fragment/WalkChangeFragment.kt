/*
 * Shows the stored cadence-change plans in a two-column grid and lets the user pick one, add, edit
 * or delete plans, and start a run with the picked plan. runChangeList is the list every action
 * works on: each add, edit or delete callback changes it, refreshes the adapter and saves the
 * whole list with SpUtils.setArray under "spRunChangeList". Starting a run copies the picked plan
 * and its total time in milliseconds into WalkSlowManager, then calls finishListener. The adapter
 * must exist before initData hands it the loaded list.
 */
package com.evdador.metronomer.view_metronomer.fragment

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.dialog.TipDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.evdador.metronomer.R
import com.evdador.metronomer.adapter_metronomer.WalkChangeAdapter
import com.evdador.metronomer.base_metronomer.BaseFragment
import com.evdador.metronomer.bean_metronomer.RunChangeBean
import com.evdador.metronomer.bean_metronomer.RunChangeDetailsBean
import com.evdador.metronomer.databinding.FragmentRunChangeBinding
import com.evdador.metronomer.manager_metronomer.WalkSlowManager
import com.evdador.metronomer.utils_metronomer.SpUtils
import com.evdador.metronomer.utils_metronomer.UMengTools
import com.evdador.metronomer.view_metronomer.activity.WalkChangeMessageActivity
import listener.ConfirmListener
import listener.ResultCallback
import listener.RunRequestListener

class WalkChangeFragment : BaseFragment<FragmentRunChangeBinding>() {

    /**
     * Stays null until initRecyclerView runs, so every use goes through a safe call.
     */
    var adapter: WalkChangeAdapter? = null
        private set
    /**
     * Created on first use, which happens on the first delete tap, because requireContext throws
     * if the fragment is not attached; the same dialog instance is reused for every delete.
     */
    val dialog: TipDialog by lazy { TipDialog(requireContext()) }
    /**
     * Null until loadRunChangeList runs; the edit and delete handlers and all three callbacks read
     * and change this list.
     */
    var runChangeList: ArrayList<RunChangeBean>? = null
        private set
    /**
     * Called only when a start tap finds a picked plan; null means the tap updates WalkSlowManager
     * and notifies no one.
     */
    private var finishListener: RunRequestListener? = null

    override fun initView() {
        initRecyclerView()
    }

    /**
     * If adapter is still null here, the safe call shows nothing and no error is raised, so
     * initRecyclerView has to run first.
     */
    override fun initData() {
        loadRunChangeList()
        adapter?.submitList(runChangeList)
    }

    override fun initListener() {
        // The new plan goes to the editor screen, and RunChangeAddCallback puts any result at the
        // top of the list.
        binding.createView.setOnClickListener {
            // The default new plan has one 150-rate stage lasting 2 minutes, and its duration
            // matches that single stage.
            val runChangeBean = RunChangeBean(
                duration = 2L, level = "", changeStageList = arrayListOf(
                    RunChangeDetailsBean(
                        rate = 150,
                        rateDuraton = 2L
                    )
                ), isSelected = false
            )
            WalkChangeMessageActivity.start(requireContext(), runChangeBean, RunChangeAddCallback(this))
        }
        binding.tvStartRun.setOnClickListener {
            // At most one plan is picked at a time, because the item click handler clears the
            // others; with none picked, the tap does nothing.
            val runChangeBean = adapter?.items?.firstOrNull { it.isSelected }
            if (runChangeBean != null) {
                WalkSlowManager.setRunMode("RUN_MODE_CHANGE")
                // 总时长（分钟）转换为毫秒
                WalkSlowManager.totalDuration = (
                    runChangeBean.changeStageList.sumOf { it.rateDuraton } * 1000 * 60
                )
                WalkSlowManager.runChangeBean = runChangeBean
                UMengTools.singleMobClick(requireContext(), "jiepai-run-change")
                finishListener?.onRunRequest()
            }
        }
    }

    /**
     * Removes the first element equal to plan, refreshes every row and saves the list; cancelling
     * changes nothing.
     */
    @SuppressLint("NotifyDataSetChanged")
    private class DeleteConfirmCallback(
        private val fragment: WalkChangeFragment,
        private val plan: RunChangeBean
    ) : ConfirmListener {
        override fun onConfirm() {
            fragment.runChangeList?.remove(plan)
            fragment.adapter?.notifyDataSetChanged()
            SpUtils.setArray(fragment.runChangeList, "spRunChangeList")
        }

        override fun onCancel() {
        }
    }

    /**
     * Puts the new plan at index 0. Every existing row moves down one place, so the whole list is
     * refreshed instead of a single item.
     */
    @SuppressLint("NotifyDataSetChanged")
    private class RunChangeAddCallback(
        private val fragment: WalkChangeFragment
    ) : ResultCallback {
        override fun onResult(runChangeBean: RunChangeBean) {
            fragment.runChangeList?.add(0, runChangeBean)
            fragment.adapter?.notifyDataSetChanged()
            SpUtils.setArray(fragment.runChangeList, "spRunChangeList")
        }
    }

    /**
     * position is fixed when the edit icon is tapped, so it must still be a valid index when the
     * result comes back; ArrayList.set throws if it is not.
     */
    private class RunChangeReplaceCallback(
        private val fragment: WalkChangeFragment,
        private val position: Int
    ) : ResultCallback {

        override fun onResult(runChangeBean: RunChangeBean) {
            // With runChangeList null nothing is replaced, but the notify and save below still
            // run.
            fragment.runChangeList?.apply {
                set(position, runChangeBean)
            }
            fragment.adapter?.notifyItemChanged(position)
            SpUtils.setArray(fragment.runChangeList, "spRunChangeList")
        }

    }

    fun setFinishListener(listener: RunRequestListener?) {
        finishListener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initRecyclerView() {
        // A GridLayoutManager with span count 2 lays the plans out in two columns.
        binding.mRecyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        adapter = WalkChangeAdapter().apply {
            // Keeps exactly one item picked: tapping an unpicked item clears all flags, then marks
            // that item. Two rows change, so the whole list is redrawn.
            setOnItemClickListener { adapter, view, position ->
                // 获取当前点击项的数据
                val item = this@WalkChangeFragment.adapter?.getItem(position) ?: return@setOnItemClickListener

                // 如果当前项已经被选中，则不执行任何操作
                if (!item.isSelected) {
                    // 遍历所有项，将它们的选中状态设置为 false
                    this@WalkChangeFragment.adapter?.items?.forEach { it.isSelected = false }

                    // 设置当前项为选中状态
                    item.isSelected = true

                    // 更新列表数据并通知数据集已更改
                    this@WalkChangeFragment.adapter?.notifyDataSetChanged()
                }
            }
            addOnItemChildClickListener(R.id.ivEdit) { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
                val plan = runChangeList?.get(position)
                if (plan != null) {
                    WalkChangeMessageActivity.start(
                        requireContext(),
                        plan,
                        RunChangeReplaceCallback(this@WalkChangeFragment, position)
                    )
                }
            }
            addOnItemChildClickListener(R.id.ivDelet) { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
                val plan = runChangeList?.get(position)
                if (plan != null) {
                    // The plan's level is shown in the confirmation text; DeleteConfirmCallback
                    // holds the plan itself, not its index.
                    dialog.setTitleAndContent("温馨提示", "是否确定删除这个模式？\n${plan.level}").setButtonText("取消", "删除").setDialogClickListener(DeleteConfirmCallback(this@WalkChangeFragment, plan)).show()
                }
            }
        }
        // With no item animator, the full refreshes and notifyItemChanged calls redraw rows
        // without change animations.
        binding.mRecyclerView.itemAnimator = null
        binding.mRecyclerView.adapter = adapter
    }

    /**
     * Expects the saved layout to be a count under "spRunChangeListsize" and one JSON string per
     * index under "spRunChangeList0", "spRunChangeList1" and so on. Missing entries are skipped,
     * and entries that fail to parse are logged and skipped, so the result keeps the saved order
     * minus any gaps.
     */
    fun loadRunChangeList() {
        val mmkv = MMKV.defaultMMKV()
        val cacheList = ArrayList<RunChangeBean>()
        val size = mmkv.getInt("spRunChangeList" + "size", 0)
        for (index in 0 until size) {
            // The entry is read once to check it and again to parse it; a new Gson is made for
            // each entry.
            if (mmkv.getString("spRunChangeList" + index, null) != null) {
                try {
                    cacheList.add(
                        Gson().fromJson(
                            mmkv.getString("spRunChangeList" + index, null),
                        RunChangeBean::class.java
                    ) as RunChangeBean)
                } catch (ex: Exception) {
                    ex.printStackTrace()

                }
            }
        }
        // cacheList is never null, so the check below fires only when nothing could be loaded.
        // This includes the case where the user deleted every plan: the defaults then come back
        // and are saved on the next load.
        runChangeList = cacheList
        // 默认
        if (runChangeList.isNullOrEmpty()) {
            val beginnerStages = arrayListOf(
                RunChangeDetailsBean(rate = 150, rateDuraton = 1L),
                RunChangeDetailsBean(rate = 160, rateDuraton = 1L),
                RunChangeDetailsBean(rate = 180, rateDuraton = 1L),
                RunChangeDetailsBean(rate = 160, rateDuraton = 1L),
                RunChangeDetailsBean(rate = 150, rateDuraton = 1L)
            )
            val levelOneStages = arrayListOf(
                RunChangeDetailsBean(rate = 160, rateDuraton = 5L),
                RunChangeDetailsBean(rate = 170, rateDuraton = 5L),
                RunChangeDetailsBean(rate = 180, rateDuraton = 5L),
                RunChangeDetailsBean(rate = 190, rateDuraton = 5L)
            )
            val levelTwoStages = arrayListOf(
                RunChangeDetailsBean(rate = 170, rateDuraton = 5L),
                RunChangeDetailsBean(rate = 180, rateDuraton = 5L),
                RunChangeDetailsBean(rate = 190, rateDuraton = 5L),
                RunChangeDetailsBean(rate = 200, rateDuraton = 5L)
            )
            val levelThreeStages = arrayListOf(
                RunChangeDetailsBean(rate = 180, rateDuraton = 5L),
                RunChangeDetailsBean(rate = 190, rateDuraton = 5L),
                RunChangeDetailsBean(rate = 200, rateDuraton = 5L),
                RunChangeDetailsBean(rate = 210, rateDuraton = 5L)
            )
            val levelFourStages = arrayListOf(
                RunChangeDetailsBean(rate = 180, rateDuraton = 5L),
                RunChangeDetailsBean(rate = 190, rateDuraton = 5L),
                RunChangeDetailsBean(rate = 200, rateDuraton = 20L),
                RunChangeDetailsBean(rate = 210, rateDuraton = 10L)
            )
            val levelFiveStages = arrayListOf(
                RunChangeDetailsBean(rate = 180, rateDuraton = 5L),
                RunChangeDetailsBean(rate = 190, rateDuraton = 5L),
                RunChangeDetailsBean(rate = 200, rateDuraton = 20L),
                RunChangeDetailsBean(rate = 210, rateDuraton = 10L),
                RunChangeDetailsBean(rate = 220, rateDuraton = 10L)
            )
            val levelSixStages = arrayListOf(
                RunChangeDetailsBean(rate = 180, rateDuraton = 5L),
                RunChangeDetailsBean(rate = 190, rateDuraton = 5L),
                RunChangeDetailsBean(rate = 200, rateDuraton = 20L),
                RunChangeDetailsBean(rate = 210, rateDuraton = 15L),
                RunChangeDetailsBean(rate = 220, rateDuraton = 15L)
            )
            val intervalStages = arrayListOf(
                RunChangeDetailsBean(rate = 160, rateDuraton = 5L),
                RunChangeDetailsBean(rate = 190, rateDuraton = 5L),
                RunChangeDetailsBean(rate = 170, rateDuraton = 5L),
                RunChangeDetailsBean(rate = 200, rateDuraton = 5L),
                RunChangeDetailsBean(rate = 180, rateDuraton = 5L),
                RunChangeDetailsBean(rate = 210, rateDuraton = 5L),
                RunChangeDetailsBean(rate = 190, rateDuraton = 5L),
                RunChangeDetailsBean(rate = 220, rateDuraton = 5L)
            )

            val bossStages = arrayListOf(
                RunChangeDetailsBean(rate = 170, rateDuraton = 5L),
                RunChangeDetailsBean(rate = 180, rateDuraton = 5L),
                RunChangeDetailsBean(rate = 190, rateDuraton = 5L),
                RunChangeDetailsBean(rate = 200, rateDuraton = 10L),
                RunChangeDetailsBean(rate = 180, rateDuraton = 5L),
                RunChangeDetailsBean(rate = 200, rateDuraton = 10L),
                RunChangeDetailsBean(rate = 180, rateDuraton = 5L),
                RunChangeDetailsBean(rate = 210, rateDuraton = 10L),
                RunChangeDetailsBean(rate = 180, rateDuraton = 5L),
                RunChangeDetailsBean(rate = 220, rateDuraton = 10L),
            )
            // Each default's duration equals the sum of its stage minutes, for example level four
            // 5+5+20+10 = 40 and the boss plan 5+5+5+10+5+10+5+10+5+10 = 70. Only the first plan
            // starts picked, so the start button works before any tap.
            runChangeList = arrayListOf(
                RunChangeBean(5L, "新手首次接触", beginnerStages, true),
                RunChangeBean(20L, "等级一", levelOneStages, false),
                RunChangeBean(20L, "等级二", levelTwoStages, false),
                RunChangeBean(20L, "等级三", levelThreeStages, false),
                RunChangeBean(40L, "等级四", levelFourStages, false),
                RunChangeBean(50L, "等级五", levelFiveStages, false),
                RunChangeBean(60L, "等级六", levelSixStages, false),
                RunChangeBean(40L, "间歇版", intervalStages, false),
                RunChangeBean(70L, "大魔王版", bossStages, false)
            )
            // The defaults are saved at once, so later loads find a non-empty list and do not seed
            // again.
            SpUtils.setArray(runChangeList, "spRunChangeList")
        }
    }
}
