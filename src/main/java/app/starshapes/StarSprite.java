/*
 * Mutable twinkle state, stepped once per frame.
 */
package app.starshapes;

/** One star of the star field; it twinkles, its alpha moving by fade each frame between 0 and 255. */
public final class StarSprite {
    public int alpha;
    public int fade;

    public StarSprite(int alpha, int fade) {
        this.alpha = alpha;
        this.fade = fade;
    }

    public void step() {
        alpha += fade;
        if (alpha <= 0 || alpha >= 255) {
            // With alpha 250 and fade 10, a step gives 260, which is clamped to 255, and fade
            // becomes -10 for the way down.
            alpha = Math.max(0, Math.min(255, alpha));
            fade = -fade;
        }
    }
}
