/*
 * Checks that PasswordEncryption gives back the original password both when the key path names an
 * existing passphrase file and when it names nothing. The two cases also differ in the encoded
 * form: with the file it starts with a brace, and without it it is all upper case and differs from
 * the plain text.
 */
package com.nokia.oss.credserv.credentiallibrary;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PasswordEncryptionTest {

	/**
	 * JUnit makes a new empty directory for each test, so the missing-file case cannot find a
	 * passphrase left by the other test.
	 */
	@TempDir
	Path dir;

	@Test
	void keyFilePresentMeansAesAndItDecryptsBack() throws Exception {
		Path keyFile = Files.writeString(dir.resolve("SCA.passphrase"), "some passphrase\n");
		PasswordEncryption encryption = new PasswordEncryption(keyFile.toString());
		String encrypted = encryption.encryptPassword("s3cret");
		assertTrue(encrypted.startsWith("{"), encrypted);
		assertEquals("s3cret", encryption.decryptPassword(encrypted));
	}

	@Test
	void noKeyFileMeansDesAndItDecryptsBack() {
		PasswordEncryption encryption = new PasswordEncryption(dir.resolve("missing").toString());
		String encrypted = encryption.encryptPassword("s3cret");
		assertEquals(encrypted.toUpperCase(), encrypted);
		assertNotEquals("s3cret", encrypted);
		assertEquals("s3cret", encryption.decryptPassword(encrypted));
	}
}
