// Stand-in for the colour picker library's swatch: only its selection callback is used.
package com.fourmob.colorpicker;

public class ColorPickerSwatch {
    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }
}
