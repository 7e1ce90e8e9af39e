/*
 * Three int constants, fixed once in a static initializer and never changed.
 */
package app.ui;

public final class ColorRes {
    public static final int firstId;
    public static final int secondId;
    public static final int thirdId;

  static  {
      firstId = 2131034160;
      secondId = 2131034211;
      thirdId = 2131034332;
  }
}
