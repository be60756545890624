package ilog.cpl.graphic.internal;

import ilog.cpl.graphic.IlpPoint;

/**
 * Set the hot spot point for the representation object's image returned by a
 * renderer renderer object. This interface can be implemented by renderer
 * objects which have constant hot spot. If hot spot informationen is not
 * available interface is not used.
 * 
 */
public interface IlpHotSpot
{

    /**
     * Get generic hot spot information for a representation object symbol image.
     * Equivalent to the tip parameter when creating screen cursor
     * 
     * @return hot spot of the representation object
     */
    IlpPoint getHotSpot();

}
