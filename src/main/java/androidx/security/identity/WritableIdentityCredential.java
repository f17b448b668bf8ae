package androidx.security.identity;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.security.cert.X509Certificate;
import java.util.Collection;

/**
 * A credential that can be provisioned and personalized.
 */
public abstract class WritableIdentityCredential {

    /**
     * The class is abstract and this constructor is protected, so every instance is a subclass;
     * RestrictTo also has lint flag any use of it outside subclasses.
     */
    @RestrictTo(RestrictTo.Scope.SUBCLASSES)
    protected WritableIdentityCredential() {
    }

    /**
     * Returns the certificate chain for the credential key.
     *
     * @param challenge A byte array with the challenge for the generated certificates.
     * @return a collection of {@link X509Certificate}.
     */
    @NonNull
    public abstract Collection<X509Certificate> getCredentialKeyCertificateChain(
            @NonNull byte[] challenge);

    /**
     * Personalizes the credential with the given data.
     *
     * @param personalizationData A {@link PersonalizationData} instance.
     * @return A proof of personalization.
     */
    @NonNull
    public abstract byte[] personalize(@NonNull PersonalizationData personalizationData);

}
