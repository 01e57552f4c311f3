// Stands in for com.hjq.shape.builder.ShapeDrawableBuilder (the ShapeView library): sets rounded
// corners and a stroke on a view and, on commit(), gives the view a GradientDrawable background.
package com.hjq.shape.builder;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeDrawableBuilder {
    private final View view;
    private final float[] radii = new float[8];
    private Integer strokeColor;

    public ShapeDrawableBuilder(View view) {
        this.view = view;
    }

    public ShapeDrawableBuilder setTopRadius(int radius) {
        for (int i = 0; i < 4; i++) radii[i] = radius;
        return this;
    }

    public ShapeDrawableBuilder setBottomRadius(int radius) {
        for (int i = 4; i < 8; i++) radii[i] = radius;
        return this;
    }

    public ShapeDrawableBuilder setStrokeColor(int color) {
        strokeColor = color;
        return this;
    }

    /** Builds the background from the view's current one (its fill colour is kept). */
    public void commit() {
        Drawable old = view.getBackground();
        GradientDrawable drawable;
        if (old instanceof GradientDrawable) {
            drawable = (GradientDrawable) old.mutate();
        } else {
            drawable = new GradientDrawable();
            if (old instanceof ColorDrawable) drawable.setColor(((ColorDrawable) old).getColor());
        }
        drawable.setCornerRadii(radii.clone());
        if (strokeColor != null) {
            // The stroke width is fixed here at the screen density rounded, at least one pixel
            // (density 2.75 gives 3 px), while the library's builder takes the stroke width from
            // the caller.
            int width = Math.max(1, Math.round(view.getResources().getDisplayMetrics().density));
            drawable.setStroke(width, strokeColor);
        }
        view.setBackground(drawable);
    }
}
