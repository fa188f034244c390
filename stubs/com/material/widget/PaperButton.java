// Stand-in for the material widgets' PaperButton: a button on a filled, slightly rounded sheet.
package com.material.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Button;

public class PaperButton extends Button {
    private final GradientDrawable sheet = new GradientDrawable();

    public PaperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        sheet.setCornerRadius(4 * context.getResources().getDisplayMetrics().density);
        sheet.setColor(0xfffafafa);
        setBackground(sheet);
    }

    public void setColor(int color) {
        sheet.setColor(color);
    }
}
