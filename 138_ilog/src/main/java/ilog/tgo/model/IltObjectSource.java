package ilog.tgo.model;

import ilog.tgo.graphic.IltCompositeGrapher;
import ilog.tgo.graphic.IltGraphicSettings;
import ilog.tgo.graphic.IltNetwork;
import ilog.views.IlvManager;

import java.util.Enumeration;

/**
 * <p>
 * IltObjectSource implements a convenient way of representing TGO objects
 * using the <code>IltGraphicManager</code> on which this object source set
 * its network.
 * </p>
 * 
 * <p>
 * When the network is set using the <code>setNetwork</code> method, the
 * objects implemented by this class using the <code>getObjects</code>
 * method are displayed on the network using their default graphic
 * representation. Changing or setting a different network for this
 * object source makes those objects disappear from the graphic display.
 * </p>
 */
public abstract class IltObjectSource {
	private static final boolean enabled = false;
	
    private IltCompositeGrapher manager;
    
    /**
     * <p>
     * Sets the specified manager for this source.
     * </p>
     *
     * @param manager The TGO manager.
     */
    public synchronized void setManager(IltCompositeGrapher manager) {
        // Setting the same manager again does nothing, so objects are not added twice.
        if(this.manager == manager) {
            return;
        }
        if(this.manager != null) {
            // This runs before the field changes, because removeObjects reads the manager through
            // getManager().
            removeObjects();
        }
        this.manager = manager;
        if(this.manager != null) {
            // addObjects also reads the manager through getManager(), so it runs after the
            // assignment.
            addObjects();
        }
    }
    
    /**
     * Returns the TGO manager associated with this object source.
     */
    public synchronized IltCompositeGrapher getManager() {
        return manager;
    }
    
    /**
     * <p>
     * Sets the specified network for this source.
     * </p>
     *
     * @param network The TGO network to which the objects should be added.
     */
    public synchronized void setNetwork(IltNetwork network) {
        if(network == null) {
            setManager(null);
        } else {
            // Sample network creation is switched off before the source's objects are added.
            network.setCreateSampleNetwork(false);
            setManager(network.getCompositeGrapher());
        }
    }

    /**
     * Returns the network associated with this object source.<br>
     */
    public synchronized IltNetwork getNetwork() {
        if(manager != null) {
            IlvManager manager2d = manager.getManager();
            // The network is returned only when the grapher's 2D manager is an IltNetwork;
            // otherwise the result is null.
            if(manager2d instanceof IltNetwork) {
                return (IltNetwork)manager2d;
            }            
        }
        return null;
    }
    
    /**
     * <p>
     * Returns an enumeration of <code>ilog.tgo.model.IltObject</code>
     * instances as objects to represent on the display.
     * </p>
     * <p>
     * This list must be updated dynamically by the subclass
     * </p>
     */
    public abstract Enumeration getObjects();

    /**
     * <p>
     * Returns a list of graphic styles that specify how to graphically
     * represent the objects. For each object listed by
     * <code>getObjects</code>, this method provides a corresponding graphic
     * style as a hint of how to draw.
     * </p>
     * <p>
     * The default implementation returns <code>null</code>.
     * </p>
     * <p>
     * This list must be updated dynamically by the subclass.
     * </p>
     *
     */

    public synchronized Enumeration getGraphicSettings() {
        // A null result makes every pass in addObjects use null settings.
        return null;
    }
    
    /**
     * Creates the graphic objects for each object contained in the list. The
     * graphic settings are used as a hint of how to draw these objects.
     */
    protected void addObjects() {
        IltCompositeGrapher manager = getManager();
        if(manager == null) {
            return;
        }
        Enumeration objEnum = getObjects();
        if (objEnum == null) {
            return;
        }

        // Non-link objects are created first, so links created in the next pass can find their end
        // graphics.
        while(objEnum.hasMoreElements()) {
            IltObject object = (IltObject)objEnum.nextElement();
            if (!(object instanceof IltAbstractLink)) {
                object.createGraphic(manager);
            }
        }

        // getObjects() is called again for every pass. It must return a fresh enumeration each
        // time, in the same order.
        objEnum = getObjects();
        while(objEnum.hasMoreElements()) {
            IltObject object = (IltObject)objEnum.nextElement();
            if (object instanceof IltAbstractLink) {
                // Links that belong to a link set are not created here.
                if (((IltAbstractLink)object).getLinkSet() == null) {
                    object.createGraphic(manager);
                }
            }
        }
        // Now the graphic objects have been added and links resolved.
        Enumeration graphicSettings = getGraphicSettings();
        if(graphicSettings != null) {
            objEnum = getObjects();
            while(objEnum.hasMoreElements()) {
                IltObject object = (IltObject)objEnum.nextElement();
                // Settings are paired with objects by position. The settings enumeration needs at
                // least as many elements as the objects, otherwise nextElement throws
                // NoSuchElementException. A null element leaves that object unchanged.
                IltGraphicSettings incSet =
                    (IltGraphicSettings)graphicSettings.nextElement();
                if(incSet != null) {
                    object.setGraphicSettings(manager, incSet);
                }
            }
        }
        objEnum = getObjects();
        // A fresh settings enumeration is needed because the previous pass used up the last one.
        graphicSettings = graphicSettings != null ? getGraphicSettings() : null;
        while(objEnum.hasMoreElements()) {
            IltObject object = (IltObject)objEnum.nextElement();
            IltGraphicSettings incSet =
                (IltGraphicSettings)(graphicSettings != null ? graphicSettings.nextElement() : null);
            // Visibility is restored for non-links before links, the same order used for creation.
            if (!(object instanceof IltAbstractLink)) {
                object.restoreVisibility(manager, incSet);
            }
        }
        objEnum = getObjects();
        graphicSettings = graphicSettings != null ? getGraphicSettings()
            : null;
        while(objEnum.hasMoreElements()) {
            IltObject object = (IltObject)objEnum.nextElement();
            IltGraphicSettings incSet =
                (IltGraphicSettings)(graphicSettings != null ? graphicSettings.nextElement() : null);
            if ((object instanceof IltAbstractLink)) {
                object.restoreVisibility(manager, incSet);
            }
        }
    }

    /**
     * Removes the graphic objects for each object contained in the list.
     */
    protected void removeObjects() {
        IltCompositeGrapher manager = getManager();
        if(manager == null) {
            return;
        }
        Enumeration objEnum = getObjects();
        while(objEnum != null && objEnum.hasMoreElements()) {
            IltObject bo = (IltObject)objEnum.nextElement();
            // Shelf items keep their graphics when the source is detached.
            if (!(bo instanceof IltShelfItem)) {
                bo.removeGraphic(manager);
            }
        }
    }
}
