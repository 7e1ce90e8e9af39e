/*
 * Returns the calling thread's ThreadLocalRandom on each getRandom call.
 */
package util.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import random.AbstractRandom

/**
 * 定义一个获取 ThreadLocalRandom 提供者类。
 */
class ThreadLocalRandomProvider : AbstractRandom() {
    override fun getRandom(): Random {
        return ThreadLocalRandom.current()
    }
}
