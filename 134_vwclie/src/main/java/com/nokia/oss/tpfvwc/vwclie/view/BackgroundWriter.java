package com.nokia.oss.tpfvwc.vwclie.view;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Describes an interface used to write view background to the output stream.
 *
 * The following example demonstrates how to write a view background
 * to an output file named *.img:
 *
 * // get the type of file (the mime type)
 * String mimeType = backgroundWriter.getMimeType();
 * // open the background file
 * String fileName = view.getName() + ".img";
 * OutputStream out = new FileOutputStream(fileName);
 * // write the whole background
 * backgroundWriter.write(out);
 * // close the background file
 * out.close();
 *
 * Background image formats may vary among implementations of this interface.
 */
public interface BackgroundWriter {

    /**
     * Return the view whose background is written.
     *
     * @return the view with background.
     */
    public abstract DomainEntity getView();

    /**
     * Return the number of layers which can be written.
     *
     * @return the number of layers that can be written or zero if the
     * background does not support layered rendering of images, in which case
     * write(OutputStream) should be called.
     */
    public abstract int getLayerCount();

    /**
     * Return the mime type of background.
     *
     * @return the mime type of background.
     */
    public abstract String getMimeType();

    /**
     * Write the entire view background to the output stream.
     *
     * @param out the output stream.
     *
     * @throws IOException if a problem occurs while writing to the output
     * stream.
     */
    public void write(OutputStream out) throws IOException;
    
}
