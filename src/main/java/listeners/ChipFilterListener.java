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
    public final Object activity;

    public ChipFilterListener(Object activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(ChipGroup group, int checkedId) {
        RavTestListActivity a = (RavTestListActivity) activity;
        if (checkedId == View.NO_ID) {
            a.gridView.setAdapter(new TestListAdapter(a.names, a.sources, a.subnames, a.fileTypes));
            return;
        }
        String filter = ((Chip) group.findViewById(checkedId)).getText().toString();
        a.pendingNames = new ArrayList();
        a.pendingSources = new ArrayList();
        a.pendingSubnames = new ArrayList();
        a.pendingFileTypes = new ArrayList();
        for (int i = 0; i < a.subnames.size(); i++) {
            if (filter.equals(a.subnames.get(i))) {
                a.pendingNames.add(a.names.get(i));
                a.pendingSources.add(a.sources.get(i));
                a.pendingSubnames.add(a.subnames.get(i));
                a.pendingFileTypes.add(a.fileTypes.get(i));
            }
        }
        a.gridView.setAdapter(new TestListAdapter(a.pendingNames, a.pendingSources, a.pendingSubnames,
                a.pendingFileTypes));
    }
}
