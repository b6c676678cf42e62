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
    public int t; // width
    public int u; // height
    public int[] p; // star colours
    public final Random B = new Random();
    public IntSpan v; // meteorite speed range
    public MeteoriteScheduler E; // meteorite listener
    public FallingStreak x; // current meteorite
    public Iterator y; // stars iterator
    public final List<StarSprite> w = new ArrayList<>(); // stars
    public boolean s; // a redraw is wanted
    public boolean F; // meteorites enabled
    public long G; // delay before the next meteorite, ms

    public AnimatedStarsView(Context context) {
        super(context);
    }
}
