/*
 * Converts strings to Java objects and back for one context, and finds the SAX attribute-value
 * handler for a class. createJavaInstance and createStringValue each run an ordered chain of
 * cases: a locally registered property editor first, then hard-coded cases such as enums, images,
 * renderers and interactors, Swing constants, key strokes, classes and numbers, then a one-String
 * constructor, and last a property editor found remotely, whose class is then registered for the
 * type. Predefined editors are stored only as class-name pairs and are loaded the first time their
 * class is converted, and registerEditor refuses to replace them. Two caches are shared across
 * calls: the editor manager, which also records a placeholder editor for types with no editor, and
 * the handler map, which stores null for classes known to have no handler. convertTo picks a
 * direction, or a numeric converter, from the source and target types.
 */
package ilog.cpl.util;

import ilog.cpl.graphic.IlpGraphicRenderer;
import ilog.cpl.interactor.IlpInteractor;
import ilog.cpl.service.IlpContext;
import ilog.cpl.service.internal.IlpServiceUtilities;
import ilog.cpl.storage.IlpSAXSerializable;
import ilog.cpl.util.internal.IlpNumberConverter;
import ilog.util.IlEnum;
import ilog.util.IlEnumInfo;
import ilog.util.internal.IlPropertyEditorManager;

import java.awt.Image;
import java.beans.PropertyEditor;
import java.beans.PropertyEditorSupport;
import java.lang.reflect.Field;
import java.text.Format;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

/**
 * Default implementation for <code>IlpTypeConverter</code>.
 * <p>
 * In this implementation, the following classes are converted this way:
 * <ul>
 * <li>String: left unchanged by the <code>createJavaInstance</code> and
 * <code>createStringValue</code> methods
 * <li>Byte, Integer, Float, Double, Long, Short:
 * <ul>
 * <li>For the <code>createJavaInstance</code> method, uses the corresponding
 * valueOf(String) method, e.g.: Integer.valueOf(String).
 * <li>For the <code>createStringValue</code> method, uses the
 * value's toString() method.
 * </ul>
 * <li>Color, Font: uses the corresponding predefined property editor
 * to convert to/from String
 * <li>Enum: traditional two-way conversion Enum class <=> String is done
 * <li>Image: the Image is converted (<code>createJavaInstance</code> method)
 * to or from a string representing its location, using the provided
 * <code>IlpImageRepository</code>
 * <li>Object: conversion using a public constructor which takes a single
 * string argument.
 * If the class can not be instantiated this way, it will be converted using
 * a property editor.
 * <li>Class: the type converter first tries converting the argument into a
 * primitive class (e.g., returning <code>Integer.TYPE</code> if the string input
 * is 'int'), then tries using the plug-in's classloader. If this all fails, a
 * conversion is tried using a property editor.
 * </ul>
 * </p>
 * <p>
 * For the other properties, use the <code>setAttributeValueHandler()</code>
 * method to set their value handler and override this method if you want to have
 * other conversions.
 * </p>
 */
public class IlpDefaultTypeConverter implements IlpTypeConverter {

    // context
    private IlpContext context;

    // Attribute value handlers by class
    private Map attributeValueHandlers;

    // Internal property editors manager.
    private IlPropertyEditorManager propertyEditorManager;

    // Map of the predefined property editors.
    private Map predefinedEditors;

    /**
     * Constructor.
     * @param context the Context associated with the Plugin
     */
    public IlpDefaultTypeConverter(IlpContext context)
    {
        attributeValueHandlers = new HashMap();
        propertyEditorManager = new IlPropertyEditorManager();
        this.context = context;
        initAttributeValueHandlers();
        registerPredefinedEditors();
    }

    /**
     * Implements the <code>IlpTypeConverter</code> interface.
     */
    public Object createJavaInstance(Class cl, String value) {
        // Null or empty text yields null for every type except renderer and interactor classes,
        // which can still be built with a no-argument constructor. Because of this check, later
        // branches for other types can assume value is non-null, for example value.toUpperCase()
        // in the Swing constant branch.
        if ((value == null || value.length() == 0) &&
                !(IlpGraphicRenderer.class.isAssignableFrom(cl) ||
                        IlpInteractor.class.isAssignableFrom(cl))) {
            return null;
        }

        // Optimisation : java.lang.String is returned as it is
        if (cl == String.class)
            return value;
        // Check if there is a properly registered editor for the class.
        // If yes, then use it to get the Java instance.
        ensureEditorRegistered(cl);
        // ensureEditorRegistered has just loaded the predefined editor, if cl has one, so types
        // such as Color, Font, Date and Boolean are handled here first. A local editor that yields
        // null does not end the search; the value falls through to the hard-coded cases and then
        // to the remote editor at the end.
        PropertyEditor editor = propertyEditorManager.findEditorLocally(cl);
        if (null != editor) {
            Object instance = convertWithEditor(cl, value, editor);
            if (null != instance) return instance;
        }

        // Handle java.lang.Character
        if (cl == Character.class || cl == Character.TYPE) {
            // Only the first character is kept, so "xyz" gives 'x'.
            if (value.length() > 0)
                return new Character(value.charAt(0));
            else
                return null;
        }

        // Handle enumeration (i.e.: classes extending IlEnum)
        if (IlEnum.class.isAssignableFrom(cl)) {
            // The enum's IlEnumInfo is found from the class, and the value is looked up in it by
            // the given string. A class without metainfo, or a string with no match, returns null
            // after a FINER log and never reaches the later fallbacks.
            IlEnumInfo metainfo = IlEnumInfo.FromClass(cl);
            if (metainfo == null) {
                if (IlpUtilLoggers.ilog_cpl_util_typeconverter.isLoggable(Level.FINER))
                {
                    IlpUtilLoggers.ilog_cpl_util_typeconverter.log(Level.FINER,
                                        "Class {0} extending IlEnum doesn''t have an IlEnumInfo",
                                        new Object[]{cl.getName()});
                }
                return null;
            }
            IlEnum result = metainfo.get(value);
            if (result == null)
            {
                if (IlpUtilLoggers.ilog_cpl_util_typeconverter.isLoggable(Level.FINER))
                {
                    IlpUtilLoggers.ilog_cpl_util_typeconverter.log(Level.FINER,
                                        "Class {0} extending IlEnum doesn''t have an IlEnum named {1}",
                                        new Object[]{cl.getName(), value});
                }
            }
            return result;
        } else if (cl == Image.class) {
            // Images come from the context's image repository, keyed by the same location string
            // that createStringValue writes back through getImageLocation.
            return context.getImageRepository().getImage(value);
        } else if (IlpGraphicRenderer.class.isAssignableFrom(cl) ||
                IlpInteractor.class.isAssignableFrom(cl)) {
            // For renderers and interactors, the one-String constructor is tried when a value is
            // given. If that constructor is absent, the public no-argument constructor is used
            // instead, which is the only path for a null value. Any failure is logged and returns
            // null without trying the later fallbacks.
            try {
                if (value != null) {
                    try {
                        return cl.getConstructor(new Class[] { String.class }).newInstance(new Object[] { value });
                    } catch (NoSuchMethodException exc) {
                    }
                }
                return cl.getConstructor(new Class[] {}).newInstance(new Object[] {});
            }
            catch (NoSuchMethodException exc) {
                IlpUtilLoggers.ilog_cpl_util_typeconverter.log(Level.FINE,
                                    "Parsing Error: {0} does not have a String or default constructor",
                                    new Object[]{cl.toString()});
            }
            catch(Exception exc) {
                IlpUtilLoggers.ilog_cpl_util_typeconverter.log(Level.FINE,
                                    "Parsing Error: {0}",
                                    new Object[]{exc.getMessage()});
                exc.printStackTrace();
            }
            return null;
        } else if (SwingConstants.class.isAssignableFrom(cl)) {
            // Handle SwingConstants
            try {
                // The text is upper-cased and read as a public static field, so "left" on
                // SwingConstants gives the Integer value of LEFT. cl may be SwingConstants itself
                // or any class implementing it. A missing field is only logged, and the value then
                // falls through to the numeric, String-constructor and editor steps.
                return (cl.getField(value.toUpperCase())).get(null);
            } catch(NoSuchFieldException exc) {
                if (IlpUtilLoggers.ilog_cpl_util_typeconverter.isLoggable(Level.FINE)) {
                    IlpUtilLoggers.ilog_cpl_util_typeconverter.log(Level.FINE,
                                                                   "Parsing Error: Class {0} does not have the field {1}",
                                                                   new Object[]{cl.toString(), value});
                }
            } catch(Exception exc) {
                IlpUtilLoggers.ilog_cpl_util_typeconverter.log(Level.FINE,
                                    "Parsing Error: {0}",
                                    new Object[]{exc.getMessage()});
                exc.printStackTrace();
            }
        }
        else if (cl == KeyStroke.class) {
            // Handle KeyStrokes
            final KeyStroke ks = KeyStroke.getKeyStroke(value);
            if (ks != null)
                return ks;
            else {
                if (IlpUtilLoggers.ilog_cpl_util_typeconverter.isLoggable(Level.FINE)) {
                    IlpUtilLoggers.ilog_cpl_util_typeconverter.log(Level.FINE,
                                        "The string \"{0}\" cannot be parsed as a KeyStroke " +
                                        "according to the syntax described at \"{1}\"",
                                        new Object[]{value,
                                                     "http://java.sun.com/j2se/1.3/docs/api/javax/swing/KeyStroke.html#getKeyStroke(java.lang.String)"});
                }
            }

        }
        else if (cl == Class.class) {
            // try first to return a primitive value
            if (Byte.TYPE.getName().equals(value))
                return Byte.TYPE;
            // Primitive names are matched exactly against the TYPE names, so "int" gives
            // Integer.TYPE but "Integer" does not. Only byte, double, float, int, long and short
            // are matched here; any other name goes to loadClass.
            if (Double.TYPE.getName().equals(value))
                return Double.TYPE;
            if (Float.TYPE.getName().equals(value))
                return Float.TYPE;
            if (Integer.TYPE.getName().equals(value))
                return Integer.TYPE;
            if (Long.TYPE.getName().equals(value))
                return Long.TYPE;
            if (Short.TYPE.getName().equals(value))
                return Short.TYPE;

            // Any other name is loaded through the context. A failure is logged at FINE and the
            // search continues down to the editor fallback, because Class has no public String
            // constructor.
            try {
                // return a class using the plug-in's classloader
                return IlpServiceUtilities.loadClass(context,value);
            } catch(Exception exc) {
                if (IlpUtilLoggers.ilog_cpl_util_typeconverter.isLoggable(Level.FINE)) {
                    IlpUtilLoggers.ilog_cpl_util_typeconverter.log(Level.FINE,
                                                                   "The string {0} cannot be parsed as a class",
                                                                   new Object[] {value});
                }
            }
        }
        try {
            // Each numeric wrapper shares one parse with its primitive: "42" with Integer.TYPE
            // gives Integer 42, and "2.5" with Float.class gives Float 2.5. Types not listed leave
            // this block without returning.
            if (cl == Byte.class || cl == Byte.TYPE) {
                return Byte.valueOf(value);
            } else if (cl == Double.class || cl == Double.TYPE) {
                return Double.valueOf(value);
            } else if (cl == Float.class || cl == Float.TYPE) {
                return Float.valueOf(value);
            } else if (cl == Integer.class || cl == Integer.TYPE) {
                return Integer.valueOf(value);
            } else if (cl == Long.class || cl == Long.TYPE) {
                return Long.valueOf(value);
            } else if (cl == Short.class || cl == Short.TYPE) {
                return Short.valueOf(value);
            }
        }
        catch(NumberFormatException exc) {
            // An int target whose text is not a decimal literal may name a constant, so
            // "javax.swing.SwingConstants.LEFT" is resolved by parseIntegerConstant. For the other
            // number types a bad string prints the trace and yields null, and the later fallbacks
            // are not tried.
            if (cl == Integer.class || cl == Integer.TYPE) {
                return parseIntegerConstant(value);
            }
            exc.printStackTrace();
            return null;
        }
        catch(Exception exc) {
            exc.printStackTrace();
            return null;
        }
        try {
            // Generic path for any other type with a public one-String constructor, for example
            // BigDecimal("1.5"). A missing constructor is logged at FINE and control moves on to
            // the editor fallback; an exception from the constructor itself is logged and printed,
            // and control also falls through.
            return cl.getConstructor(new Class[] { String.class }).newInstance(new Object[] { value });
        }
        catch(NoSuchMethodException exc) {
            if (IlpUtilLoggers.ilog_cpl_util_typeconverter.isLoggable(Level.FINE)) {
                IlpUtilLoggers.ilog_cpl_util_typeconverter.log(Level.FINE,
                                                               "Parsing Error: Class {0} does not have a String constructor",
                                                               new Object[] {cl.toString()});
            }
        }
        catch(Exception exc) {
            IlpUtilLoggers.ilog_cpl_util_typeconverter.log(Level.FINE,
                                                           "Parsing Error: {0}",
                                                           new Object[] {exc.getMessage()});
            exc.printStackTrace();
        }

        // Last chance: use property editor with caching
        PropertyEditor remoteEditor = propertyEditorManager.findEditorRemotely(cl);
        if (editor == null) {
            if (null == remoteEditor) {
                // Caching the unknown property editor
                propertyEditorManager.registerEditor(cl, CachedUnknownPropertyEditor.class);
                if (IlpUtilLoggers.ilog_cpl_util_typeconverter.isLoggable(Level.FINER))
                    IlpUtilLoggers.ilog_cpl_util_typeconverter.log(Level.FINER,
                                        "Property editor does not exist for class {0}.",
                                        new Object[]{cl.getName()});
            }
            else {
                // Caching the remote property editor
                propertyEditorManager.registerEditor(cl, remoteEditor.getClass());
                if (IlpUtilLoggers.ilog_cpl_util_typeconverter.isLoggable(Level.FINER))
                    IlpUtilLoggers.ilog_cpl_util_typeconverter.log(Level.FINER,
                                        "Caching property editor {0} for class {1}.",
                                        new Object[]{remoteEditor.getClass().getName(), cl.getName()});
            }
        } else {
            if (IlpUtilLoggers.ilog_cpl_util_typeconverter.isLoggable(Level.FINER))
                IlpUtilLoggers.ilog_cpl_util_typeconverter.log(Level.FINER,
                                    "Type converter is using remote property editor for class {0}. " +
                                    "There is a local property editor registered, but it is not " +
                                    "able to convert value {1}.",
                                    new Object[]{cl.getName(), value});
        }
        // convertWithEditor accepts a null editor and then returns null after its FINE log, so an
        // unconvertible string ends here as null rather than as an exception.
        return convertWithEditor(cl, value, remoteEditor);
    }


    /**
     * Implements the <code>IlpTypeConverter</code> interface.
     */
    public String createStringValue(Class cl, Object value) {
        // Null becomes an empty string, which is the inverse of createJavaInstance turning empty
        // text back into null. String values are returned unchanged, whatever cl says.
        if (value == null) {
            return new String("");
        }

        // Optimisation : java.lang.String is returned as it is
        if (value instanceof String)
            return (String) value;

        // Check if there is a properly registered editor for the class.
        // If yes, then use it to get the string value.
        if (cl == null)
            cl = value.getClass();
        // A null cl falls back to the runtime class of value, and convertTo relies on this because
        // it always passes null. The predefined editor, if there is one, is loaded first, and its
        // formatWithEditor result is returned directly, before any other case is considered.
        ensureEditorRegistered(cl);
        PropertyEditor editor = propertyEditorManager.findEditorLocally(cl);
        if (null != editor) {
            return formatWithEditor(editor, value);
        }

        // Handle enumerations (classes extending IlEnum)
        if (value instanceof IlEnum) {
            // Enum values are written by name, the form that the IlEnum branch of
            // createJavaInstance reads back.
            return ((IlEnum) value).getName();
        }

        if (value instanceof Image) {
            Image image = (Image) value;
            // A missing location gives "" instead of null, so an image never yields a null string.
            String s = context.getImageRepository().getImageLocation(image);
            if (s != null)
                return s;
            else
                return "";
        } else {
            try {
                // Formats are written through a reflective toPattern() call, which text formats
                // such as SimpleDateFormat and DecimalFormat provide. A Format without that
                // method, or one whose call fails, falls back to toString().
                if (value instanceof Format) {
                    String pattern = null;
                    try {
                        pattern =
                                (String) value.getClass().getMethod("toPattern", new Class[]{}).invoke(value, new Object[]{});
                    }
                    catch (NoSuchMethodException e) {
                        if (IlpUtilLoggers.ilog_cpl_util_typeconverter.isLoggable(Level.FINE))
                            IlpUtilLoggers.ilog_cpl_util_typeconverter.log(Level.FINE,
                                                "Cannot find method toPattern() in class {0}. Using toString() instead.",
                                                new Object[]{value.getClass().getName()});
                    }
                    catch (Exception exc) {
                        IlpUtilLoggers.ilog_cpl_util_typeconverter.log(Level.FINE,
                                            "Parsing Error: {0}",
                                            new Object[]{exc.getMessage()});
                        exc.printStackTrace();
                    }
                    if (pattern != null)
                        return pattern;
                    else
                        return value.toString();
                }
                else if (value instanceof Integer) {
                    // Integers print as decimal text unless the declared class is exactly
                    // SwingConstants. In that case the public fields are scanned for one with the
                    // same int, and the first match in getFields order wins, since several
                    // constants can share a value. With no match, the value falls through to the
                    // editor step.
                    if (cl != SwingConstants.class) {
                        return value.toString();
                    }

                    // Handle SwingConstants
                    // -> fetch the name of the static field (such as
                    // "EAST" or "WEST"
                    // which integer value corresponds to value
                    try {
                        Field[] fields = SwingConstants.class.getFields();
                        for (int i = 0; i < fields.length; i++) {
                            Field field = fields[i];
                            if (field.getInt(null) == ((Integer) value).intValue()) {
                                return field.getName();
                            }
                        }
                    } catch(Exception exc) {
                        IlpUtilLoggers.ilog_cpl_util_typeconverter.log(Level.FINE,
                                    "Parsing Error: {0}",
                                    new Object[]{exc.getMessage()});
                        exc.printStackTrace();
                    }
                }
                // Renderers and interactors are written by reflectively calling getStringValue().
                // When that method is missing or fails the result is "" rather than toString(),
                // and these values never reach the editor fallback.
                if ((value instanceof IlpGraphicRenderer) ||
                        (value instanceof IlpInteractor)) {
                    String pattern = null;
                    try {
                        pattern =
                                (String) value.getClass().getMethod("getStringValue", new Class[]{}).invoke(value, new Object[]{});
                    }
                    catch (NoSuchMethodException e) {
                        if (IlpUtilLoggers.ilog_cpl_util_typeconverter.isLoggable(Level.FINE))
                            IlpUtilLoggers.ilog_cpl_util_typeconverter.log(Level.FINE,
                                                "Cannot find method toPattern() in class {0}. Using toString() instead.",
                                                new Object[]{value.getClass().getName()});
                    }
                    catch (Exception exc) {
                        IlpUtilLoggers.ilog_cpl_util_typeconverter.log(Level.FINE,
                                            "Parsing Error: {0}",
                                            new Object[]{exc.getMessage()});
                        exc.printStackTrace();
                    }
                    if (pattern != null)
                        return pattern;
                    else
                        return new String("");
                }

            }
            catch (Exception e) {
                // An exception thrown while handling the Format, Integer or renderer cases is
                // printed, and the value then continues to the property editor fallback below.
                e.printStackTrace();
            }
        }

        // Last chance: use property editor with caching
        PropertyEditor remoteEditor = propertyEditorManager.findEditorRemotely(cl);
        if (editor == null) {
            if (null == remoteEditor) {
                // Caching the unknown property editor
                propertyEditorManager.registerEditor(cl, CachedUnknownPropertyEditor.class);
                if (IlpUtilLoggers.ilog_cpl_util_typeconverter.isLoggable(Level.FINER))
                    IlpUtilLoggers.ilog_cpl_util_typeconverter.log(Level.FINER,
                                        "Property editor does not exist for class {0}.",
                                        new Object[]{cl.getName()});
            }
            else {
                // Caching the remote property editor
                propertyEditorManager.registerEditor(cl, remoteEditor.getClass());
                if (IlpUtilLoggers.ilog_cpl_util_typeconverter.isLoggable(Level.FINER))
                    IlpUtilLoggers.ilog_cpl_util_typeconverter.log(Level.FINER,
                                        "Caching property editor {0} for class {1}.",
                                        new Object[]{remoteEditor.getClass().getName(), cl.getName()});
            }
        } else {
            if (IlpUtilLoggers.ilog_cpl_util_typeconverter.isLoggable(Level.FINER))
                IlpUtilLoggers.ilog_cpl_util_typeconverter.log(Level.FINER,
                                    "Type converter is using remote property editor for class {0}. " +
                                    "There is a local property editor registered, but it is not " +
                                    "able to convert value {1}.",
                                    new Object[]{cl.getName(), value});
        }
        return formatWithEditor(remoteEditor, value);
    }



    /**
     * Implements the <code>IlpTypeConverter</code> interface.
     */
    public IlpSAXSerializable getAttributeValueHandler(Class cl) {
        // containsKey is used instead of a null check, so a class stored with a null handler
        // returns null at once without another class-loading attempt. Such an entry is either
        // seeded in initAttributeValueHandlers or recorded after a failed lookup.
        if (attributeValueHandlers.containsKey(cl)) {
            return (IlpSAXSerializable) attributeValueHandlers.get(cl);
        }

        // Enum classes never get a handler, and this null is not cached, so the check is repeated
        // on each call.
        if (IlEnum.class.isAssignableFrom(cl))
            return null;

        IlpSAXSerializable value = null;
        try {
            // Handlers are found by naming convention: java.awt.Color looks for
            // java.awt.ColorSAXInfo through the context. The handler is built with its no-argument
            // constructor and cached. Any failure, including a class that is not an
            // IlpSAXSerializable, caches null for cl.
            String classname = cl.getName() + "SAXInfo";
            Class handlerClass = IlpServiceUtilities.loadClass(context,classname);
            value = (IlpSAXSerializable) handlerClass.newInstance();
            attributeValueHandlers.put(cl, value);
        }
        catch(Exception exc) {
            attributeValueHandlers.put(cl, null);
        }
        return value;
    }


    /**
     * Sets the attribute value handler (<code>IlpSAXSerializable</code> instance) for
     * the given class.
     * @param cl  a <code>Class</code> instance
     * @param value  a <code>IlpSAXSerializable</code> instance
     * @see IlpTypeConverter#getAttributeValueHandler
     */
    public void setAttributeValueHandler(Class cl, IlpSAXSerializable value) {
        // A null value is a real map entry: it makes getAttributeValueHandler report no handler
        // without searching, and it replaces any earlier handler stored for cl.
        attributeValueHandlers.put(cl, value);
    }


    /**
     * Registers the specified <code>PropertyEditor</code> class for the class of the objects
     * <code>PropertyEditor</code> should handle.
     * <p><em>note:</em> This method has no effect for classes that have a
     * predefined property editor.</p>
     * @param cl a <code>java.lang.Class</code> instance.
     * @param editorClass a <code>PropertyEditor</code> subclass.
     */
    public void registerEditor(Class cl, Class editorClass) {
        // Predefined editors are keyed by class name, so a request for Color, Font, Date, boolean
        // or any other listed type is refused with a WARNING and the predefined mapping stays in
        // effect. Other classes are passed to the manager.
        if (predefinedEditors.get((cl.getName())) != null) {
                IlpUtilLoggers.ilog_cpl_util_typeconverter.log(Level.WARNING,
                                "Trying to replace the predefined property editor for class {0}. " +
                                "Ignoring call to method registerEditor.",
                                new Object[]{cl.getName()});
        return;
        }
        propertyEditorManager.registerEditor(cl, editorClass);
    }

    /**
     * Converts the given value to the given type.
     */
    public Object convertTo(Class type, Object value) {
        // The order of checks matters. A value already of the target type is returned as is, so
        // convertTo(String.class, "x") never reaches createJavaInstance. A String source goes to
        // createJavaInstance, so (Integer.class, "5") gives Integer 5. A Number bound for a Number
        // type, such as Integer 3 to Double.class, goes to IlpNumberConverter. Any other value
        // bound for String is formatted using its runtime class. Every remaining pair throws
        // RuntimeException.
        if (type.isInstance(value)) return value;
        if (value instanceof String) {
            return createJavaInstance(type, (String)value);
        }
        if ((value instanceof Number) && (Number.class.isAssignableFrom(type))) {
            return IlpNumberConverter.convertNumber(type, (Number)value);
        }
        else if (String.class.equals(type)) {
            return createStringValue((Class) null, value);
        }
        throw new RuntimeException("could not convert to "+type.getName()+": "+value);
    }

    /**
     * Seeds null handlers for String and each numeric wrapper and primitive.
     * getAttributeValueHandler then answers these types from the map and never tries to load a
     * class such as java.lang.IntegerSAXInfo.
     */
    private void initAttributeValueHandlers() {
        // put here all the SAX info you want to be initialized by default

        setAttributeValueHandler(String.class, null);
        setAttributeValueHandler(Integer.class, null);
        setAttributeValueHandler(Double.class, null);
        setAttributeValueHandler(Float.class, null);
        setAttributeValueHandler(Long.class, null);
        setAttributeValueHandler(Byte.class, null);
        setAttributeValueHandler(Short.class, null);
        setAttributeValueHandler(Integer.TYPE, null);
        setAttributeValueHandler(Double.TYPE, null);
        setAttributeValueHandler(Float.TYPE, null);
        setAttributeValueHandler(Long.TYPE, null);
        setAttributeValueHandler(Byte.TYPE, null);
        setAttributeValueHandler(Short.TYPE, null);
    }

    /**
     * Registers the predefined property editors used by the type converter.
     */
    private void registerPredefinedEditors() {
        // Only names are stored here; ensureEditorRegistered loads the editor classes lazily
        // through the context. Both "java.lang.Boolean" and "boolean" map to the same editor
        // because the primitive class has its own name.
        predefinedEditors = new HashMap();

        // Currently defined property editors:
        predefinedEditors.put("java.util.Date", "ilog.cpl.util.beans.editor.IlpDateEditor");
        predefinedEditors.put("java.lang.Boolean", "ilog.cpl.util.beans.editor.IlpBooleanEditor");
        predefinedEditors.put("boolean", "ilog.cpl.util.beans.editor.IlpBooleanEditor");
        predefinedEditors.put("java.awt.Color", "ilog.cpl.util.beans.editor.IlpColorEditor");
        predefinedEditors.put("java.awt.Font", "ilog.cpl.util.beans.editor.IlpFontEditor");
        predefinedEditors.put("ilog.cpl.graphic.IlpPoint", "ilog.cpl.graphic.beans.editor.IlpPointEditor");
        predefinedEditors.put("ilog.cpl.graphic.IlpRect", "ilog.cpl.graphic.beans.editor.IlpRectEditor");
        predefinedEditors.put("ilog.cpl.graphic.views.IlpShelfItemPosition", "ilog.cpl.graphic.views.beans.editor.IlpShelfItemPositionEditor");
    }

    /**
     * Runs before each local editor lookup. If cl's name is predefined and the manager has no
     * editor for cl yet, the editor class is loaded and registered; once that succeeds, hasEditor
     * stops any further loads. A missing editor class is logged at FINE, the load is retried on
     * the next call, and cl goes on through the default conversion chain.
     */
    private void ensureEditorRegistered(Class cl) {
        final String className = cl.getName();
        String editorName =
                (String) predefinedEditors.get((className));
        if ((editorName != null) && !propertyEditorManager.hasEditor(cl))  {
            try {
                Class editorClass = IlpServiceUtilities.loadClass(context, editorName);
                propertyEditorManager.registerEditor(cl, editorClass);
            }
            catch (ClassNotFoundException x)  {
                IlpUtilLoggers.ilog_cpl_util_typeconverter.log(Level.FINE,
                                "Property editor for class {0} can not be found. Instances " +
                                "of this class will be converted using default mechanism.",
                                new Object[]{className});
            }
        }
    }

    /**
     * Parses with setAsText and reads the result back with getValue. Any exception thrown while
     * parsing is logged at FINER and becomes null, which is the signal createJavaInstance uses to
     * keep trying other conversions.
     */
    private Object convertWithEditor(Class cl, String value, PropertyEditor editor)  {
        Object result = null;
        if (editor != null) {
            try  {
                editor.setAsText(value);
                result = editor.getValue();
            }
            catch (Exception ex) {
                IlpUtilLoggers.ilog_cpl_util_typeconverter.log(Level.FINER,
                                "Exception in property editor {0} when converting value {1}: {2}.",
                                new Object[]{editor.getClass().getName(), value, ex.getMessage()});
            }
        }
        if ((null == result) && IlpUtilLoggers.ilog_cpl_util_typeconverter.isLoggable(Level.FINE)) {
            IlpUtilLoggers.ilog_cpl_util_typeconverter.log(Level.FINE, "Don''t know how to build a {0} from {1}",
                                            new Object[]{cl.getName(), value});
        }
        return result;
    }

    /**
     * Inverse of convertWithEditor: setValue, then getAsText. An exception is dropped silently
     * and, like a null editor, leads to value.toString(), so editor errors never propagate from
     * this method.
     */
    private String formatWithEditor(PropertyEditor editor, Object value) {
        if (editor != null) {
            try {
                editor.setValue(value);
                return editor.getAsText();
            }
            catch (Exception ex) {
            }
        }
        if (IlpUtilLoggers.ilog_cpl_util_typeconverter.isLoggable(Level.FINE)) {
            IlpUtilLoggers.ilog_cpl_util_typeconverter.log(Level.FINE,
                                            "Don''t know how to convert a {0} to String",
                                            new Object[]{value});
        }
        return value.toString();
    }

    /**
     * Splits at the last dot so that package names stay in the class part:
     * "javax.swing.SwingConstants.LEFT" gives class javax.swing.SwingConstants and field LEFT.
     */
    private Integer parseIntegerConstant(String value) {
        // the string is expected to be of the format:
        // - <class>.<Integer_static_field>

        String className = null;
        String constantName = null;

        // find last position of the '.' character: other occurences will be used to
        // evaluate the class name
        int lastdotpos = value.lastIndexOf('.');
        // The bounds exclude a missing, leading or trailing dot. "LEFT", ".LEFT" and "Foo." all
        // leave both parts null and end in the log branch below with a null result.
        if (lastdotpos > 0 && lastdotpos < value.length() - 1) {
            // the constant name is the string located after the last '.' character
            className = value.substring(0, lastdotpos);
            constantName = value.substring(lastdotpos+1);
        }

        if (className != null && constantName != null) {

            // allow the short names of
            // IlvGeneralNode and IlvGeneralLink
            if (className.equals("IlvGeneralNode")
                    || className.equals("IlvGeneralLink"))
                className = "ilog.views.sdm.graphic." + className;
            // allow the short names of
            // IlvDirection and IlvStroke
            if (className.equals("IlvDirection")
                    || className.equals("IlvStroke"))
                className = "ilog.views." + className;

            Class cl = null;
            try {
                // A class that cannot be loaded is logged and leaves cl null, so the method
                // returns null.
                cl = IlpServiceUtilities.loadClass(context,className);
            } catch(ClassNotFoundException exc) {
                if (IlpUtilLoggers.ilog_cpl_util_typeconverter.isLoggable(Level.FINE)) {
                    IlpUtilLoggers.ilog_cpl_util_typeconverter.log(Level.FINE,
                                        "Cannot find class {0}", new Object[]{className});
                }
            }

            if (cl != null) {
                try {
                    // The field must be public and static. A non-static field, or one whose value
                    // is not an Integer, raises an exception that is printed, and null is
                    // returned.
                    return (Integer) (cl.getField(constantName)).get(null);
                } catch(NoSuchFieldException exc) {
                    if (IlpUtilLoggers.ilog_cpl_util_typeconverter.isLoggable(Level.FINE)) {
                        IlpUtilLoggers.ilog_cpl_util_typeconverter.log(Level.FINE,
                                "Class {0} does not have the field {1}", new Object[]{cl.toString(), constantName});
                    }
                } catch(Exception exc) {
                    exc.printStackTrace();
                }
            }
        } else {
            if (IlpUtilLoggers.ilog_cpl_util_typeconverter.isLoggable(Level.FINE)) {
                if (className == null)
                    IlpUtilLoggers.ilog_cpl_util_typeconverter.log(Level.FINE,
                                                                   "Cannot resolve Integer constant without a class");
                else {
                    IlpUtilLoggers.ilog_cpl_util_typeconverter.log(Level.FINE,
                                                                   "Cannot resolve missing Integer constant for class {0}", 
                                                                   new Object[]{className});
                }
            }
        }
        // Every failure path ends at this null, which createJavaInstance returns directly for an
        // unparsable int.
        return null;
    }

    /**
     * A Property editor that does nothing than remember which object it was asked to display. This is typically used
     * to cache the fact that no property editor exists locally for a given data type.
     */
    private static class CachedUnknownPropertyEditor extends PropertyEditorSupport {
        /**
         * Returns toString() of whatever formatWithEditor last set, the same text as the plain
         * fallback. With no value set this throws, and formatWithEditor catches it.
         */
        @Override
        public String getAsText() {
            return getValue().toString();
        }

        /**
         * The text is ignored and null is stored, so convertWithEditor returns null for every
         * string. createJavaInstance therefore treats the type as locally unconvertible and
         * carries on with its other steps.
         */
        @Override
        public void setAsText(String s) {
            setValue(null);
        }
    }

}
