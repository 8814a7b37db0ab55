/*
 * Applies a background tint to a view that is both a TintableView and an android.view.View, since
 * applySupportBackgroundTint casts it. The tint comes from one of three sources: the view's own
 * framework tint, an internal tint, or a tint set through setSupportBackgroundTintList. The helper
 * uses a process-wide DrawableManager fetched once in the constructor.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.WeakHashMap;

public final class BackgroundTintHelper {
    public TintInfo backgroundTint;
    public final DrawableManager drawableManager;
    /**
     * Checked after backgroundTint in the fallback path, so it applies only when no support tint is set.
     */
    public TintInfo internalBackgroundTint;
    /**
     * Scratch TintInfo reused on every apply instead of allocating. Its fields are cleared first
     * so values from an earlier call never carry over.
     */
    public TintInfo tmpTint;
    /**
     * -1 means no background resource id has been recorded.
     */
    public int backgroundResId = -1;
    public final TintableView view;

    public BackgroundTintHelper(TintableView tintableView) {
        this.view = tintableView;
        PorterDuff.Mode defaultMode = DrawableManager.DEFAULT_MODE;
        DrawableManager manager;
        // Under the class lock, the first constructor to find no instance creates it; later
        // constructors reuse the same DrawableManager.
        synchronized (DrawableManager.class) {
            if (DrawableManager.instance == null) {
                DrawableManager.initInstance();
            }
            manager = DrawableManager.instance;
        }
        this.drawableManager = manager;
    }

    public final void applySupportBackgroundTint() {
        View view2 = (View) this.view;
        Drawable background = view2.getBackground();
        if (background != null) {
            // The view's framework tint list or mode is consulted only when a support tint is set.
            // If the view reports neither, control falls through to the support tint and then the
            // internal tint.
            if (this.backgroundTint != null) {
                if (this.tmpTint == null) {
                    this.tmpTint = new TintInfo();
                }
                TintInfo tintInfo4 = this.tmpTint;
                tintInfo4.tintList = null;
                tintInfo4.hasTintList = false;
                tintInfo4.tintMode = null;
                tintInfo4.hasTintMode = false;
                WeakHashMap viewCache = ViewCompat.viewCache;
                ColorStateList backgroundTintList = view2.getBackgroundTintList();
                if (backgroundTintList != null) {
                    tintInfo4.hasTintList = true;
                    tintInfo4.tintList = backgroundTintList;
                }
                PorterDuff.Mode backgroundTintMode = view2.getBackgroundTintMode();
                if (backgroundTintMode != null) {
                    tintInfo4.hasTintMode = true;
                    tintInfo4.tintMode = backgroundTintMode;
                }
                // A view with a tint list but no mode sets only hasTintList, which is enough to
                // tint and return here.
                if (tintInfo4.hasTintList || tintInfo4.hasTintMode) {
                    DrawableManager.tintDrawable(background, tintInfo4, view2.getDrawableState());
                    return;
                }
            }
            TintInfo tintInfo2 = this.backgroundTint;
            if (tintInfo2 != null) {
                DrawableManager.tintDrawable(background, tintInfo2, view2.getDrawableState());
                return;
            }
            TintInfo tintInfo3 = this.internalBackgroundTint;
            if (tintInfo3 != null) {
                DrawableManager.tintDrawable(background, tintInfo3, view2.getDrawableState());
            }
        }
    }

    public final void setSupportBackgroundTintList(ColorStateList colorStateList) {
        if (colorStateList != null) {
            if (this.backgroundTint == null) {
                this.backgroundTint = new TintInfo();
            }
            TintInfo tintInfo = this.backgroundTint;
            tintInfo.tintList = colorStateList;
            tintInfo.hasTintList = true;
        } else {
            // Passing null clears the support tint, after which only internalBackgroundTint can
            // still be applied.
            this.backgroundTint = null;
        }
        applySupportBackgroundTint();
    }
}
