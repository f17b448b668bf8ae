/*
 * Declares an image-decoding API as native signatures with no Java bodies: a source is made from a
 * byte buffer or a content URI and passed to the decode methods, optionally with a header
 * listener. Class initialization throws, so none of these members can run.
 */
package android.graphics;

import android.annotation.NonNull;
import android.content.ContentResolver;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class ImageDecoder implements AutoCloseable {
  // Stub class: any attempt to initialize it fails.
  static {
    // The if (true) guard is what lets this compile, since Java rejects a static initializer that
    // cannot complete normally.
    if (true) {
      throw new NoClassDefFoundError();
    }
  }

  @NonNull
  public static native Bitmap decodeBitmap(
      @NonNull Source source, @NonNull ImageDecoder$OnHeaderDecodedListener listener
  ) throws IOException;
  
  @NonNull
  public static native Bitmap decodeBitmap(@NonNull Source source) throws IOException;
  
  @NonNull
  public static native Drawable decodeDrawable(@NonNull Source source, @NonNull ImageDecoder$OnHeaderDecodedListener listener) throws IOException;
  
  @NonNull
  public static native Source createSource(@NonNull ByteBuffer buffer);
  
  @NonNull
  public static native Source createSource(@NonNull ContentResolver resolver, @NonNull Uri uri);
  
  public native void setAllocator(int allocator);
  
  public native void setTargetColorSpace(ColorSpace colorSpace);

  @Override
  public native void close();
}
