/*
 * Shows the web page passed in the "testId" extra in a JavaScript-enabled WebView, with a fixed
 * user agent and a RayvilaWebViewClient, under a "Test Series" bar with an up arrow. Screenshots
 * are blocked for non-admin accounts by the same email check YTActivity uses, and a raw resource
 * is read line by line into linkBuffer. Back first walks the WebView's history, then needs a
 * second press within two seconds to leave. The menu's reload item reloads the page, and onPause
 * and onResume pause and resume the WebView through webPaused.
 */
package com.briteren.tnptlibrary.rayvila;

import static android.content.ContentValues.TAG;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.briteren.tnptlibrary.R;

import app.dispatch.BaseActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import ui.RayvilaWebViewClient;

public class DWSActivity extends BaseActivity {

    public WebView webView;
    public WebSettings webSettings;
    /**
     * True from onPause until onResume, so each WebView pause is matched by exactly one resume.
     */
    public Boolean webPaused = false;
    public StringBuilder linkBuffer;
    /**
     * Set by a back press when the history is empty and cleared 2 s later; a back press made while
     * it is set leaves the activity.
     */
    public Boolean exitPrompted = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dwsactivity);

        //Init objects
        webView = findViewById(R.id.dood_player);
        webSettings = webView.getSettings();

        //Set WebView Configurations
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(false);
        webSettings.setDisplayZoomControls(false);
        // Together with the next line, this means pages cannot open new windows.
        webSettings.setSupportMultipleWindows(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        // Pages receive this user agent instead of the WebView's default one.
        webSettings.setUserAgentString("TNPT Library/1.0.3");

        //Restrict screenshots for non-admin accounts
        String accountEmail = "starter";
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        if (account != null) {
            accountEmail = account.email;
            // The local part before "@", with each dot spelled "dot", is what gets compared with
            // the admin string below.
            accountEmail = accountEmail.substring(0, accountEmail.indexOf("@"));
            if (accountEmail.contains(".")) {
                accountEmail = accountEmail.replace(".", "dot");
            }
        }
        if (!accountEmail.contains(getString(R.string.app_admin_mail))) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        //Intent for getting string
        Intent intent = getIntent();
        String linkSrc = intent.getStringExtra("testId");

        //Loading page using webview
        webView.setWebViewClient(new RayvilaWebViewClient(this));

        // The client is set before this call so that it also sees the first page load.
        webView.loadUrl(linkSrc);

        getBar().setTitle("Test Series");
        getBar().setHomeAsUpEnabled(true);

        //Load secret links
        linkBuffer = new StringBuilder();
        // Each line of the raw file is appended with a trailing newline, so the lines a and b give
        // "a\nb\n".
        InputStream inputStream = getResources().openRawResource(R.raw.secretlinks);
        BufferedReader reader = null;
        String receiveString = null;

        reader = new BufferedReader(new InputStreamReader(inputStream));
        try {
            if (inputStream != null) {
                while ((receiveString = reader.readLine()) != null) {
                    linkBuffer.append(receiveString);
                    linkBuffer.append("\n");
                }
            }
            // Closing the reader also closes the wrapped resource stream. If readLine throws, this
            // close is skipped and the exception is only printed.
            reader.close();

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            if (!exitPrompted) {
                Toast.makeText(this, "Press again to exit!!", Toast.LENGTH_SHORT).show();
                exitPrompted = true;
                // The Handler binds to the main looper because onBackPressed runs on the UI
                // thread, so the reset also runs there.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        exitPrompted = false;
                    }
                }, 2000);
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.dws_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // Handle action bar item clicks here.
        int id = item.getItemId();
        if (id == R.id.dws_reload) {
            webView.reload();
            Log.d(TAG, "onOptionsItemSelected: ");
        }
        // The superclass result is returned for every item, including reload.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The page's scripts and media pause with the screen; webPaused marks that onResume
        // resumes them.
        if (!webPaused)
            webView.onPause();
        webPaused = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (webPaused)
            webView.onResume();
        webPaused = false;
    }
}
