/*
 * Bundles a target with three arguments into a Runnable. For ImageSaver these are a save error, a
 * String and a Throwable; for ImageCapture and VideoCapture they are output options, an Executor
 * and a result callback. run casts the four stored objects back and passes them to a static method
 * of the target's class.
 */
package androidx.camera.core;

import java.util.concurrent.Executor;

// Runs a save or save-error task, selected by a.
public final class p implements Runnable {
   /**
    * Tag: 0 for ImageSaver, 1 for ImageCapture, 2 for VideoCapture, assigned out of constructor
    * order.
    */
   public final int a;
   public final Object a_5;
   public final Object b;
   public final Object c;
   public final Object d;

   /**
    * The String goes into c and the Throwable into d, and run casts them back in that same order.
    */
   public p(ImageSaver target, ImageSaver.SaveError argument, String extra, Throwable callback) {
      this.a = 0;
      this.a_5 = target;
      this.b = argument;
      this.c = extra;
      this.d = callback;
   }

   public p(VideoCapture target, VideoCapture.OutputFileOptions argument, Executor extra, VideoCapture.OnVideoSavedCallback callback) {
      this.a = 2;
      this.a_5 = target;
      this.b = argument;
      this.c = extra;
      this.d = callback;
   }

   public p(ImageCapture target, ImageCapture.OutputFileOptions argument, Executor extra, ImageCapture.OnImageSavedCallback callback) {
      this.a = 1;
      this.a_5 = target;
      this.b = argument;
      this.c = extra;
      this.d = callback;
   }

   @Override
   public void run() {
      // Each cast must match the constructor that set the tag; tag 2 uses the default branch.
      switch(this.a) {
         case 0:
            ImageSaver.c((ImageSaver)this.a_5, (ImageSaver.SaveError)this.b, (String)this.c, (Throwable)this.d);
            break;
         case 1:
            ImageCapture.h((ImageCapture)this.a_5, (ImageCapture.OutputFileOptions)this.b, (Executor)this.c, (ImageCapture.OnImageSavedCallback)this.d);
            break;
         default:
            VideoCapture.a((VideoCapture)this.a_5, (VideoCapture.OutputFileOptions)this.b, (Executor)this.c, (VideoCapture.OnVideoSavedCallback)this.d);
      }

   }
}
