/*
 * Signs a transaction by deriving, for each SignData entry, a child key from the given BIP32
 * private key along the entry's index path, then ECDSA-signing the entry's hash. Signatures are
 * DER encoded and returned in the same order as the SignData entries. Derivation uses bitcoinj,
 * then rewrites the depth field of each child key's serialized form.
 */
package org.mivolia.impl;

import java.util.ArrayList;
import java.util.List;

import org.bitcoinj.core.AddressFormatException;
import org.bitcoinj.core.Base58;
import org.bitcoinj.core.NetworkParameters;
import org.bitcoinj.core.Sha256Hash;
import org.bitcoinj.crypto.ChildNumber;
import org.bitcoinj.crypto.DeterministicKey;
import org.bitcoinj.crypto.HDKeyDerivation;
import org.mivolia.TransactionSigner;
import org.mivolia.domain.BIP32PrivateKey;
import org.mivolia.domain.SignData;
import org.mivolia.domain.Signature;
import org.mivolia.domain.Transaction;
import org.mivolia.impl.domain.SignatureImpl;

class TransactionSignerImpl implements TransactionSigner {

    private final NetworkParameters parameters;

    public TransactionSignerImpl(NetworkParameters parameters) {
        this.parameters = parameters;
    }

    /**
     * Derives the non-hardened child at index, then sets the child's depth byte to the parent's
     * depth plus one and recomputes the checksum before rebuilding the key. For example, a parent
     * at depth 2 yields a child with depth byte 3.
     */
    private DeterministicKey derive(DeterministicKey deterministicKey, int index) {
        DeterministicKey derivedKey = HDKeyDerivation.deriveChildKey(deterministicKey, new ChildNumber(index, false));
        try {
            // Calculate depth and checksum and replace them
            int deDepth = Base58.decode(deterministicKey.serializePrivB58(parameters))[4] + 1;
            byte[] deDeckey = Base58.decode(derivedKey.serializePrivB58(parameters));

            deDeckey[4] = (byte) deDepth;
            //take the only the raw data (version+prvkey) and ignore the last four bytes(previous checksum)
            byte[] deckey_without_checksum = new byte[deDeckey.length - 4];
            System.arraycopy(deDeckey, 0, deckey_without_checksum, 0, deDeckey.length - 4);
            //replace the previous checksum with the new computed one
            byte[] checksum = Sha256Hash.hashTwice(deckey_without_checksum);
            System.arraycopy(checksum, 0, deDeckey, deDeckey.length - 4, 4);

            return DeterministicKey.deserializeB58(Base58.encode(deDeckey), parameters);
        } catch (AddressFormatException e) {
            throw new IllegalArgumentException(e);
        }
    }


    @Override
    public List<Signature> sign(Transaction transaction, BIP32PrivateKey privateKey) {
        List<Signature> signatures = new ArrayList<Signature>();
        DeterministicKey deterministicKey = DeterministicKey.deserialize(parameters, privateKey.toByteArray());

        for (SignData signData : transaction.getSignData()) {
            // Every path starts again from the root key, so paths are absolute: [0, 5] derives
            // child 0, then its child 5.
            DeterministicKey derivedKey = deterministicKey;
            for (Integer childIndex : signData.getPath()) {
                derivedKey = derive(derivedKey, childIndex);
            }

            // Sha256Hash.wrap expects exactly 32 bytes, so getDataToSign must already be a digest.
            org.bitcoinj.core.ECKey.ECDSASignature ecdsaSignature = derivedKey.sign(Sha256Hash.wrap(signData.getDataToSign()));

            signatures.add(new SignatureImpl(ecdsaSignature.encodeToDER()));
        }

        return signatures;
    }
}
