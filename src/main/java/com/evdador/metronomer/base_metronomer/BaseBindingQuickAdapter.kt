/*
 * Base for BaseQuickAdapter lists whose rows are ViewBinding layouts. Each holder wraps the root
 * view of a VB inflated from the subclass's generic type argument, and the binding object itself
 * is not kept.
 */
package com.evdador.metronomer.base_metronomer

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dylanc.viewbinding.base.inflateBindingWithGeneric

abstract class BaseBindingQuickAdapter<T, VB : ViewBinding> :
    BaseQuickAdapter<T, BaseBindingQuickAdapter.BaseBindingHolder>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BaseBindingHolder {
        // The parent is passed to the inflation so row layout params resolve against the
        // RecyclerView.
        return BaseBindingHolder(inflateBindingWithGeneric<VB>(parent))
    }

    class BaseBindingHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
}
