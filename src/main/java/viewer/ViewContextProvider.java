package viewer;

import android.content.Context;

/**
 * View Context Provider
 */
public interface ViewContextProvider {
  /**
   * Supplies the Context for view operations.
   */
  Context getContext();
}
