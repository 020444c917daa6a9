/*
 * Event carrying a scan count, held as text rather than a number.
 */
package com.jm.clearmaster.sp.event

class CleanMemoryScanNumEvent(var scanNum: String)
