package ui.main

import kotlinx.coroutines.e1_2

/**
 * Sealed, so every subclass must be declared in this package and module.
 */
sealed class MainDispatcher : e1_2()
