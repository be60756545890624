package com.nokia.oss.tpfvwt.vwtvie.view;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;

import ilog.cpl.graphic.IlpPoint;
import ilog.cpl.graphic.IlpPosition;
import ilog.cpl.graphic.IlpRect;
import ilog.cpl.graphic.views.IlpPolygon;
import ilog.cpl.graphic.views.IlpPolyline;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.openide.util.NbBundle;

// --------------------------------------------------------------------------
/**
 * A class designed to store properties on a view item. The following
 * data types are supported:
 *
 * <ul>
 * <li>boolean</li>
 * <li>byte</li>
 * <li>double</li>
 * <li>float</li>
 * <li>int</li>
 * <li>long</li>
 * <li>positions,  implemented using their constructor</li>
 * <li>short</li>
 * <li>String</li>
 * </ul>
 *
 * <p>
 * The class also allows users to store objects, but with the following
 * limitations:
 *
 * <ul>
 * <li>
 * Objects must implement <code>java.io.Serializable</code>.
 * </li>
 * <li>
 * Objects may become inaccessible if they cannot be restored.
 * </li>
 * </ul>
 *
 */
public class ViewItemProperties
    implements Serializable {


    /**
     * Kept fixed so that serialized instances stay readable after compatible changes to this
     * class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Formats an array of points &ge 0 points.
     *
     * <p>
     * Format: x,y;x,y;...
     *
     * @param points The array of points to format.
     * @return A string representing the points.
     */
    private static String formatPoints(IlvPoint[] points) {
        // An empty array gives an empty string. Points (1,2) and (3,4) give "1.0,2.0;3.0,4.0".
        StringBuffer value = new StringBuffer();
        for(int i = 0; i < points.length; i++) {
            value.append(points[i].x);
            value.append(',');
            value.append(points[i].y);
            // The separator goes only between points, so there is no trailing ';' and splitting
            // gives one token per point.
            if(i < points.length - 1) {
                value.append(';');
            }
        }
        return value.toString();
    }

    /**
     * Formats a position.
     *
     * <p>
     * Format: class_name/ list_of_values
     *
     * @param pos The position to format.
     * @return A string representing the position.
     */
    private static String formatPosition(IlpPosition pos) {
        // Stays null for any other position type, so setPosition then stores null and getPosition
        // returns null for it.
        String value = null;

        // The runtime class name goes before the '/', so parsePosition can load that class and
        // call its constructor. A subclass is recorded under its own name.
        if(pos instanceof IlpPoint) {
            IlpPoint point = (IlpPoint) pos;
            value = point.getClass().getName() + '/' +
                    point.x + ',' + point.y;
        }
        else if(pos instanceof IlpRect) {
            IlpRect rect = (IlpRect) pos;
            value = rect.getClass().getName() + '/' +
                    rect.x + ',' + rect.y + ',' + rect.width + ',' + rect.height;
        }
        else if(pos instanceof IlpPolyline) {
            IlpPolyline line = (IlpPolyline) pos;
            value = line.getClass().getName() + '/' +
                    formatPoints(line.getPoints());
        }
        else if(pos instanceof IlpPolygon) {
            IlpPolygon polygon = (IlpPolygon) pos;
            value = polygon.getClass().getName() + '/' +
                    formatPoints(polygon.getPoints());
        }

        return value;
    }

    /**
     * Parses an array of points.
     *
     * @param string The contents of the array.
     * @return An array of points.
     * @exception IllegalArgumentException If the string value of the
     *    array cannot be parsed.
     */
    private static IlvPoint[] parsePoints(String string)
    throws IllegalArgumentException {
        IlvPoint[] points = null;

        try {
            // An empty string still splits into one empty token, not zero tokens.
            String[] values = string.split(";");
            points = new IlvPoint[values.length];
            for(int i = 0; i < points.length; i++) {
                // Each "x,y" token goes to IlpPoint's String constructor. The result is held as an
                // IlvPoint.
                points[i] = new IlpPoint(values[i]);
            }
        }
        catch(Exception e) {
            Object[] args = new Object[] { string } ;
            String message =
                NbBundle.getMessage(ViewItemProperties.class,
                                    "ViewItemProperties.ParsePoints",
                                    args);

            IllegalArgumentException ise = new IllegalArgumentException(message);
            ise.initCause(e);
            throw ise;
        }

        return points;
    }

    /**
     * Parses a position string.
     *
     * @param string The string to parse.
     * @return A position.
     * @exception IllegalArgumentException if the string cannot be parsed.
     */
    private static IlpPosition parsePosition(String string)
    throws IllegalArgumentException {
        IlpPosition pos = null;

        try {
            // parts[0] is the class name and parts[1] the values. A string without '/' fails on
            // parts[1] and is reported by the catch below.
            String[] parts = string.split("/");
            Class[] types = new Class[1];
            Object[] params = new Object[1];
            // there are currently four known position types
            Class clazz = Class.forName(parts[0]);
            // This is true only when the named class is IlpRect or one of its subclasses. Every
            // class not matched here or below, polylines and polygons included, gets the
            // IlvPoint[] constructor.
            if(IlpRect.class.isAssignableFrom(clazz)) {
                types[0] = IlvRect.class;
                params[0] = parseRect(parts[1]);
            }
            else if(IlpPoint.class.isAssignableFrom(clazz)) {
                // The "x,y" text goes unparsed to the String constructor.
                types[0] = String.class;
                params[0] = parts[1];
            }
            else {
                types[0] = IlvPoint[].class;
                params[0] = parsePoints(parts[1]);
            }

            // Only a public constructor whose parameter type matches exactly is found.
            Constructor constructor = clazz.getConstructor(types);
            pos = (IlpPosition) constructor.newInstance(params);
        }
        catch(Exception e) {
            Object[] args = new Object[] { string } ;
            String message =
                NbBundle.getMessage(ViewItemProperties.class,
                                    "ViewItemProperties.ParsePosition",
                                    args);

            IllegalArgumentException ise = new IllegalArgumentException(message);
            ise.initCause(e);
            throw ise;
        }

        return pos;
    }


    /**
     * Parses an <code>IlvRect</code> string value.
     *
     * @param string The string to parse.
     * @return An <code>IlvRect</code>.
     * @exception IllegalArgumentException if the string cannot be parsed.
     */
    private static IlvRect parseRect(String string)
    throws IllegalArgumentException {
        // Expects comma-separated floats in the order x, y, width, height: "1,2,3,4" gives x=1,
        // y=2, w=3, h=4. Values after the fourth are ignored, and fewer than four fail.
        IlvRect rect = null;

        try {
            String[] values = string.split(",");
            float x = Float.parseFloat(values[0]);
            float y = Float.parseFloat(values[1]);
            float w = Float.parseFloat(values[2]);
            float h = Float.parseFloat(values[3]);
            rect = new IlvRect(x, y, w, h);
        }
        catch(Exception e) {
            Object[] args = new Object[] { string } ;
            String message =
                NbBundle.getMessage(ViewItemProperties.class,
                                    "ViewItemProperties.ParseRect",
                                    args);
            IllegalArgumentException iae = new IllegalArgumentException(message);
            iae.initCause(e);
            throw iae;
        }

        return rect;
    }

    /**
     * A map used to store the properties.
     */
    private Map myProperties = new HashMap();

    /**
     * Gets an iterator of all attribute names.
     *
     * @return An iterator of attribute names. The iterator can be empty.
     */
    public Iterator getAttributeNames() {
        // The iterator is backed by the map. Changing properties while iterating throws
        // ConcurrentModificationException. Names set to null are listed too.
        return myProperties.keySet().iterator();
    }

    /**
     * Gets a boolean property.
     *
     * @param name The property name.
     *
     * @return A boolean value.
     *
     */
    public boolean getBoolean(String name) {
        // because properties may not be set, return a default value of false
        // rather than throw an exception

        Boolean value = (Boolean) myProperties.get(name);
        // A value stored under this name with another type makes the cast throw
        // ClassCastException. The same holds for the other typed getters.
        return (value == null) ? false : value.booleanValue();
    }

    /**
     * Gets a byte property.
     *
     * @param name The property name.
     * @return A byte value property.
     */
    public byte getByte(String name) {
        // because properties may not be set, return a default value of 0
        // rather than throw an exception

        Byte value = (Byte) myProperties.get(name);
        return (value == null) ? (byte) 0 : value.byteValue();
    }

    /**
     * Gets a double property.
     *
     * @param name The property name.
     * @return A double value property.
     */
    public double getDouble(String name) {
        // because properties may not be set, return a default value of 0
        // rather than throw an exception

        Double value = (Double) myProperties.get(name);
        return (value == null) ? 0.0 : value.doubleValue();
    }

    /**
     * Gets an entity property.
     *
     * @param name The property name.
     * @return A <code>DomainEntity</code> or <code>null</code>.
     */
    public DomainEntity getEntity(String name) {
        // because properties may not be set, return a default value of null
        // rather than throw an exception

        String value = (String) myProperties.get(name);
        // Only the stringify() text is stored, and the entity is rebuilt from it on every call.
        return (value == null) ? null : DomainEntity.instance(value);
    }

    /**
     * Gets a float property.
     *
     * @param name The property name.
     * @return A float value property.
     */
    public float getFloat(String name) {
        // because properties may not be set, return a default value of 0
        // rather than throw an exception

        Float value = (Float) myProperties.get(name);
        return (value == null) ? 0.0F : value.floatValue();
    }

    /**
     * Gets an integer property.
     *
     * @param name The property name.
     * @return An integer value property.
     */
    public int getInteger(String name) {
        // because properties may not be set, return a default value of 0
        // rather than throw an exception

        Integer value = (Integer) myProperties.get(name);
        return (value == null) ? 0 : value.intValue();
    }

    /**
     * Gets a long property.
     *
     * @param name The property name.
     * @return A long value property.
     */
    public long getLong(String name) {
        // because properties may not be set, return a default value of 0
        // rather than throw an exception

        Long value = (Long) myProperties.get(name);
        return (value == null) ? 0 : value.longValue();
    }

    /**
     * Gets an object.
     *
     * @param name The name of the object.
     *
     * @return The object, or <code>null</code> if no object is stored
     *    with the name.
     */
    public Object getObject(String name) {
        // Returns the raw stored value, which for entities and positions is their string form, not
        // the object.
        return myProperties.get(name);
    }

    /**
     * Gets a position.
     *
     * @param name The name of the position.
     * @return The position. Returns <code>null</code> if no position
     *    was previously set.
     * @exception IllegalArgumentException If the underlying value has an
     *    unknown format.
     */
    public IlpPosition getPosition(String name)
    throws IllegalStateException {
        String value = (String) myProperties.get(name);
        // The stored text is parsed on every call, so each call returns a newly constructed
        // position.
        return (value == null) ? null : parsePosition(value);
    }

    /**
     * Gets a short property.
     *
     * @param name The property name.
     * @return A short value property.
     */
    public short getShort(String name) {
        // because properties may not be set, return a default value of 0
        // rather than throw an exception

        Short value = (Short) myProperties.get(name);
        return (value == null) ? (short) 0 : value.shortValue();
    }

    /**
     * Gets a string property.
     *
     * @param name The property name.
     * @return The string property.
     */
    public String getString(String name) {
        // because properties may not be set, return a default value of null
        // rather than throw an exception

        return (String) myProperties.get(name);
    }

    /**
     * Adds a boolean property.
     *
     * @param name The property name.
     * @param value The property value.
     */
    public void setBoolean(String name, boolean value) {
        // Autoboxed to Boolean, which is the type getBoolean casts back to.
        myProperties.put(name, value);
    }

    /**
     * Adds a byte property.
     *
     * @param name The property name.
     * @param value The property value.
     */
    public void setByte(String name, byte value) {
        myProperties.put(name, new Byte(value));
    }

    /**
     * Adds a double property.
     *
     * @param name The property name.
     * @param value The property value.
     */
    public void setDouble(String name, double value) {
        myProperties.put(name, new Double(value));
    }

    /**
     * Adds an entity property.
     *
     * @param name The property name.
     * @param entity The entity.
     */
    public void setEntity(String name, DomainEntity entity) {
        String value = null;
        if(entity != null) {
            value = entity.stringify();
        }
        // A null entity still stores the name with a null value.
        myProperties.put(name, value);
    }

    /**
     * Adds a float property.
     *
     * @param name The property name.
     * @param value The property value.
     */
    public void setFloat(String name, float value) {
        myProperties.put(name, new Float(value));
    }

    /**
     * Adds an integer property.
     *
     * @param name The property name.
     * @param value The property value.
     */
    public void setInteger(String name, int value) {
        // Autoboxed to Integer, which is the type getInteger casts back to.
        myProperties.put(name, value);
    }

    /**
     * Adds a long property.
     *
     * @param name The property name.
     * @param value The property value.
     */
    public void setLong(String name, long value) {
        myProperties.put(name, new Long(value));
    }

    /**
     * Adds an object property. The object must implement
     * <code>java.io.Serializable</code>. All other objects are rejected.
     *
     * @param name The property name.
     * @param value The property value.
     */
    public void setObject(String name, Object value) {
        // null also fails this test, so null cannot be stored through this method.
        if(!(value instanceof Serializable)) {
            Object[] args = new Object[] { value.getClass().getName(),
                                           Serializable.class.getName() };
            String message =
                NbBundle.getMessage(getClass(),
                                    "ViewItemProperties.NotSerializable",
                                    args);
            throw new IllegalArgumentException(message);
        }
        // Only the top-level object is checked. Whether its contents serialize is not tested here.
        myProperties.put(name, value);
    }

    /**
     * Adds a position property.
     *
     * @param name The property name.
     * @param pos The position.
     */
    public void setPosition(String name, IlpPosition pos) {
        String value = null;
        if(pos != null) {
            value = formatPosition(pos);
        }
        // Positions are kept as text, so the map holds no position objects.
        myProperties.put(name, value);
    }

    /**
     * Adds a short property.
     *
     * @param name The property name.
     * @param value The property value.
     */
    public void setShort(String name, short value) {
        myProperties.put(name, new Short(value));
    }

    /**
     * Adds a string property.
     *
     * @param name The property name.
     * @param value The property value.
     */
    public void setString(String name, String value) {
        // All setters share one map, so a later set of any type replaces an earlier value with the
        // same name.
        myProperties.put(name, value);

    }

    /**
     * Return a string representation of the properties for debugging.
     *
     * @return A string representation of the properties.
     */
    @Override
    public String toString() {
        // HashMap order, so the order of entries is unspecified.
        return myProperties.toString();
    }

}
