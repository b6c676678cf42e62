/*
 * Shows a PDF that the launching intent names and locates, caches it under the app's external
 * files folder and reopens it at the last page viewed. onCreate rewrites a Drive share link into a
 * direct-download link, blocks screen capture for most accounts, creates the cache file, starts a
 * download when that file is empty, and then calls loadPdf. loadPdf reads the saved page into
 * pageNumber, onPageChanged keeps that value current as the viewer moves, and onPause writes it
 * back under the same per-file key.
 */
package com.briteren.tnptlibrary.file;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.WindowManager;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.briteren.tnptlibrary.R;
import com.shockwave.pdfium.PdfDocument;

import app.dispatch.BaseActivity;

import app.main.DownloadTask;

import message.MessageHelper;

import java.io.File;
import java.io.IOException;
import java.util.List;

import download.DownloadRequest;

import app.slices.BackgroundTask;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;

public class pdfView extends BaseActivity implements
        OnPageChangeListener,
        OnLoadCompleteListener,
        OnPageErrorListener,
        OnErrorListener {

    public MessageHelper logger;
    public String fileName;
    public File localFile;
    public PDFView pdfViewer;
    public SharedPreferences prefs;
    public String fileUrl;
    public Integer pageNumber = 0;

    /**
     * Walks the bookmark tree depth-first and logs each title and page index at error level; each
     * level down adds a "-", so a child of a top-level bookmark is logged with tag "--".
     */
    public static void printBookmarks(String tag, List<PdfDocument.Bookmark> tree) {
        for (PdfDocument.Bookmark bookmark : tree) {
            Log.e("FirebaseMessaging", String.format("%s %s, p %d", tag, bookmark.title, bookmark.pageIdx));

            if (bookmark.children.size() > 0) {
                printBookmarks(tag + "-", bookmark.children);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_view);

        logger = new MessageHelper(this);

        Intent intent = getIntent();
        // The "File URL" extra is required here, since replace is called on it directly.
        fileUrl = intent.getStringExtra("File URL");
        // Swaps the share-path prefix for the download-query prefix and strips the sharing suffix,
        // which leaves the file id at the end; URLs without these pieces pass through unchanged.
        fileUrl = fileUrl.replace("https://drive.google.com/file/d/", "https://drive.google.com/uc?export=download&id=");
        fileUrl = fileUrl.replace("/view?usp=sharing", "");
        fileName = intent.getStringExtra("File Name");

        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        String perm_user_email;
        if (account != null) {
            // Keeps the part of the email before "@" and spells each dot as "dot", so a local part
            // a.b becomes adotb; with no signed-in account the name is "starter".
            String user_email = account.email;
            int at = user_email.indexOf("@");
            perm_user_email = user_email.substring(0, at);
            if(perm_user_email.contains(".")){
                perm_user_email = perm_user_email.replace(".", "dot");
            }
        } else {
            perm_user_email = "starter";
        }
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays; it is left off
        // only when that name contains "sampleuser".
        if (!perm_user_email.contains("sampleuser")) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        File file = new File(getBaseContext().getExternalFilesDir("academy"), "pdf-files");

        boolean isDirectoryCreated = file.exists();

        if (!isDirectoryCreated) {
            // mkdir makes only this last folder; when the folder is neither present nor created,
            // nothing is loaded and prefs stays null.
            isDirectoryCreated = file.mkdir();
        }

        if (isDirectoryCreated) {
            localFile = new File(file, fileName);

            try {
                // createNewFile leaves an existing file untouched, so a zero length afterwards
                // means no content has been downloaded yet.
                localFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (localFile.length() == 0) {
                DownloadRequest request = new DownloadRequest(localFile, fileUrl);
                DownloadTask downloadTask = new DownloadTask(this);
                downloadTask.execute(request);
            }

            // loadPdf is called whether or not a download was started.
            loadPdf();
        }
    }

    @Override
    public final void onPause() {
        // commit writes synchronously under the same key that loadPdf reads; prefs stays null
        // when the cache directory could not be made and nothing was loaded.
        if (prefs != null)
            prefs.edit().putInt(fileName + "_pdf_pageNumber", pageNumber).commit();
        super.onPause();
    }

    public final void loadPdf(){
        // prefs is set here and later read by onPause; a file that was never opened before starts
        // at page 0.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        pageNumber = prefs.getInt(fileName + "_pdf_pageNumber", 0);
        try {
            // onCreate runs on the UI thread, so runOnUiThread runs the task inline, and any
            // exception it throws ends in a short failure message.
            runOnUiThread(new BackgroundTask(this, 6));
        } catch (Exception e) {
            logger.show("PDF Failed to load \uD83D\uDE11");
        }
    }

    @Override
    public final void onPageChanged(int page, int pageCount) {
        // Tracks the viewer's current page so onPause can save it.
        pageNumber = page;
    }

    @Override
    public final void loadComplete(int pageCount, List<PdfDocument.Bookmark> bookmarks) {
        printBookmarks("-", bookmarks);
    }

    @Override
    public final void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }
}
