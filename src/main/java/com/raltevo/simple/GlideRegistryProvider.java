/*
 * Supplies the result of com.bumptech.glide.f.a for the glide instance, library modules and
 * registry factory. Each get() runs that call again, and the initializing flag rejects a nested
 * get() made while a build is still in progress.
 */
package com.raltevo.simple;

import androidx.tracing.Trace;

import java.util.List;

public class GlideRegistryProvider implements Provider {
  public final com.bumptech.glide.a glide;
  public final List libraryModules;
  public final RegistryModule registryFactory;

  public boolean initializing;

  public GlideRegistryProvider(
          com.bumptech.glide.a glide,
          List libraryModules,
          RegistryModule registryFactory) {
    this.glide = glide;
    this.libraryModules = libraryModules;
    this.registryFactory = registryFactory;
  }

  @Override
  public Object get() {
    // Fail fast on re-entrant registry creation
    if (initializing) {
      throw new IllegalStateException(
              "Recursive Registry initialization!"
                      + " In your AppGlideModule and LibraryGlideModules,"
                      + " Make sure you're using the provided Registry"
                      + " rather calling glide.getRegistry()!");
    }
    Trace.beginSection("Glide registry");
    // The flag is set before the build starts, so a re-entrant get() from within f.a hits the
    // check above and throws.
    initializing = true;
    try {
      return com.bumptech.glide.f.a(
              glide,
              libraryModules,
              registryFactory);
    } finally {
      // The flag is cleared in finally, so a build that throws does not leave the provider
      // refusing every later call. The trace section is closed the same way.
      initializing = false;
      Trace.endSection();
    }
  }
}
