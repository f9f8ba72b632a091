package com.raltevo.simple

import java.util.regex.Pattern

/** Finds a web address (with or without scheme) anywhere in a text. */
object RegexHolder {
    val pattern: Pattern = Pattern.compile(
        "(https?://|www\\.)[\\w\\-]+(\\.[\\w\\-]+)*(:\\d+)?(/\\S*)?|[\\w\\-]+(\\.[\\w\\-]+)*\\.(com|net|org|cn|io|edu|gov)(/\\S*)?",
        Pattern.CASE_INSENSITIVE
    )
}
