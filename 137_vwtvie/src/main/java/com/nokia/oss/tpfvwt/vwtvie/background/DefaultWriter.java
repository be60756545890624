package com.nokia.oss.tpfvwt.vwtvie.background;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.tpfvwc.vwclie.view.BackgroundWriter;

import ilog.views.IlvGraphic;
import ilog.views.IlvGraphicEnumeration;
import ilog.views.IlvManager;
import ilog.views.IlvManagerLayer;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes the background layers of a view in the graphics library's own format, which DefaultReader
 * reads back. The layers are copied when the writer is made, empty layers left out.
 */
public class DefaultWriter implements BackgroundWriter {

    private final DomainEntity myView;

    private final IlvManager myManager;

    public DefaultWriter(BackgroundSupport support, DomainEntity view) {
        myView = view;
        myManager = new IlvManager();
        IlvManagerLayer[] layers = support.getBackgroundLayers();
        boolean first = true;
        for (int i = 0; i < layers.length; i++) {
            if (layers[i].getCardinal() > 0) {
                if (!first) {
                    myManager.addLayer(myManager.getLayersCount());
                }
                first = false;
                int index = myManager.getLayersCount() - 1;
                for (IlvGraphicEnumeration e = layers[i].getElements(); e.hasMoreElements();) {
                    IlvGraphic copy = e.nextElement().copy();
                    if (copy != null) {
                        myManager.addObject(copy, index, false);
                    }
                }
            }
        }
    }

    /**
     * The manager holding the copied layers; named properties set on it are written with them.
     */
    public IlvManager getManager() {
        return myManager;
    }

    public DomainEntity getView() {
        return myView;
    }

    public int getLayerCount() {
        return myManager.getLayersCount();
    }

    public String getMimeType() {
        return DefaultReader.IVL_MIME_TYPE;
    }

    /**
     * Writes the layers to the stream and closes it.
     */
    public void write(OutputStream out) throws IOException {
        try {
            myManager.write(out, false);
        } finally {
            out.close();
        }
    }
}
