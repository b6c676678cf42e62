/*
 * Shows the topics of one menu section as a grid, read from the menu JSON cached in default
 * SharedPreferences under "localMenuDB". onCreate shows a non-cancelable progress dialog, takes
 * the section key from the "sessionkey" extra and calls parseSubMenu. parseSubMenu reads
 * data[0][sessionKey], keeps the first entry for each topic name, gives the list to TopicAdapter
 * and dismisses the dialog. A cache containing an HTML page ends the activity with "Server
 * problem"; a JSON error is caught in onCreate.
 */
package com.briteren.tnptlibrary.rayvila;

import static android.content.ContentValues.TAG;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.WindowManager;
import android.widget.GridView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.zzbjf;
import com.google.android.gms.internal.ads.zzbjg;
import com.briteren.tnptlibrary.R;

import message.MessageHelper;

import app.dispatch.BaseActivity;

import java.util.ArrayList;

import adapters.TopicAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ui.TopicItem;

import app.slices.ArrayHelper;

public class MainRayvilaActivity extends BaseActivity {

    public GridView gridView;
    public String sessionKey;
    public ArrayList menuItems;
    public MessageHelper messenger;
    public Dialog progressDialog;
    public SharedPreferences preferences;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_rayvila);

        //Init objects
        gridView = findViewById(R.id.rav_grid_view);
        messenger = new MessageHelper(this);

        // The dialog cannot be dismissed by the user; only parseSubMenu or the catch below cancels
        // it.
        progressDialog = new Dialog(this);
        progressDialog.setContentView(R.layout.loading_progress_bar);
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setBackgroundDrawableResource(R.drawable.progress_backgrond);
        progressDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        progressDialog.show();

        //Intent and sharedPreference
        Intent intent = getIntent();
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        sessionKey = intent.getStringExtra("sessionkey");
        String jsonSavedDatabase = preferences.getString("localMenuDB", "{}");
        // Any JSON error, including a missing sessionKey array or no cached menu, shows the
        // under-construction message instead of a grid.
        try {
            parseSubMenu(jsonSavedDatabase, sessionKey);
        } catch (JSONException e) {
            progressDialog.cancel();
            messenger.show("\uD83C\uDFD7\uFE0F  Under Construction");
        }
    }

    public final void parseSubMenu(String jsonSavedDatabase, String sessionKey) throws JSONException {

        // A cache containing "DOCTYPE" is treated as an HTML page returned by the server instead
        // of JSON.
        if (jsonSavedDatabase.contains("DOCTYPE")) {
            messenger.show("Server problem");
            MainRayvilaActivity.this.finish();
        } else {
            JSONObject databaseObject = new JSONObject(jsonSavedDatabase);
            Log.d(TAG, "parseSubMenu: " + jsonSavedDatabase);
            Log.d(TAG, "parseSubMenu: " + sessionKey);

            // Only the first element of "data" is read. It maps each section key to an array of
            // objects holding "topic" and "topic icon".
            JSONArray testSeries = databaseObject.getJSONArray("data");
            JSONObject obj = testSeries.getJSONObject(0);
            JSONArray subMenu = obj.getJSONArray(sessionKey);

            //Initiating array list
            menuItems = new ArrayList();

            //Storing each topic
            String[] verifyValueArray = new String[500];

            int c = 0, p = 0;
            while (c < subMenu.length()) {
                JSONObject submenuObj = subMenu.getJSONObject(c);
                String topic = submenuObj.getString("topic");
                String icon = submenuObj.getString("topic icon");

                //Verify and add data from JSON
                if (!ArrayHelper.contains(topic, verifyValueArray)) {
                    verifyValueArray[p++] = topic;
                    TopicItem model = new TopicItem(topic, icon);
                    menuItems.add(model);
                }
                c++;
            }


        }
        TopicAdapter adapter = new TopicAdapter(menuItems, sessionKey, 1);
        gridView.setAdapter(adapter);

        // When the activity is already finishing, the dialog is not cancelled here.
        if (!this.isFinishing()) {
            progressDialog.cancel();
        }

        //Ads
        AdView adView = findViewById(R.id.main_rav_bottom_banner);
        zzbjf builder = new zzbjf();
        builder.zzx("YOUR_TEST_DEVICE_ID");
        adView.l.zzl(new zzbjg(builder, null));

    }

}
