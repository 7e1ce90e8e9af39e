/*
 * Callbacks for page selection, scroll position and scroll-state changes.
 */
package viewer;

/**
 * Page Listener
 */
public interface PageListener {
  void onPageSelected(int position);

  void onPageScrolled(int position, int v1);

  void onPageScrollStateChanged(int state);
}
