package com.nokia.oss.tpfvwc.vwclie.view;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Describes an interface used to write view image to the output stream.
 *
 * The following example demonstrates how to write a view image
 * to an output file named *.png:
 *
 * // get the type of file (the mime type)
 * String mimeType = imageWriter.getMimeType();
 * // open the image file
 * String format = "png";
 * String fileName = view.getName() + ".snapshot." + format;
 * OutputStream out = new FileOutputStream(fileName);
 * // write the image
 * imageWriter.write(out);
 * // close the image file
 * out.close();
 */
public interface ImageWriter {

  /**
   * Return the view whose image is written.
   *
   * @return the view with image.
   */
  public abstract DomainEntity getView();

  /**
   * Return the mime type of image.
   *
   * @return the mime type of image.
   */
  public abstract String getMimeType();

  /**
   * Write the image to the output stream.
   *
   * @param out    the output stream.
   *
   * @throws IOException if a problem occurs while writing to the output
   * stream.
   */
  public void write(OutputStream out) throws IOException;

}
