/*
 * Binds stage beans, showing either the stage content or, for a bean whose rate is -1, only an add
 * icon.
 */
package com.evdador.metronomer.adapter_metronomer

import android.view.View
import com.evdador.metronomer.base_metronomer.BaseBindingQuickAdapter
import com.evdador.metronomer.bean_metronomer.RunChangeDetailsBean
import com.evdador.metronomer.databinding.ItemRunChangeDetailsBinding

/** The stages of a plan being edited; a stage of rate -1 is the trailing "add" cell. */
class WalkChangeDetailsAdapter : BaseBindingQuickAdapter<RunChangeDetailsBean, ItemRunChangeDetailsBinding>() {

    override fun onBindViewHolder(holder: BaseBindingHolder, position: Int, item: RunChangeDetailsBean?) {
        if (item == null) return
        val binding = ItemRunChangeDetailsBinding.bind(holder.itemView)
        val isAdd = item.rate == -1
        binding.ivAdd.visibility = if (isAdd) View.VISIBLE else View.GONE
        binding.contentView.visibility = if (isAdd) View.GONE else View.VISIBLE
        // The texts are set even for the add cell; they stay out of sight because contentView is
        // hidden.
        binding.tvRunRate.text = item.rate.toString()
        binding.tvRunDuration.text = item.rateDuraton.toString()
        // Compared with == true, so only a true value highlights the cell.
        binding.contentView.isSelected = item.isSelected == true
        binding.tvRunRate.isSelected = item.isSelected == true
    }
}
