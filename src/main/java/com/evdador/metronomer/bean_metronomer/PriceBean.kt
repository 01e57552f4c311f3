package com.evdador.metronomer.bean_metronomer

/**
 * One VIP plan of the price list; id is sent back as the price id of an order.
 */
data class PriceBean(
    val id: Int,
    val title: String,
    val amount: Double,
    val originalAmount: Double,
    val details: String,
    val days: Int
)
