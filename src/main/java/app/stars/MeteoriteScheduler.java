package app.stars;

import com.sofakingforever.stars.AnimatedStarsView;

/** Makes the star field's next meteorite (BackgroundTask kind 8) and is told when one ends. */
public final class MeteoriteScheduler {
    public final AnimatedStarsView view;

    public MeteoriteScheduler(AnimatedStarsView view) {
        this.view = view;
    }
}
