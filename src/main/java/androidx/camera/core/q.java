/*
 * Listener for new images on an ImageReaderProxy. It forwards the signalling reader to a static
 * method of either a MetadataImageReader or a ProcessingSurface, as chosen by the constructor.
 */
package androidx.camera.core;

import androidx.camera.core.impl.ImageReaderProxy;

// Image-available listener forwarding to the reader or surface, selected by a.
public final class q implements ImageReaderProxy.OnImageAvailableListener {
   /**
    * Tag 0 for MetadataImageReader, 1 for ProcessingSurface.
    */
   public final int a;
   public final Object a_5;

   public q(ProcessingSurface target) {
      this.a = 1;
      this.a_5 = target;
   }

   public q(MetadataImageReader target) {
      this.a = 0;
      this.a_5 = target;
   }

   @Override
   public void onImageAvailable(ImageReaderProxy proxy) {
      // The stored target stays fixed, while the reader forwarded is the one given to this
      // callback.
      switch(this.a) {
         case 0:
            MetadataImageReader.a((MetadataImageReader)this.a_5, proxy);
            break;
         default:
            ProcessingSurface.d((ProcessingSurface)this.a_5, proxy);
      }

   }
}
