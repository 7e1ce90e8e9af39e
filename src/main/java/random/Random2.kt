/*
 * Defines an integer random source. The companion builds one shared platform default: getDefault
 * returns that source itself, while Default is a wrapper that forwards nextInt to it. Serializing
 * the wrapper writes a holder whose readResolve yields Default again.
 */
package random

import platform.RandomSources
import java.io.Serializable

abstract class Random2 {
    abstract fun nextInt(): Int

    companion object {
        public val Default = DefaultRandom

        private val defaultImpl: Random2 = RandomSources.DefaultRandomSource.defaultRandom()

        public fun getDefault(): Random2 = defaultImpl
    }

    public object DefaultRandom : Random2(), Serializable {
        override fun nextInt(): Int = defaultImpl.nextInt()

        // Serialized as a holder that resolves back to the shared instance
        private fun writeReplace(): Any = DefaultRandomHolder

        private object DefaultRandomHolder : Serializable {
            private fun readResolve(): Any = Default
        }
    }
}
