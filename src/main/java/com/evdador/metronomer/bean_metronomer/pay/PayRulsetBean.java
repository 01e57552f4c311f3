/*
 * Serializable holder for the two string values m_id and v_t, read and written through unchecked
 * getters and setters; both start null.
 */
package com.evdador.metronomer.bean_metronomer.pay;

import java.io.Serializable;

public class PayRulsetBean implements Serializable {
    private String m_id;
    private String v_t;

    public String getM_id() {
        return m_id;
    }

    public void setM_id(String m_id) {
        this.m_id = m_id;
    }

    public String getV_t() {
        return v_t;
    }

    public void setV_t(String v_t) {
        this.v_t = v_t;
    }
}
