/*
 * Colours one row per item: the row at currentPosition gets color_syllable_start and every other
 * row gets color_syllable_un.
 */
package com.evdador.metronomer.adapter_metronomer

import com.evdador.metronomer.R
import com.evdador.metronomer.base_metronomer.BaseBindingQuickAdapter
import com.evdador.metronomer.databinding.ItemPendulumPilotBinding

/**
 * One dot per beat of the bar under the pendulum; the dot at currentPosition is lit. The caller
 * moves currentPosition on each tick and then refreshes the list.
 */
class PendulumPilotAdapter : BaseBindingQuickAdapter<String, ItemPendulumPilotBinding>() {
    /**
     * Setting it redraws nothing on its own; a row takes the new value only when it is bound
     * again.
     */
    var currentPosition = 0

    override fun onBindViewHolder(holder: BaseBindingHolder, position: Int, item: String?) {
        val color = if (position == currentPosition) R.color.color_syllable_start else R.color.color_syllable_un
        ItemPendulumPilotBinding.bind(holder.itemView).view.setBackgroundColor(context.getColor(color))
    }
}
