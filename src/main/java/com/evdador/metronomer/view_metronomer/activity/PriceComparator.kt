package com.evdador.metronomer.view_metronomer.activity

import com.evdador.metronomer.bean_metronomer.PriceBean

// Sorts prices by amount, highest first
class PriceComparator : Comparator<PriceBean> {
    /**
     * The arguments are swapped to reverse the natural order, so an amount of 30 sorts before 12.
     */
    override fun compare(o1: PriceBean, o2: PriceBean): Int {
        return compareValues(o2.amount, o1.amount)
    }
}
