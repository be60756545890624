package ilog.tgo.graphic.internal;

import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicManager;
import ilog.util.IlWithProperties;
import ilog.util.internal.IlAVector;

import java.util.Dictionary;
import java.util.Enumeration;

/**
 *
 * This utility class handles multiplexed graphic representations of the same
 * object.
 */

public class IltGraphicMultiplexer implements IlWithProperties 
{

	/**
	 * Each manager holds at most one graphic for this object, enforced by setGraphic.
	 */
	Dictionary	graphicsByManager = new IlAVector();
	private IlAVector	properties;

	/**
	 * Returns the graphic managers that hold a graphic of this object
	 */
	public Enumeration getManagers() {
		return graphicsByManager.keys();
	}

	/**
	 * Returns all graphic representations
	 */
	public Enumeration getGraphics() {
		return graphicsByManager.elements();
	}

	/**
	 * Returns the graphic representation that belongs to this manager
	 */
	public IltGraphic getGraphic(IltGraphicManager manager) {
		return (IltGraphic)graphicsByManager.get(manager);
	}

	/**
	 * Maps a manager and a graphic instance
	 */
	public void setGraphic(IltGraphicManager manager, IltGraphic graphic) {
		// Throws Error, not an exception, if the manager already maps to a non-null graphic. Call
		// removeManager before remapping.
		if (graphicsByManager.get(manager) != null)
		   throw new Error("object already has a graphical representation in this manager"); //$NON-NLS-1$
		graphicsByManager.put(manager, graphic);
	}

	/**
	 * Removes a representation from the list
	 */
	public void removeManager(IltGraphicManager manager) {
		graphicsByManager.remove(manager);
	}

	/**
	 * Returns the number of graphic representations of this object
	 */
	public int size() {
		return graphicsByManager.size();
	}

    /**
     * Gets the property associated to <code>key</code>.
     * Several properties can be associated to an object.
     * A property is a key-data pair.
     * @return <code>null</code> if no property is associated to this key.
     */
    public Object getProperty(Object key) {
        // The properties map is null until the first non-null property is set, so lookups before
        // then return null.
        return properties != null ? properties.get(key) : null;
    }
    
    
    /**
     * Sets the property associated to <code>key</code>.
     * @param property the property to associate. Set <code>property</code> to
     * null to remove an existing property.
     */
    public void setProperty(Object key, Object property) {
        // A null property is never stored; it removes the key instead.
        if (property != null) {
            if (properties == null) {
                properties = new IlAVector();
            }
            properties.put(key, property);
        } else {
            if (properties != null) {
                properties.remove(key);
            }
        }
    }
    
    /**
     * Removes the property associated to <code>key</code>.
     */
    public void removeProperty(Object key) {
        if (properties != null) {
            properties.remove(key);
        }
    }
}
