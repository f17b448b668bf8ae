/*
 * Checks the seed and mnemonic factories of the TestNet3 tools. A fixed BIP39 test mnemonic must
 * yield the first 32 bytes of its known seed. A freshly generated Italian mnemonic must pass
 * bitcoinj's own checksum and derive the same master public key when rebuilt from its words.
 */
package org.mivolia.impl

import java.util.Locale
import org.bitcoinj.crypto.MnemonicCode
import org.bitcoinj.params.TestNet3Params
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.mivolia.impl.domain.DomainFactory
import org.spongycastle.pqc.math.linearalgebra.ByteUtils

class MnemonicSeedTest {

    private val params = TestNet3Params.get()
    private val tools = BitcoinToolsFactory.getInstance(params)

    @Test
    fun theSeedOfAMnemonicIsItsBip39SeedCutToThirtyTwoBytes() {
        val words = DomainFactory.getInstance(params).createMnemonic(List(11) { "abandon" } + "about")
        // BIP39's published seed of this mnemonic (empty passphrase), first 32 of its 64 bytes
        assertEquals(
            "5eb00bbddcf069084889a8ab9155568165f5c453ccb85e70811aaed6f6da5fc1",
            ByteUtils.toHexString(tools.seedFactory.createSeed(words).toByteArray())
        )
    }

    @Test
    fun aNewRecoveryCodeIsAValidBip39MnemonicOfTheLocaleAndRestoresTheSameKeys() {
        val mnemonic = tools.mnemonicFactory.createMnemonic(Locale.ITALIAN)
        val italian = tools.wordListProvider.getWordList(Locale.ITALIAN)
        // Twelve BIP39 words carry 128 bits of entropy plus a 4-bit checksum.
        assertEquals(12, mnemonic.words.size)
        assertTrue(italian.containsAll(mnemonic.words))
        // bitcoinj checks the words' checksum against the same list
        MnemonicCode(tools.wordListProvider.getWordListStream(Locale.ITALIAN), null).check(mnemonic.words)

        val key = tools.keyGenerator.generateKey(tools.seedFactory.createSeed(mnemonic))
        // Joining and re-splitting the words rebuilds the mnemonic as a user would type it back,
        // and its key must match the one from the original.
        val restored = DomainFactory.getInstance(params).createMnemonic(mnemonic.words.joinToString(" ").split(" "))
        assertEquals(key.publicKey.toBase58(), tools.keyGenerator.generateKey(tools.seedFactory.createSeed(restored)).publicKey.toBase58())
    }
}
