/*
 * Lists the tests of one topic in a grid with filter chips, read from the menu JSON cached under
 * "localMenuDB". The "sub_menu" extra picks the array inside data[0], and the "session_key" extra
 * keeps only the entries whose topic contains it. parseTestList fills parallel lists of name,
 * source, subname and file type for TestListAdapter, then adds one checkable chip per distinct
 * subname in first-seen order and hands check changes to ChipFilterListener. A JSONException from
 * parsing is rethrown as a RuntimeException, so onCreate fails instead of showing a message.
 */
package com.briteren.tnptlibrary.rayvila;

import static android.content.ContentValues.TAG;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.WindowManager;
import android.widget.GridView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.zzbjf;
import com.google.android.gms.internal.ads.zzbjg;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.briteren.tnptlibrary.R;

import message.MessageHelper;

import app.dispatch.BaseActivity;

import listeners.ChipFilterListener;

import adapters.TestListAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.slices.ArrayHelper;

public class RavTestListActivity extends BaseActivity {

    public GridView gridView;
    public ChipGroup chipGroup;
    public String sessionKey, subMenu;
    public Dialog progressDialog;
    public MessageHelper messenger;

    /**
     * For names, sources, subnames and fileTypes, index i of each list describes the same test.
     */
    public ArrayList names, sources, subnames, fileTypes, pendingNames, pendingSources, pendingSubnames, pendingFileTypes;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rav_test_list);

        getBar().prepare();
        getBar().refresh();

        // The user cannot dismiss this dialog; parseTestList cancels it.
        progressDialog = new Dialog(this);
        progressDialog.setContentView(R.layout.loading_progress_bar);
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setBackgroundDrawableResource(R.drawable.progress_backgrond);
        progressDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        progressDialog.show();

        //Getting java Objects
        messenger = new MessageHelper(this);
        gridView = findViewById(R.id.ravtextlist_grid_view);
        chipGroup = findViewById(R.id.chip_group_filter);

        //Accepting intent
        Intent intent = getIntent();
        sessionKey = intent.getStringExtra("session_key");
        subMenu = intent.getStringExtra("sub_menu");

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // With no cache, the "nodata" fallback makes parseTestList report a server problem.
        String savedDatabase = sharedPreferences.getString("localMenuDB", "nodata");
        try {
            parseTestList(savedDatabase);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        AdView adView = findViewById(R.id.main_rav_list_bottom_banner);
        zzbjf builder = new zzbjf();
        builder.zzx("YOUR_TEST_DEVICE_ID");
        adView.l.zzl(new zzbjg(builder, null));

    }

    /**
     * Expects {"data":[{<subMenu>:[{"name","subname","source","topic","file type"}, ...]}]}. Every
     * entry needs all five string keys or getString throws. A cache containing "nodata", or no
     * cache, ends the activity.
     */
    public final void parseTestList(String jsonSavedDatabase) throws JSONException {
        // The lists are rebuilt on each call, so parsing again replaces earlier results instead of
        // appending to them.
        names = new ArrayList();
        sources = new ArrayList();
        subnames = new ArrayList();
        fileTypes = new ArrayList();

        if (jsonSavedDatabase.contains("nodata")) {
            messenger.show("Server problem");
            progressDialog.cancel();
            RavTestListActivity.this.finish();
        } else {
            JSONObject databaseObject = new JSONObject(jsonSavedDatabase);
            Log.d(TAG, "parseSubMenu: " + jsonSavedDatabase);

            JSONArray testSeries = databaseObject.getJSONArray("data");
            JSONObject obj = testSeries.getJSONObject(0);
            Log.d(TAG, "parseSubMenu: " + jsonSavedDatabase);
            // Every entry in this array is read, but only entries matching the session key below
            // are kept.
            JSONArray subMenuArray = obj.getJSONArray(subMenu);

            int c = 0;
            while (c < subMenuArray.length()) {

                JSONObject subMenuObj = subMenuArray.getJSONObject(c);

                String testName = subMenuObj.getString("name");
                String subName = subMenuObj.getString("subname");
                String source = subMenuObj.getString("source");
                String topic = subMenuObj.getString("topic");
                String fileType = subMenuObj.getString("file type");

                // This is a substring test, so a session key "Math" also keeps an entry whose
                // topic is "Math 2". Kept entries stay in JSON order.
                if (topic.contains(sessionKey)) {
                    names.add(testName);
                    sources.add(source);
                    subnames.add(subName);
                    fileTypes.add(fileType);
                }
                c++;
            }

        }
        // This also runs after the nodata branch, in which case the adapter gets four empty lists.
        TestListAdapter listAdapter = new TestListAdapter(this.names, this.sources, this.subnames,
                this.fileTypes);
        gridView.setAdapter(listAdapter);
        Integer counter = 0;

        //Storing each filter tag
        String[] verifyValueArray = new String[500];

        int filterChipc;
        for (filterChipc = 0; filterChipc < subnames.size(); filterChipc++) {
            Log.d(TAG, "setData: " + subnames.get(filterChipc));

            if (!ArrayHelper.contains((String) subnames.get(filterChipc), verifyValueArray)) {
                verifyValueArray[counter++] = (String) subnames.get(filterChipc);
            }
        }

        // Filled slots come first and the rest are null, so the chips appear in first-seen order
        // of their subnames.
        for (filterChipc = 0; filterChipc < 500; filterChipc++) {
            String chipString = verifyValueArray[filterChipc];
            if (chipString != null) {
                // Chip needs a MaterialComponents theme, which wrapping this activity's context
                // supplies.
                Chip chip = new Chip(new ContextThemeWrapper(this, R.style.AppTheme_MaterialComponents), null);
                chip.setText(chipString);
                // Context.getColorStateList(int) exists from API 23, so older devices keep the
                // default chip colors.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    chip.setTextColor(getColorStateList(R.color.text_color_chip_state_list));
                    chip.setChipBackgroundColor(getColorStateList(R.color.background_color_chip_state_list));
                }
                // Checkable chips let the group report check changes to the listener set below.
                chip.setCheckable(true);
                chipGroup.addView(chip);
            }
        }

        chipGroup.setOnCheckedChangeListener(new ChipFilterListener(this));

        // This is skipped when the nodata branch has already cancelled the dialog and finished the
        // activity.
        if (!this.isFinishing()) {
            progressDialog.cancel();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
