// Stand-in for ML Kit's language identification entry point (the served, unbundled
// play-services-mlkit-language-id takes its model from Google Play services, which are not here, and
// fails every call): hands out a LanguageIdentifier that works from the text alone.
package com.google.mlkit.nl.languageid;

public final class LanguageIdentification {
    private LanguageIdentification() {
    }

    public static LanguageIdentifier getClient() {
        return new LanguageIdentifier();
    }
}
