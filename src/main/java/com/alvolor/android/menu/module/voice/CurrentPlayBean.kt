package com.alvolor.android.menu.module.voice

import com.alvolor.android.menu.database.bean.VoiceTransBean

/**
 * The row being read aloud: its adapter position (-1 for none) and its bean.
 */
class CurrentPlayBean(var pos: Int, var data: VoiceTransBean?)
