/*
 * Takes a copy of a view's non-empty background layers when it is built. On write, it finds the
 * first icon in that copy that carries an image flag and encodes it as an RGB JPG into the given
 * stream. The layer copy always runs on the Swing event thread, and the caller waits for it. When
 * no flagged icon exists, nothing is written but the stream is still closed.
 */
package com.nokia.oss.tpfvwt.vwtvie.background;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.tpfvwc.vwclie.view.ImageWriter;
import com.nokia.oss.tpfvwt.vwtvie.NetworkView;

import ilog.views.IlvGraphic;
import ilog.views.IlvGraphicEnumeration;
import ilog.views.IlvManager;
import ilog.views.IlvManagerLayer;
import ilog.views.graphic.IlvIcon;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;

import org.openide.ErrorManager;

/**
 * Writes the background image of a view as a JPG image.
 */
public class RasterImageWriter implements ImageWriter {

	private static final String format = "JPG";

	private NetworkView myView;
	private IlvManager myManager;

	public RasterImageWriter(NetworkView view) {
		myView = view;
		// The copy is taken only once, so later changes to the view's background are never seen by
		// getLayerCount or write.
		myManager = copy((BackgroundSupport) myView.getNetwork().getBackgroundSupport());
	}

	/**
	 * @return the number of layers in the copied background
	 */
	public int getLayerCount() {
		return myManager.getLayersCount();
	}

	/**
	 * @return the type of image that will be written
	 */
	public String getMimeType() {
		return "image/img";
	}

	/**
	 * Returns the view being written.
	 */
	public DomainEntity getView() {
		return myView.getController().getModel().getView();
	}

	/**
	 * Writes the background image to the given stream as JPG and closes the
	 * stream.
	 */
	public void write(OutputStream output) throws IOException {
		// The empty default means a view without a flagged background image produces a zero-length
		// output.
		byte[] fileSerial = new byte[0];
		IlvIcon currentImageIcon = checkIfViewAlreadyHasBackgroundImage(myManager);
		if (currentImageIcon != null && currentImageIcon.getImage() != null) {
			ByteArrayOutputStream rp = new ByteArrayOutputStream();
			int width = currentImageIcon.getImage().getWidth(null);
			int height = currentImageIcon.getImage().getHeight(null);
			// A new TYPE_INT_RGB image starts as all zero pixels, so any transparent parts of the
			// source come out black in the JPG.
			int imageType = BufferedImage.TYPE_INT_RGB;
			BufferedImage bi = new BufferedImage(width, height, imageType);
			Graphics2D g2d = bi.createGraphics();
			g2d.drawImage(currentImageIcon.getImage(), 0, 0, null);
			g2d.dispose();
			ImageIO.write(bi, format, rp);
			fileSerial = rp.toByteArray();
		}
		output.write(fileSerial);
		output.close();
	}

	private IlvIcon checkIfViewAlreadyHasBackgroundImage(IlvManager ilvManager) {
		IlvGraphicEnumeration ilvEnum = ilvManager.getObjects();
		IlvIcon currentImageIcon = null;
		while (ilvEnum.hasMoreElements()) {
			IlvGraphic ilvGraphic = ilvEnum.nextElement();
			// The cast runs before the instanceof test, so any graphic whose "ImageIcon" property
			// is not an ImageProperty makes this throw.
			ImageProperty isImageIcon = (ImageProperty) (ilvGraphic.getNamedProperty("ImageIcon"));
			if (ilvGraphic instanceof IlvIcon && isImageIcon != null && isImageIcon.isImage()) {
				currentImageIcon = (IlvIcon) ilvGraphic;
				break;
			}
		}
		return currentImageIcon;
	}

	private IlvManager copy(BackgroundSupport bs) {
		IlvManager manager = new IlvManager();
		copyLayers(bs, manager);
		return manager;
	}

	private void copyLayers(final BackgroundSupport bs, final IlvManager manager) {
		if (SwingUtilities.isEventDispatchThread()) {
			IlvManagerLayer[] layers = bs.getBackgroundLayers();
			// Each non-empty source layer lands in layer 0, and earlier copies get pushed up
			// first. With source layers A at 0 and B at 1, B goes to layer 0. Then addLayer(0)
			// moves B to 1 and A fills 0, which keeps the original order.
			for (int i = layers.length - 1; i >= 0; --i) {
				if (layers[i].getCardinal() > 0) {
					// Add another background layer, if needed, to the copy.
					// Objects are always inserted at layer index 0.
					if (manager.getManagerLayer(0).getCardinal() > 0) {
						manager.addLayer(0);
					}
					IlvGraphicEnumeration enm = layers[i].getElements();
					while (enm.hasMoreElements()) {
						// Each graphic is copied, so the snapshot does not share objects with the
						// live background.
						IlvGraphic graphic = enm.nextElement().copy();
						manager.addObject(graphic, 0, false);
					}
				}
			}
		} else {
			try {
				// This blocks until the event thread has filled the manager, so the constructor
				// returns with the copy complete.
				SwingUtilities.invokeAndWait(new Runnable() {

					public void run() {
						copyLayers(bs, manager);
					}

				});
			} catch (Exception e) {
				ErrorManager em = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt");
				// A failed copy is only logged, and the manager keeps whatever layers were added
				// before the failure.
				em.notify(ErrorManager.INFORMATIONAL, e);
			}
		}
	}
}
