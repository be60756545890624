/*
 * Holds the UI presentation data of one class definition, read once in the constructor from an
 * O2ML file in the default file system: an icon name pattern, a display name pattern and a hidden
 * flag for each listed attribute. The patterns are later parsed against an object's attribute
 * access to produce concrete names. They are also scanned for parameter substitutions to collect,
 * lazily and once, the attributes they depend on. Icons come from an ExtensibleIcons registry
 * keyed by a path built from the class's adaptation id, release and abbreviation. Hidden names are
 * kept sorted so isUIAttribute can binary-search them, and the flag array is aligned with them by
 * index.
 */
package com.nokia.oss.mofmet.metaif.ui.impl;

import com.nokia.oss.interfaces.cmui.AttributeParserFactory;
import com.nokia.oss.interfaces.cmui.exception.AttributeParserException;
import com.nokia.oss.mofmet.metaif.MetaModel;
import com.nokia.oss.mofmet.metaif.cm.AttributeDef;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.nokia.oss.mofmet.metaif.cm.impl.AttributeDefImpl;
import com.nokia.oss.mofmet.metaif.common.ModelElementKey;
import com.nokia.oss.mofmet.metaif.ui.UIAttributes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.oss.AttributeAccess;
import javax.swing.Icon;

import org.netbeans.api.enode.ExtensibleIcons;
import org.openide.ErrorManager;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.Repository;

/**
 * Maintains UI attributes information from the resources file system.
 */
public class UIAttributesImpl implements UIAttributes
{

    private static final String O2ML_CM = "O2ML/CM/";

    private static final String INSTANCE = ".instance";

    private static final char SEPARATOR = '/';

    private static final String HIDDEN = "-hidden";

    private static final String CM_ROOT_PATH = "CM";

    private String iconName;

    private String displayName;

    private String lookupPath;

    private ClassDef classDef;

    private AttributeDef[] myRequiredAttributes;

    // Attributes whose updates affect this object's UI
    private String[] hiddenAttributeNames;

    private boolean[] hiddenAttributeValues;

    private static final int ICON_NAME = 1;

    private static final int DISPLAY_NAME = 2;

    public UIAttributesImpl(ClassDef clazz)
    {
        this.classDef = clazz;

        try
        {
            // Looks up a path such as O2ML/CM/A/1.0/X.instance for adaptation A, release 1.0 and
            // id X; when no such file exists, the patterns and hidden arrays stay null.
            FileObject file = Repository.getDefault().getDefaultFileSystem().findResource(makeO2mlPath(classDef));
            if (file != null)
                readProperties(file);
        } catch (Exception e)
        {
            // A failure while reading properties is only reported at informational level, so
            // construction still succeeds; fields not yet assigned keep their defaults.
            notifyError(e);
        }

    }
    /**
     * Returns the default icon.
     * @param size The size of the icon. Currently ignored; a size of 16 is always requested.
     * @return The default icon.
     */
    public Icon getDefaultIcon(int size)
    {
        // The registry is resolved from getServiceRegistryPath, so the first icon request also
        // builds and caches lookupPath.
        ExtensibleIcons icons = ExtensibleIcons.getInstance(getServiceRegistryPath(), true);
        return icons.getDefaultIcon(16);
    }    

    /**
     * Returns the named icon.
     * @param name The icon name.  
     * @param size The size of the icon. Currently ignored; a size of 16 is always requested.
     * @return The named icon.
     */
    public Icon getIcon(String name, int size)
    {
        ExtensibleIcons icons = ExtensibleIcons.getInstance(getServiceRegistryPath(), true);
        return icons.getIcon(name, 16);
    }

    public String getServiceRegistryPath()
    {
        // Built on first use and cached; concurrent first calls may each compute the same string.
        if (lookupPath == null)
        {
            lookupPath = makeServiceRegistryPath(classDef);
        }
        return lookupPath;
    }

    public String getIconName(AttributeAccess access)
    {
        //TODO: we should support default values, right ?
        String pattern = iconName;
        // This local shadows the field, which is why the field's pattern is copied into pattern
        // first.
        String iconName = null;
        try
        {
            // On a parse error the error is reported and null is returned instead of a name.
            iconName = AttributeParserFactory.getDefault().parse(pattern, access);
        } catch (AttributeParserException e)
        {
            notifyError(e);
        }
        return iconName;
    }

    public String getDisplayName(AttributeAccess access)
    {
        //TODO: we should support default values, right ?
        String pattern = displayName;
        String displayName = null;
        try
        {
            // Same flow as getIconName, using the display name pattern; a parse error yields null.
            displayName = AttributeParserFactory.getDefault().parse(pattern, access);
        } catch (AttributeParserException e)
        {
            notifyError(e);
        }
        return displayName;
    }

    public boolean isUIAttribute(AttributeDef attribute)
    {
        if (hiddenAttributeNames != null)
        {
            // binarySearch relies on readProperties having sorted the names; a hit at index i
            // reads the flag at the same index, so names [a, b] with flags [false, true] make b a
            // non-UI attribute.
            int i = Arrays.binarySearch(hiddenAttributeNames, attribute.getId());
            if (i >= 0)
            {
                return !hiddenAttributeValues[i];
            }
        }
        // Attributes with no hidden entry, and all attributes when no O2ML file was read, count as
        // UI attributes.
        return true;
    }

    public static UIAttributesImpl instance(FileObject fileObject)
    {
        // Splitting on '/' turns O2ML/CM/A/1.0/X.instance into elements where index 2 is the
        // adaptation A and index 3 the release 1.0, while getName gives X without its extension.
        String keys[] = fileObject.getPath().split(String.valueOf(SEPARATOR));
        String adaptation = keys[2];
        String release = keys[3];
        String id = fileObject.getName();
        ClassDef clazz = MetaModel.getDefault().getClassDef(adaptation, release, id);
        // Returns the instance the class definition reports through getUIAttributes, cast to this
        // implementation.
        return (UIAttributesImpl) clazz.getUIAttributes();
    }

    @Override
    public String toString()
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append("UIAttributes[ displayName="+displayName);
        buffer.append(", iconName="+iconName);
        buffer.append(", hiddenAttributes=");
        // no hidden attributes are known when the O2ML resource was not found
        if (hiddenAttributeNames != null)
        {
            for ( int i=0; i<hiddenAttributeNames.length; i++ )
            {
                // Each name is printed with the flag at the same index, e.g. state->hidden.
                buffer.append(hiddenAttributeNames[i]+"->"+( hiddenAttributeValues[i] ? "hidden" : "visible" ));
                if (i<hiddenAttributeNames.length-1)
                    buffer.append(',');
            }
        }
        buffer.append(" ]");
        return buffer.toString();
    }


	/**
	 * @see com.nokia.oss.mofmet.metaif.ui.UIAttributes#getRequiredAttributes()
	 */
	public AttributeDef[] getRequiredAttributes() {
	      // Two threads may both compute the set here; the synchronized check below keeps only the
	      // first result.
	      if (myRequiredAttributes == null)
	        {
	            // Determine the set of attributes that this class depends on.
	            // Only use a local variable until initialization finishes
	            // so synchronization of only one object is invoked.
	            Set<AttributeDef> attributes = new HashSet<AttributeDef>(2);
	            // Display-name and icon-name dependencies are collected into one set, so the
	            // resulting array has no ordering guarantee.
	            getRequiredAttributes(attributes, DISPLAY_NAME);
	            getRequiredAttributes(attributes, ICON_NAME);

	            AttributeDef[] requiredAttributes = new AttributeDef[attributes.size()];
	            attributes.toArray(requiredAttributes);

	            synchronized (this)
	            {
	                // Keeps whichever array was stored first, so later callers all get that same
	                // array.
	                if (myRequiredAttributes == null)
	                    myRequiredAttributes = requiredAttributes;
	            }
	        }
	        return myRequiredAttributes;
	}
	
    private void getRequiredAttributes(Set<AttributeDef> attributes, int pattern)
    {
        String expression;
        // Chooses which pattern to scan; an unknown selector or a missing pattern adds nothing to
        // the set.
        switch (pattern)
        {
        case DISPLAY_NAME:
            expression = checkDisplayName();
            break;
        case ICON_NAME:
            expression = iconName;
            break;
        default:
            expression = null;
            break;
        }
        if (expression != null)
            addAttributes(attributes, expression);
    }
    
    /**
     * Returns the display name pattern.
     * @return A string used to look up display names from resources.
     */
    // TODO: need to find the way to make use of instance depended parameters
    private String checkDisplayName()
    {
        return displayName;
    }

    
    private void addAttributes(Set<AttributeDef> attributes, String pattern)
    {        
        List<Object> parameterSubstitutions = new ArrayList<Object>();
        List functionSubstitutions = new ArrayList();
        try
        {
            // The parser fills both lists, but only the parameter substitutions are used below.
            AttributeParserFactory.getDefault().getSubstitutions(pattern, parameterSubstitutions, functionSubstitutions);
        } catch (AttributeParserException e)
        {
            notifyError(e);
            // A malformed pattern contributes no attributes once the error has been reported.
            return;
        }

        Iterator<Object> iterator = parameterSubstitutions.iterator();
        while (iterator.hasNext())
        {
            String expression = (String) iterator.next();
            // Only the text before the first dot is used as the attribute id, e.g. a substitution
            // "a.b" becomes "a".
            int index = expression.indexOf('.');
            if (index>=0)
            {
                expression = expression.substring(0,index);
            }
            ModelElementKey key = classDef.getModelElementKey();
            // Each dependency is keyed in the same adaptation and release as this class
            // definition.
            attributes.add(new AttributeDefImpl(new ModelElementKey(key.getAdaptationId(), key.getAdaptationRelease(), expression)));
        }
    }
    
    private void readProperties(FileObject fileObject)
    {
        // read O2ML attributes
        iconName = (String) fileObject.getAttribute("iconName");
        displayName = (String) fileObject.getAttribute("displayName");
        // count the hidden atribute names.
        Enumeration attributes = fileObject.getAttributes();
        // The first pass only counts attributes ending in -hidden, so both arrays can be sized
        // exactly before the second pass fills them.
        int length = 0;
        while (attributes.hasMoreElements())
        {
            String nextElement = (String) attributes.nextElement();
            if (nextElement.endsWith(HIDDEN))
            {
                length++;
            }
        }
        // Add the hidden attribute names.
        hiddenAttributeNames = new String[length];
        hiddenAttributeValues = new boolean[length];
        attributes = fileObject.getAttributes();
        int i = 0;
        while (attributes.hasMoreElements())
        {
            String nextElement = (String) attributes.nextElement();
            if (nextElement.endsWith(HIDDEN))
            {
                // Strips the suffix, e.g. "state-hidden" becomes "state".
                String hiddenAttribute = nextElement.substring(0, nextElement.length() - HIDDEN.length());
                hiddenAttributeNames[i++] = hiddenAttribute;
            }
        }
        // We should sort the array, before binary searches are performed.
        Arrays.sort(hiddenAttributeNames);

        for (int j = 0; j < length; j++)
        {
            // Flags are read after sorting, by rebuilding each key from the sorted name, so
            // hiddenAttributeValues[j] stays aligned with hiddenAttributeNames[j]; a value that is
            // not a Boolean throws here and is reported by the constructor.
            hiddenAttributeValues[j] = ((Boolean) fileObject.getAttribute(hiddenAttributeNames[j] + HIDDEN)).booleanValue();
        }
    }

    private void notifyError(Exception e)
    {
        // Errors are reported through the package's ErrorManager at INFORMATIONAL severity rather
        // than thrown to the caller.
        ErrorManager.getDefault().getInstance(UIAttributesImpl.class.getPackage().getName()).notify(ErrorManager.INFORMATIONAL, e);
    }

    private static String makeO2mlPath(ClassDef clazz)
    {
        ModelElementKey key = clazz.getModelElementKey();
        // Joins prefix, adaptation id, release and id with '/' and appends .instance, e.g.
        // O2ML/CM/A/1.0/X.instance.
        StringBuffer buffer = new StringBuffer(O2ML_CM).append(
                key.getAdaptationId()).append(SEPARATOR).append(
                key.getAdaptationRelease()).append(SEPARATOR).append(
                key.getId()).append(INSTANCE);
        return buffer.toString();
    }

    private static String makeServiceRegistryPath(ClassDef classDef)
    {
        StringBuffer path = new StringBuffer(CM_ROOT_PATH);
        ModelElementKey key = classDef.getModelElementKey();
        // Dots in the adaptation id and release become dashes, and the abbreviation replaces the
        // id when it is set, e.g. adaptation A.B, release 1.0 and abbreviation ABC give
        // CM/A-B/1-0/ABC.
        path.append(SEPARATOR).append(key.getAdaptationId().replace('.', '-')).append(
				SEPARATOR).append(key.getAdaptationRelease().replace('.', '-')).append(
				SEPARATOR).append(
                classDef.getObjectClassAbbreviation() == null ? key.getId() : classDef
                        .getObjectClassAbbreviation());
        return path.toString();
    }

}
