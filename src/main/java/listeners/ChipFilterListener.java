/*
 * Narrows the activity's test grid to the tests whose subname matches the checked chip. The
 * activity's four full lists are read, and when a chip is checked the matching rows are copied
 * into fresh pending lists that the activity also keeps. The grid then gets a new adapter over
 * either the filtered lists or the full ones.
 */
package listeners;

import android.view.View;

import com.briteren.tnptlibrary.rayvila.RavTestListActivity;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import adapters.TestListAdapter;

import java.util.ArrayList;

/**
 * Filters the test grid by the checked chip: only the tests whose subname is the chip's text are
 * shown; with no chip checked every test is shown again.
 */
public final class ChipFilterListener implements ChipGroup.OnCheckedChangeListener {
    public final RavTestListActivity activity;

    public ChipFilterListener(RavTestListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(ChipGroup group, int checkedId) {
        RavTestListActivity a = activity;
        // The four lists are used in step: index i of each describes one test, so every copy below
        // takes the same index from all four. With no chip checked (View.NO_ID) these full lists
        // go to the adapter as they are.
        ArrayList names = a.names, sources = a.sources, subnames = a.subnames, fileTypes = a.fileTypes;
        if (checkedId != View.NO_ID) {
            String filter = ((Chip) group.findViewById(checkedId)).getText().toString();
            // The pending fields get brand-new lists on every filter, so lists built by an earlier
            // filter are never changed afterwards.
            names = a.pendingNames = new ArrayList();
            sources = a.pendingSources = new ArrayList();
            subnames = a.pendingSubnames = new ArrayList();
            fileTypes = a.pendingFileTypes = new ArrayList();
            for (int i = 0; i < a.subnames.size(); i++) {
                // The call is filter.equals(...), not the other way round, so a null subname
                // simply fails to match. Example: with subnames [A, B, A] and chip text A, rows 0
                // and 2 are kept.
                if (filter.equals(a.subnames.get(i))) {
                    names.add(a.names.get(i));
                    sources.add(a.sources.get(i));
                    subnames.add(a.subnames.get(i));
                    fileTypes.add(a.fileTypes.get(i));
                }
            }
        }
        a.gridView.setAdapter(new TestListAdapter(names, sources, subnames, fileTypes));
    }
}
