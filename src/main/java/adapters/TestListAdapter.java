/*
 * Binds one test cell per index and wires its tap to an activity. names drives the count and the
 * cell's title, and subnames fills the second line. fileTypes picks the screen, and sources gives
 * the extra that screen receives, all read at the same position.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.briteren.tnptlibrary.R;
import com.briteren.tnptlibrary.file.pdfView;
import com.briteren.tnptlibrary.misc.YTActivity;
import com.briteren.tnptlibrary.rayvila.DWSActivity;

import java.util.ArrayList;

/**
 * Grid cells for a topic's tests (name and subname). The four lists are index-aligned; a tap
 * opens the item by its file type: "pdf", "video" or "test".
 */
public final class TestListAdapter extends BaseAdapter {
    /**
     * All four lists must hold at least as many entries as names, since getCount reads only names
     * and the other lists are indexed by the same position.
     */
    public final ArrayList names, sources, subnames, fileTypes;

    public TestListAdapter(ArrayList names, ArrayList sources, ArrayList subnames, ArrayList fileTypes) {
        this.names = names;
        this.sources = sources;
        this.subnames = subnames;
        this.fileTypes = fileTypes;
    }

    @Override
    public final int getCount() {
        return names.size();
    }

    @Override
    public final Object getItem(int position) {
        return names.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        final Context context = parent.getContext();
        // A recycled cell is reused as is; both texts and the click listener are overwritten
        // below, so nothing from its previous position survives.
        View cell = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.test_cell, parent, false);
        ((TextView) cell.findViewById(R.id.test_name)).setText((String) names.get(position));
        ((TextView) cell.findViewById(R.id.test_subname)).setText((String) subnames.get(position));
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String source = (String) sources.get(position);
                Intent intent;
                // Switching on a String throws NullPointerException for a null value, so every
                // fileTypes entry must be non-null; matching is exact and case-sensitive.
                switch ((String) fileTypes.get(position)) {
                    case "pdf":
                        intent = new Intent(context, pdfView.class);
                        // The source goes in as the document's URL; for a name of Unit 1 the
                        // file-name extra becomes Unit 1.pdf.
                        intent.putExtra("File URL", source);
                        // The cached copy and its saved page are keyed by this name.
                        intent.putExtra("File Name", names.get(position) + ".pdf");
                        break;
                    case "video":
                        intent = new Intent(context, YTActivity.class);
                        intent.putExtra("videoId", source);
                        break;
                    case "test":
                        intent = new Intent(context, DWSActivity.class);
                        intent.putExtra("testId", source);
                        break;
                    // Any other type leaves the tap with no effect, and no activity starts.
                    default:
                        return;
                }
                context.startActivity(intent);
            }
        });
        return cell;
    }
}
