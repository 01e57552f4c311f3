/*
 * Binds each item's toString into a cell and highlights the cells equal to one stored value; the
 * details line is hidden in every cell.
 */
package com.evdador.metronomer.adapter_metronomer

import android.view.View
import com.evdador.metronomer.base_metronomer.BaseBindingQuickAdapter
import com.evdador.metronomer.databinding.ItemTargetBinding

/** A grid of preset values (rates, durations, targets); the one equal to the chosen value is marked. */
class TargetWalkAdapter : BaseBindingQuickAdapter<Any, ItemTargetBinding>() {

    private var selected: Any? = null

    /** Marks the item equal to [value]; call notifyDataSetChanged after. */
    fun setSelectedValue(value: Any?) {
        selected = value
    }

    override fun onBindViewHolder(holder: BaseBindingHolder, position: Int, item: Any?) {
        val binding = ItemTargetBinding.bind(holder.itemView)
        binding.tvTarget.text = item.toString()
        // Equality uses equals, so an Int 30 matches a cell holding Int 30 but not one holding the
        // String 30.
        binding.tvTarget.isSelected = item == selected
        binding.tvTargetDetails.visibility = View.GONE
    }
}
