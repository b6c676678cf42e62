// Stands in for the Material Components chip group: chips with single selection.
package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

public class ChipGroup extends LinearLayout implements CompoundButton.OnCheckedChangeListener {

    // Told the id of the checked chip, or View.NO_ID when none is checked.
    public interface OnCheckedChangeListener {
        void onCheckedChanged(ChipGroup group, int checkedId);
    }

    public OnCheckedChangeListener listener;
    public int checkedId = View.NO_ID;
    public boolean updating;

    public ChipGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof Chip) {
            if (child.getId() == View.NO_ID) child.setId(View.generateViewId());
            ((Chip) child).setOnCheckedChangeListener(this);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton chip, boolean checked) {
        if (updating) return;
        // Selection is always single here, while the library's group allows several chips unless
        // single selection is turned on.
        if (checked) {
            // Single selection: checking a chip unchecks the one checked before.
            updating = true;
            View previous = checkedId == View.NO_ID ? null : findViewById(checkedId);
            if (previous instanceof Chip) ((Chip) previous).setChecked(false);
            updating = false;
            checkedId = chip.getId();
        } else if (chip.getId() == checkedId) {
            checkedId = View.NO_ID;
        } else {
            return;
        }
        if (listener != null) listener.onCheckedChanged(this, checkedId);
    }
}
