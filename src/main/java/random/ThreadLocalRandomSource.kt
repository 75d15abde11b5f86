/*
 * Serves a java.util.Random taken from its ThreadRandomHolder on each read of Random.
 */
package random

import java.util.Random

public class ThreadLocalRandomSource : RandomSource() {
    public val threadRandom: ThreadRandomHolder = ThreadRandomHolder()

    override val Random: Random
        get() = threadRandom.get()
}
