/*
 * Wraps a single target in a Runnable to run later. The constructor sets tag a, and run either
 * forwards the target to a static method or, for a SafeCloseImageReaderProxy, calls safeClose on
 * it directly.
 */
package androidx.camera.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;

// Runs one of several single-argument tasks, selected by a.
public final class g implements Runnable {
   /**
    * Tags 0 to 4 do not follow constructor order: ImageAnalysisNonBlockingAnalyzer gets 1 and
    * SafeCloseImageReaderProxy gets 2.
    */
   public final int a;
   public final Object a_5;

   public g(CallbackToFutureAdapter.Completer target) {
      this.a = 0;
      this.a_5 = target;
   }

   public g(SafeCloseImageReaderProxy target) {
      this.a = 2;
      this.a_5 = target;
   }

   public g(SurfaceRequest target) {
      this.a = 3;
      this.a_5 = target;
   }

   public g(VideoCapture target) {
      this.a = 4;
      this.a_5 = target;
   }

   public g(ImageAnalysisNonBlockingAnalyzer target) {
      this.a = 1;
      this.a_5 = target;
   }

   @Override
   public void run() {
      switch(this.a) {
         case 0:
            CaptureProcessorPipeline.d((CallbackToFutureAdapter.Completer)this.a_5);
            break;
         case 1:
            // The analyzer is passed to a static method of the nested CacheAnalyzingImageProxy
            // class, not of the analyzer class itself.
            ImageAnalysisNonBlockingAnalyzer.CacheAnalyzingImageProxy.b((ImageAnalysisNonBlockingAnalyzer)this.a_5);
            break;
         // The only branch that calls an instance method on the target instead of a static helper.
         case 2:
            ((SafeCloseImageReaderProxy)this.a_5).safeClose();
            break;
         case 3:
            SurfaceRequest.e((SurfaceRequest)this.a_5);
            break;
         // Tag 4, set by the VideoCapture constructor, reaches this default branch.
         default:
            VideoCapture.g((VideoCapture)this.a_5);
      }

   }
}
