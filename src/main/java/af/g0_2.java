/*
 * Declares an empty package-private class with no members and no explicit superclass.
 */
package af;

class g0_2 {}
