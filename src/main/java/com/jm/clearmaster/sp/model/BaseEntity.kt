/*
 * Shared response fields, all nullable and null until assigned.
 */
package com.jm.clearmaster.sp.model

/****
 *接口返回基础实体类
 *
 *
 */
open class BaseEntity {
    var code: String? = null
    var success: Boolean? = null
    var message: String? = null
}
