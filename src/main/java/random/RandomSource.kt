package random

import kotlin.random.Random

/**
 * The random number source a platform supplies (see ThrowableSuppressor.createRandomSource).
 */
abstract class RandomSource : Random()
