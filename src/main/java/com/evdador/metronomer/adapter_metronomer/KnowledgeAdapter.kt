/*
 * Binds each KnowledgeBean row, using imgResoues as a drawable resource id for the image and title
 * as the text.
 */
package com.evdador.metronomer.adapter_metronomer

import com.evdador.metronomer.base_metronomer.BaseBindingQuickAdapter
import com.evdador.metronomer.bean_metronomer.KnowledgeBean
import com.evdador.metronomer.databinding.ItemKnowledgeBinding

/** Rows of the knowledge lists: the article's picture and title. */
class KnowledgeAdapter : BaseBindingQuickAdapter<KnowledgeBean, ItemKnowledgeBinding>() {

    override fun onBindViewHolder(holder: BaseBindingHolder, position: Int, item: KnowledgeBean?) {
        val binding = ItemKnowledgeBinding.bind(holder.itemView)
        // A null item returns before either view is set.
        item ?: return
        binding.imageView.setImageResource(item.imgResoues)
        binding.tvContent.text = item.title
    }
}
