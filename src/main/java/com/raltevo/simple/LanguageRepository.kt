package com.raltevo.simple

import com.realtime.translator.R
import com.alvolor.android.menu.bean.Language

/**
 * The fixed language lists of the pickers that don't load theirs from the server: simultaneous
 * interpretation (the recognizer's language pairs), document and webpage translation. The webpage
 * list starts empty, and its picker fills it with its own built-in set.
 */
object LanguageRepository {
    val simVoiceLanguages: List<Language> by lazy {
        listOf(
            Language("zh-CHS", AppContext.getString(R.string.ts_yd_zh_chs)),
            Language("en", AppContext.getString(R.string.ts_yd_en)),
            Language("ja", AppContext.getString(R.string.ts_yd_ja)),
            Language("ko", AppContext.getString(R.string.ts_yd_ko)),
            Language("fr", AppContext.getString(R.string.ts_yd_fr)),
            Language("es", AppContext.getString(R.string.ts_yd_es)),
            Language("pt", AppContext.getString(R.string.ts_yd_pt)),
            Language("ru", AppContext.getString(R.string.ts_yd_ru)),
            Language("vi", AppContext.getString(R.string.ts_yd_vi)),
            Language("de", AppContext.getString(R.string.ts_yd_de)),
            Language("ar", AppContext.getString(R.string.ts_yd_ar)),
            Language("nl", AppContext.getString(R.string.ts_yd_nl)),
            Language("it", AppContext.getString(R.string.ts_yd_it)),
            Language("th", AppContext.getString(R.string.ts_yd_th)),
            Language("id", AppContext.getString(R.string.ts_yd_id)),
        )
    }

    val documentLanguages: List<Language> by lazy {
        LanguageMap.languageNameRes.map { (code, nameRes) -> Language(code, AppContext.getString(nameRes)) }
    }

    val webpageLanguages: MutableList<Language> = ArrayList()
}
