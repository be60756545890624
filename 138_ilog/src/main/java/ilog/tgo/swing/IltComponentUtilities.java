package ilog.tgo.swing;

import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.style.IlpAbstractStyle;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.model.IltObject;

import java.awt.Image;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * This class contains useful methods based on Swing components.
 */
public class IltComponentUtilities {
	
	/**
	 * Created on the first call to getSingleton.
	 */
	private static IltComponentUtilities instance = null;
	private IltLightComponentManager lightManager = new IltLightComponentManager();
	/**
	 * Both levels use weak keys, so a view's images or an object's image go once the key is
	 * otherwise unreachable, or when cleared explicitly.
	 */
	private Map<IlpGraphicView, Map<IlpRepresentationObject, Image>> imageCache = 
		new WeakHashMap<>();
	
	/**
	 * Return the singleton of this class.
	 */
	public static IltComponentUtilities getSingleton() {
		if (instance == null) {
			instance = new IltComponentUtilities();
		}
		return instance;
	}

	protected IltComponentUtilities() {}
	
	/** Get the image of an object represented by the specified representation object.
	 * This method creates a duplicate of the specified object, creates its graphic, asks
	 * the completeGraphic method to finalize it and then draws it on an image.
	 * @param graphicView The graphic view associated to the returned image.
	 * @param representationObject The object we create the image from.
	 * @param small If 'small' is true, the tiny mode is used and the label is hidden.
	 * @return The image.
	 */
	private Image createImage(IlpGraphicView graphicView, 
							  IlpRepresentationObject representationObject, 
							  boolean small) throws IllegalArgumentException {
		java.awt.Image result = null;
		if (representationObject != null) {
			if (representationObject.getIlpObject() instanceof IltObject) {
				IltObject object;
				Map imageMap;
				// Cache access and rendering both lock the one shared light manager, which every
				// image is drawn through.
				synchronized (lightManager) {
					object = null;
					imageMap = (Map)imageCache.get(graphicView);
					if (imageMap != null) {
						result = (Image)imageMap.get(representationObject);
						// The cache key does not include small. Only getTinyImage calls this
						// method, always with true.
						if (result != null) {
							return result;
						}
					} else {
						imageMap = new WeakHashMap();
						imageCache.put(graphicView, imageMap);
					}
					// The image is drawn from the object returned by cloneForRendering, not from
					// the represented object itself.
					object = ((IltObject)representationObject.getIlpObject()).cloneForRendering(false);
					object.createGraphic(lightManager);
					IltCompositeGraphic myCompositeGraphic = object.getGraphicNotNull(lightManager).
						getCompositeGraphic();
					IlpAbstractStyle legend = myCompositeGraphic.getLegend();
					legend.setLiteralSilently(IltObject.IsTiny, small ? Boolean.TRUE : Boolean.FALSE);
					if (small) {
						legend.setLiteralSilently(IltObject.LabelVisible, Boolean.FALSE);	
					}
					myCompositeGraphic.completeGraphic(graphicView, representationObject);
					// Set after completeGraphic, so the graphic is visible whatever
					// completeGraphic left in the legend.
					legend.setLiteralSilently(IltObject.IsVisible, true);
					myCompositeGraphic.setVisible(true);
					// Recomputing applies the silently set legend values before the image is
					// taken.
					myCompositeGraphic.recomputeGraphic();
					result = lightManager.getImage(object);
					imageMap.put(representationObject, result);
					// The graphic is removed once the image is cached, so the light manager only
					// holds it while drawing.
					object.removeGraphic(lightManager);
				}
			} else {
				throw new IllegalArgumentException("Invalid representation object");
			}
		} else {
			throw new IllegalArgumentException("Null representation object");
		}
		return result;
	}
	
	/** Clear any image the image cache concerning the specified object. Images are
	 * stored in a cache in order to avoid computing them every time they are
	 * needed. If the representation object has been modified, this method must
	 * be invoked to clear this cache and ensure the next computed image
	 * will reflect the last state of the representation object.
	 * @param graphicView The graphic view the image belongs to.
	 * @param representationObject The representation object to clear image of.
	 */
	public void clearObjectImage(IlpGraphicView graphicView, IlpRepresentationObject representationObject) {
		synchronized (lightManager) {
			Map imageMap = (Map)imageCache.get(graphicView);
			if (imageMap != null) {
				imageMap.remove(representationObject);
				// A view's inner map is dropped once its last image is cleared.
				if (imageMap.isEmpty()) {
					imageCache.remove(graphicView);
				}
			}
		}
	}
	
	/** Clear any image of the image cache concerning the specified graphic view.
	 * Images are stored in a cache in order to avoid computing them every time
	 * they are needed. All images concerning the same graphic view are cleared.
	 * @param graphicView The graphic view to clear images of.
	 */
	public void clearObjectImage(IlpGraphicView graphicView) {
		synchronized (lightManager) {
			Map imageMap = (Map)imageCache.get(graphicView);
			if (imageMap != null) {
				imageCache.remove(graphicView);
				imageMap.clear();
			}
		}
	}
	
	/** Obtain the tiny image of a representation object. This method is a convenient
	 * to speed up the process of draw a graphic object with Graphics' DrawImage.
	 * @param graphicView The IlpGraphicView where this image will be displayed.
	 * @param representationObject The representation object 
	 * @return An image.
	 */
	public static Image getTinyImage(IlpGraphicView graphicView, IlpRepresentationObject representationObject) {
		return getSingleton().createImage(graphicView, representationObject, true);
	}
	
	/** Clear any image the image cache concerning the specified object. Images are
	 * stored in a cache in order to avoid computing them every time they are
	 * needed. If the representation object has been modified, this method must
	 * be invoked to clear this cache and ensure the next computed image
	 * will reflect the last state of the representation object. If the
	 * representation object is null, all images of the graphic view are cleared.
	 * @param graphicView The graphic view the image belongs to.
	 * @param representationObject The representation object to clear image of.
	 */
	public static void clearImage(IlpGraphicView graphicView, IlpRepresentationObject representationObject) {
		IltComponentUtilities singleton = getSingleton();
		// A null representation object clears every image of the view.
		if (representationObject != null) {
			singleton.clearObjectImage(graphicView, representationObject);
		} else {
			singleton.clearObjectImage(graphicView);
		}
	}	
}
