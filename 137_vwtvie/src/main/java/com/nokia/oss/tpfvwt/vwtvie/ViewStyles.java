/*
 * Holds the style values of one view and maps them to and from declarations in a mutable CSS
 * stylesheet. Static Style constants, grouped by StyleSet, are gathered by reflection into a
 * shared registry, together with styles and constraints supplied by view adapters. Each ViewStyles
 * instance keeps only its non-default values, as type-converter strings keyed by Style.
 * readStyleSheet fills that map from the sheet and then runs each constraint's read, while
 * writeStyleSheet runs each constraint's write first and then pushes the map back as declarations.
 * Property-sheet nodes edit values through setValue, which fires change events named by set and
 * style joined with a dot.
 */
package com.nokia.oss.tpfvwt.vwtvie;

import com.nokia.oss.desilg.ilgtgo.css.NokiaThemeBundle;
import com.nokia.oss.tpfvwt.vwtvie.util.IlogResourceManager;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewAdapter;

import ilog.cpl.css.IlpMutableStyleSheet;
import ilog.cpl.util.IlpTypeConverter;

import java.awt.Color;
import java.awt.Font;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyEditorManager;
import java.lang.reflect.Field;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.api.progress.ProgressHandleFactory;
import org.openide.ErrorManager;
import org.openide.nodes.Node;
import org.openide.nodes.PropertySupport;
import org.openide.util.NbBundle;

//-------------------------------------------------------------------------
// View Styles (declarative)
//-------------------------------------------------------------------------
public class ViewStyles {
    /** 
     * Collection of constraints to be applied to styles.
     */
    private static Set theConstraints;
    /** 
     * Collection of styles defined for the view.
     */
    private static Set theStyles;

    //---------------------------------------------------------------------
    //  Style Constraints
    //---------------------------------------------------------------------
    /** 
     * An interface for implementing style dependencies and constraints.
     */
    public interface Constraint {
        /**
         * Registered constraints get read after readStyleSheet has loaded values and write before
         * writeStyleSheet emits them; propertyChanged is reached from this class only for the
         * built-in constraint, through checkConstraint.
         */
        void read(ViewStyles viewStyles);
        void write(ViewStyles viewStyles);
        void propertyChanged(ViewStyles viewStyles, Style style, Object value);
    }
    // An implementation of the constraint interface for all styles subject to control
    // within the context of viewstyles.
    private static final Constraint VIEW_STYLES_CONSTRAINT = new Constraint() {
        // A member to hold the old color value from the PropertyChanged event
        private Object myOldColor = NokiaThemeBundle.getDefaultBundle().getObject("whiteColor") ;
        
        // A stylesheet holds only the label background, not the no-background flag, so when a
        // background was read but the flag is absent the flag is set to FALSE; that differs from
        // its TRUE default and is therefore stored.
        public void read(ViewStyles viewStyles) {
            if (!viewStyles.isDefined(ITEMS_LABEL_NO_BACKGROUND) &&
                viewStyles.isDefined(ITEMS_LABEL_BACKGROUND)) {
                viewStyles.setValue(ITEMS_LABEL_NO_BACKGROUND, Boolean.FALSE);
            }
            
            // The second selection style is not editable, so after each read it is copied from the
            // first; the two map to the border foreground and border background of the same
            // selector.
            viewStyles.setValue( 
                                SELECTION_COLOR_2, 
                                viewStyles.getValue( SELECTION_COLOR ) );
        }

        public void write(ViewStyles viewStyles) {
            // getValue falls back to the TRUE default when the flag is not stored, so an unset
            // flag clears the label background and writeStyleSheet then removes its declaration.
            Boolean transparent = (Boolean) viewStyles.getValue(ITEMS_LABEL_NO_BACKGROUND);

            if (transparent) {
                viewStyles.setValue(ITEMS_LABEL_BACKGROUND, null);
            } 
            
            // Copying again just before writing makes the emitted border background match whatever
            // selection color the user chose since the read.
            viewStyles.setValue( 
                                SELECTION_COLOR_2, 
                                viewStyles.getValue( SELECTION_COLOR ) );
        }

        // Keeps the no-background flag and the label background color in step. Because this is one
        // static instance, myOldColor is shared by every ViewStyles object and holds the last
        // non-default background passed in, which is what clearing the flag restores.
        public void propertyChanged(ViewStyles myStyles, Style style, Object value) {
            // If the ITEMS_LABEL_BACKGROUND value has changed, 
            //      update ITEMS_LABEL_NO_BACKGROUND to correspond 
            if (style.getName().equals(ITEMS_LABEL_BACKGROUND.getName())) {
                // Choosing a non-default color while the flag reads TRUE clears the flag; choosing
                // null or the default color object while it reads FALSE sets it. These setValue
                // calls fire events but do not re-enter this method, since setValue does not call
                // checkConstraint.
                if (ViewStyles.isDefaultColor(value) == Boolean.FALSE && myStyles.getValue(ITEMS_LABEL_NO_BACKGROUND) == Boolean.TRUE) {
                    myStyles.setValue(ITEMS_LABEL_NO_BACKGROUND, Boolean.FALSE);
                } else if (ViewStyles.isDefaultColor(value) == Boolean.TRUE && myStyles.getValue(ITEMS_LABEL_NO_BACKGROUND) == Boolean.FALSE) {
                    myStyles.setValue(ITEMS_LABEL_NO_BACKGROUND, Boolean.TRUE);
                }
                
                // Only a real color is remembered, so resetting the background to its default
                // keeps the color to bring back later.
                if (Boolean.FALSE == ViewStyles.isDefaultColor(value))
                    myOldColor = value ;
            }
            if (style.getName().equals(ITEMS_LABEL_NO_BACKGROUND.getName())) {
                // Setting the flag resets a real background to its default; clearing it while the
                // background is default restores myOldColor, which starts as the theme's white
                // color.
                if (value == Boolean.TRUE && ViewStyles.isDefaultColor(myStyles.getValue(ITEMS_LABEL_BACKGROUND)) == Boolean.FALSE) {
                    myStyles.setValue(ITEMS_LABEL_BACKGROUND, ITEMS_LABEL_BACKGROUND.getDefaultValue());
                } else if (value == Boolean.FALSE  && ViewStyles.isDefaultColor(myStyles.getValue(ITEMS_LABEL_BACKGROUND)) == Boolean.TRUE ) {
                    myStyles.setValue(ITEMS_LABEL_BACKGROUND, myOldColor);
                }
            }
        }
    };

    //---------------------------------------------------------------------
    //  View Styles
    //---------------------------------------------------------------------
    
    public static class Style {
        /**
         * Property names from the CSS mapping, in the order their values are joined with commas in
         * the stored string; null for an unmapped style.
         */
        private String[] myCssProperties;
        /**
         * Selector part of the mapping; mapsToCssRule tests only whether this is non-null.
         */
        private String myCssSelector;
        private Object myDefaultValue;
        /**
         * Class used for the property editor and for converting stored strings back to objects in
         * getValue.
         */
        private Class myDefinitionClass;
        private String myDescription;
        private String myDisplayName;
        /**
         * Only editable styles are returned by getUserEditableStyles.
         */
        private boolean myEditable;
        private String myName;
        /**
         * Owning group; its name prefixes the style name in lookup keys and event names.
         */
        private StyleSet mySet;

        //-----------------------------------------------------------------
        //  Construction
        //-----------------------------------------------------------------
        public Style(
            StyleSet set,
            String name,
            String displayName,
            String shortDescription,
            Class clazz,         // Must be supported by property editor
            Object defaultValue, // May be null
            String css,          // Specification to use in css stylesheet
                                 // or null if no mapping is defined
            boolean editable) {
            myDefinitionClass = clazz;
            myDefaultValue = defaultValue;
            myEditable = editable;
            mySet = set;
            myName = name;
            myDisplayName = displayName;
            myDescription = shortDescription;

            // A mapping has the form selector/property[,property...]: Backgrounds/backgroundColor
            // gives selector Backgrounds and one property, and LinkLayout/class,globalLinkStyle
            // gives selector LinkLayout and two properties. Null or empty leaves the style
            // unmapped.
            if (css != null && css.length() > 0) {
                String[] pieces = css.split("/");
                
                // Anything other than exactly one slash is rejected, so a selector or property
                // containing a slash cannot be expressed; for the static constants below a throw
                // here would fail class initialization.
                if (pieces.length != 2) {
                    Object[] args = { css };
                    String message = NbBundle.getMessage(ViewStyles.class, "Invalid.CSS", args);
                    throw new IllegalArgumentException(message);
                }
                
                myCssSelector = pieces[0];
                myCssProperties = pieces[1].split(",");
            }
        }

        // The following predefined constructor is used to simplify
        // the definition of styles by using well-known names and defining
        // key/strings in the bundle with the key being the
        // same as the property name and the Description being the description.
        private Style(
            StyleSet set,
            String name,
            Class clazz,         // Must be supported by property editor
            Object defaultValue, // May be null
            String css,          // Specification to use in css stylesheet
                                 // or null if no mapping is defined
            boolean editable) {
            // Display name and description come from the bundle under the style name and the name
            // followed by Description, for example View.Background and View.BackgroundDescription.
            this(set,
                 name,
                 NbBundle.getMessage(ViewStyles.class, name),
                 NbBundle.getMessage(ViewStyles.class, name + "Description"),
                 clazz,
                 defaultValue,
                 css,
                 editable);
        }

        //-----------------------------------------------------------------
        //  Public Methods
        //-----------------------------------------------------------------
        public boolean equals(Object object) {
            // Equality uses only the set and the name, not the CSS mapping. SELECTION_COLOR and
            // SELECTION_COLOR_2 share the set but carry distinct names, so both are kept.
            boolean equals = (object == this);

            // StyleSet does not override equals, so sets compare by identity and two styles match
            // only when they share the same StyleSet object and the same name.
            if (!equals && object instanceof Style) {
                Style property = (Style) object;
                equals = myName.equals(property.myName) &&
                    mySet.equals(property.mySet);
            }

            return equals;
        }

        public int hashCode() {
            // Built from the same two fields equals uses, so equal styles hash alike, as the
            // registry set and the value map require.
            return (mySet.hashCode() * 13) + myName.hashCode();
        }
        
        //-----------------------------------------------------------------
        //  Package Access Methods
        //-----------------------------------------------------------------
        Node.Property createNodeProperty(
            final ViewStyles styles) {
            // Each call builds a fresh property bound to the given ViewStyles; reads and writes go
            // straight through its getValue and setValue, so edits fire that object's change
            // events.
            return new PropertySupport.ReadWrite(
                myName, myDefinitionClass, myDisplayName, myDescription) {
                    public Object getValue() {
                        return styles.getValue(Style.this);
                    }

                    // With a null default only null counts as default; otherwise equals decides,
                    // which lets the property sheet mark values that differ from the default.
                    public boolean isDefaultValue(Object value) {
                        Object defaultValue = Style.this.getDefaultValue();
                        boolean val = false;
                        if (defaultValue != null) {
                            val = defaultValue.equals(value);
                        }
                        return (defaultValue == null && value == null) || val;
                    }

                    // Passing the default to setValue removes the stored entry rather than storing
                    // the default.
                    public void restoreDefaultValue() {
                        setValue(Style.this.getDefaultValue());
                    }

                    public void setValue(Object value) {
                        styles.setValue(Style.this, value);
                    }

                    public boolean supportsDefaultValue() {
                        return true;
                    }
                };
        }

        /**
         * Returns the internal array itself; its positions line up with the comma-separated pieces
         * of the stored value.
         */
        String[] getCssRuleProperties() {
            return myCssProperties;
        }

        String getCssRuleSelector() {
            return myCssSelector;
        }

        Object getDefaultValue() {
            return myDefaultValue;
        }

        Class getDefinitionClass() {
            return myDefinitionClass;
        }

        String getDisplayName() {
            return myDisplayName;
        }

        String getName() {
            return myName;
        }

        StyleSet getSet() {
            return mySet;
        }

        boolean isEditable() {
            return myEditable;
        }

        /**
         * True only when the constructor got a non-empty mapping; unmapped styles such as the
         * no-background flag live only in the value map and never reach the sheet.
         */
        boolean mapsToCssRule() {
            return myCssSelector != null;
        }
    }

    /**
     * Groups styles under a name used in lookup keys, with a separate display name; equality is
     * object identity.
     */
    public static class StyleSet {
        private String myDisplayName;
        private String myName;

        public StyleSet (String name, String displayName) {
            myName = name;
            myDisplayName = displayName;
        }

        /**
         * Takes the display name from the bundle entry keyed by the set name.
         */
        private StyleSet(final String name) {
            this(name, NbBundle.getMessage(ViewStyles.class, name));
        }
        
        public String getDisplayName() {
            return myDisplayName;
        }
        
        public String getName() {
            return myName;
        }
    }

    //-----------------------------------------------------------------
    //  Class Access Methods
    //-----------------------------------------------------------------
    public static Style getStyle(String name) {
        // Compares against set name, a dot and style name, for example Sheet.View.View.Background;
        // the loop stops at the first match and yields null when none matches. The registry must
        // already be filled, which the first ViewStyles constructor triggers.
        Iterator styles;
        Style result = null;

        for (styles = theStyles.iterator();
             result == null && styles.hasNext();) {
            Style style = (Style) styles.next();
            String compare = style.getSet().getName() + '.' + style.getName();

            if (compare.equals(name)) {
                result = style;
            }
        }
        
        return result;
    }

    /**
     * Returns a new array of the registered styles with the editable flag set, in registry
     * insertion order.
     */
    public static Style[] getUserEditableStyles() {
        Iterator iterator;
        List list = new ArrayList(theStyles.size());
            // initialize list with number of styles

        for (iterator = theStyles.iterator(); iterator.hasNext();) {
            Style style = (Style) iterator.next();

            if (style.isEditable()) {
                list.add(style);
            }
        }
        
        Style[] array = new Style[list.size()];
        
        return (Style[]) list.toArray(array);
    }

    
    //-----------------------------------------------------------------
    //  Style Definitions
    //-----------------------------------------------------------------

    // List to update with the available styles.
    public static final StyleSet VIEW_SHEET = new StyleSet("Sheet.View");
    /**
     * Every Style field of this class is picked up by initDefaults through reflection, so a new
     * constant is registered with no further code; defaults from the theme bundle are read once,
     * at class initialization.
     */
    public static final Style SELECTION_COLOR = new Style(
        VIEW_SHEET,
        "View.SelectionColor",
        Color.class,
        NokiaThemeBundle.getDefaultBundle().getObject("selectionColor"),
        "object.'ilog.tgo.model.IltObject'/selectionBorderForeground", true);
    // Uses the same color as SELECTION_COLOR; the constraint keeps both
    //  set to the same value: 
    public static final Style SELECTION_COLOR_2 = new Style(
        VIEW_SHEET,
        "View.SelectionColor2",
        NbBundle.getMessage(ViewStyles.class, "View.SelectionColor"),
        NbBundle.getMessage(ViewStyles.class, "View.SelectionColorDescription"),
        Color.class,
        NokiaThemeBundle.getDefaultBundle().getObject("selectionColor"),
        "object.'ilog.tgo.model.IltObject'/selectionBorderBackground", false);
    /**
     * Default comes from the look and feel in force when this class is initialized, not when a
     * view is created.
     */
    public static final Style VIEW_BACKGROUND = new Style(
        VIEW_SHEET,
        "View.Background",
        Color.class,
        UIManager.getColor("TextArea.background"),
        "Backgrounds/backgroundColor", true);
    /**
     * Maps to the first entry of the background property; not editable, so it stays out of the
     * property sheet.
     */
    public static final Style VIEW_BACKGROUND_URL = new Style(
        VIEW_SHEET,
        "View.BackgroundURL",
        String.class,
        null,
        "Backgrounds/background[0]", false);

    public static final StyleSet ITEMS_SHEET = new StyleSet("Sheet.Items");
    public static final Style ITEMS_LABEL_BACKGROUND = new Style(
        ITEMS_SHEET,
        "Items.LabelBackground",
        Color.class,
        NokiaThemeBundle.getDefaultBundle().getObject("whiteColor"),
        "object.'ilog.tgo.model.IltObject'/labelBackground", true);
    /**
     * No CSS mapping; its TRUE default means an unset flag reads as no label background, and the
     * built-in constraint derives it on read and applies it on write.
     */
    public static final Style ITEMS_LABEL_NO_BACKGROUND = new Style(
        ITEMS_SHEET,
        "Items.LabelNoBackground",
        Boolean.class,
        Boolean.TRUE,
        null, true);
    public static final Style ITEMS_LABEL_FONT = new Style(
        ITEMS_SHEET,
        "Items.LabelFont",
        Font.class,
        NokiaThemeBundle.getDefaultBundle().getObject("labelFont"),
        "object.'ilog.tgo.model.IltObject'/labelFont", true);
    public static final Style ITEMS_LABEL_FOREGROUND = new Style(
        ITEMS_SHEET,
        "Items.LabelForeground",
        Color.class,
        NokiaThemeBundle.getDefaultBundle().getObject("blackColor"),
        "object.'ilog.tgo.model.IltObject'/labelForeground", true);
    /**
     * Hyperlink styles reuse the label foreground property under narrower selectors, so each keeps
     * its own declaration.
     */
    public static final Style ITEMS_LABEL_HYPERLINK = new Style(
        ITEMS_SHEET,
        "Items.LabelHyperlink",
        Color.class,
        NokiaThemeBundle.getDefaultBundle().getObject("hyperlinkColor"),
        "object.'ilog.tgo.model.IltObject'[subview]/labelForeground", true);
    public static final Style ITEMS_LABEL_VISITED_HYPERLINK = new Style(
        ITEMS_SHEET,
        "Items.Label.VisitedHyperlink",
        Color.class,
        NokiaThemeBundle.getDefaultBundle().getObject("visitedHyperlinkColor"),
        "object.'ilog.tgo.model.IltObject'[subview]:visited/labelForeground", true);

    /**
     * The set name differs from its bundle key, so lookup keys and event names for this group
     * start with Mos.links.
     */
    public static final StyleSet LINKS_SET = new StyleSet("Mos.links", NbBundle.getMessage(ViewStyles.class, "Sheet.Links"));
    /**
     * One style mapped to two properties of one selector; its stored value is the two declarations
     * joined by a comma.
     */
    public static final Style VIEW_LINK_LAYOUT = new Style(
        LINKS_SET,
        "View.LinkLayout",
        ViewLinkLayout.class,
        new ViewLinkLayout(),
        "LinkLayout/class,globalLinkStyle", true);

    private static final String DESCRIPTION = "Description";
    
    // Instance member fields
    private Map myValues;
    /**
     * Fires events named by set and style joined with a dot, with this ViewStyles as source.
     */
    private PropertyChangeSupport myPropertySupport;

    //-----------------------------------------------------------------
    //  Class Member Methods
    //-----------------------------------------------------------------
    static void init() {
        // Registers the editor that property sheets use for the link layout class.
        PropertyEditorManager.registerEditor(
            ViewLinkLayout.class, ViewLinkLayoutEditor.class);
        // initFromExtensions adds into the sets initDefaults creates, so it must run second.
        initDefaults();
        initFromExtensions();
    }

    // The initDefaults method looks through the fields of this class
    //  to find the "Constraint" and "Style" definitions and registers them.
    static void initDefaults() {
        // Runs only while either set is missing; once both exist, later calls do nothing, even if
        // reflection failed partway and left them partly filled.
        if (theStyles == null || theConstraints == null) {
           try {
                theStyles = new LinkedHashSet();
                theConstraints = new LinkedHashSet();
                // The built-in constraint is added first so it runs before the rest; the scan
                // meets the same field again and the set ignores the duplicate.
                theConstraints.add(VIEW_STYLES_CONSTRAINT);
                    
                // getDeclaredFields includes private fields and get(null) reads static values from
                // the declaring class; matching is on the declared type, so only fields typed
                // exactly Style or Constraint are taken.
                Field[] fields = ViewStyles.class.getDeclaredFields();

                for (int i = 0; i < fields.length; i++) {
                    if (fields[i].getType().equals(Style.class)) {
                        Style style = (Style) fields[i].get(null);
                        theStyles.add(style);
                    } else if (fields[i].getType().equals(Constraint.class)) {
                        Constraint constraint = (Constraint) fields[i].get(null);
                        theConstraints.add(constraint);
                    }
                }
            } catch (Exception e) {
                // Failures are reported as informational only; no exception reaches the caller.
                ErrorManager manager = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt");
                manager.notify(ErrorManager.INFORMATIONAL, e); 
            }
        }
    }

    // The initFromExtensions method is used to insure that if any
    // of the viewadapters has "addedstyles" to include then
    // add them to the list.
    static void initFromExtensions() {        
        // Each adapter that reports dynamic styles supplies a collection that may mix Style and
        // Constraint objects.
        ViewExtensions context = ViewExtensions.singleton();
        ViewAdapter[] adapters = context.getViewAdapters();

        for (int i = 0; i < adapters.length; i++) {
            if (adapters[i].providesDynamicStyles() == true) {
                Collection collection = adapters[i].getDynamicStyles();
                Iterator styles = collection.iterator();

                while (styles.hasNext()) {
                    Object style = styles.next();

                    // Added objects join the shared registry, so later reads, writes and copies of
                    // every ViewStyles include them; entries equal to ones already present are
                    // ignored.
                    if (style instanceof Style) {
                        theStyles.add(style);
                    } else if (style instanceof Constraint) {
                        theConstraints.add(style);
                    } else {
                        // Any other object is skipped after an informational report naming the two
                        // accepted types and the class received, and the loop moves on.
                        Object[] arguments = new Object[] {
                            Style.class.getName(),
                            Constraint.class.getName(),
                            style.getClass().getName() };
                        String msg = NbBundle.getMessage(ViewStyles.class, "Invalid.Style", arguments);

                        IllegalArgumentException e =
                            new IllegalArgumentException(msg);
                        
                        ErrorManager manager = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt");
                        manager.notify(ErrorManager.INFORMATIONAL, e); 
                    }
                }
            }
        }
    }

    //-----------------------------------------------------------------
    //  Construction
    //-----------------------------------------------------------------
    ViewStyles() {
        // Starts with no stored values, so every style reads as its default.
        this(null);
    }

    ViewStyles(ViewStyles values) {
        // The first construction fills the shared registry; values are copied only after the map
        // and listener support exist, since setValues writes into both.
        if (theStyles == null) {
            init();
        }
        
        // Entries hold converter strings for non-default values only, in insertion order.
        myValues = Collections.synchronizedMap(new LinkedHashMap());
        myPropertySupport = new PropertyChangeSupport(this);

        if (values != null) {
            setValues(values);
        }
    }

    //-----------------------------------------------------------------
    //  Public Methods
    //-----------------------------------------------------------------
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        myPropertySupport.addPropertyChangeListener(listener);
    }
    
    /**
     * Sets every registered style to null, which removes each entry and fires a change event per
     * style.
     */
    public void clear() {
        setValues(null);
    }

    /**
     * Drops all values and detaches every listener, without firing events.
     */
    public void dispose() {
        myValues.clear();

        PropertyChangeListener[] listeners =
            myPropertySupport.getPropertyChangeListeners();
        
        for (int i = 0; i < listeners.length; i++) {
            myPropertySupport.removePropertyChangeListener(listeners[i]);
        }
    }

    /**
     * An undefined style yields its default object; a defined one is rebuilt from its string by
     * the type converter for the style's class on each call.
     */
    public Object getValue(Style style) {
        Object value = style.getDefaultValue();
        String mapped = (String) myValues.get(style);

        if (mapped != null) {
            IlpTypeConverter converter = IlogResourceManager.getTypeConverter();
                
            value = converter.createJavaInstance(style.getDefinitionClass(), mapped);
        }

        return value;
    }

    /**
     * True when at least one style holds a non-default value.
     */
    public boolean isDefined() {
        return !myValues.isEmpty();
    }

    /**
     * False for styles set to their default, since setValue removes those entries.
     */
    public boolean isDefined(Style style) {
        return myValues.containsKey(style);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        myPropertySupport.removePropertyChangeListener(listener);
    }

    public void setValue(
        Style style,
        Object value) {
        // The old value is read before the map changes so the event carries what getValue returned
        // before.
        Object old = getValue(style);

        // Null or a value equal to the default removes the entry, so the map never holds defaults;
        // any other value is stored as the converter's string for the style's class and getValue
        // converts it back.
        if (value == null || value.equals(style.getDefaultValue())) {
            myValues.remove(style);
        } else {
            IlpTypeConverter typeConverter = IlogResourceManager.getTypeConverter();
                
            String mapped =
                typeConverter.createStringValue(style.getDefinitionClass(), value);
            
            myValues.put(style, mapped);
        }
        
        // The event name equals the getStyle lookup key, for example Sheet.Items.Items.LabelFont;
        // the raw new value is sent, even when the call only removed the entry.
        String property = style.getSet().getName() + '.' + style.getName();

        myPropertySupport.firePropertyChange(property, old, value);
    }
    
    //-----------------------------------------------------------------
    //  Package Access Methods
    //-----------------------------------------------------------------
    Map getStyles() {
        // Returns the live synchronized map, not a copy; changes made through it skip conversion
        // and change events.
        return myValues;
    }

    // stylesheets  
    void readStyleSheet(IlpMutableStyleSheet sheet) {
        try {
            // Starts from an empty map so styles absent from the sheet read back as defaults;
            // values are put directly, without change events.
            myValues.clear();

            // Iterate through the styles and pull the non-null values into the cache.
            Iterator styles;
            StringBuffer buffer = new StringBuffer();

            for (styles = theStyles.iterator(); styles.hasNext();) {
                Style style = (Style) styles.next();

                if (style.mapsToCssRule() == true) {
                    // The buffer is reused across styles and emptied for each one.
                    buffer.delete(0, buffer.length());

                    String selector = style.getCssRuleSelector();
                    String[] properties = style.getCssRuleProperties();

                    // Declarations are joined with commas in mapping order, and a missing one
                    // still gets its comma, so positions line up for writeStyleSheet.
                    for (int i = 0; i < properties.length; i++) {
                        if (i > 0) {
                            buffer.append(",");
                        }

                        String value =
                            sheet.getDeclaration(selector, properties[i]);
                        
                        if (value != null) {
                            buffer.append(value);
                        }
                    }
                    
                    // With n properties the joined string has n - 1 commas, so the style is kept
                    // only if some declaration had text. For two properties both missing, the
                    // buffer is one comma, length 1 < 2, and nothing is stored; with x and a
                    // missing one it is x, of length 2 and is stored.
                    if (buffer.length() >= properties.length) {
                        myValues.put(style, buffer.toString());
                    }
                }
            }
            
            // Now let the constraints have the values.
            Iterator constraints;

            // Constraints run after all mapped values are loaded, so they can derive unmapped
            // styles such as the no-background flag.
            for (constraints = theConstraints.iterator(); constraints.hasNext();) {
                Constraint constraint = (Constraint) constraints.next();
                
                constraint.read(this);
            }
        } catch (Exception e) {
            // A failure ends the read with whatever was loaded so far and is reported
            // informationally only.
            ErrorManager manager = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt");
            manager.notify(ErrorManager.INFORMATIONAL, e); 
        }
    }

    void setValues(ViewStyles values) {
        Iterator iterator;

        // Walks every registered style rather than the source's entries, so styles undefined in
        // the source are reset; each assignment fires an event, and a null source clears
        // everything.
        for (iterator = theStyles.iterator(); iterator.hasNext();) {
            Style style = (Style) iterator.next();

            if (values != null && values.isDefined(style)) {
                // The source value is turned into an object by the source's getValue and back into
                // a string by setValue.
                setValue(style, values.getValue(style));
            } else {
                setValue(style, null);
            }
        }
    }
    
    // Write out to stylesheet
    void writeStyleSheet(IlpMutableStyleSheet sheet) {
       int progress = 0;
       // One unit per constraint and per style, but only single-property styles advance it, so the
       // count can stay short of the maximum before finish.
       int max = theStyles.size() + theConstraints.size();
       String startMsg = NbBundle.getMessage(ViewStyles.class, "ViewStyles.StartProgress");
       ProgressHandle handle = ProgressHandleFactory.createHandle(startMsg);
       handle.start(max);
       
       try {
           // First let the constraints update its values.
           Iterator constraints;

            for (constraints = theConstraints.iterator(); constraints.hasNext();) {
               progress++;
               // Progress is reported only when running off the event dispatch thread.
               if( !SwingUtilities.isEventDispatchThread() ) {
                    handle.progress( progress );
               }     
               
                Constraint constraint = (Constraint) constraints.next();
                
                // Constraints write first so the values they adjust, such as a cleared label
                // background or the copied selection color, are in the map before it is emitted.
                constraint.write(this);
            }

            Iterator styles;
            
            Object[] args = new Object[1];
            String updateMsg = NbBundle.getMessage(ViewStyles.class, "Updating.Styles");
            for (styles = theStyles.iterator(); styles.hasNext();) {
                Style style = (Style) styles.next();

                if (style.mapsToCssRule() == true) {
                    String value = (String) myValues.get(style);
                    String selector = style.getCssRuleSelector();
                    String[] properties = style.getCssRuleProperties();
                    
                    // A single property is set from the stored string, or removed when the style
                    // is at its default and so has no entry.
                    if (properties.length == 1) {
                        if( !SwingUtilities.isEventDispatchThread() ) {
                            progress++;
                            args[0] = style.getDisplayName();
                            String msg = MessageFormat.format(updateMsg, args);
                            
                            handle.progress( msg );
                            handle.progress( progress );
                        }
                        
                        // Write the appropriate stylesheet
                        if (value == null) {
                            sheet.removeDeclaration(selector, properties[0]);
                        } else {
                             sheet.setDeclaration(selector, properties[0], value);   
                        }
                    } else {
                        // The stored string is split on commas and each piece goes to the property
                        // at the same position; an empty piece removes that declaration. split
                        // drops trailing empty pieces, so ,x gives two pieces and sets only the
                        // second, while x, gives one piece, fewer than two properties, and removes
                        // both.
                        String[] values = null;
                        
                        if (value != null) {
                            values = value.split(",");

                            if (values.length < properties.length)
                                values = null;
                        }
                        
                        for (int i = 0; i < properties.length; i++) {
                            if (values != null &&
                                values[i].length() != 0) {
                                sheet.setDeclaration(selector, properties[i], values[i]);
                            } else {
                                sheet.removeDeclaration(selector, properties[i]);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // An error stops the remaining writes and is reported informationally, and the
            // progress handle is still finished.
            ErrorManager manager = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt");
            manager.notify(ErrorManager.INFORMATIONAL, e); 
        } finally {
            handle.finish();
        }
    }

    /**
     * Runs only the built-in constraint's propertyChanged, not constraints added by adapters;
     * callers pass the style and the value just set.
     */
    public void checkConstraint( Style style, Object value ) {
        VIEW_STYLES_CONSTRAINT.propertyChanged( this, style, value );
    }
    
    /**
    * Check if current color property is default view color.
    */
    static public Boolean isDefaultColor(Object clrVal) {
        Boolean defaultclr = Boolean.FALSE;
        
        // Uses identity, not equals: null or the exact default object of the label background
        // counts as default, while an equal but distinct Color does not. The Boolean constants
        // returned are what the constraint compares with ==.
        if (null == clrVal || ITEMS_LABEL_BACKGROUND.getDefaultValue() == clrVal ) {
            defaultclr = Boolean.TRUE;
        }   
        
        return defaultclr;
    } 
}
