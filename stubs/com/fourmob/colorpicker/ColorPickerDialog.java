// Stand-in for the colour picker library's dialog: a grid of colour swatches, the selected one
// marked; a tap hands the colour to the listener and closes the dialog.
package com.fourmob.colorpicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

public class ColorPickerDialog extends DialogFragment {
    private int titleResId;
    private int[] colors = new int[0];
    private int selectedColor;
    private int columns = 1;
    private int swatchSize;
    private ColorPickerSwatch.OnColorSelectedListener listener;

    /** size is the swatch side in tenths of an inch. */
    public void initialize(int titleResId, int[] colors, int selectedColor, int columns, int size) {
        this.titleResId = titleResId;
        this.colors = colors;
        this.selectedColor = selectedColor;
        this.columns = columns;
        this.swatchSize = size;
    }

    public void setOnColorSelectedListener(ColorPickerSwatch.OnColorSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        GridLayout grid = new GridLayout(getActivity());
        grid.setColumnCount(columns);
        // The library's size picks one of its two fixed swatch sizes, but here it is tenths of an
        // inch: xdpi 160 and size 5 give an 80-pixel side.
        int side = (int) (getResources().getDisplayMetrics().xdpi * swatchSize / 10);
        for (final int color : colors) {
            TextView swatch = new TextView(getActivity());
            swatch.setBackgroundColor(color);
            swatch.setGravity(Gravity.CENTER);
            swatch.setTextColor(Color.WHITE);
            swatch.setText(color == selectedColor ? "\u2713" : "");
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedColor = color;
                    if (listener != null)
                        listener.onColorSelected(color);
                    dismiss();
                }
            });
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = side;
            params.height = side;
            params.setMargins(side / 8, side / 8, side / 8, side / 8);
            grid.addView(swatch, params);
        }
        return new AlertDialog.Builder(getActivity()).setTitle(titleResId).setView(grid).create();
    }
}
