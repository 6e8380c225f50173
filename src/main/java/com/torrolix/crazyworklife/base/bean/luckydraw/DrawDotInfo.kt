package com.torrolix.crazyworklife.base.bean.luckydraw

/**
 * Draws used (num) out of the day's draws (count), for the lucky-draw dot.
 */
data class DrawDotInfo(var num: Int = 0, var count: Int = 0)
