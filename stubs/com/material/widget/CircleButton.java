// Stand-in for the material widgets' CircleButton: an image button drawn on a filled circle.
package com.material.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class CircleButton extends ImageButton {
    private final GradientDrawable circle = new GradientDrawable();

    public CircleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        circle.setShape(GradientDrawable.OVAL);
        setBackground(circle);
    }

    public void setCircleColor(int color) {
        circle.setColor(color);
    }
}
