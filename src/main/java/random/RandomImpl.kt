/*
 * Supplies random by reading a java.util.Random from RandomStorage on every access.
 */
package random

import java.util.Random

class RandomImpl : AbstractRandom() {
    override val random: Random
        get() {
            return randomStorage.get() as Random
        }

    private val randomStorage = RandomStorage()
}
