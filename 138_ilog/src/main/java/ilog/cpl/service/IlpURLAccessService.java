/*
 * Resolves a string to a file URL; one overload also takes two boolean flags.
 */
package ilog.cpl.service;

import java.net.URL;

public interface IlpURLAccessService {

    URL getFileLocation(String string1);

    URL getFileLocation(String string1, boolean flag2, boolean flag3);
}
