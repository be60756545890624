package ilog.tgo.graphic;

import ilog.tgo.grprim.IltLineStyle;
import ilog.tgo.grprim.IltPattern;
import ilog.tgo.resource.IltrFont;
import ilog.tgo.util.Trace;
import ilog.util.IlEnum;
import ilog.util.IlEnumInfo;
import ilog.views.IlvPoint;

import java.lang.reflect.Array;
import java.util.Enumeration;

/**
 * The <tt>IltKey</tt> class represents immutable typesafe enumerations for specifying
 * a graphic style value for rendering model objects on a map.
 * <p>
 * Each key has a name and a default value.
 * The following key types are defined:
 * <ul>
 * <li>{@link ilog.tgo.graphic.IltKey.Point IltKey.Point} : IlvPoint
 * <li>{@link ilog.tgo.graphic.IltKey.EnumArray IltKey.EnumArray} : Enum Array
 * <li>{@link ilog.tgo.graphic.IltKey.Enum IltKey.Enum} : Enum
 * <li>{@link ilog.tgo.graphic.IltKey.Pattern IltKey.Pattern} : Pattern
 * <li>{@link ilog.tgo.graphic.IltKey.LineStyle IltKey.LineStyle} : LineStyle
 * <li>{@link ilog.tgo.graphic.IltKey.Image IltKey.Image} : Image
 * <li>{@link ilog.tgo.graphic.IltKey.Font IltKey.Font} : Font
 * <li>{@link ilog.tgo.graphic.IltKey.Color IltKey.Color} : Color
 * <li>{@link ilog.tgo.graphic.IltKey.StringArray IltKey.StringArray} : String Array
 * <li>{@link ilog.tgo.graphic.IltKey.String IltKey.String} : String
 * <li>{@link ilog.tgo.graphic.IltKey.Float IltKey.Float} : Float
 * <li>{@link ilog.tgo.graphic.IltKey.Integer IltKey.Integer} : Integer
 * <li>{@link ilog.tgo.graphic.IltKey.Boolean IltKey.Boolean} : Boolean
 * </ul>
 */
public class IltKey extends IlEnum {
   
    /**
     * Performs hash codes computations
     */
    private static int nextIndex;
    /**
     * Runs before the constructor body. Every key of any subclass takes the next value of the one
     * shared counter, so the hash depends on creation order, not on the name. For example, the
     * first key gets index 0, giving 0.0f and hash 0.
     */
    private final int hash = java.lang.Float.floatToIntBits((nextIndex++) * 1.387657f);

    /**
     * Every IltKey, whatever its subclass, is registered here by the constructor.
     */
    public static IlEnumInfo metainfo;

    static {
        // The counter is reset and the registry created while the class initializes, before any
        // key can be constructed.
        Trace.BeginInit(IltKey.class);
        nextIndex = 0;
        metainfo = new IlEnumInfo(IltKey.class);
        Trace.EndInit(IltKey.class);
    }

    @Override
    public int hashCode() { return hash; }
    
    /**
     * Each new key is named and then added to IltKey.metainfo.
     */
    public IltKey(java.lang.String name) {
        setName(name);
        metainfo.addElement(this);
    }

    /**
     * Returns default value for this <tt>IltKey</tt>.
     * Default value can be <tt>null</tt> when there is no default value.
     * @return default value.
     */
    public Object getDefaultInitValue() {
        return null;
    }
    
    /**
     * The {@link IltKey.Point IltKey.Point} keys.
     * For example:
     * {@link ilog.tgo.model.IltObject#LabelOffset IltObject.LabelOffset}
     */
    public static class Point extends IltKey {
        
        /**
         * Each subclass keeps its own registry, and its New method consults it to find an existing
         * key by name.
         */
        public static IlEnumInfo metainfo = new IlEnumInfo(IltKey.Point.class);

        Point(java.lang.String name) {
            super(name);
        }
        
        /**
         * Factory method
         * @param name <tt>String</tt>
         * @return <tt>IltKey.Point</tt>
         */
        public static IltKey.Point New(java.lang.String name) {
            // Returns the existing key of this name, so that one name maps to one key object. A
            // new key is made only when none is found.
            Point staticKey = (Point) metainfo.get(name);
            if (staticKey != null)
                return staticKey;

            return new Point(name);
        }

        /**
         * Returns a new instance of <tt>IlvPoint</tt>.
         * @return default value.
         */
        @Override
        public Object getDefaultInitValue() {
            // A fresh IlvPoint is returned on each call, so callers do not share a mutable
            // default.
            return new IlvPoint();
        }
   }

    /**
     * The {@link IltKey.EnumArray IltKey.EnumArray} keys.
     */
    public static class EnumArray extends IltKey {
        
        public static IlEnumInfo metainfo = new IlEnumInfo(IltKey.EnumArray.class);

        private IlEnumInfo enumInfo;

        EnumArray(java.lang.String name, IlEnumInfo enumInfo) {
            super(name);
            this.enumInfo = enumInfo;
        }
        
        /**
         * Factory method
         * @param name <tt>String</tt>
         * @param enumInfo <tt>IlEnumInfo</tt>
         * @return <tt>IltKey.EnumArray</tt>
         */
        public static IltKey.EnumArray New(java.lang.String name, IlEnumInfo enumInfo) {
            // Reusing an existing key replaces its enumInfo. The most recent call to New therefore
            // decides the enum info seen by every holder of that key.
            EnumArray staticKey = (EnumArray) metainfo.get(name);
            if (staticKey != null) {
                staticKey.enumInfo = enumInfo;
                return staticKey;
            }

            return new EnumArray(name, enumInfo);
        }

        /**
         * Returns a new array instance of enum elements of this enum class.
         * @return default value.
         */
        @Override
        public Object getDefaultInitValue() {
            // Returns an empty array whose component type is the enum's defining class, so it can
            // be cast to that array type.
            return Array.newInstance(enumInfo.getDefiningClass(), 0);
        }

        public Object getEnumInfo() {
            return enumInfo;
        }
   }

    /**
     * A {@link IltKey.Enum IltKey.Enum} keys.
     */
    public static class Enum extends IltKey {
        
        public static IlEnumInfo metainfo = new IlEnumInfo(IltKey.Enum.class);

        private IlEnumInfo enumInfo;

        Enum(java.lang.String name, IlEnumInfo enumInfo) {
            super(name);
            this.enumInfo = enumInfo;
        }
        
        /**
         * Factory method
         * @param name <tt>String</tt>
         * @param enumInfo <tt>IlEnumInfo</tt>
         * @return <tt>IltKey.Enum</tt>
         */
        public static IltKey.Enum New(java.lang.String name, IlEnumInfo enumInfo) {
            Enum staticKey = (Enum) metainfo.get(name);
            if (staticKey != null) {
                // As in EnumArray.New, a reused key takes the enumInfo of the latest call.
                staticKey.enumInfo = enumInfo;
                return staticKey;
            }

            return new Enum(name, enumInfo);
        }

        /**
         * Returns the first enum element from this enum info object.
         * @return default value.
         */
        @Override
        public Object getDefaultInitValue() {
            // The loop body returns on its first pass, yielding the first element. With no
            // elements, the result is null.
            for (Enumeration enm = enumInfo.elements(); enm.hasMoreElements(); )
                return enm.nextElement();
            return null;
        }

        public Object getEnumInfo() {
            return enumInfo;
        }
   }

    /**
     * A {@link IltKey.Pattern IltKey.Pattern} keys.
     */
    public static class Pattern extends IltKey {
        
        public static IlEnumInfo metainfo = new IlEnumInfo(IltKey.Pattern.class);

        Pattern(java.lang.String name) {
            super(name);
        }
        
        /**
         * Factory method
         * @param name <tt>String</tt>
         * @return <tt>IltKey.Pattern</tt>
         */
        public static IltKey.Pattern New(java.lang.String name) {
            Pattern staticKey = (Pattern) metainfo.get(name);
            if (staticKey != null)
                return staticKey;

            return new Pattern(name);
        }

        /**
         * Returns the pattern {@link ilog.tgo.grprim.IltPattern#Solid IltPattern.Solid}.
         * @return default value.
         */
        @Override
        public Object getDefaultInitValue() {
            return IltPattern.Solid;
        }
   }

    /**
     * A {@link IltKey.LineStyle IltKey.LineStyle} key.
     */
    public static class LineStyle extends IltKey {
        
        public static IlEnumInfo metainfo = new IlEnumInfo(IltKey.LineStyle.class);

        LineStyle(java.lang.String name) {
            super(name);
        }

        /**
         * Factory method
         * @param name <tt>String</tt>
         * @return <tt>IltKey.LineStyle</tt>
         */
        public static IltKey.LineStyle New(java.lang.String name) {
            LineStyle staticKey = (LineStyle) metainfo.get(name);
            if (staticKey != null)
                return staticKey;

            return new LineStyle(name);
        }

        /**
         * Returns the line style {@link ilog.tgo.grprim.IltLineStyle#Solid IltLineStyle.Solid}.
         * @return default value.
         */
        @Override
        public Object getDefaultInitValue() {
            return IltLineStyle.Solid;
        }
   }

    /**
     * A {@link IltKey.Image IltKey.Image} key.
     */
    public static class Image extends IltKey {
        
        public static IlEnumInfo metainfo = new IlEnumInfo(IltKey.Image.class);

        Image(java.lang.String name) {
            super(name);
        }
        
        /**
         * Factory method
         * @param name <tt>String</tt>
         * @return <tt>IltKey.Image</tt>
         */
        public static IltKey.Image New(java.lang.String name) {
            Image staticKey = (Image) metainfo.get(name);
            if (staticKey != null)
                return staticKey;

            return new Image(name);
        }

        /**
         * Returns <tt>null</tt> because there is no default value for the image graphic setting.
         * @return default value.
         */
        @Override
        public Object getDefaultInitValue() {
            // Image settings have no default, so callers must handle null.
            return null;
        }
   }

    /**
     * A {@link IltKey.Font IltKey.Font} key.
     */
    public static class Font extends IltKey {
        
        public static IlEnumInfo metainfo = new IlEnumInfo(IltKey.Font.class);

        Font(java.lang.String name) {
            super(name);
        }
        
        /**
         * Factory method
         * @param name <tt>String</tt>
         * @return <tt>IltKey.Font</tt>
         */
        public static IltKey.Font New(java.lang.String name) {
            Font staticKey = (Font) metainfo.get(name);
            if (staticKey != null)
                return staticKey;

            return new Font(name);
        }

        /**
         * Returns {@link ilog.tgo.resource.IltrFont#NodeNameText IltrFont.NodeNameText}
         * @return default value.
         */
        @Override
        public Object getDefaultInitValue() {
            return IltrFont.NodeNameText;
        }
   }

    /**
     * A {@link IltKey.Color IltKey.Color} key.
     */
    public static class Color extends IltKey {
    
        public static IlEnumInfo metainfo = new IlEnumInfo(IltKey.Color.class);

        Color(java.lang.String name) {
            super(name);
        }
        
        /**
         * Factory method
         * @param name <tt>String</tt>
         * @return <tt>IltKey.Color</tt>
         */
        public static IltKey.Color New(java.lang.String name) {
            Color staticKey = (Color) metainfo.get(name);
            if (staticKey != null)
                return staticKey;

            return new Color(name);
        }

        /**
         * Returns a white color as default value for a color setting.
         * @return default value.
         */
        @Override
        public Object getDefaultInitValue() {
            return java.awt.Color.white;
        }
   }

    /**
     * A {@link IltKey.StringArray IltKey.StringArray} key.
     */
    public static class StringArray extends IltKey {
        
        public static IlEnumInfo metainfo = new IlEnumInfo(IltKey.StringArray.class);

        StringArray(java.lang.String name) {
            super(name);
        }
        
        /**
         * Factory method
         * @param name <tt>String</tt>
         * @return <tt>IltKey.StringArray</tt>
         */
        public static IltKey.StringArray New(java.lang.String name) {
            StringArray staticKey = (StringArray) metainfo.get(name);
            if (staticKey != null)
                return staticKey;

            return new StringArray(name);
        }

        /**
         * Returns a new instance of <tt>IltKey.String[]</tt>.
         * @return default value.
         */
        @Override
        public Object getDefaultInitValue() {
            // Inside IltKey, the simple name String resolves to the nested IltKey.String class, so
            // this is an empty array of those keys.
            return new IltKey.String[0];
        }
   }

    /**
     * A {@link IltKey.String IltKey.String} key.
     */
    public static class String extends IltKey {
        
        public static IlEnumInfo metainfo = new IlEnumInfo(IltKey.String.class);

        String(java.lang.String name) {
            super(name);
        }
        
        /**
         * Factory method
         * @param name <tt>String</tt>
         * @return <tt>IltKey.String</tt>
         */
        public static IltKey.String New(java.lang.String name) {
            // Here String means IltKey.String, not java.lang.String, which is why java.lang.String
            // is written out in full.
            String staticKey = (String) metainfo.get(name);
            if (staticKey != null)
                return staticKey;

            return new String(name);
        }

        /**
         * Returns <tt>""</tt> as default <tt>String</tt> value.
         * @return default value.
         */
        @Override
        public Object getDefaultInitValue() {
            return "";
        }
   }

    /**
     * A {@link IltKey.Float IltKey.Float} key.
     */
    public static class Float extends IltKey {
        
        public static IlEnumInfo metainfo = new IlEnumInfo(IltKey.Float.class);

        Float(java.lang.String name) {
            super(name);
        }
        
        /**
         * Factory method
         * @param name <tt>String</tt>
         * @return <tt>IltKey.Float</tt>
         */
        public static IltKey.Float New(java.lang.String name) {
            Float staticKey = (Float) metainfo.get(name);
            if (staticKey != null)
                return staticKey;

            return new Float(name);
        }

       /**
         * Returns 0.0f as default <tt>Float</tt> value.
         * @return default value.
         */
        @Override
        public Object getDefaultInitValue() {
            // A new boxed zero is created on every call.
            return new java.lang.Float(0.0f);
        }
   }

    /**
     * A {@link IltKey.Integer IltKey.Integer} key.
     */
    public static class Integer extends IltKey {
        
        public static IlEnumInfo metainfo = new IlEnumInfo(IltKey.Integer.class);

        Integer(java.lang.String name) {
            super(name);
        }
        
        /**
         * Factory method
         * @param name <tt>String</tt>
         * @return <tt>IltKey.Integer</tt>
         */
        public static IltKey.Integer New(java.lang.String name) {
            Integer staticKey = (Integer) metainfo.get(name);
            if (staticKey != null)
                return staticKey;

            return new Integer(name);
        }

       /**
         * Returns 0 as default <tt>Integer</tt> value.
         * @return default value.
         */
        @Override
        public Object getDefaultInitValue() {
            // A new boxed zero is created on every call.
            return new java.lang.Integer(0);
        }
   }

    /**
     * A {@link IltKey.Boolean IltKey.Boolean} key.
     */
    public static class Boolean extends IltKey {
        
        public static IlEnumInfo metainfo = new IlEnumInfo(IltKey.Boolean.class);

        Boolean(java.lang.String name) {
            super(name);
        }
        
        /**
         * Factory method
         * @param name <tt>String</tt>
         * @return <tt>IltKey.Boolean</tt>
         */
        public static IltKey.Boolean New(java.lang.String name) {
            Boolean staticKey = (Boolean) metainfo.get(name);
            if (staticKey != null)
                return staticKey;

            return new Boolean(name);
        }

       /**
         * Returns <tt>true</tt> as default <tt>Boolean</tt> value.
         * @return default value.
         */
        @Override
        public Object getDefaultInitValue() {
            // Boolean settings default to true, not false, and a new Boolean is created on every
            // call.
            return new java.lang.Boolean(true);
        }
   }

}
