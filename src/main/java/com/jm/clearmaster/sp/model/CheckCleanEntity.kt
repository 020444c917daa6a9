package com.jm.clearmaster.sp.model

/**
 * Whether this device has a rubbish clean on record.
 */
class CheckCleanEntity(var result: Boolean) : BaseEntity()
