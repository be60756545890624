/*
 * Contract for a background file reader: check whether a URL is readable, name its format, count
 * its layers, and read its contents into an EditableBackground for a view.
 */
package com.nokia.oss.tpfvwt.vwtvie.background;

import ilog.cpl.graphic.views.IlpViewsView;
import ilog.views.io.IlvReadFileException;

import java.io.IOException;
import java.net.URL;

public interface BackgroundReader {
    void read(IlpViewsView view, EditableBackground background) 
            throws IOException,
                   IlvReadFileException;
    
    boolean isReadable(IlpViewsView view, URL file)
            throws IOException;
    
    String getFormat(IlpViewsView view, URL file)
            throws IOException;
    
    int getLayerCount(IlpViewsView view, URL file) 
            throws IOException,
                   IlvReadFileException;
}
