/*
 * Update response: the BaseEntity fields plus a result payload.
 */
package com.jm.clearmaster.sp.model

class UpdateEntity(var result: UpdateResultEntity) : BaseEntity()
