package com.raltevo.simple;

public abstract class ReleasableResource {

  /**
   * The token is not stored, so subclasses cannot read it back.
   */
  public ReleasableResource(ReleaseToken token) {
  }

  public abstract void release();

  public static class ReleasedGuard extends ReleasableResource {
    /**
     * Volatile so a flag set on one thread is seen by release on another.
     */
    public volatile boolean released;

    public ReleasedGuard() {
      super(null);
    }

    // Only checks the flag: fails once the resource has been marked as released.
    @Override
    public void release() {
      if (released) {
        throw new IllegalStateException("Already released");
      }
    }
  }
}
