/*
 * Holds the state of a text translation screen and turns each TextAction from the view into
 * TextTransEvent posts on uiState. The language codes and names, the last source and translated
 * text, the history-mode flag and the clear/undo toggle are shared by every branch of
 * onViewAction, so one action can change what a later one does. Long work runs on viewModelScope:
 * startup language setup, translation requests, history loading and collect toggling. languageJob
 * and translateJob keep only the newest run of each, and onCleared cancels them together with the
 * countdown timer.
 */
package com.alvolor.android.menu.module.text

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.google.mlkit.nl.languageid.LanguageIdentification
import com.realtime.translator.R
import com.alvolor.android.menu.bean.Language
import com.alvolor.android.menu.database.AppDatabase
import com.alvolor.android.menu.database.bean.TextTransHistoryBean
import com.alvolor.android.menu.event.MsgEvent
import com.raltevo.simple.ActionQueue
import com.raltevo.simple.AnalyticsReporter
import com.raltevo.simple.AppContext
import com.raltevo.simple.toggleCollect
import com.raltevo.simple.CollectionUtils
import com.raltevo.simple.CountDownTimer2
import com.raltevo.simple.FeatureFlags
import com.raltevo.simple.FlowFactory
import com.raltevo.simple.HistoryRepository
import com.raltevo.simple.JsonUtils
import com.raltevo.simple.LanguageInitLambda
import com.raltevo.simple.LanguageLoader
import com.raltevo.simple.LanguageUtils
import com.raltevo.simple.LanguageUtils2
import com.raltevo.simple.RequestBuilder
import com.raltevo.simple.NetworkUtil
import com.raltevo.simple.RegexHolder
import com.raltevo.simple.RequestExceptionHandler
import com.raltevo.simple.RequestLaunchBlock
import com.raltevo.simple.TranslatorLanguagePrefs
import com.raltevo.simple.VipCountDownTimeManager
import com.raltevo.simple.VipPreferences
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList
import java.util.regex.Matcher

class HomeTextTranslationViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Single event stream for the view; it starts with an empty ShowError so collectors have a
     * first value before any action arrives.
     */
    val uiState = FlowFactory.create<TextTransEvent>(TextTransEvent.ShowError(""))

    val textTransCollectDao by lazy {
        AppDatabase.getDatabase(AppContext.context).textTransCollectDao()
    }
    val languageLoader = LanguageLoader()

    /**
     * Handle to the running startup language task, cancelled before StartAction launches a new one
     * so that two setups never overlap.
     */
    var languageJob: Job? = null
    /**
     * Handle to the current translation request, cancelled when a new request starts, on
     * BackAction and in onCleared.
     */
    var translateJob: Job? = null
    /**
     * Created lazily on RetryAction and only when null, so it keeps the remaining time from when
     * it was built until ShowHistoryAction drops it.
     */
    var countDownTimer: CountDownTimer2? = null

    /**
     * True until the first RetryAction; that first call only clears it and skips the countdown and
     * layout logic.
     */
    var initialCountdown: Boolean = true
    /**
     * Mirrors input focus: true while the input is focused, and most branches hide the translate
     * and speech buttons and skip history refresh while it is set.
     */
    var historyMode = false
    /**
     * Set when a translation is shown from the cache, so the next back press posts ResultCleared.
     */
    var showingCachedResult = false
    var toggleState = 0 // 0 = purge, 1 = quash

    /**
     * Compared with new input to decide whether translatedText can be shown again without a
     * request; clearTranslation empties it.
     */
    var lastSourceText: String = ""
    /**
     * Input text saved by the purge toggle so a second click can restore it.
     */
    var pendingText: String = ""
    var translatedText: String = ""
    /**
     * Codes start as "-1" and are set by applyInitialLanguages, the swap branch and the two
     * language-select actions.
     */
    var sourceLanguageCode: String = "-1"
    var sourceLanguageName: String = ""
    var targetLanguageCode: String = "-1"
    var targetLanguageName: String = ""
    var timerMillis: Long = 0


    val pendingActions = ActionQueue()

    /**
     * Picks the startup language pair: a saved language wins, and otherwise defaults depend on
     * whether the system language is Chinese. Both branches post TextLanguagePair with the target
     * name first.
     */
    fun applyInitialLanguages(
        result: List<Language>,
        targetLang: Language?,
        sourceLang: Language?,
    ) {
        val systemCode = LanguageUtils2.languageCode()
        val languageUtils = LanguageUtils.instance
        // Chinese system language: the default is zh as source and en as target, with names from
        // string resources.
        if (languageUtils.isChineseCode(systemCode)) {
            sourceLanguageCode = sourceLang?.language ?: "zh"
            sourceLanguageName = sourceLang?.name ?: AppContext.getString(R.string.ts_main_chinese)

            targetLanguageCode = targetLang?.language ?: "en"
            targetLanguageName = targetLang?.name ?: AppContext.getString(R.string.ts_main_english)

            uiState.post(TextTransEvent.TextLanguagePair(targetLanguageName, sourceLanguageName))
        } else {
            val locale = LanguageUtils2.currentLocale()
            // Otherwise the source defaults to the system code and the locale display name, and
            // the target defaults to zh.
            sourceLanguageCode = sourceLang?.language ?: systemCode
            sourceLanguageName = sourceLang?.name ?: locale.displayName

            if (targetLang != null) {
                targetLanguageCode = targetLang.language
                targetLanguageName = targetLang.name
            } else {
                targetLanguageCode = "zh"
                // Looks up the display name for zh in the loaded list; with duplicates the last
                // match wins, and with no match the name stays as it was.
                for (item in result) {
                    if (targetLanguageCode == item.language) {
                        targetLanguageName = item.name
                    }
                }
                // The resource name is used only if no name was found, so a list without zh still
                // shows a readable target.
                if (TextUtils.isEmpty(targetLanguageName)) {
                    targetLanguageName = AppContext.getString(R.string.ts_main_chinese)
                }
            }

            uiState.post(TextTransEvent.TextLanguagePair(targetLanguageName, sourceLanguageName))
        }
    }

    // 没有保存过的语言或最近列表为空时，写入当前语言作为默认值
    fun saveDefaultLanguages(
        target: Language?,
        source: Language?,
        targetRecentList: List<Language>?,
        sourceRecentList: List<Language>?,
    ) {
        // If either saved language is missing, both are saved again from the current fields, so
        // this must follow applyInitialLanguages to store the resolved pair rather than the "-1"
        // defaults.
        if (target == null || source == null) {
            val featureFlags = FeatureFlags.getInstance()
            val languageUtils = LanguageUtils.instance
            val sourceLang = languageUtils.createLanguage(sourceLanguageCode, sourceLanguageName)
            val targetLang = languageUtils.createLanguage(targetLanguageCode, targetLanguageName)
            featureFlags.saveSourceLanguage(sourceLang)
            featureFlags.saveTargetLanguage(targetLang)
        }
        // A null recent list is left alone; only a list that is present but empty is seeded with
        // the current language.
        if (sourceRecentList != null && sourceRecentList.isEmpty()) {
            FeatureFlags.getInstance().addRecentSourceByCode(sourceLanguageCode, sourceLanguageName)
        }
        if (targetRecentList != null && targetRecentList.isEmpty()) {
            FeatureFlags.getInstance().addRecentTargetByCode(targetLanguageCode, targetLanguageName)
        }
    }

    /**
     * Single entry point for view actions; each branch posts events and may change the shared
     * fields, so branch order does not matter but call order between actions does.
     */
    fun onViewAction(viewAction: TextAction) {
        when (viewAction) {
            is TextAction.StartAction -> {
                // Local copy of the recent source list, handed to the startup coroutine together
                // with the target copy.
                val sourceRecentList: MutableList<Language> = ArrayList()
                viewAction.apply {
                    val featureFlags = FeatureFlags.getInstance()
                    val recentHistorySourceListString =
                        TranslatorLanguagePrefs.instance.getPreferences().getString(
                            "text_source_recent_history_list",
                            ""
                        )
                    // 读取上次使用语言--源语言
                    if (!TextUtils.isEmpty(recentHistorySourceListString)) {
                        try {
                            // Saved recents replace the in-memory list only when they parse to a
                            // non-empty list; an empty or null parse keeps what FeatureFlags
                            // already holds.
                            val list = Gson().fromJson<List<Language>>(
                                recentHistorySourceListString,
                                object : TypeToken<List<Language>>() {}.type
                            )
                            if (CollectionUtils.isNotEmpty(list)) {
                                featureFlags.recentSourceLanguages.clear()
                                featureFlags.recentSourceLanguages.addAll(list)
                            }
                        } catch (e: JsonParseException) {
                            // A list that does not parse leaves the in-memory recent list as it is.
                        }
                    }
                    // The copy is taken after the reload, so the coroutine gets either the saved
                    // list or the previous in-memory one.
                    sourceRecentList.addAll(featureFlags.recentSourceLanguages)
                }

                // 读取上次使用语言--目标语言
                val targetRecentList: MutableList<Language> = ArrayList()
                viewAction.apply {
                    val featureFlags = FeatureFlags.getInstance()
                    val recentHistoryTargetListString =
                        TranslatorLanguagePrefs.instance.getPreferences().getString(
                            "TEXT_TARGET_RECENT_HISTORY_LIST",
                            ""
                        )
                    // Same reload as for the source list, but read from a preference key written
                    // in upper case.
                    if (!TextUtils.isEmpty(recentHistoryTargetListString)) {
                        try {
                            val list = Gson().fromJson<List<Language>>(
                                recentHistoryTargetListString,
                                object : TypeToken<List<Language>>() {}.type
                            )
                            if (CollectionUtils.isNotEmpty(list)) {
                                featureFlags.recentTargetLanguages.clear()
                                featureFlags.recentTargetLanguages.addAll(list)
                            }
                        } catch (e: JsonParseException) {
                            // A list that does not parse leaves the in-memory recent list as it is.
                        }
                    }
                    targetRecentList.addAll(featureFlags.recentTargetLanguages)
                }


                // 初始化用户偏好设置--语言
                var sourceLanguage: Language?
                var targetLanguage: Language?

                viewAction.apply {
                    // An empty preference gives null, which makes applyInitialLanguages and
                    // saveDefaultLanguages fall back to defaults.
                    val sourceLanguageString = TranslatorLanguagePrefs.instance.getPreferences().getString("text_source_language", "")
                    // 优先使用用户当前使用语言--源语言
                    sourceLanguage = if (TextUtils.isEmpty(sourceLanguageString)) {
                        null
                    } else {
                        JsonUtils.fromJson(sourceLanguageString, Language::class.java)
                    }
                    // 优先使用用户当前使用语言--目标语言
                    val targetLanguageString = TranslatorLanguagePrefs.instance.getPreferences().getString("text_target_language", "")
                    targetLanguage = if (TextUtils.isEmpty(targetLanguageString)) {
                        null
                    } else {
                        JsonUtils.fromJson(targetLanguageString, Language::class.java)
                    }
                }

                // Read once here and passed into the coroutine, so the system language used during
                // setup is the one at the time of the action.
                val systemLanguageCode = LanguageUtils2.languageCode()

                // 取消旧任务
                languageJob?.cancel()

                // 启动协程
                languageJob = viewModelScope.launch(
                    block = LanguageInitLambda(
                        this, targetLanguage, sourceLanguage, systemLanguageCode,
                        targetRecentList, sourceRecentList
                    )
                )
            }
            is TextAction.InputAfterTextChangeAction -> {
                // Any edit ends the undo state of the purge toggle and hides the old result before
                // the buttons are recalculated.
                val hasInput = viewAction.isHadInputContent
                resetToggleState()

                var showSpeechButton = false
                var showTranslateButton = false
                uiState.post(TextTransEvent.ResultVisible(false))
                uiState.post(TextTransEvent.EditorVisible(sourceTtsVisible = true, translateActionVisible = hasInput))
                // The translate button shows only outside history mode, with empty input, for a
                // non-VIP user.
                if (!historyMode && hasInput.not() && VipCountDownTimeManager.isNotVip()) {
                    showTranslateButton = true
                }
                // Posted before showSpeechButton is changed, so this event always carries false as
                // its second value; the later value only reaches HistoryUpdated.
                uiState.post(TextTransEvent.TranslateState(showTranslateButton, showSpeechButton))
                // The same variable is then reused as the flag for showing history: true only
                // outside history mode when entries exist.
                if (!historyMode && HistoryRepository.hasHistory()) {
                    showSpeechButton = true
                }
                val historyList = HistoryRepository.getHistoryList()
                uiState.post(TextTransEvent.HistoryUpdated(showSpeechButton, historyList))
            }

            is TextAction.ButtonTranslatorClickAction -> {
                val content = viewAction.content
                // Whitespace-only input returns without any message or state change.
                if (TextUtils.isEmpty(content.trim())) {
                    return
                }

                if (!NetworkUtil.isConnected(AppContext.context)) {
                    val message = AppContext.getString(R.string.ts_main_net_error)
                    uiState.post(TextTransEvent.ShowToast(message))
                    return
                }

                val vip = VipPreferences.instance
                // VIP users always pass; other users depend on the free quota from FeatureFlags.
                val hasQuota: Boolean = if (vip.isVip()) {
                    true
                } else {
                    FeatureFlags.getInstance().hasFreeQuota()
                }

                if (!hasQuota) {
                    uiState.post(TextTransEvent.KnowledgeTip)
                    return
                }

                val scope = viewModelScope
                // Launched before the URL and language checks, so it runs even when those checks
                // return early.
                scope.launch { DelayedResetAction(this@HomeTextTranslationViewModel).execute() }

                val urlPattern: Matcher = RegexHolder.pattern.matcher(content)
                // find() matches a pattern anywhere in the text, so one link inside a longer text
                // is enough to route to the web page or VIP flow instead of translating.
                val containsUrl: Boolean = urlPattern.find()

                if (containsUrl) {
                    if (VipPreferences.instance.isVip()) {
                        uiState.post(TextTransEvent.OpenWebpage)
                    } else {
                        uiState.post(TextTransEvent.LaunchVip)
                    }
                    return
                }

                // Both codes must be valid; otherwise a failure toast is shown and no loading
                // state is posted.
                if (!isLanguagePairSupported()) {
                    val string = AppContext.getString(R.string.ts_translator_failed)
                    uiState.post(TextTransEvent.ShowToast(string))
                    return
                }

                uiState.post(TextTransEvent.LoadingState(true))
                // Cache hit: the same text as last time with a stored result shows that result at
                // once. Example: translating "hello" twice with no language change shows the
                // stored text the second time, because language changes clear translatedText.
                if (TextUtils.equals(lastSourceText, content) && !TextUtils.isEmpty(translatedText)) {
                    uiState.post(TextTransEvent.LoadingState(false))
                    uiState.post(TextTransEvent.ShowFullResult(sourceLanguageName, targetLanguageName, translatedText))
                    showingCachedResult = true
                    return
                }

                // 1. 取消旧的协程（若存在）
                translateJob?.cancel()

                // A new request replaces the old handle, so only the newest translation can be
                // cancelled through translateJob.
                val job = viewModelScope.launch { TranslateRequestAction(this@HomeTextTranslationViewModel, content).execute() }
                translateJob = job
            }

            is TextAction.InputFocusChangeAction -> {
                val isFocus = viewAction.isFocus
                val hasSourceContent = viewAction.isHadSourceContent
                // Focus gained enters history mode and focus lost leaves it; the rest of the
                // branch follows that flag.
                historyMode = isFocus

                if (!historyMode) {
                    // Leaving history mode shows both buttons only for non-VIP users, then reloads
                    // history in the background.
                    val showTranslate = VipCountDownTimeManager.isNotVip()
                    val showHistory = VipCountDownTimeManager.isNotVip()
                    uiState.post(TextTransEvent.TranslateState(showTranslate, showHistory))
                    val scope = viewModelScope
                    scope.launch { loadHistory() }
                    return
                }

                // Entering history mode clears error and result, shows the editor, hides the
                // buttons and posts an empty history list.
                uiState.post(TextTransEvent.ErrorState(false, "", false))
                uiState.post(TextTransEvent.ResultVisible(false))
                uiState.post(TextTransEvent.ShowResult(false, "", ""))
                uiState.post(TextTransEvent.EditorVisible(true, hasSourceContent))
                uiState.post(TextTransEvent.TranslateState(false, false))

                val emptyHistory: MutableList<TextTransHistoryBean> = ArrayList<TextTransHistoryBean>()
                uiState.post(TextTransEvent.HistoryUpdated(false, emptyHistory))
                val scope = viewModelScope
                scope.launch { hideStatus() }
            }

            is TextAction.InputAreaPurgeClickAction -> {
                val currentInput = viewAction.inputContent
                // Acts only when there is saved text or current input. From state 0 it saves and
                // clears the input; from state 1 it restores the saved text. Example: input
                // "hello" in state 0 sets pendingText to "hello", clears the field and moves to
                // state 1; the next click puts "hello" back and returns to state 0.
                if (!TextUtils.isEmpty(pendingText) || !TextUtils.isEmpty(currentInput)) {
                    // In state 0 with empty input there is nothing to clear, so the click is
                    // ignored.
                    if (toggleState == 0 && TextUtils.isEmpty(currentInput)) {
                        return
                    }
                    if (toggleState == 1) {
                        uiState.post(TextTransEvent.InputText(pendingText))
                    } else {
                        currentInput?.let { pendingText = it }
                        uiState.post(TextTransEvent.InputText(""))
                    }

                    // Flips 0 and 1, which holds only because toggleState is never set to any
                    // other value here.
                    toggleState = 1 - toggleState
                    // State 1 shows the undo hint and hides the translate action; state 0 shows
                    // the clear hint and shows it.
                    if (toggleState == 1) {
                        uiState.post(TextTransEvent.HintText(AppContext.getString(R.string.ts_main_quash)))
                        uiState.post(TextTransEvent.EditorVisible(true, false))
                    } else {
                        uiState.post(TextTransEvent.HintText(AppContext.getString(R.string.ts_main_purge)))
                        uiState.post(TextTransEvent.EditorVisible(true, true))
                    }
                    val showSpeech = !historyMode
                    val showTranslate = !historyMode && VipCountDownTimeManager.isNotVip()
                    uiState.post(TextTransEvent.TranslateState(showTranslate, showSpeech))
                }
            }

            is TextAction.ResetAction -> {
                clearTranslation()
            }

            is TextAction.DismissAction -> {
                // Swaps the pair only when both codes are valid. Example: en to zh becomes zh to
                // en, names swap with the codes, and translatedText is cleared so the cache cannot
                // return the old direction.
                if (isLanguagePairSupported()) {
                    translatedText = ""
                    val sourceCode = sourceLanguageCode
                    sourceLanguageCode = targetLanguageCode
                    targetLanguageCode = sourceCode

                    val sourceName = sourceLanguageName
                    sourceLanguageName = targetLanguageName
                    targetLanguageName = sourceName

                    uiState.post(TextTransEvent.ResultSwapped(sourceLanguageName, targetLanguageName))
                    val featureFlags = FeatureFlags.getInstance()
                    val languageUtils = LanguageUtils.instance
                    val sourceLang = languageUtils.createLanguage(sourceLanguageCode, sourceLanguageName)
                    val targetLang = languageUtils.createLanguage(targetLanguageCode, targetLanguageName)
                    // The swapped pair is saved as the current languages and each side is added to
                    // its recent list.
                    featureFlags.saveSourceLanguage(sourceLang)
                    featureFlags.saveTargetLanguage(targetLang)
                    if (languageUtils.isValidCode(sourceLanguageCode)) {
                        featureFlags.addRecentSource(sourceLang)
                    }
                    if (languageUtils.isValidCode(targetLanguageCode)) {
                        featureFlags.addRecentTarget(targetLang)
                    }
                }
            }

            is TextAction.SwapLanguagesAction -> {
                val targetCode = targetLanguageCode
                val sourceCode = sourceLanguageCode
                // Posts the target code first and the source code second, as passed.
                uiState.post(TextTransEvent.SourceLanguagePicker(targetCode, sourceCode))
            }

            is TextAction.ViewClickAction -> {
                val autoCode = targetLanguageCode
                // Posts the current target code in both positions.
                uiState.post(TextTransEvent.TargetLanguagePicker(autoCode, autoCode))
            }

            is TextAction.SourceLanguageAfterSelectAction -> {
                val isFromRecent = viewAction.isRecentList
                val chosenLanguage = viewAction.language
                val sourceContent = viewAction.inputContent
                // Clearing translatedText forces a new request for the same text in the new
                // language.
                translatedText = ""
                sourceLanguageCode = chosenLanguage.language
                sourceLanguageName = chosenLanguage.name
                uiState.post(TextTransEvent.TextLanguagePair(targetLanguageName, sourceLanguageName))
                FeatureFlags.getInstance().saveSourceLanguageByCode(sourceLanguageCode, sourceLanguageName)
                // A pick from the recent list moves it to the front; other picks are added as new
                // recents.
                if (isFromRecent) {
                    val source = FeatureFlags.getInstance()
                    val code = sourceLanguageCode
                    val name = sourceLanguageName
                    val utils = LanguageUtils.instance
                    if (utils.isValidCode(code)) {
                        val language = utils.createLanguage(code, name)
                        source.moveRecentSourceToFront(language)
                    }
                } else {
                    val utils = LanguageUtils.instance
                    // The auto-detect entry is never added to recents; it starts language
                    // identification on the input instead.
                    if (!utils.isAutoDetectCode(chosenLanguage.language)) {
                        FeatureFlags.getInstance().addRecentSourceByCode(sourceLanguageCode, sourceLanguageName)
                    } else {
                        // With no input there is nothing to identify, so the choice is kept
                        // without detection.
                        if (sourceContent == null || TextUtils.isEmpty(sourceContent)) {
                            return
                        }

                        // 自动检测：用 ML Kit 识别输入内容的语言
                        val identifier = LanguageIdentification.getClient()
                        val text = sourceContent
                        val task = identifier.identifyLanguage(text)

                        val detectedLanguage = LanguageSelector(this)
                        // The identified language tag is passed to LanguageSelector, built with
                        // this view model.
                        task.addOnSuccessListener { detectedLanguage(it) }

                        task.addOnFailureListener {
                            uiState.post(TextTransEvent.ShowToast(AppContext.getString(R.string.ts_language_check_error)))
                        }
                        // The complete listener runs after success or failure, so the identifier
                        // client is closed in both cases.
                        task.addOnCompleteListener { identifier.close() }
                    }
                }
            }

            is TextAction.TargetLanguageAfterSelectAction -> {
                val isFromRecent = viewAction.isRecentList
                val chosenLanguage = viewAction.language
                // As for the source: clear the cached result, store the new target and post the
                // pair.
                translatedText = ""
                targetLanguageCode = chosenLanguage.language
                targetLanguageName = chosenLanguage.name
                uiState.post(TextTransEvent.TextLanguagePair(targetLanguageName, sourceLanguageName))
                val source = FeatureFlags.getInstance()
                val code = targetLanguageCode
                val name = targetLanguageName
                val utils = LanguageUtils.instance
                val language = utils.createLanguage(code, name)
                source.saveTargetLanguage(language)
                // Non-recent picks are added without the validity check used for recent picks.
                if (!isFromRecent) {
                    FeatureFlags.getInstance().addRecentTargetByCode(targetLanguageCode, targetLanguageName)
                } else {
                    val code2 = targetLanguageCode
                    val utils = LanguageUtils.instance
                    if (utils.isValidCode(code2)) {
                        val name2 = targetLanguageName
                        val language = utils.createLanguage(code2, name2)
                        source.moveRecentTargetToFront(language)
                    }
                }
            }

            is TextAction.InputAreaTtsPlayAction -> {
                val content = viewAction.content
                if (content != null && !TextUtils.isEmpty(content)) {
                    // Source-side speech uses the source language code; null or empty content
                    // posts nothing.
                    uiState.post(TextTransEvent.TextTts(sourceLanguageCode, content))
                }
            }

            is TextAction.ResultAreaTtsPlayAction -> {
                val content = viewAction.content
                if (content != null) {
                    if (!TextUtils.isEmpty(content)) {
                        // Result-side speech is reported to analytics and uses the target language
                        // code.
                        AnalyticsReporter.reportTextProcess(content, "play")
                        uiState.post(TextTransEvent.ImageTts(targetLanguageCode, content))
                    }
                }
            }

            is TextAction.CopyAction -> {
                val text = translatedText
                // Reports the current translated text, even when empty, then posts LandscapeShow
                // with the target code.
                AnalyticsReporter.reportTextProcess(text, "unfold")
                val language = targetLanguageCode
                uiState.post(TextTransEvent.LandscapeShow(language))
            }

            is TextAction.BackAction -> {
                // Cancels only the running translation; no state is reset here.
                translateJob?.cancel()
            }

            is TextAction.OnBackPressedAction -> {
                val showResultShowing = viewAction.isShowResult
                // Back press handling goes in order: launch showProgress, end the undo toggle,
                // drop a cached result, then leave history mode, clear a visible result, or pass
                // BackPressed to the view.
                viewModelScope.launch { showProgress() }
                resetToggleState()
                if (showingCachedResult) {
                    showingCachedResult = false
                    uiState.post(TextTransEvent.ResultCleared)
                }
                if (historyMode) {
                    uiState.post(TextTransEvent.ResetInput)

                    historyMode = false
                    return
                }

                // A visible result is cleared instead of leaving the screen, so one back press per
                // layer.
                if (showResultShowing) {
                    clearTranslation()

                    return
                }

                uiState.post(TextTransEvent.BackPressed)
            }

            is TextAction.RetryAction -> {
                isProUser()
                // VIP users get no countdown: any timer is cancelled, buttons hidden and history
                // refreshed.
                if (isProUser()) {
                    countDownTimer?.cancel()
                    uiState.post(TextTransEvent.TranslateState(false, false))
                    refreshHistory()
                    initialCountdown = false
                    return
                }
                // Skipped on the first call, which only clears initialCountdown at the end.
                if (!initialCountdown) {
                    if (historyMode) {
                        uiState.post(TextTransEvent.TranslateState(false, false))
                    } else {
                        val showTranslate = VipCountDownTimeManager.isNotVip()
                        val showHistory = VipCountDownTimeManager.isNotVip()

                        uiState.post(TextTransEvent.TranslateState(showTranslate, showHistory))
                        if (isProUser()) {
                            refreshHistory()
                            initialCountdown = false
                            return
                        }
                        // With no time left, the result layout is hidden, the source layout shown
                        // and MsgEvent(6) posted on the default EventBus.
                        if (VipCountDownTimeManager.getCurrentRemainingMillis() <= 0L) {
                            uiState.post(TextTransEvent.ResultLayoutVisible(false))
                            uiState.post(TextTransEvent.SourceLayoutVisible(true))
                            EventBus.getDefault().post(MsgEvent(6))
                        } else {
                            val remainTime = VipCountDownTimeManager.getCurrentRemainingMillis()
                            // The timer is built once with the remaining milliseconds and 10L;
                            // later retries reuse it and call start again with a new
                            // CountDownCallback.
                            if (countDownTimer == null) {
                                countDownTimer = CountDownTimer2(remainTime, 10L)
                            }
                            uiState.post(TextTransEvent.SourceLayoutVisible(false))
                            uiState.post(TextTransEvent.ResultLayoutVisible(true))
                            countDownTimer?.start(CountDownCallback(this))
                        }
                    }
                    refreshHistory()
                }
                initialCountdown = false
            }

            is TextAction.ShowHistoryAction -> {
                // Dropping the timer makes the next RetryAction build a new one from the current
                // remaining time.
                countDownTimer?.cancel()
                countDownTimer = null
            }

            is TextAction.ShareAction -> {
                uiState.post(TextTransEvent.HistoryCleared)
            }

            is TextAction.ResultCollectAction -> {
                val collected = viewAction.isCollected
                val scope = viewModelScope
                val dispatcher = Dispatchers.Main
                // The collect toggle runs through RequestBuilder: block calls toggleCollect with
                // the current flag, and success or error go to the two handlers, which also
                // receive that flag.
                val options = RequestBuilder<Unit>()
                options.block = { toggleCollect(collected, this) }
                options.onSuccess = CollectActionLambda(collected, this)
                options.onError = TextErrorHandler(collected, this)
                // Launched with RequestExceptionHandler attached to the options and a
                // RequestLaunchBlock on the main dispatcher.
                scope.launch(
                    RequestExceptionHandler(CoroutineExceptionHandler.Key, options),
                    block = RequestLaunchBlock(dispatcher, options, null)
                )
            }
        }
    }

    /**
     * True only when both current codes pass isValidCode; the translate and swap branches depend
     * on it.
     */
    fun isLanguagePairSupported(): Boolean {
        val languageUtils = LanguageUtils.instance
        return languageUtils.isValidCode(sourceLanguageCode)
                && languageUtils.isValidCode(targetLanguageCode)
    }

    /**
     * Reads VIP status from VipCountDownTimeManager, while the translate quota check reads
     * VipPreferences.
     */
    fun isProUser(): Boolean {
        return VipCountDownTimeManager.isVip()
    }

    /**
     * Only leaves the undo state; pendingText is kept, and the clear hint is posted only when the
     * state actually changes.
     */
    fun resetToggleState() {
        if (toggleState == 1) {
            toggleState = 0
            uiState.post(TextTransEvent.HintText(AppContext.getString(R.string.ts_main_purge)))
        }
    }

    /**
     * Emptying both cached fields means the next translation of any text sends a new request.
     */
    fun clearTranslation() {
        translatedText = ""
        lastSourceText = ""

        uiState.post(TextTransEvent.ResultVisible(true))
        uiState.post(TextTransEvent.ShowResult(false, "", ""))
        uiState.post(TextTransEvent.InputText(""))
        uiState.post(TextTransEvent.ToggleSelected(false))
        uiState.post(TextTransEvent.ErrorState(false, "", false))
        uiState.post(TextTransEvent.EditorVisible(false, false))
        uiState.post(TextTransEvent.TranslateState(VipCountDownTimeManager.isNotVip(), VipCountDownTimeManager.isNotVip()))

        // History is loaded and posted first, then after a 10 ms delay ScorePopup is posted, so
        // the popup always follows the history update.
        viewModelScope.launch {
            val hasEntries = HistoryRepository.hasHistory()
            val historyItems = HistoryRepository.getHistoryList()
            uiState.post(TextTransEvent.HistoryUpdated(hasEntries, historyItems))
            delay(10L)
            uiState.post(TextTransEvent.ScorePopup)
        }
    }

    fun refreshHistory() {
        // Does nothing in history mode, where the history list is replaced by an empty one.
        if (historyMode) return

        viewModelScope.launch {
            val hasEntries = HistoryRepository.hasHistory()
            val list = HistoryRepository.getHistoryList()
            uiState.post(TextTransEvent.HistoryUpdated(hasEntries, list))
        }
    }

    override fun onCleared() {
        super.onCleared()
        // viewModelScope is cancelled by the framework, but the timer is not a coroutine and needs
        // its own cancel.
        languageJob?.cancel()
        translateJob?.cancel()
        countDownTimer?.cancel()
    }
}
