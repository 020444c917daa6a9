package com.jm.clearmaster.sp.model

/****
 *更新结果实体类
 *
 *
 */
class UpdateResultEntity(
    var type: String,
    var version: Boolean,
    var tips: String,
    var downUrl: Boolean
)
