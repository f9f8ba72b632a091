/*
 * Saves or removes the current translation as a favorite: when collect is true it inserts the
 * model's language codes, texts and timerMillis, then reports a collect event; otherwise it
 * deletes by timerMillis.
 */
package com.raltevo.simple

import com.alvolor.android.menu.database.bean.TextTransCollectBean
import com.alvolor.android.menu.module.text.HomeTextTranslationViewModel

/**
 * 协程任务：收藏开关
 */
fun toggleCollect(
  collect: Boolean,
  model: HomeTextTranslationViewModel
) {
  if (collect) {
    model.textTransCollectDao.insert(
      TextTransCollectBean(
        model.sourceLanguageCode, model.targetLanguageCode,
        model.lastSourceText, model.translatedText,
        model.timerMillis
      )
    )
    AnalyticsReporter.reportTextProcess(model.translatedText, "collect")
  } else model.textTransCollectDao.deleteByHistoryId(model.timerMillis)
}
