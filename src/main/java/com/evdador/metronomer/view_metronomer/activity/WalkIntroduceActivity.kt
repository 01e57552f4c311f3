/*
 * Lets the user choose a target walking rate, either with three fixed buttons (150, 180, 200) or
 * from a three-column grid of SoundPresets.tempoValues, and reports the choice on confirm. The
 * listener lives in the companion object, so it outlives any one screen and each launch replaces
 * it. targetRate starts from WalkSlowManager.cadence; every selection path writes targetRate,
 * passes it to the adapter, then reruns initData so the three buttons match. The toolbar's right
 * text opens WalkRateDetailsActivity.
 */
package com.evdador.metronomer.view_metronomer.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evdador.metronomer.adapter_metronomer.TargetWalkAdapter
import com.evdador.metronomer.base_metronomer.BaseActivity
import com.evdador.metronomer.databinding.ActivityRunRateBinding
import com.evdador.metronomer.manager_metronomer.WalkSlowManager
import app.preset.SoundPresets
import listener.OnRateSelectedListener

class WalkIntroduceActivity:BaseActivity<ActivityRunRateBinding>() {

    private var targetRate = 0
    private var adapter: TargetWalkAdapter?=null
    companion object {
        // Receives the chosen rate when the user confirms
        private var walkRateCallback: OnRateSelectedListener? = null

        fun setWalkRateCallback(callback: OnRateSelectedListener?) {
            walkRateCallback = callback
        }

        fun launch(context: Context, onWalkRateCallback: OnRateSelectedListener) {
            setWalkRateCallback(onWalkRateCallback)
            context.startActivity(Intent(context, WalkIntroduceActivity::class.java))
        }
    }
    override fun initView() {
        setupToolbar(binding.titleView.toolbar, "步频（步/分）")
        binding.titleView.tvToolbarRight.text = "步频介绍"

        initRecyclerView()
        // initData reads this value, so the buttons reflect the stored cadence only if initData
        // runs after this line.
        targetRate = WalkSlowManager.cadence
    }

    override fun initListener() {
        binding.tvConfirm.setOnClickListener(this::onConfirmClick)
        binding.titleView.tvToolbarRight.setOnClickListener(this::onRateDetailsClick)
        binding.tvRateOne.setOnClickListener(this::onRateOneClick)
        binding.tvRateTwo.setOnClickListener(this::onRateTwoClick)
        binding.tvRateThree.setOnClickListener(this::onRateThreeClick)
    }

    override fun initData() {
        // Any rate other than the three button values clears all three; for example, a grid pick
        // of a different value leaves no button highlighted.
        when(targetRate){
            150->{
                binding.tvRateOne.isSelected=true
                binding.tvRateTwo.isSelected=false
                binding.tvRateThree.isSelected=false
            }
            180->{
                binding.tvRateOne.isSelected=false
                binding.tvRateTwo.isSelected=true
                binding.tvRateThree.isSelected=false
            }
            200->{
                binding.tvRateOne.isSelected=false
                binding.tvRateTwo.isSelected=false
                binding.tvRateThree.isSelected=true
            }
            else -> {
                binding.tvRateOne.isSelected=false
                binding.tvRateTwo.isSelected=false
                binding.tvRateThree.isSelected=false
            }
        }
    }
    private fun initRecyclerView() {
        binding.mRecyclerView.layoutManager = GridLayoutManager(this, 3)
        adapter = TargetWalkAdapter()
        // The grid and the buttons share targetRate, so a pick on either side updates the other.
        adapter!!.setOnItemClickListener { baseAdapter, view, position ->
            handleRateItemClick(
                baseAdapter,
                view,
                position
            )
        }
        binding.mRecyclerView.setAdapter(adapter)
        adapter?.submitList(SoundPresets.tempoValues)
    }
    private fun handleRateItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast assumes every entry of tempoValues is an Int.
        val rate = adapter?.getItem(position) as Int
        targetRate = rate
        adapter?.setSelectedValue(rate)
        // The whole list is redrawn so that the previously highlighted cell is cleared as well as
        // the new one drawn.
        adapter?.notifyDataSetChanged()
        initData()
    }
    fun onConfirmClick(view: View?) {
        // With no listener set, confirming only closes the screen and the rate is dropped.
        walkRateCallback?.onRateSelected(targetRate)
        finish()
    }

    fun onRateDetailsClick(view: View?) {
        val intent = Intent(this, WalkRateDetailsActivity::class.java)
        startActivity(intent)
    }

    fun onRateOneClick(view: View?) {
        // Same sequence as a grid pick, with a fixed rate; for example, the grid highlights the
        // 150 cell if that value is in the list.
        targetRate = 150
        adapter?.setSelectedValue(150)
        adapter?.notifyDataSetChanged()
        initData()
    }

    fun onRateTwoClick(view: View?) {
        targetRate = 180
        adapter?.setSelectedValue(180)
        adapter?.notifyDataSetChanged()
        initData()
    }

    fun onRateThreeClick(view: View?) {
        targetRate = 200
        adapter?.setSelectedValue(200)
        adapter?.notifyDataSetChanged()
        initData()
    }
}
