/*
 * Checks that the close button's look follows the style flag and that a click reaches the close
 * listener.
 */
package ads.interstitial;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import androidx.recyclerview.widget.CloseButtonPadding;

import com.google.android.gms.internal.ads.zzblj;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InterstitialCloseButtonTest {
    private int closes;

    /**
     * Both flag values are set before the button is made. The padding's last value is 32, and the
     * lambda counts how many times the listener is called.
     */
    private InterstitialCloseButton button(String style) {
        zzblj.zzaP.value = style;
        zzblj.zzaQ.value = 0L;
        return new InterstitialCloseButton(RuntimeEnvironment.getApplication(),
                new CloseButtonPadding(0, 0, 0, 32), () -> closes++);
    }

    @Test
    public void whiteStyleShowsWhiteDrawable() {
        GradientDrawable d = (GradientDrawable) button("white").closeButton.getDrawable();
        assertEquals(Color.WHITE, d.getColor().getDefaultColor());
    }

    @Test
    public void emptyStyleShowsPlatformIconAndClickTellsListener() {
        // An empty style falls back to the platform's btn_dialog drawable, and a single click is
        // counted exactly once.
        InterstitialCloseButton b = button("");
        assertEquals(android.R.drawable.btn_dialog, shadowOf(b.closeButton.getDrawable()).getCreatedFromResId());
        b.closeButton.performClick();
        assertEquals(1, closes);
    }
}
