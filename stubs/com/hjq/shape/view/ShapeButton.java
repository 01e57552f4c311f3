// Stands in for com.hjq.shape.view.ShapeButton (the ShapeView library): a plain Button whose
// background is set through getShapeDrawableBuilder().
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import com.hjq.shape.builder.ShapeDrawableBuilder;

public class ShapeButton extends Button {
    private ShapeDrawableBuilder shapeDrawableBuilder;

    public ShapeButton(Context context) {
        super(context);
    }

    /**
     * attrs only reaches Button here, whereas the library's button reads its shape attributes from
     * it and builds the background at once.
     */
    public ShapeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeDrawableBuilder getShapeDrawableBuilder() {
        if (shapeDrawableBuilder == null) shapeDrawableBuilder = new ShapeDrawableBuilder(this);
        return shapeDrawableBuilder;
    }
}
