/*
 * Holds only the AnimatedStarsView it was built with; it has no scheduling code of its own.
 */
package app.stars;

import com.sofakingforever.stars.AnimatedStarsView;

/** The star field a meteorite is made for: target of BackgroundTask kind 8, which an ending streak posts again. */
public final class MeteoriteScheduler {
    public final AnimatedStarsView view;

    public MeteoriteScheduler(AnimatedStarsView view) {
        this.view = view;
    }
}
