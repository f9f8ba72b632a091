package com.tools.pay.entity

/** One tap on a purchase button (down and up points, pointer data, the view's place), sent to /api/v1/event. */
class ClickParam {
    var caseType: String? = null
    var actionDownX = 0f
    var actionDownY = 0f
    var actionDownRawX = 0f
    var actionDownRawY = 0f
    var actionDownTs = 0L
    var actionUpX = 0f
    var actionUpY = 0f
    var actionUpRawX = 0f
    var actionUpRawY = 0f
    var actionUpTs = 0L
    var pressure = 0f
    var size = 0f
    var toolType = 0
    var deviceId = 0
    var source = 0
    var viewOriginRawX = 0
    var viewOriginRawY = 0
    var viewWidth = 0
    var viewHeight = 0
}
