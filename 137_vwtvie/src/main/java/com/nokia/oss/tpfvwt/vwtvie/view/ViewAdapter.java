package com.nokia.oss.tpfvwt.vwtvie.view;

import java.io.IOException;
import java.net.URL;
import java.util.Collection;

/**
 * Interface for view extensions enabling to customize the network view.
 *
 *
 */
public interface ViewAdapter {

    /**
     * Returns whether this adapter provides a static style sheet.
     * @param hiRes Request for the high resolution style sheet
     * @return <code>true</code> if a style sheet is available,
     *  <code>false</code> otherwise
     */
    boolean providesStyleSheet( boolean hiRes );

    /**
     * Get the static style sheet.
     * @param hiRes Request for the high resolution style sheet
     * @return URL pointing to the style sheet, <code>null</code> if none
     * @throws IOException if an I/O occured reading the style sheet
     */
    URL getStyleSheet( boolean hiRes ) throws IOException;

    /**
     * Returns whether this adapter provides dynamic styles.
     * @return <code>true</code> if this adapter provides dynamic styles
     */
    boolean providesDynamicStyles();

    /**
     * Get the dynamic styles.
     * @return Collection of styles
     */
    Collection getDynamicStyles();
}
