// Stands in for the animated star-field view: the state its frame tasks read and set.
package com.sofakingforever.stars;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import app.meteors.FallingStreak;
import app.ranges.IntSpan;
import app.starshapes.StarSprite;
import app.stars.MeteoriteScheduler;

public class AnimatedStarsView extends View {
    public int viewWidth;
    public int viewHeight;
    public int[] starColors;
    public final Random random = new Random();
    public IntSpan meteoriteSpeedRange;
    public MeteoriteScheduler meteoriteListener;
    public FallingStreak meteorite; // the current one
    public Iterator starsIterator;
    public final List<StarSprite> stars = new ArrayList<>();
    public boolean redrawWanted;
    public boolean meteoritesEnabled;
    public long meteoriteDelayMs; // before the next meteorite

    public AnimatedStarsView(Context context) {
        super(context);
    }
}
