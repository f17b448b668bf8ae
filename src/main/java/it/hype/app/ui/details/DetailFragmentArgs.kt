/*
 * Carries the detail screen's navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "id", "path", "url" and "hypeNative". toBundle and
 * toSavedStateHandle write all four keys. fromBundle and fromSavedStateHandle read them back,
 * throwing IllegalArgumentException when id or path is missing or null, and using null for url and
 * true for hypeNative when those keys are absent. Writers and readers must use the same key
 * strings, so renaming a key on only one side breaks the round trip.
 */
package it.hype.app.ui.details

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import it.hype.core.model.vo.detail.DetailUrlsType

import java.io.Serializable

/**
 * id and path are required. The defaults for url and hypeNative match the values the readers use
 * when those keys are absent, so a default-built instance reads back equal after a round trip.
 */
public data class DetailFragmentArgs(
   public final val id: String,
   public final val path: DetailUrlsType,
   public final val url: String? = null,
   public final val hypeNative: Boolean = true
) : NavArgs {
   public fun toBundle(): Bundle {
      val result: Bundle = Bundle();
      result.putString("id", this.id);
      // The type check chooses the Bundle put method, trying Parcelable first and then
      // Serializable. Because a Kotlin enum is always Serializable, an enum DetailUrlsType takes
      // the Serializable branch. If the type is neither, the exception means no Bundle is
      // returned, although "id" has already been written.
      if (Parcelable::class.java.isAssignableFrom(DetailUrlsType::class.java)) {
         result.putParcelable("path", this.path as Parcelable);
      } else {
         if (!Serializable::class.java.isAssignableFrom(DetailUrlsType::class.java)) {
            throw UnsupportedOperationException(DetailUrlsType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.");
         }

         result.putSerializable("path", this.path as Serializable);
      }

      // url is written even when it is null, so the key is present and fromBundle reads back null.
      // An absent key also gives null, so the result is the same either way.
      result.putString("url", this.url);
      result.putBoolean("hypeNative", this.hypeNative);
      return result;
   }

   /**
    * Mirrors toBundle key for key and makes the same Parcelable or Serializable choice for path,
    * so fromSavedStateHandle can read back what this writes.
    */
   public fun toSavedStateHandle(): SavedStateHandle {
      val result: SavedStateHandle = SavedStateHandle();
      result.set("id", this.id);
      if (Parcelable::class.java.isAssignableFrom(DetailUrlsType::class.java)) {
         result.set("path", this.path as Parcelable);
      } else {
         if (!Serializable::class.java.isAssignableFrom(DetailUrlsType::class.java)) {
            throw UnsupportedOperationException(DetailUrlsType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.");
         }

         result.set("path", this.path as Serializable);
      }

      result.set("url", this.url);
      result.set("hypeNative", this.hypeNative);
      return result;
   }

   public companion object {
      @JvmStatic
      public fun fromBundle(bundle: Bundle): DetailFragmentArgs {
         // Setting the class loader before any read lets the Bundle unparcel a Parcelable path
         // using this app's classes. Without it, loading that class can fail.
         bundle.setClassLoader(DetailFragmentArgs::class.java.classLoader);
         if (!bundle.containsKey("id")) {
            throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
         } else {
            val id: String? = bundle.getString("id");
            if (id == null) {
               throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
            } else if (!bundle.containsKey("path")) {
               throw IllegalArgumentException("Required argument \"path\" is missing and does not have an android:defaultValue");
            } else if (!Parcelable::class.java.isAssignableFrom(DetailUrlsType::class.java) && !Serializable::class.java.isAssignableFrom(DetailUrlsType::class.java)) {
               throw UnsupportedOperationException(DetailUrlsType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
               // bundle.get returns the value untyped. The cast throws ClassCastException if
               // something other than a DetailUrlsType was stored under "path".
               val path: DetailUrlsType? = bundle.get("path") as DetailUrlsType?;
               if (path == null) {
                  throw IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value.");
               } else {
                  val url: String?;
                  // An absent url key and a key that holds null both give null here.
                  if (bundle.containsKey("url")) {
                     url = bundle.getString("url");
                  } else {
                     url = null;
                  }

                  val hypeNative: Boolean;
                  // hypeNative falls back to true only when the key is absent. A stored false
                  // stays false, because getBoolean never returns null.
                  if (bundle.containsKey("hypeNative")) {
                     hypeNative = bundle.getBoolean("hypeNative");
                  } else {
                     hypeNative = true;
                  }

                  return DetailFragmentArgs(id, path, url, hypeNative);
               }
            }
         }
      }

      @JvmStatic
      public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DetailFragmentArgs {
         // Applies the same checks and defaults as fromBundle. Unlike fromBundle, it rejects a
         // "hypeNative" key that holds null instead of reading it.
         if (!savedStateHandle.contains("id")) {
            throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
         } else {
            val id: String? = savedStateHandle.get<String>("id");
            if (id == null) {
               throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value");
            } else if (!savedStateHandle.contains("path")) {
               throw IllegalArgumentException("Required argument \"path\" is missing and does not have an android:defaultValue");
            } else if (!Parcelable::class.java.isAssignableFrom(DetailUrlsType::class.java) && !Serializable::class.java.isAssignableFrom(DetailUrlsType::class.java)) {
               throw UnsupportedOperationException(DetailUrlsType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
               val path: DetailUrlsType? = savedStateHandle.get<DetailUrlsType>("path");
               if (path == null) {
                  throw IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value");
               } else {
                  val url: String?;
                  if (savedStateHandle.contains("url")) {
                     url = savedStateHandle.get<String>("url");
                  } else {
                     url = null;
                  }

                  val hypeNative: Boolean;
                  if (savedStateHandle.contains("hypeNative")) {
                     // For example, a handle whose hypeNative was set to null throws below, while
                     // a handle with no hypeNative key at all gives true.
                     val storedHypeNative: Boolean? = savedStateHandle.get<Boolean>("hypeNative");
                     if (storedHypeNative == null) {
                        throw IllegalArgumentException("Argument \"hypeNative\" of type boolean does not support null values");
                     }

                     hypeNative = storedHypeNative;
                  } else {
                     hypeNative = true;
                  }

                  return DetailFragmentArgs(id, path, url, hypeNative);
               }
            }
         }
      }
   }
}
