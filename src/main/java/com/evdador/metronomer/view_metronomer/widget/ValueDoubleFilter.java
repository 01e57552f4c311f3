package com.evdador.metronomer.view_metronomer.widget;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

/**
 * Accepts non-negative decimals with at most digits places after the point (2 by default).
 */
public class ValueDoubleFilter extends DigitsKeyListener {

    private int digits = 2;

    public ValueDoubleFilter() {
        super(false, true);
    }


    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {

        CharSequence out = super.filter(source, start, end, dest, dstart, dend);

        // Text that keeps more than 3 characters with no point takes no more digits, so the
        // integer part stops at 4 digits; a point or a typed-over selection still goes in.
        if (dest.length() - (dend - dstart) > 3 && !dest.toString().contains(".")
                && !source.toString().contains(".")) {
            return "";
        }

        // Later checks work on what the superclass kept.
        if (out != null) {
            source = out;
            start = 0;
            end = out.length();
        }


        int len = end - start;

        if (len == 0) {
            return source;
        }
        // A point typed first becomes "0.".
        if (source.toString().equals(".") && dstart == 0) {
            return "0.";
        }
        // After a lone "0" only a point is accepted, which blocks "05"; a selected "0" can be
        // typed over.
        if (!source.toString().equals(".") && dest.toString().equals("0") && dstart == dend) {
            return "";
        }


        int length = dest.length();

        //找到小数点
        int separator = -1;
        for (int i = 0; i < dstart; i++) {
            if (dest.charAt(i) == '.') {
                separator = i;
                break;
            }
        }


        if (separator >= 0) {
            // Example: dest "1.2" with one more char typed gives 3-1+1-1 = 2, which is allowed; a
            // typed-over selection does not count.
            if (length - (dend - dstart) - separator + len - 1 <= digits) { //小数点后不能超过digits位
                return new SpannableStringBuilder(source, start, end);
            } else {
                return "";
            }
        } else {

            for (int i = start; i < end; i++) {
                if (source.charAt(i) == '.') {
                    // Counts the digits after an inserted point plus the text after dend.
                    if (length - dend + (end - (i + 1)) > digits) { //小数点后不能超过digits位
                        return "";
                    } else {
                        break;
                    }
                }
            }
        }
        return new SpannableStringBuilder(source, start, end);
    }


    public ValueDoubleFilter setDigits(int digits) {
        this.digits = digits;
        return this;
    }
}
