package com.nokia.oss.j2ee.client.library;

import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;

/**
 * <br>
 * The Class SecureRandomNumberGeneratorFactory is responsible for configuring and creating an
 * instance of a secure random number generator. <br>
 * 
 */
public abstract class SecureRandomNumberGeneratorFactory {

  /**
   * Creates a "SHA1PRNG" secure random number generator, registering it with the "SUN" provider
   * when that provider is available.
   * 
   * @return a "SHA1PRNG" secure random number generator
   */
  public static synchronized SecureRandom getSecureRandomNumberGenerator() {
    try {
      SecureRandom secureRandom;
      Provider zeroAdminProvider = Security.getProvider("SUN");

      // Without SUN, any installed provider offering SHA1PRNG is used.
      if (zeroAdminProvider == null) {
        secureRandom = SecureRandom.getInstance("SHA1PRNG");
      } else {
        // Adds the entry to the JVM-wide SUN provider; the synchronized method serializes these
        // changes. Each call returns a new generator.
        zeroAdminProvider.put("SecureRandom.SHA1PRNG", "sun.security.provider.SecureRandom");
        secureRandom = SecureRandom.getInstance("SHA1PRNG", zeroAdminProvider);
      }

      return secureRandom;

    } catch (Exception ie) {
      throw new RuntimeException(ie);
    }
  }

}
