/*
 * Declares a sealed main-thread coroutine dispatcher base on MainCoroutineDispatcher.
 */
package ui.main

import kotlinx.coroutines.MainCoroutineDispatcher

sealed class MainDispatcher : MainCoroutineDispatcher()
