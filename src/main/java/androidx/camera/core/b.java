/*
 * Packs one deferred call into a Runnable so it can be handed to an executor or handler and run
 * later. Each constructor stores a fixed tag in a, together with a target and one argument. run
 * switches on that tag and passes the pair to a static method on the matching class. The
 * constructors and run must agree on every tag value: if a tag changes in one place only, the
 * objects reach the wrong method and the cast fails with a ClassCastException.
 */
package androidx.camera.core;

import android.net.Uri;

import androidx.camera.core.impl.ImageReaderProxy;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.io.File;

// Runs one of several deferred callbacks; the field a selects which one.
public final class b implements Runnable {
   /**
    * Tag from 0 to 14, with a distinct value per constructor. This lets overloads that share a
    * target type still reach different methods: ImageSaver with a File gives 3, and ImageSaver
    * with a Uri gives 4.
    */
   public final int a;
   /**
    * Target typed as Object so one class can hold every target; run casts it back according to a.
    */
   public final Object a_5;
   /**
    * The single argument paired with the target, cast in run back to the type its constructor
    * accepted.
    */
   public final Object b;

   public b(ImageCapture.ImageCaptureRequest target, ImageProxy argument) {
      this.a = 2;
      this.a_5 = target;
      this.b = argument;
   }

   public b(VideoCapture.VideoSavedListenerWrapper target, VideoCapture.OutputFileResults argument) {
      this.a = 9;
      this.a_5 = target;
      this.b = argument;
   }

   /**
    * Tag 14 has no case of its own in run, so it is served by the default branch.
    */
   public b(VideoCapture target, VideoCapture.OnVideoSavedCallback argument) {
      this.a = 14;
      this.a_5 = target;
      this.b = argument;
   }

   public b(CameraX target, CallbackToFutureAdapter.Completer argument) {
      this.a = 10;
      this.a_5 = target;
      this.b = argument;
   }

   public b(ImageCapture target, ImageCapture.OnImageCapturedCallback argument) {
      this.a = 12;
      this.a_5 = target;
      this.b = argument;
   }

   public b(ProcessingImageReader target, CallbackToFutureAdapter.Completer argument) {
      this.a = 6;
      this.a_5 = target;
      this.b = argument;
   }

   public b(ImageSaver target, Uri argument) {
      this.a = 4;
      this.a_5 = target;
      this.b = argument;
   }

   public b(MetadataImageReader target, ImageReaderProxy.OnImageAvailableListener argument) {
      this.a = 5;
      this.a_5 = target;
      this.b = argument;
   }

   public b(ProcessingImageReader.OnProcessingErrorCallback target, Exception argument) {
      this.a = 8;
      this.a_5 = target;
      this.b = argument;
   }

   public b(AndroidImageReaderProxy target, ImageReaderProxy.OnImageAvailableListener argument) {
      this.a = 0;
      this.a_5 = target;
      this.b = argument;
   }

   public b(ProcessingImageReader$2 target, ImageReaderProxy.OnImageAvailableListener argument) {
      this.a = 7;
      this.a_5 = target;
      this.b = argument;
   }

   public b(SafeCloseImageReaderProxy target, SafeCloseImageReaderProxy argument) {
      this.a = 11;
      this.a_5 = target;
      this.b = argument;
   }

   public b(ImageSaver target, File argument) {
      this.a = 3;
      this.a_5 = target;
      this.b = argument;
   }

   public b(Preview.SurfaceProvider target, SurfaceRequest argument) {
      this.a = 13;
      this.a_5 = target;
      this.b = argument;
   }

   public b(CaptureProcessorPipeline target, ImageProxy argument) {
      this.a = 1;
      this.a_5 = target;
      this.b = argument;
   }

   @Override
   public void run() {
      // Each case casts both fields to the types its constructor stored and returns at once, so
      // one call of run makes exactly one forwarded call.
      switch (this.a) {
         case 0:
            AndroidImageReaderProxy.b((AndroidImageReaderProxy)this.a_5, (ImageReaderProxy.OnImageAvailableListener)this.b);
            return;
         case 1:
            CaptureProcessorPipeline.c((CaptureProcessorPipeline)this.a_5, (ImageProxy)this.b);
            return;
         case 2:
            ImageCapture.ImageCaptureRequest.b((ImageCapture.ImageCaptureRequest)this.a_5, (ImageProxy)this.b);
            return;
         case 3:
            ImageSaver.b((ImageSaver)this.a_5, (File)this.b);
            return;
         case 4:
            ImageSaver.a((ImageSaver)this.a_5, (Uri)this.b);
            return;
         case 5:
            MetadataImageReader.b((MetadataImageReader)this.a_5, (ImageReaderProxy.OnImageAvailableListener)this.b);
            return;
         case 6:
            ProcessingImageReader.b((ProcessingImageReader)this.a_5, (CallbackToFutureAdapter.Completer)this.b);
            return;
         case 7:
            ProcessingImageReader$2.a((ProcessingImageReader$2)this.a_5, (ImageReaderProxy.OnImageAvailableListener)this.b);
            return;
         case 8:
            // Here the target is an error callback and the method belongs to
            // ProcessingImageReader$3, a different class from the target's type.
            ProcessingImageReader$3.a((ProcessingImageReader.OnProcessingErrorCallback)this.a_5, (Exception)this.b);
            return;
         case 9:
            VideoCapture.VideoSavedListenerWrapper.b((VideoCapture.VideoSavedListenerWrapper)this.a_5, (VideoCapture.OutputFileResults)this.b);
            return;
         case 10:
            CameraX.d((CameraX)this.a_5, (CallbackToFutureAdapter.Completer)this.b);
            return;
         case 11:
            // Both stored objects are SafeCloseImageReaderProxy instances, but the call goes to a
            // static method on ImageAnalysis rather than on the proxy class.
            ImageAnalysis.c((SafeCloseImageReaderProxy)this.a_5, (SafeCloseImageReaderProxy)this.b);
            return;
         case 12:
            ImageCapture.b((ImageCapture)this.a_5, (ImageCapture.OnImageCapturedCallback)this.b);
            return;
         case 13:
            Preview.b((Preview.SurfaceProvider)this.a_5, (SurfaceRequest)this.b);
            return;
         // Reached for tag 14, which only the VideoCapture and OnVideoSavedCallback constructor
         // sets.
         default:
            VideoCapture.b((VideoCapture)this.a_5, (VideoCapture.OnVideoSavedCallback)this.b);
      }
   }
}
