/*
 * Adds long-press drag reordering to a RecyclerView backed by a BaseBindingQuickAdapter. During a
 * drag, the ItemTouchHelper callback reorders adapter.items in place through adjacent swaps and
 * keeps the last item fixed at the end. When the gesture ends, it hands the whole list to the
 * OnOrderChangedListener. Grid layouts can drag in four directions and other layouts only
 * vertically, and a short vibration marks the start of a drag.
 */
package com.evdador.metronomer.manager_metronomer

import android.content.Context
import android.os.Vibrator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.evdador.metronomer.base_metronomer.BaseBindingQuickAdapter
import java.util.ArrayList
import java.util.Collections

object AdapterItemTouchTool {

    fun <T, VB : ViewBinding> initItemTouchHelper(
        mRecyclerView: RecyclerView,
        adapter: BaseBindingQuickAdapter<T, VB>?,
        listener: OnOrderChangedListener?,
    ) {
        val itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, position: Int) {
            }

            override fun isLongPressDragEnabled(): Boolean {
                return true
            }

            override fun isItemViewSwipeEnabled(): Boolean {
                return true
            }

            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                // 拖动完成，回调 listener
                adapter?.items?.also {
                    listener?.onOrderChanged(it as ArrayList<*>)
                }
            }

            override fun getMovementFlags(
                recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder
            ): Int {
                // 最后一个 item 不允许拖动
                if (viewHolder.adapterPosition == (adapter?.items?.size ?: 0) - 1) {
                    return makeMovementFlags(0, 0)
                }
                val dragFlags = if (recyclerView.layoutManager is GridLayoutManager) {
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                } else {
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN
                }
                // Swipe flags are 0, so no swipe direction is enabled even though
                // isItemViewSwipeEnabled returns true.
                return makeMovementFlags(dragFlags, 0)
            }

            override fun onMove(
                recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder
            ): Boolean {
                val fromPosition = viewHolder.adapterPosition
                var toPosition = target.adapterPosition
                val addItemPosition = (adapter?.items?.size ?: 0) - 1 // 最后一个 item 的位置

                // 如果目标位置是最后一个 item，则改为倒数第二个
                if (toPosition >= addItemPosition) {
                    // Example: with 5 items addItemPosition is 4, so dropping onto position 4 is
                    // changed to 3 and nothing can be pushed behind the last item.
                    toPosition = addItemPosition - 1
                }

                // Moving from 1 to 3 swaps (1,2) and then (2,3), shifting each item in between one
                // step toward the source. The other branch does the same for upward moves.
                if (fromPosition < toPosition) {
                    for (i in fromPosition until toPosition) {
                        Collections.swap(adapter?.items, i, i + 1)
                    }
                } else {
                    for (i in fromPosition downTo toPosition + 1) {
                        Collections.swap(adapter?.items, i, i - 1)
                    }
                }
                // The list is already reordered, so notifyItemMoved only updates the views.
                // Returning true tells ItemTouchHelper the move took place.
                adapter?.notifyItemMoved(fromPosition, toPosition)
                return true
            }

            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    // Runs when a drag begins: a 70 ms vibration and the pressed state give
                    // feedback for the picked-up item.
                    val vibrator = adapter?.context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    vibrator.vibrate(70) // 轻微振动
                    viewHolder!!.itemView.isPressed = true
                }
                super.onSelectedChanged(viewHolder, actionState)
            }

        })
        itemTouchHelper.attachToRecyclerView(mRecyclerView)
    }

    interface OnOrderChangedListener {
        fun onOrderChanged(newOrder: ArrayList<*>?)
    }
}
