/*
 * Declares an abstract credential store obtained through two Context-based static factories, with
 * abstract methods to create, fetch by name and cipher suite, or delete credentials, and to list
 * supported doc types. Class initialization throws, so the factories cannot be called.
 */
package android.security.identity;

import android.annotation.NonNull;
import android.annotation.Nullable;
import android.content.Context;

public abstract class IdentityCredentialStore {
  // Stub class: any attempt to initialize it fails.
  static {
    // Any subclass fails here as well, because initializing a subclass first initializes this
    // class.
    if (true) {
      throw new NoClassDefFoundError();
    }
  }

  @Nullable
  public static native IdentityCredentialStore getDirectAccessInstance(@NonNull Context context);
  
  @Nullable
  public static native IdentityCredentialStore getInstance(@NonNull Context context);
  
  @NonNull
  public abstract WritableIdentityCredential createCredential(@NonNull String credentialName, @NonNull String docType) throws AlreadyPersonalizedException, DocTypeNotSupportedException;
  
  @Nullable
  @Deprecated
  public abstract byte[] deleteCredentialByName(@NonNull String credentialName);
  
  @Nullable
  public abstract IdentityCredential getCredentialByName(@NonNull String credentialName, int cipherSuite) throws CipherSuiteNotSupportedException;
  
  @NonNull
  public abstract String[] getSupportedDocTypes();
}
