/*
 * Lets one object act as an image captor, a future resolver or an image analyzer. Each constructor
 * stores a single target, and every interface method casts that target to the type it needs and
 * forwards to a static method. No tag is kept, so callers may use only the method matching the
 * stored target. attachCompleter needs a ProcessingImageReader, analyze needs an Analyzer and
 * capture needs an ImageCapture; a mismatched call fails on the cast.
 */
package androidx.camera.core;

import android.graphics.Matrix;
import android.util.Size;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.raltevo.simple.CaptureDefaults;
import com.raltevo.simple.CaptureFuture;

public final class k implements ImageCapture.ImageCaptureRequestProcessor.ImageCaptor, CallbackToFutureAdapter.Resolver,
        ImageAnalysis.Analyzer {
   /**
    * Holds whichever target the constructor received; it is not null-checked, so a null target is
    * cast and forwarded as it is.
    */
   public final Object a;

   public k(ProcessingImageReader target) {
      this.a = target;
   }

   public k(ImageAnalysis.Analyzer target) {
      this.a = target;
   }

   public k(ImageCapture target) {
      this.a = target;
   }

   @Override
   public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
      return ProcessingImageReader.a((ProcessingImageReader)this.a, completer);
   }

   @Override
   public void analyze(ImageProxy proxy) {
      ImageAnalysis.a((ImageAnalysis.Analyzer)this.a, proxy);
   }

   @Override
   public CaptureFuture capture(ImageCapture.ImageCaptureRequest request) {
      return ImageCapture.i((ImageCapture)this.a, request);
   }

   @Override
   public int getTargetCoordinateSystem() {
      // The three transform methods never touch the stored target; they pass this to
      // CaptureDefaults, so they behave the same whichever constructor was used.
      return CaptureDefaults.a(this);
   }

   @Override
   public Size getTargetResolutionOverride() {
      return CaptureDefaults.b(this);
   }

   @Override
   public void updateTransform(Matrix matrix) {
      CaptureDefaults.c(this, matrix);
   }
}
