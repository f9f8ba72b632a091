/*
 * Defers the release or shutdown of one resource to a Runnable. A ProcessingSurface and an
 * ExecutorService go through static helpers, while a HandlerThread and a Surface are released
 * directly.
 */
package androidx.camera.core;

import android.os.HandlerThread;
import android.view.Surface;

import java.util.concurrent.ExecutorService;

// Releases one of several resources, selected by a.
public final class t implements Runnable {
   /**
    * Tags 0 to 3 follow constructor order.
    */
   public final int a;
   public final Object a_5;

   public t(ProcessingSurface target) {
      this.a = 0;
      this.a_5 = target;
   }

   public t(ExecutorService target) {
      this.a = 1;
      this.a_5 = target;
   }

   public t(HandlerThread target) {
      this.a = 2;
      this.a_5 = target;
   }

   public t(Surface target) {
      this.a = 3;
      this.a_5 = target;
   }

   @Override
   public void run() {
      switch(this.a) {
         case 0:
            ProcessingSurface.c((ProcessingSurface)this.a_5);
            break;
         case 1:
            ImageCapture.c((ExecutorService)this.a_5);
            break;
         // quitSafely lets messages already due in the looper run before the thread stops, unlike
         // quit.
         case 2:
            ((HandlerThread)this.a_5).quitSafely();
            break;
         // Tag 3, the Surface, reaches this default branch and is released here.
         default:
            ((Surface)this.a_5).release();
      }

   }
}
