/*
 * Binds each RunChangeBean's level and duration into labels and copies the bean's isSelected onto
 * the whole row. The selection therefore lives in the beans, and the owner changes it there and
 * rebinds.
 */
package com.evdador.metronomer.adapter_metronomer

import com.evdador.metronomer.base_metronomer.BaseBindingQuickAdapter
import com.evdador.metronomer.bean_metronomer.RunChangeBean
import com.evdador.metronomer.databinding.ItemRunChangeBinding

/** The saved variable-pace plans: name and total minutes; the selected plan is marked. */
class WalkChangeAdapter : BaseBindingQuickAdapter<RunChangeBean, ItemRunChangeBinding>() {

    override fun onBindViewHolder(holder: BaseBindingHolder, position: Int, item: RunChangeBean?) {
        if (item == null) return
        val binding = ItemRunChangeBinding.bind(holder.itemView)
        binding.tvLevel.text = item.level
        binding.tvDuration.text = "总时长 ${item.duration}分钟"
        holder.itemView.isSelected = item.isSelected
    }
}
