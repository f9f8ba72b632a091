// Stand-in for ML Kit's language identifier: names the language of a text from its script and, for
// Latin text, from its letters and common words. Answers a BCP-47 code as ML Kit does ("ja", "zh",
// "iw" for Hebrew...), or "und" when nothing fits. The task it returns is already finished.
package com.google.mlkit.nl.languageid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

public final class LanguageIdentifier {
    public static final String UNDETERMINED_LANGUAGE_TAG = "und";

    private static final Map<Character.UnicodeScript, String> SCRIPTS = new EnumMap<>(Character.UnicodeScript.class);

    static {
        SCRIPTS.put(Character.UnicodeScript.HAN, "zh");
        SCRIPTS.put(Character.UnicodeScript.HIRAGANA, "ja");
        SCRIPTS.put(Character.UnicodeScript.KATAKANA, "ja");
        SCRIPTS.put(Character.UnicodeScript.HANGUL, "ko");
        SCRIPTS.put(Character.UnicodeScript.CYRILLIC, "ru");
        SCRIPTS.put(Character.UnicodeScript.ARABIC, "ar");
        SCRIPTS.put(Character.UnicodeScript.THAI, "th");
        SCRIPTS.put(Character.UnicodeScript.DEVANAGARI, "hi");
        SCRIPTS.put(Character.UnicodeScript.GREEK, "el");
        SCRIPTS.put(Character.UnicodeScript.HEBREW, "iw");
        SCRIPTS.put(Character.UnicodeScript.ARMENIAN, "hy");
        SCRIPTS.put(Character.UnicodeScript.GEORGIAN, "ka");
        SCRIPTS.put(Character.UnicodeScript.BENGALI, "bn");
        SCRIPTS.put(Character.UnicodeScript.TAMIL, "ta");
        SCRIPTS.put(Character.UnicodeScript.KHMER, "km");
        SCRIPTS.put(Character.UnicodeScript.LAO, "lo");
    }

    // Latin-script languages: code, letters found mostly in that language, common short words.
    private static final String[][] LATIN = {
            {"en", "", "the and of to is in it you that was for are with this have not be on what"},
            {"fr", "éèêàçùâîôœë", "le la les et est un une des du de je vous nous il elle pas que qui dans pour sur avec ce bonjour merci"},
            {"de", "äöüß", "der die das und ist ich nicht ein eine du sie es wir mit zu auf für den dem von guten danke"},
            {"es", "ñ¿¡áíóú", "el la los las y es un una de que en por para con no yo usted está gracias hola buenos"},
            {"it", "àèìòù", "il lo la gli le e è un una di che non per con sono io ciao grazie buongiorno della"},
            {"pt", "ãõçâêôá", "o a os as e é um uma de que não para com eu você obrigado olá bom dia do da"},
    };

    /**
     * The returned task is already complete with the answer, worked out on the caller's thread,
     * unlike ML Kit, whose identifier runs its model and completes the task later.
     */
    public Task<String> identifyLanguage(String text) {
        return Tasks.forResult(identify(text));
    }

    /** Holds no model, so there is nothing to release. */
    public void close() {
    }

    /**
     * Picks by letter script and, for Latin text, by the word lists, so it can only answer the
     * languages in SCRIPTS and LATIN; ML Kit's model covers many more and answers und when no
     * language reaches its confidence threshold.
     */
    private static String identify(String text) {
        Map<Character.UnicodeScript, Integer> counts = new EnumMap<>(Character.UnicodeScript.class);
        int i = 0;
        while (i < text.length()) {
            int cp = text.codePointAt(i);
            i += Character.charCount(cp);
            if (Character.isLetter(cp)) {
                Character.UnicodeScript script = Character.UnicodeScript.of(cp);
                Integer n = counts.get(script);
                counts.put(script, n == null ? 1 : n + 1);
            }
        }
        // Kana marks Japanese even among more kanji than kana.
        if (counts.containsKey(Character.UnicodeScript.HIRAGANA) || counts.containsKey(Character.UnicodeScript.KATAKANA)) {
            return "ja";
        }
        Character.UnicodeScript top = null;
        for (Map.Entry<Character.UnicodeScript, Integer> e : counts.entrySet()) {
            if (top == null || e.getValue() > counts.get(top)) {
                top = e.getKey();
            }
        }
        if (top == Character.UnicodeScript.LATIN) {
            return latin(text.toLowerCase(Locale.ROOT));
        }
        String code = SCRIPTS.get(top);
        return code == null ? UNDETERMINED_LANGUAGE_TAG : code;
    }

    private static String latin(String text) {
        String[] words = text.split("[^\\p{L}]+");
        String best = UNDETERMINED_LANGUAGE_TAG;
        int bestScore = 0;
        for (String[] language : LATIN) {
            int score = 0;
            for (char c : language[1].toCharArray()) {
                if (text.indexOf(c) >= 0) {
                    score++;
                }
            }
            String common = " " + language[2] + " ";
            for (String word : words) {
                if (!word.isEmpty() && common.contains(" " + word + " ")) {
                    score += 2;
                }
            }
            if (score > bestScore) {
                best = language[0];
                bestScore = score;
            }
        }
        return best;
    }
}
