/*
 * Runs one of two background jobs on an AsyncTask, chosen by the constructor that built it. Mode 0
 * GETs a URL with OkHttp, then on the UI thread stores the body in FrontActivity's preferences
 * under the given key, counts the finished download and moves to SignIn once the count reaches 2.
 * Mode 1 shows a non-cancelable progress dialog, streams a URL into a file, dismisses the dialog
 * and calls pdfView.loadPdf if the file exists and a network is connected. The dialog field holds
 * the String key in mode 0 and the ProgressDialog in mode 1, so onPreExecute must run before
 * doInBackground in mode 1.
 */
package app.main;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.briteren.tnptlibrary.FrontActivity;
import com.briteren.tnptlibrary.SignIn;
import com.briteren.tnptlibrary.file.pdfView;

import app.dispatch.Host;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import download.DownloadRequest;

public final class DownloadTask extends AsyncTask {
	// 0: fetch text for FrontActivity, 1: download a file for pdfView
	public final int mode;
	/**
	 * Declared as Host, but each mode casts it to the activity its constructor took: FrontActivity
	 * in mode 0, pdfView in mode 1.
	 */
	public final Host context;
	// mode 0: preferences key for the result; mode 1: the progress dialog
	public Object dialog;
	
	public DownloadTask(FrontActivity context, String token) {
		this.mode = 0;
		this.context = context;
		this.dialog = token;
	}

	/**
	 * No dialog is passed in here; the field stays null until onPreExecute creates the
	 * ProgressDialog.
	 */
	public DownloadTask(pdfView context) {
		this.mode = 1;
		this.context = context;
	}

	 @Override
	 public final Object doInBackground(Object[] files) {
		switch(mode) {
		// Every mode other than 0 lands here, and only the first DownloadRequest is downloaded.
		default:
			final DownloadRequest spec = (DownloadRequest) files[0];
			String url = spec.url;
			File des = spec.file;
			// Opening the stream creates or truncates the target file before any bytes arrive,
			// which is why the catch block deletes it.
			try (FileOutputStream fos = new FileOutputStream(des)) {
				URL u = new URL(url);
				HttpURLConnection c = (HttpURLConnection) u.openConnection();
				c.connect();
				try (InputStream in = c.getInputStream()) {
					final byte[] buffer = new byte[8192];
					int len = 0;
					// read returns -1 at end of stream; the loop stops on any value of 0 or less
					// and writes only the len bytes actually read on each pass.
					while (( len = in.read(buffer)) > 0) {
						fos.write(buffer, 0, len);
					}
				}
				fos.close();
			} catch (final Exception ex) {
				ex.printStackTrace();
				// A failed download leaves no partial file, so the next open downloads it again.
				des.delete();
				final SpannableString errmsg = new SpannableString("ERROR DOWNLOADING");
				((pdfView) context).runOnUiThread(() -> ((ProgressDialog) dialog).setMessage(errmsg));
			}
			((ProgressDialog)dialog).dismiss();
			ConnectivityManager conn = (ConnectivityManager) ((pdfView)context).logger.context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo nw = conn.getActiveNetworkInfo();
			// loadPdf runs only when the download succeeded and a network is connected.
			if (des.exists() && nw != null && nw.isConnected()) {
				((pdfView)context).loadPdf();
			}
			return null;
		case 0:
			// The varargs array is cast to String[], so callers must pass Strings, and only req[0]
			// is fetched.
			final String[] req = (String[]) files;
			OkHttpClient client = new OkHttpClient();
			Log.d("ContentValues", "callAsyncGET: " + req[0]);
			Request.Builder builder = new Request.Builder();
			builder.url(req[0]);
			Request request = builder.build();
			String result = null;
			try {
				// execute blocks this background thread, and only IOException is caught. The
				// Crashlytics key records the URL only after a successful fetch.
				result = client.newCall(request).execute().body().string();
				FirebaseCrashlytics.getInstance().setCustomKey("db menu link", req[0]);
			} catch (final IOException e) {
				e.printStackTrace();
			}
			return result;
		}
	 }

	 @Override
	 public final void onPreExecute() {
		 switch(mode) {
		 default:
			 super.onPreExecute();
			 ProgressDialog dialog = new ProgressDialog((pdfView)context);
			 this.dialog = dialog;
			 ((ProgressDialog)this.dialog).setMessage("Downloading Database...");
			 final SpannableString message = new SpannableString("Downloading Files");
			 message.setSpan(new RelativeSizeSpan(1f), 0, message.length(), 0);
			 message.setSpan(new ForegroundColorSpan(Color.BLACK), 0, message.length(), 0);
			 dialog.setMessage(message);
			 ((ProgressDialog)this.dialog).setCancelable(false);
			 ((ProgressDialog)this.dialog).show();
			break;
		 
		 case 0:
			 super.onPreExecute();
			 break;
		 }
	 }

	 @Override
	 public final void onPostExecute(Object resp) {
		 switch(mode) {
		 default:
			 super.onPostExecute(resp);
			 break;
			 
		 case 0:
			 final String response = (String) resp;
			 // A null response means the fetch threw; the counter below still rises, so a failed
			 // fetch counts toward the 2 needed to continue.
			 if(response != null) {
					Log.d("ContentValues", "onPostExecute: " + response);
					((FrontActivity)context).prefs.
							edit().
							putString((String)dialog, response).
							commit();
				} else {
					((FrontActivity)context).helper.show("Server connection failed!");
				}
				((FrontActivity)context).finishedDownloads +=1;
				// SignIn starts only when the count reaches exactly 2, whether or not each fetch
				// succeeded, and the front screen is then closed.
				if (((FrontActivity)context).finishedDownloads == 2) {
					((FrontActivity)context).startActivity(new Intent(((FrontActivity)context).getApplicationContext(),SignIn.class));
					((FrontActivity)context).finish();
				}
				super.onPostExecute(response);
			 break;
		 }
	 }
}
