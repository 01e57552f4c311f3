/*
 * Binds ToneAudioInfo rows, choosing the title, meter and delete views by type. It keeps one
 * selected position that its owner sets on a click and reads back later. That position changes no
 * row's look; the play icons follow each item's isPlaying.
 */
package com.evdador.metronomer.adapter_metronomer

import android.view.View
import com.evdador.metronomer.base_metronomer.BaseBindingQuickAdapter
import com.evdador.metronomer.bean_metronomer.ToneAudioInfo
import com.evdador.metronomer.databinding.ItemSelectMusicBinding

/**
 * Rows of the timbre dialogs. Instruments (0) and recordings (2) are titled by audioName, rhythms
 * (1) and saved beats (3) by filePath; only saved items (2, 3) show the delete view.
 */
class SelectItemAdapter : BaseBindingQuickAdapter<ToneAudioInfo, ItemSelectMusicBinding>() {

    private var selectedPosition = -1

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    fun getSelectedPosition(): Int = selectedPosition

    override fun onBindViewHolder(holder: BaseBindingHolder, position: Int, item: ToneAudioInfo?) {
        if (item == null) return
        val binding = ItemSelectMusicBinding.bind(holder.itemView)
        binding.tvTitle.text = if (item.type == 0 || item.type == 2) item.audioName else item.filePath
        binding.tvTimbre.text = item.audioName
        binding.tvTimbre.visibility = if (item.type == 3) View.VISIBLE else View.GONE
        // Example: childTone 3 and maxTone 4 shows 3/4; this text is visible only for types 1 and
        // 3.
        binding.tvBeat.text = "${item.childTone}/${item.maxTone}"
        binding.tvBeat.visibility = if (item.type == 1 || item.type == 3) View.VISIBLE else View.GONE
        // Both icons follow isPlaying, so the owner changes the item and rebinds to switch them.
        binding.imageType.isSelected = item.isPlaying
        binding.ivPlay.isSelected = item.isPlaying
        holder.itemView.findViewById<View>(com.evdador.metronomer.R.id.item_delete).visibility =
            if (item.type == 2 || item.type == 3) View.VISIBLE else View.GONE
    }
}
