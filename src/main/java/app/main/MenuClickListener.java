/*
 * Click handler for MainActivity menu items, where the action code picks the destination: 0 opens
 * CalcActivity, and any other value opens an ACTION_VIEW intent on the customer_support_number
 * string resource parsed as a Uri.
 */
package app.main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.briteren.tnptlibrary.MainActivity;
import com.briteren.tnptlibrary.R;
import com.briteren.tnptlibrary.imc.CalcActivity;

public final class MenuClickListener implements View.OnClickListener {
	public final MainActivity activity;
	public final int action;
	public MenuClickListener(MainActivity activity, int action) {
		this.action = action;
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		switch(this.action) {
		case 0:
			Intent intent = new Intent(activity, CalcActivity.class);
			activity.startActivity(intent);
			break;
		default:
			String temp_number = activity.getResources().getString(R.string.customer_support_number);
			intent = new Intent(android.content.Intent.ACTION_VIEW);
			// The string must parse as a URI that some installed app can view, or startActivity
			// throws ActivityNotFoundException.
			intent.setData(Uri.parse(temp_number));
			activity.startActivity(intent);
		}
	}
}
