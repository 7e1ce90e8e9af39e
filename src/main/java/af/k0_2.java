/*
 * Adds no members; it only places j0_2 in the chain above f0_2.
 */
package af;

class k0_2 extends j0_2 {}
