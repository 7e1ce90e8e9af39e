/*
 * Three int constants, each assigned once in a static block.
 */
package app.ui;

public final class StringRes {
    public static final int firstId;
    public static final int secondId;
    public static final int thirdId;

  static  {
      firstId = 2131820844;
      secondId = 2131821393;
      thirdId = 2131821419;
  }
}
