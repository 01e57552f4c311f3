/*
 * Serializable holder for two strings, an order number and order info, read and written through
 * plain getters and setters with no checks; both stay null until set.
 */
package com.evdador.metronomer.bean_metronomer.pay;

import java.io.Serializable;

public class PayAliInfoBean implements Serializable {
    private String order_no;
    private String order_info;
    public String getOrder_info() {
        return order_info;
    }
    public void setOrder_info(String order_info) {
        this.order_info = order_info;
    }
    public String getOrder_no() {
        return order_no;
    }
    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }
}
