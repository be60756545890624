/*
 * Abstracts building key stores: one from serialized store bytes re-protected with a new password,
 * one holding a single trusted certificate.
 */
package com.nokia.oss.j2ee.client.library.ibm.initializations;

import com.nokia.oss.j2ee.client.library.keystore.KeyStoreInfo;

public interface KeyStoreCreator {

    KeyStoreInfo create(byte[] keyStoreData, String keyStorePassword, String newPassword, String keystoreNamePrefix);

    KeyStoreInfo createAndContainCertificate(byte[] trustData, String dataPassword, String password);
}
