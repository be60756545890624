// Stand-in for the FM services' data encryptor (cell/persistent/FM.DataEncryptor), run by the container
// stand-in: the GUI launch's ICA file carries the command line in the form this returns, which here is
// the text in Base64 (no key is held).
package com.jalrorio.oss.fm.ejb;

import com.jalrorio.oss.fm.ejb.interfaces.DataEncryptor;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class DataEncryptorBean implements DataEncryptor {

    public String encrypt(String plainText) {
        return Base64.getEncoder().encodeToString(plainText.getBytes(StandardCharsets.UTF_8));
    }
}
