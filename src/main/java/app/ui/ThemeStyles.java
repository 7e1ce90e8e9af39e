package app.ui;

/**
 * Two int constants, each assigned once in a static block.
 */
public final class ThemeStyles {
    public static final int firstId;
    public static final int secondId;

  static  {
      firstId = 2131886371;
      secondId = 2131886373;
  }
}
