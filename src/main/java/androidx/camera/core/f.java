/*
 * Lets one of three targets supply the operation behind a CallbackToFutureAdapter future. The
 * constructor used fixes the tag a. attachCompleter then hands the stored target and the completer
 * to a static method and returns whatever that method returns.
 */
package androidx.camera.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicReference;

// Resolver that forwards the completer to one of several targets, selected by a.
public final class f implements CallbackToFutureAdapter.Resolver {
   /**
    * Tag: 0 for CaptureProcessorPipeline, 1 for CameraX, 2 for an AtomicReference.
    */
   public final int a;
   public final Object a_5;

   public f(CameraX target) {
      this.a = 1;
      this.a_5 = target;
   }

   public f(CaptureProcessorPipeline target) {
      this.a = 0;
      this.a_5 = target;
   }

   public f(AtomicReference target) {
      this.a = 2;
      this.a_5 = target;
   }

   @Override
   public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
      switch(this.a) {
         case 0:
            return CaptureProcessorPipeline.b((CaptureProcessorPipeline)this.a_5, completer);
         case 1:
            return CameraX.a((CameraX)this.a_5, completer);
         default:
            // Tag 2 takes this default branch, passing the AtomicReference to VideoCapture.f.
            return VideoCapture.f((AtomicReference)this.a_5, completer);
      }
   }
}
