/*
 * Holds one public, mutable static int that reads 0 until some code assigns it.
 */
package resources.ids;

public class MiscIds {
    public static int miscId;
}
