/*
 * The map view's options: flags, gravities (Gravity values), margins as {left, top, right, bottom},
 * the pitch range, the local font family and the colour shown while loading. MapOptionsBuilder
 * writes them; the map view takes them at construction.
 */
package unnamed;

public final class i40 {
    /** Texture view mode. */
    public boolean o;
    /** Attribution shown. */
    public boolean k;
    /** Local ideograph font used (locale or text labels). */
    public boolean J;
    /** Logo shown. */
    public boolean f;
    /** Locale-aware labels. */
    public boolean K;
    /** Rotate animation. */
    public boolean w;
    /** Fling. */
    public boolean A;
    /** Horizontal scroll. */
    public boolean v;
    /** Quick zoom. */
    public boolean z;
    /** Double-tap gestures. */
    public boolean y;
    /** Local ideograph font family. */
    public String G;
    /** Compass, attribution and logo gravity. */
    public int p;
    public int l;
    public int h;
    /** Foreground load colour. */
    public int L;
    /** Compass, attribution and logo margins. */
    public int[] q;
    public int[] m;
    public int[] i;
    /** Minimum and maximum pitch. */
    public float r = 0.0f;
    public float s = 60.0f;
}
