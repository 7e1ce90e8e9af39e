/*
 * Listener for MojitoView readiness, loading, alpha, transform offsets, swipe direction flags and
 * exit.
 */
package viewer;

import net.lanrorel.mojito.MojitoView;

public interface ViewerListener {
  void onReady(MojitoView view, boolean isValid);
  void onLoading(boolean isLoading);

  void onAlpha(float alpha);

  void onTransform(MojitoView view, float x, float y);

  void onSwipe(boolean up, boolean down);

  void onExit();
}
