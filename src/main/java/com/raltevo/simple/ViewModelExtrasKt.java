/*
 * Returns the shared empty CreationExtras for every owner, without reading anything from the
 * owner.
 */
package com.raltevo.simple;

import androidx.annotation.NonNull;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelExtrasKt {
   @NonNull
   public static CreationExtras getDefaultCreationExtras(HasDefaultViewModelProviderFactory owner) {
      return CreationExtras.Empty.INSTANCE;
   }
}
