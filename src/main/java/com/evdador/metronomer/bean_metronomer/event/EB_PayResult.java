/*
 * Carries one integer payment result code as an event object.
 */
package com.evdador.metronomer.bean_metronomer.event;

public class EB_PayResult {
    public int code;
    public EB_PayResult(int code){
        this.code = code;
    }
}
