/*
 * Animator listener that reacts only to the end of an animation. It takes the AnimatedView held in
 * holder.target, resets its layer type, hides it and notifies it through onHideComplete.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class HideViewOnAnimationEnd extends AnimatorListenerAdapter {
   public final PrefsHolder holder;
   public final View view;

   public HideViewOnAnimationEnd(PrefsHolder holder, View view) {
    super();

      this.holder = holder;
      this.view = view;
   }

   @Override
   public final void onAnimationCancel(Animator animator) {
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      AnimatedView widget = (AnimatedView) this.holder.target;
      // Layer type 0 is View.LAYER_TYPE_NONE and visibility 4 is View.INVISIBLE, so the view keeps
      // its layout space. Android still calls onAnimationEnd after a cancel, so a cancelled
      // animation also hides the view.
      widget.setLayerType(0, null);
      widget.setVisibility(4);
      widget.onHideComplete();
   }

   @Override
   public final void onAnimationStart(Animator animator) {
   }
}
