/*
 * Stand-in for the parts of Geth's Android library (org.ethereum:geth) that the app calls: its
 * classes call native libraries built for devices, which cannot load here. The key store hands the
 * work on to web3j: secp256k1 keys, scrypt-encrypted key files, EIP-55 checksum addresses.
 */
package org.ethereum.geth

import org.web3j.crypto.ECKeyPair
import org.web3j.crypto.Keys
import org.web3j.crypto.Wallet
import org.web3j.protocol.ObjectMapperFactory

import java.io.File

object Geth {
    const val LightScryptN = 4096L
    const val LightScryptP = 6L
}

class Address(val hex: String)

class Account(val address: Address)

class KeyStore(private val keydir: String, private val scryptN: Long, private val scryptP: Long) {

    fun newAccount(passphrase: String): Account = store(Keys.createEcKeyPair(), passphrase)

    fun importECDSAKey(key: ByteArray, passphrase: String): Account = store(ECKeyPair.create(key), passphrase)

    private fun store(keyPair: ECKeyPair, passphrase: String): Account {
        val walletFile = Wallet.create(passphrase, keyPair, scryptN.toInt(), scryptP.toInt())
        val dir = File(keydir).apply { mkdirs() }
        val file = File(dir, "UTC--${System.currentTimeMillis()}--${walletFile.address}")
        ObjectMapperFactory.getObjectMapper().writeValue(file, walletFile)
        return Account(Address(Keys.toChecksumAddress(walletFile.address)))
    }
}
