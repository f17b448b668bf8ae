/*
 * Declares a chaining builder that takes a profile id and returns an access control profile from
 * build; class initialization throws, so none of it can run.
 */
package android.security.identity;

import android.annotation.NonNull;

import java.security.cert.X509Certificate;

public final class AccessControlProfile$Builder {
  // Stub class: any attempt to initialize it fails.
  static {
    if (true) {
      throw new NoClassDefFoundError();
    }
  }

  /**
   * Never reached: creating an instance first initializes the class, whose static block throws
   * before this empty body runs.
   */
  public AccessControlProfile$Builder(@NonNull AccessControlProfileId id) {}
    
  @NonNull
  public native AccessControlProfile build();

  @NonNull
  public native AccessControlProfile$Builder setReaderCertificate(@NonNull X509Certificate readerCertificate);
    
  @NonNull
  public native AccessControlProfile$Builder setUserAuthenticationRequired(boolean userAuthenticationRequired);
    
  @NonNull
  public native AccessControlProfile$Builder setUserAuthenticationTimeout(long userAuthenticationTimeout);
}
