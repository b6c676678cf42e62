/*
 * Starts two DownloadTasks, each given this activity, the preference key it fills and a URL from
 * string resources; prefs and helper are assigned before either task is created.
 */
package com.briteren.tnptlibrary;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import app.dispatch.BaseActivity;
import app.main.DownloadTask;
import message.MessageHelper;

/**
 * The launch screen: downloads the menu data and the notices into the default preferences; the
 * second download to finish opens SignIn.
 */
public class FrontActivity extends BaseActivity {
    public SharedPreferences prefs;
    public MessageHelper helper;
    // Downloads finished so far, failed or not (DownloadTask counts them).
    public int finishedDownloads;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_front);
        // These default preferences are the same store that MainActivity reads localMenuDB and
        // localNoticeDB from.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        helper = new MessageHelper(this);
        new DownloadTask(this, "localMenuDB").execute(new String[]{getString(R.string.menu_data_url)});
        new DownloadTask(this, "localNoticeDB").execute(new String[]{getString(R.string.notice_url)});
    }
}
