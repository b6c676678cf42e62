/*
 * State of one meteorite streak: its position starts at x = width and y = startY, and it keeps its
 * speed, color, tail length, the scheduler it reports to and one reusable anti-aliased Paint.
 */
package app.meteors;

import android.graphics.Paint;

import app.stars.MeteoriteScheduler;

/**
 * A meteorite: enters at the right edge at startY and falls left; its tail is a quarter of size
 * long.
 */
public final class FallingStreak {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float speed;
    public final float length;
    public final int color;
    public final MeteoriteScheduler listener;
    public int x;
    public int y;
    public boolean finished;

    public FallingStreak(int size, int width, int startY, int speed, int color, MeteoriteScheduler listener) {
        this.x = width;
        this.y = startY;
        this.speed = speed;
        // Float division keeps fractions: size 100 gives a tail of 25, and size 10 gives 2.5.
        this.length = size / 4f;
        this.color = color;
        this.listener = listener;
    }
}
