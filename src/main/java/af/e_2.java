/*
 * Rejects a toIndex above size; toIndex equal to size passes.
 */
package af;

class e_2 {
    public static final void a(int toIndex, int size) {
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }
}
