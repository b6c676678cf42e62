// Stands in for the Material Components chip: a check box that can be made checkable or not.
package com.google.android.material.chip;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorStateListDrawable;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class Chip extends CheckBox {
    public boolean checkable;

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }

    @Override
    public void setChecked(boolean checked) {
        // Before the chip is made checkable, only unchecking is allowed.
        if (checkable || !checked) super.setChecked(checked);
    }

    public void setChipBackgroundColor(ColorStateList colors) {
        // This replaces the whole background, while the library only recolours the chip's shape.
        setBackground(new ColorStateListDrawable(colors));
    }
}
