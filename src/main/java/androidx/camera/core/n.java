/*
 * Carries an error report, made of a numeric code, a message and a cause, to one of two receivers
 * when run. run passes the three stored values and the receiver, unchanged, to a static method of
 * the receiver's class.
 */
package androidx.camera.core;

// Reports an error to a capture request or a video-saved listener, selected by a.
public final class n implements Runnable {
   public final int a;
   public final Object a_5;
   /**
    * Error code forwarded exactly as given; no range is checked here.
    */
   public final int b;
   public final String a_6;
   /**
    * The cause is forwarded without inspection, so a null cause passes through as null.
    */
   public final Throwable a_7;

   public n(ImageCapture.ImageCaptureRequest target, int code, String message, Throwable cause) {
      this.a = 0;
      this.a_5 = target;
      this.b = code;
      this.a_6 = message;
      this.a_7 = cause;
   }

   public n(VideoCapture.VideoSavedListenerWrapper target, int code, String message, Throwable cause) {
      this.a = 1;
      this.a_5 = target;
      this.b = code;
      this.a_6 = message;
      this.a_7 = cause;
   }

   @Override
   public void run() {
      switch(this.a) {
         case 0:
            ImageCapture.ImageCaptureRequest.a((ImageCapture.ImageCaptureRequest)this.a_5, this.b, this.a_6, this.a_7);
            break;
         // Tag 1, from the VideoSavedListenerWrapper constructor, is handled by this default
         // branch.
         default:
            VideoCapture.VideoSavedListenerWrapper.a((VideoCapture.VideoSavedListenerWrapper)this.a_5, this.b, this.a_6, this.a_7);
      }

   }
}
