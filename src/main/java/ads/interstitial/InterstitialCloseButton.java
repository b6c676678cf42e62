/*
 * Builds a frame holding one close image button for an interstitial, choosing the button's icon
 * from a string setting, sizing it from a CloseButtonPadding and optionally fading it in. The
 * constructor does all setup in a fixed order: icon, then padding and layout, then the fade. It
 * skips the fade when the configured duration is zero or less. Clicks on either the frame or the
 * button reach the single onClick, which forwards them to the CloseListener. setCloseButtonVisible
 * later hides or shows the button.
 */
package ads.interstitial;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.CloseAnimationListener;
import androidx.recyclerview.widget.CloseButtonPadding;

import com.google.android.gms.internal.ads.zzbgo;
import com.google.android.gms.internal.ads.zzbgq;
import com.google.android.gms.internal.ads.zzblb;
import com.google.android.gms.internal.ads.zzblj;
import com.google.android.gms.internal.ads.zzcis;
import com.google.android.gms.internal.ads.zzciz;
import com.briteren.tnptlibrary.R;

import app.notice.ServiceLocator;

public final class InterstitialCloseButton extends FrameLayout implements View.OnClickListener {

    /**
     * Notified when this view or the close button is clicked.
     */
    public final CloseListener clickListener;
    /**
     * The visible close button.
     */
    public final ImageButton closeButton;

    /**
     * The frame registers itself as its own click listener before the button exists, so the whole
     * frame area acts as a close target. The button gets the same listener further down.
     */
    public InterstitialCloseButton(Context context, CloseButtonPadding closeButtonPadding, CloseListener closeListener) {
        super(context);
        clickListener = closeListener;
        setOnClickListener(this);
        closeButton = new ImageButton(context);

        zzblb<String> zzaP = zzblj.zzaP;
        // The style string chooses the icon. Empty or "default" gives the system btn_dialog icon,
        // and "white" and "black" pick the two bundled circle drawables. Any other value leaves
        // drawable null and falls back to btn_dialog.
        String style = zzbgq.zzc().zzb(zzaP);
        if (TextUtils.isEmpty(style) || "default".equals(style)) {
            closeButton.setImageResource(android.R.drawable.btn_dialog);
        } else {
            // Resources come from ServiceLocator, not from the context passed in; when they are
            // null the default icon is used.
            Resources resources = ServiceLocator.INSTANCE.requestQueue.getResources();
            if (resources != null) {
                Drawable drawable = null;
                try {
                    if ("white".equals(style)) {
                        drawable = resources.getDrawable(R.drawable.admob_close_button_white_circle_black_cross);
                    } else if ("black".equals(style)) {
                        drawable = resources.getDrawable(R.drawable.admob_close_button_black_circle_white_cross);
                    }
                } catch (Resources.NotFoundException e) {
                    // A missing bundled resource is only logged and leaves drawable null, so the
                    // fallback below still sets an icon.
                    zzciz.zze("Close button resource not found, falling back to default.");
                }

                if (drawable == null) {
                    closeButton.setImageResource(android.R.drawable.btn_dialog);
                } else {
                    closeButton.setImageDrawable(drawable);
                    // CENTER scale shows the bundled drawable at its own size inside the padded
                    // button instead of stretching it.
                    closeButton.setScaleType(ImageView.ScaleType.CENTER);
                }
            } else {
                closeButton.setImageResource(android.R.drawable.btn_dialog);
            }
        }

        // A transparent background leaves only the icon visible over the interstitial.
        closeButton.setBackgroundColor(Color.TRANSPARENT);
        closeButton.setOnClickListener(this);
        zzbgo.zzb();

        // Each CloseButtonPadding value passes through zzcis.zzs with the context before it is
        // applied. The top padding is always zzs of 0.
        int zzs = zzcis.zzs(context, closeButtonPadding.left);
        zzbgo.zzb();
        int top = zzcis.zzs(context, 0);
        zzbgo.zzb();
        int right = zzcis.zzs(context, closeButtonPadding.right);
        zzbgo.zzb();
        closeButton.setPadding(
                zzs,
                top,
                right,
                zzcis.zzs(context, closeButtonPadding.bottom)
        );
        closeButton.setContentDescription("Interstitial close button");
        zzbgo.zzb();

        // The child is size + left + right wide and size + bottom tall, so the padding sits inside
        // the button's own bounds. For example, size 32, left 4, right 4 and bottom 4 give zzs of
        // 40 by zzs of 36, centered in the frame.
        zzs = zzcis.zzs(context, closeButtonPadding.size + closeButtonPadding.left + closeButtonPadding.right);
        zzbgo.zzb();

        addView(closeButton, new FrameLayout.LayoutParams(
                zzs,
                zzcis.zzs(context, closeButtonPadding.size + closeButtonPadding.bottom),
                Gravity.CENTER
        ));


        zzblb<Long> zzaQ = zzblj.zzaQ;
        long fadeDuration = zzbgq.zzc().zzb(zzaQ).longValue();
        // With a fade duration of zero or less the constructor ends here, leaving the button fully
        // opaque with no animation.
        if (fadeDuration <= 0) {
            return;
        }
        zzblb<Boolean> zzaR = zzblj.zzaR;
        // A CloseAnimationListener built from this view and 2 is attached only when the zzaR flag
        // is true; otherwise the fade runs with no listener.
        CloseAnimationListener byNonNull = (zzbgq.zzc().zzb(zzaR).booleanValue()) ?
                new CloseAnimationListener(this, 2) : null;

        // Fade the button in over the configured duration.
        closeButton.setAlpha(0f);
        closeButton.animate().alpha(1).setDuration(fadeDuration).setListener(byNonNull);
    }

    // true hides the button and stops its fade-in; false shows it.
    public final void setCloseButtonVisible(boolean visible) {
        // When the fade duration setting is zero or less this branch returns right after setting
        // GONE, so the animation is cancelled only when the setting is positive.
        if (visible) {
            closeButton.setVisibility(View.GONE);
            long fadeDuration = zzbgq
                    .zzc()
                    .zzb(zzblj.zzaQ);
            if (fadeDuration <= 0) {
                return;
            }
            closeButton.animate().cancel();
            closeButton.clearAnimation();
        } else {
            closeButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onClick(View v) {
        // Both the frame and the button route their clicks here, so one tap gives one onClose
        // call; with no listener the click is ignored.
        if (clickListener == null) return;
        clickListener.onClose();
    }

}
