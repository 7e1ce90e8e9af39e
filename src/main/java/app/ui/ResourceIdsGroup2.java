/*
 * Holds three int constants, set once in the static initializer.
 */
package app.ui;

public final class ResourceIdsGroup2 {
    public static final int firstId;
    public static final int secondId;
    public static final int thirdId;

  static  {
      firstId = 2131165592;
      secondId = 2131165594;
      thirdId = 2131166057;
  }
}
