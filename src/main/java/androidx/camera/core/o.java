/*
 * Close listener holding two image proxies; when a proxy closes, it and both stored proxies go to
 * one of two ImageProcessingUtil helpers.
 */
package androidx.camera.core;

// Close listener whose handling is chosen by a.
public final class o implements ForwardingImageProxy.OnImageCloseListener {
   public final int a;
   public final ImageProxy a_5;
   public final ImageProxy b;

   /**
    * Unlike the other tagged classes here, the caller passes the tag directly; 0 selects
    * ImageProcessingUtil.b and every other value selects ImageProcessingUtil.a.
    */
   public o(ImageProxy first, ImageProxy second, int kind) {
      this.a = kind;
      this.a_5 = first;
      this.b = second;
   }

   @Override
   public void onImageClose(ImageProxy proxy) {
      switch(this.a) {
         case 0:
            ImageProcessingUtil.b(this.a_5, this.b, proxy);
            break;
         default:
            ImageProcessingUtil.a(this.a_5, this.b, proxy);
      }
   }
}
