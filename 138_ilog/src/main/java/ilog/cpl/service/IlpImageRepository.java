/*
 * Looks up images by string and maps an image back to its location string and its URL.
 */
package ilog.cpl.service;

import java.awt.Image;
import java.net.URL;

public interface IlpImageRepository {

    Image getImage(String string1);

    String getImageLocation(Image image1);

    URL getImageURL(Image image1);
}
