/*
 * Creates a ThickLanguageIdentifier from the context alone, ignoring the options, and reports a
 * fixed priority of 100.
 */
package com.raltevo.simple;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.mlkit.nl.languageid.bundled.internal.ThickLanguageIdentifier;

public class ThickLanguageIdentifierFactory implements LanguageIdentifierCreator {
   @Override
   @NonNull
   public final com.google.mlkit.nl.languageid.internal.a createLanguageIdentifier(@NonNull Context context, @NonNull LanguageIdentifierOptions options) {
      return new ThickLanguageIdentifier(context);
   }

   @Override
   public final int getPriority() {
      return 100;
   }
}
