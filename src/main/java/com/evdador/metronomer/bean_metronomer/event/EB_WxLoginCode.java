/*
 * Holds a single login code string in a mutable, serializable event object.
 */
package com.evdador.metronomer.bean_metronomer.event;

import java.io.Serializable;

public class EB_WxLoginCode implements Serializable {
    public String code;
    public EB_WxLoginCode(String code){
        this.code = code;
    }
}
