/*
 * Binds PriceBean plans and tracks one chosen row by its position; selectPosition rebinds only the
 * rows whose highlight changes.
 */
package com.evdador.metronomer.adapter_metronomer

import android.graphics.Paint
import com.evdador.metronomer.base_metronomer.BaseBindingQuickAdapter
import com.evdador.metronomer.bean_metronomer.PriceBean
import com.evdador.metronomer.databinding.ItemPayPriceBinding

/**
 * The VIP plans of the pay screen; one of them is selected, and that one is paid for.
 */
class PayPriceAdapter : BaseBindingQuickAdapter<PriceBean, ItemPayPriceBinding>() {

    /**
     * -1 means nothing is chosen, so selectedItem stays null until selectPosition runs; getOrNull
     * also yields null for a position past the list.
     */
    private var selectedPosition = -1

    val selectedItem: PriceBean?
        get() = items.getOrNull(selectedPosition)

    fun selectPosition(position: Int) {
        val old = selectedPosition
        selectedPosition = position
        // Example: moving from row 0 to row 2 rebinds rows 0 and 2; the first choice, made from
        // -1, rebinds only the new row.
        if (old >= 0) notifyItemChanged(old)
        notifyItemChanged(position)
    }

    override fun onBindViewHolder(holder: BaseBindingHolder, position: Int, item: PriceBean?) {
        val binding = ItemPayPriceBinding.bind(holder.itemView)
        item ?: return
        binding.tvPriceTitle.text = item.title
        binding.tvPrice.text = "¥${item.amount}"
        binding.tvPriceOld.text = "¥${item.originalAmount}"
        binding.tvPriceOld.paintFlags = binding.tvPriceOld.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.tvPriceDetails.text = item.details
        binding.viewPayBg.isSelected = position == selectedPosition
    }
}
