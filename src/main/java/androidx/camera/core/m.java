/*
 * Defers a two-argument call until CallbackToFutureAdapter supplies a completer. The constructor
 * stores a target and its argument. attachCompleter passes both, plus the completer, to a static
 * method and returns that method's result.
 */
package androidx.camera.core;

import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;

// Resolver that forwards the completer with a stored argument, selected by a.
public final class m implements CallbackToFutureAdapter.Resolver {
   /**
    * Tag 0 pairs an ImageCapture with a capture request; tag 1 pairs a CameraX with a Context.
    */
   public final int a;
   public final Object a_5;
   public final Object b;

   public m(CameraX target, Context argument) {
      this.a = 1;
      this.a_5 = target;
      this.b = argument;
   }

   public m(ImageCapture target, ImageCapture.ImageCaptureRequest argument) {
      this.a = 0;
      this.a_5 = target;
      this.b = argument;
   }

   @Override
   public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
      switch(this.a) {
         case 0:
            return ImageCapture.f((ImageCapture)this.a_5, (ImageCapture.ImageCaptureRequest)this.b, completer);
         // Any tag other than 0 takes the CameraX branch.
         default:
            return CameraX.b((CameraX)this.a_5, (Context)this.b, completer);
      }
   }
}
