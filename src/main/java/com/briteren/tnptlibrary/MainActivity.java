/*
 * Reads what FrontActivity's downloads stored under the same preference keys; the menu list is
 * fixed once onCreate ends, while the notice text follows every later change to localNoticeDB
 * until onDestroy removes the listener.
 */
package com.briteren.tnptlibrary;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.briteren.tnptlibrary.misc.AutoScrollingTextView;
import com.briteren.tnptlibrary.rayvila.MainRayvilaActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

import app.dispatch.BaseActivity;
import app.main.MenuClickListener;
import app.notice.NoticeFetchTask;
import message.MessageHelper;

/**
 * The main screen: the test-series menus of the stored menu data, the scrolling notices (refreshed
 * from the backend), and the calculator and support buttons.
 */
public class MainActivity extends BaseActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
    public SharedPreferences prefs;
    public MessageHelper messenger;
    public final ArrayList<String> menus = new ArrayList<>();
    public AutoScrollingTextView noticeView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        messenger = new MessageHelper(this);

        // The menus are the keys of data[0]; without stored menu data the list stays empty.
        try {
            // Example: stored {"data":[{"A":1,"B":2}]} gives the menus A and B; the default "{}"
            // has no data array, so getJSONArray throws and the list stays empty, as it also does
            // for an empty array or for text that is not JSON.
            JSONObject first = new JSONObject(prefs.getString("localMenuDB", "{}")).getJSONArray("data").getJSONObject(0);
            for (Iterator<String> keys = first.keys(); keys.hasNext(); ) {
                menus.add(keys.next());
            }
        } catch (JSONException e) {
        }
        ListView menuList = findViewById(R.id.menu_list);
        // The adapter is backed by menus, so a click's position indexes the same list to pick the
        // name sent as sessionkey.
        menuList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, menus));
        menuList.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(this, MainRayvilaActivity.class).putExtra("sessionkey", menus.get(position))));

        noticeView = findViewById(R.id.notice_text);
        noticeView.setText(prefs.getString("localNoticeDB", ""));
        // NoticeFetchTask stores fresh notices; the listener shows them.
        prefs.registerOnSharedPreferenceChangeListener(this);
        // The listener is registered before the fetch starts, so this fetch's stored result
        // reaches it.
        new NoticeFetchTask(this).execute(new String[]{getString(R.string.notice_url)});

        findViewById(R.id.calc_button).setOnClickListener(new MenuClickListener(this, 0));
        findViewById(R.id.support_button).setOnClickListener(new MenuClickListener(this, 1));
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // Changes to other keys, localMenuDB among them, are ignored, so the menu list is never
        // rebuilt here.
        if ("localNoticeDB".equals(key)) {
            noticeView.setText(preferences.getString(key, ""));
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered here so a destroyed activity is no longer updated by later preference
        // changes.
        prefs.unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }
}
