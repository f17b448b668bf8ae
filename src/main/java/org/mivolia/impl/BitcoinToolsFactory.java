/*
 * Builds one set of wallet tool implementations for a network and hands them out through getters.
 * getInstance pairs the network with the DomainFactory that DomainFactory.getInstance returns for
 * it, and the constructor wires up the shared objects. Most getters return those same instances on
 * every call. getKeyGenerator, getPrivateKeyEncrypter and getTransactionSigner instead build a new
 * object each time.
 */
package org.mivolia.impl;

import org.bitcoinj.core.NetworkParameters;
import org.mivolia.KeyGenerator;
import org.mivolia.MnemonicEncrypter;
import org.mivolia.MnemonicFactory;
import org.mivolia.PasswordEncrypter;
import org.mivolia.PasswordHasher;
import org.mivolia.PrivateKeyEncrypter;
import org.mivolia.SeedEncrypter;
import org.mivolia.SeedFactory;
import org.mivolia.TransactionSigner;
import org.mivolia.WordListProvider;
import org.mivolia.impl.domain.DomainFactory;

public final class BitcoinToolsFactory {

    /**
     * Created by the field initializer, so it exists before the constructor body runs and needs no
     * network parameters.
     */
    private final PasswordEncrypter passwordEncrypter = new PasswordEncrypterImpl();

    private final WordListProvider wordListProvider;

    private final MnemonicFactory mnemonicFactory;

    private final SeedFactory seedFactory;

    private final NetworkParameters networkParameters;

    private final DomainFactory domainFactory;

    private final MnemonicEncrypter mnemonicEncrypter;

    private final SeedEncrypter seedEncrypter;

    private final PasswordHasher passwordHasher;

    private BitcoinToolsFactory(final NetworkParameters networkParameters,
                                final DomainFactory domainFactory) {
        this.networkParameters = networkParameters;
        this.domainFactory = domainFactory;
        this.seedEncrypter = new SeedEncrypterImpl(domainFactory);
        this.wordListProvider = new WordListProviderImpl();
        // The word list provider must already be assigned at this point, because
        // MnemonicFactoryImpl reads every supported locale's word list while it is being built. An
        // IOException during that read surfaces from getInstance as IllegalStateException.
        final MnemonicFactoryImpl impl = new MnemonicFactoryImpl(networkParameters,
                this.wordListProvider);
        // The same object serves as both mnemonicFactory and seedFactory.
        this.mnemonicFactory = impl;
        this.seedFactory = impl;
        this.mnemonicEncrypter = new MnemonicEncrypterImpl(networkParameters);
        this.passwordHasher = new ScryptPasswordHasher();
    }

    /**
     * Each call builds a fresh factory and reloads every word list, so callers who want the shared
     * instances should keep the returned object.
     */
    public static BitcoinToolsFactory getInstance(final NetworkParameters networkParameters) {
        return new BitcoinToolsFactory(networkParameters,
                DomainFactory.getInstance(networkParameters));
    }

    public KeyGenerator getKeyGenerator() {
        // domainFactory is passed where a KeyFactory is expected.
        return new KeyGeneratorImpl(this.networkParameters, this.domainFactory);
    }

    public MnemonicEncrypter getMnemonicEncrypter() {
        return this.mnemonicEncrypter;
    }

    public MnemonicFactory getMnemonicFactory() {
        return this.mnemonicFactory;
    }

    public PasswordEncrypter getPasswordEncrypter() {
        return this.passwordEncrypter;
    }

    public PasswordHasher getPasswordHasher() {
        return this.passwordHasher;
    }

    public PrivateKeyEncrypter getPrivateKeyEncrypter() {
        return new PrivateKeyEncrypterImpl(this.domainFactory);
    }

    public SeedEncrypter getSeedEncrypter() {
        return this.seedEncrypter;
    }

    public SeedFactory getSeedFactory() {
        return this.seedFactory;
    }

    public TransactionSigner getTransactionSigner() {
        return new TransactionSignerImpl(this.networkParameters);
    }

    public WordListProvider getWordListProvider() {
        return this.wordListProvider;
    }
}
