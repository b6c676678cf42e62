/*
 * Binds each TopicItem's topic text to a cell; key and mode are fixed for the whole adapter. With
 * mode 1, a tap opens the test list with the topic and this adapter's key as extras. Any other
 * mode gives cells that only show text.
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
import com.briteren.tnptlibrary.rayvila.RavTestListActivity;

import java.util.ArrayList;

import ui.TopicItem;

/**
 * Grid cells for the topics of a menu: the topic under a placeholder icon. In mode 1 a tap opens
 * the topic's test list.
 */
public final class TopicAdapter extends BaseAdapter {
    public final ArrayList items;
    public final String key;
    /**
     * Only the value 1 enables taps; every other value leaves cells without a click listener.
     */
    public final int mode;

    public TopicAdapter(ArrayList items, String key, int mode) {
        this.items = items;
        this.key = key;
        this.mode = mode;
    }

    @Override
    public final int getCount() {
        // items is null when the screen closed on a server error.
        return items == null ? 0 : items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        final Context context = parent.getContext();
        View cell = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.topic_cell, parent, false);
        final TopicItem item = (TopicItem) items.get(position);
        ((TextView) cell.findViewById(R.id.topic_name)).setText(item.topic);
        // Because mode never changes, a recycled cell of this adapter already has the right
        // listener state, so the other branch has nothing to clear.
        if (mode == 1) {
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, RavTestListActivity.class);
                    // The topic text serves as the session key and the adapter's key as the
                    // sub-menu, so the test list screen receives both.
                    intent.putExtra("session_key", item.topic);
                    intent.putExtra("sub_menu", key);
                    context.startActivity(intent);
                }
            });
        }
        return cell;
    }
}
