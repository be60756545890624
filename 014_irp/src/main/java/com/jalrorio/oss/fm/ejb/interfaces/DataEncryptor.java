package com.jalrorio.oss.fm.ejb.interfaces;

import com.jalrorio.oss.fm.ejb.exceptions.DataEncryptionException;

import javax.ejb.Remote;

/**
 * Remote view of the server's data encryption service: it encrypts a text (a password that the
 * client hands on to a launched tool) with the server's key, so that only the server side can read
 * it again.
 */
@Remote
public interface DataEncryptor {

    String encrypt(String plainText) throws DataEncryptionException;
}
