/*
 * Binds each stage's rate and rateDuraton into labels with unit suffixes and highlights only the
 * rate text where isSelected is true. The owner marks the current stage by setting that flag and
 * rebinding.
 */
package com.evdador.metronomer.adapter_metronomer

import com.evdador.metronomer.base_metronomer.BaseBindingQuickAdapter
import com.evdador.metronomer.bean_metronomer.RunChangeDetailsBean
import com.evdador.metronomer.databinding.ItemRunChangeStageBinding

/** The stages of the running plan; the current stage is marked. */
class WalkChangeStageAdapter : BaseBindingQuickAdapter<RunChangeDetailsBean, ItemRunChangeStageBinding>() {

    override fun onBindViewHolder(holder: BaseBindingHolder, position: Int, item: RunChangeDetailsBean?) {
        if (item == null) return
        val binding = ItemRunChangeStageBinding.bind(holder.itemView)
        binding.tvRunRate.text = "${item.rate}步/分"
        binding.tvRunDuration.text = "${item.rateDuraton}分钟"
        binding.tvRunRate.isSelected = item.isSelected == true
    }
}
