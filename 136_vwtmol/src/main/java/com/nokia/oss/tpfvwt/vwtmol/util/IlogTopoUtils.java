package com.nokia.oss.tpfvwt.vwtmol.util;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.mofcli.client.model.CommonAspect;
import com.nokia.oss.mofmet.metaif.MetaModel;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.nokia.oss.tpfvwc.vwclie.view.ViewEntityObject;
import com.jalrorio.oss.mofmet.metaif.exception.MetadataAccessException;

import ilog.tgo.graphic.IltSecondaryStatePositioner;
import ilog.tgo.model.IltLink;
import ilog.tgo.model.IltMisc;
import ilog.tgo.model.IltNetworkElement;
import ilog.tgo.resource.IltSettings;
import ilog.util.IlEnumInfo;

import java.awt.Image;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;

import org.netbeans.api.enode.ExtensibleIcons;
import org.netbeans.spi.enode.NbIcon;
import org.openide.util.NbBundle;

/**
 * This is a utility class for creating objects like network element
 * family, network element type, link media and secondary state.
 *
 */
public class IlogTopoUtils {

    private static final Logger LOGGER = Logger.getLogger(IlogTopoUtils.class.getName());

    /** Use the default symbol size */
    public static final int DEFAULT_SYMBOL_SIZE = -1;
    public static final int ICON_SIZE_12x12 = 12;
    public static final int ICON_SIZE_13x13 = 13;

    public static final String SYMBOL_ICONS_PATH = "TPFVWT_NetworkView/Symbols";
    public static final String NAVIGATION_LINK_PATH = "TPFVWT_NetworkView/NavigationLink";

    /**
     * Seperate adaptation, Adaptation Release, ClassDef with this char
     */
    private static final char CLASS_DEF_DELIMITER = '#';
    private static final String DEFAULT_ICON_NAME = "DEFAULT";
    /** Constant : 0. It is used while creating Renderer. */
    private static final int LOW_CONTRAST = 0;
    /** Constant : 128. It is used while creating Renderer. */
    private static final int MID_CONTRAST = 128;
    private static final String NOKIA_PREFIX = "Nokia";
    /**
     * Used both as the segment separator in type names and as the replacement for dots inside
     * segments.
     */
    private static final char SPLIT_CHAR = '_';
    private static final String SYMBOL = "Symbol";

    /** indicate the media type for navigation link */
    public static final Object NAVIGATION_LINK_TYPE = "NAV_LINK";

    /** Extension of the icons last loaded for a network element. */
    private static String stringExtension;

    /**
     * This will change <i>classDef</i> stored in a Representation Object to
     * ClassDef Object. Such key is composed of adaptation, adaptation release
     * and ClassDef and delimited with '#'.
     *
     * @param classDefKey
     *            -Key in the format <i>[Adaptation]#[Adaptation
     *            Revision]#[classDefId]</i>
     *
     * @see IlogTopoUtils#encodeClassDefkey(ClassDef)
     * @throws AgentException
     */
    public static ClassDef decodeClassDefKey(final String classDefKey) throws AgentException {
        ClassDef classDef = null;
        if (classDefKey != null) {
            // The key must have at least three '#'-separated parts, or the array access throws
            // ArrayIndexOutOfBoundsException. For example, "A#1.0#Cell" gives adaptation "A",
            // release "1.0" and id "Cell". A null key returns null.
            final String[] classDefArray = classDefKey.split("#");
            final MetaModel metamodel = MetaModel.getDefault();
            final String adaptation = classDefArray[0];
            final String adaptationVersion = classDefArray[1];
            final String classDefId = classDefArray[2];
            // A declared definition is reused. Otherwise one is created and the hierarchy updated,
            // and a metadata failure is rethrown as AgentException carrying the key.
            if (metamodel.isClassDefDeclared(adaptation, adaptationVersion, classDefId)) {
                classDef = metamodel.getClassDef(adaptation, adaptationVersion, classDefId);
            } else {
                try {
                    classDef = metamodel.createClassDefAndUpdateHierarchy(adaptation,
                            adaptationVersion, classDefId);
                } catch (final MetadataAccessException e) {
                    throw new AgentException(
                            "Error while fetching ClassDef from Metamodel for the key : "
                                    + classDefKey, e);
                }
            }
        }
        return classDef;
    }

    /**
     * Returns a IltLink.Media for this domain object instance, defined with the
     * default icon and size.
     *
     * @param mo a Ranm type of Mo
     * @throws AgentException
     * @throws EntityDeletedException
     */
    public static synchronized IltLink.Media defineLinkType(final DomainEntity mo)
            throws AgentException, EntityDeletedException {
        // A null icon name means the object's current icon; the default size becomes 16 in the
        // overload.
        return defineLinkType(mo, null, DEFAULT_SYMBOL_SIZE);
    }

    /**
     * Returns a IltLink.Media for this domain object instance and the
     * specified icon name and size. This method finds or allocates a new
     * ILOG media for the specified domain object and icon. If no icon name is
     * supplied, the current icon name used to display the domain object is used.
     * If no size is supplied, a size of 16 is used.
     * <p>
     * The returned object may be an existing IltLink.Media, or a
     * new one. If a new one is returned, this method will create and register
     * an icon bitmap for it.
     *
     * @throws EntityDeletedException If the underlying managed object has been deleted
     * @throws AgentException
     */
    public static synchronized IltLink.Media defineLinkType(final DomainEntity mo,
                                                            final String iconName, final int size)
            throws AgentException, EntityDeletedException {

        // Make sure the domain object is a Ranm object
        if (!mo.getTypeId().equals("MOFCLI_MofObject")) {
            // Only objects of type MOFCLI_MofObject are accepted. Others get
            // IllegalArgumentException with a localized message naming both types.
            final Object[] args = { "MOFCLI_MofObject", mo.getTypeId() };
            final String msg = NbBundle.getMessage(IlogTopoUtils.class, "BadDomainType_ILOG", args);
            throw new IllegalArgumentException(msg);
        }

        // Use default size if necessary
        final int normSize = (size == DEFAULT_SYMBOL_SIZE) ? 16 : size;

        // Find existing media type, or allocate new one if necessary
        final String mediaName = getNeTypeName(mo, iconName, normSize);
        // The name includes the icon name and size, so each icon and size pair maps to its own
        // media.
        IltLink.Media media = getLinkType(mediaName);
        if (media == null) {
            // The image is loaded only when no media of that name exists. It is stored under
            // "Link.Media.<name>.Icon".
            final Image bitmap = getNeImage(mo, iconName, normSize);
            media = new IltLink.Media(mediaName);
            IltSettings.SetValue(getLinkMediaIconKey(mediaName), bitmap);
        }

        // Return media type
        return media;
    }

    /**
     * Allocate a new link type with an associated icon. If a link type with the
     * same name exists, a new link type is still created and returned.
     *
     * @param mediaName The link type name
     * @param icon The icon
     */
    public static synchronized IltLink.Media defineLinkType(final String mediaName,
                                                            final Image icon) {

        // Reallocate ILOG object
        final IltLink.Media media = new IltLink.Media(mediaName);

        // Register media bitmap in ILOG settings, so it can be persisted later
        final String key = getLinkMediaIconKey(mediaName);
        // Uses the same key format as the lookup overload, e.g. "Link.Media.Fiber.Icon" for
        // "Fiber".
        IltSettings.SetValue(key, icon);
        return media;
    }

    /**
     * Allocate a new link type with an associated icon. If a link type with the
     * same name exists, a new link type is still created and returned.
     *
     * @param mediaName The link type name
     * @param iconName The name of the icon to use
     * @param iconSize The size of the icon to use
     */
    public static synchronized IltLink.Media defineLinkType(final String mediaName,
                                                            final String iconName,
                                                            final int iconSize) {
        // The media name is passed as the icon description.
        final ImageIcon anImageIcon = NbIcon.loadIcon(iconName, iconSize, mediaName);
        final Image icon = anImageIcon.getImage();
        return defineLinkType(mediaName, icon);
    }

    /**
     * Return the IltNetworkElement.Family for this domain object instance
     *
     * @throws EntityDeletedException If the underlying managed object has been deleted
     * @throws AgentException
     */
    public static synchronized IltNetworkElement.Family defineNeFamily(final DomainEntity mo)
            throws AgentException, EntityDeletedException {
        // Make sure the domain object is a RANM managed object
        if (!mo.getTypeId().equals("MOFCLI_MofObject")) {
            final Object[] args = { "MOFCLI_MofObject", mo.getTypeId() };
            final String msg = NbBundle.getMessage(IlogTopoUtils.class, "BadDomainType_ILOG", args);
            throw new IllegalArgumentException(msg);
        }

        // Pin Mo
        final Pin pinToken = mo.pin();

        // Find existing NE family, or allocate new one if necessary
        final CommonAspect commonAspect = (CommonAspect) mo.getAspect("CommonAspect", pinToken);
        // The object class string serves both as the family name and as the value stored under its
        // label key.
        final String mofClass = commonAspect.getObjectClass();

        final IlEnumInfo metaInfo = IlEnumInfo.FromClass(IltNetworkElement.Family.class);
        // An existing family with this class name is returned as is, and nothing is registered
        // again.
        IltNetworkElement.Family neFamily = (IltNetworkElement.Family) metaInfo.get(mofClass);
        if (neFamily == null) {
            neFamily = new IltNetworkElement.Family(mofClass);
            final String key = getNeFamilyKey(mofClass);
            // The key is "NetworkElement.Family.<class>.Label".
            IltSettings.SetValue(key, mofClass);
        }

        // Unpin Mo
        mo.unpin(pinToken);

        // Return
        return neFamily;
    }

    /**
     * Allocate new network element type associated with the given domain
     * managed object, using the default icon name and size.
     *
     * @param mo The domain managed object
     * @throws EntityDeletedException If the underlying managed object has been deleted
     * @throws AgentException
     */
    public static synchronized IltNetworkElement.Type defineNeType(final DomainEntity mo)
            throws AgentException, EntityDeletedException {
        // A null icon name means the object's current icon, and DEFAULT_SYMBOL_SIZE means the icon
        // group's default size.
        return defineNeType(mo, null, DEFAULT_SYMBOL_SIZE);
    }

    /**
     * Allocate new network element type associated with the given domain
     * managed object and the given icon.
     *
     * @param mo The domain managed object
     * @param iconName The name of the icon to use
     * @param iconSize The size of the icon to use
     * @throws AgentException
     * @throws EntityDeletedException
     */
    public static synchronized IltNetworkElement.Type defineNeType(final DomainEntity mo,
                                                                   final String iconName,
                                                                   final int iconSize)
            throws AgentException, EntityDeletedException {

        // Make sure the domain object is a RANM managed object
        if (!mo.getTypeId().equals("MOFCLI_MofObject")) {
            final Object[] args = { "MOFCLI_MofObject", mo.getTypeId() };
            final String msg = NbBundle.getMessage(IlogTopoUtils.class, "BadDomainType_ILOG", args);
            throw new IllegalArgumentException(msg);
        }

        // Find existing ILOG NE type
        final String typeName = getNeTypeName(mo, iconName, iconSize);
        IlEnumInfo metaInfo = IlEnumInfo.FromClass(IltNetworkElement.Type.class);
        IltNetworkElement.Type type = (IltNetworkElement.Type) metaInfo.get(typeName);
        // An existing type of the same name is removed from the enum registry before a new one is
        // made. Every call therefore yields a type with a freshly loaded icon and renderer. This
        // differs from defineSymbolType, which reuses.
        if (type != null) {
            metaInfo = IlEnumInfo.FromClass(IltNetworkElement.Type.class);
            metaInfo.removeElement(type);
        }

        // Allocate new ILOG NE type
        final Image icon = getNeImage(mo, iconName, iconSize);
        type = new IltNetworkElement.Type(typeName);
        // Arguments map to high threshold 128, low threshold 0 and norm gray 128.
        final EnhancedIltNEImageBaseRendererFactory rendererFactory =
                new EnhancedIltNEImageBaseRendererFactory(icon, MID_CONTRAST, LOW_CONTRAST,
                        MID_CONTRAST, stringExtension);

        // Register the renderer factory in ILOG settings, so it can be persisted later
        final String rendererKey = getNeFactoryKey(typeName);
        // Stored under "NetworkElement.Type.<name>.Renderer". The label key
        // "NetworkElement.Type.<name>.Label" holds the type name itself.
        IltSettings.SetValue(rendererKey, rendererFactory);

        // Register the label key in ILOG settings, so it can be persisted later
        final String labelKey = getNeLabelKey(typeName);
        IltSettings.SetValue(labelKey, typeName);

        // Return
        return type;
    }

    /**
     * Allocate a new secondary state type with an associated icon.
     *
     * @param name The state name
     * @param description The state description
     * @param mappingIndex Position of the state icon
     */
    public static synchronized IltMisc.SecState defineSecondaryState(final String name,
                                                                     final String description,
                                                                     final Image icon,
                                                                     final int mappingIndex) {

        // Reallocate ILOG object
        final IltMisc.SecState state = IltMisc.NewSecState(name, description);
        // MAINTENANCE and MAINTENANCE_CHILD, in any letter case, only get the state object. Their
        // icon and mappingIndex are not used.
        if (!"MAINTENANCE".equalsIgnoreCase(name) && !"MAINTENANCE_CHILD".equalsIgnoreCase(name)) {

            // Register state icon in ILOG settings, so it can be persisted later
            final String iconKey = getMiscStateImageKey(name);
            IltSettings.SetValue(iconKey, icon);

            // positioner
            if (mappingIndex >= 0) {
                // A negative mappingIndex skips this, leaving the state's position unset.
                final IltSecondaryStatePositioner positioner =
                        IltSecondaryStatePositioner.GetInstance();

                positioner.setPosition(state, mappingIndex);
            }
        }
        // Return
        return state;
    }

    /**
     * Allocate a new secondary state type with an associated icon.
     *
     * @param name The state name
     * @param description The state description
     * @param iconName The name of the icon to use
     * @param iconSize The size of the icon to use
     * @param posIndex Icon index
     */
    public static synchronized IltMisc.SecState defineSecondaryState(final String name,
                                                                     final String description,
                                                                     final String iconName,
                                                                     final int iconSize,
                                                                     final int posIndex) {
        // posIndex is passed on as the mapping index, and the description doubles as the icon
        // description.
        final ImageIcon anImageIcon = NbIcon.loadIcon(iconName, iconSize, description);
        final Image iconImage = anImageIcon.getImage();
        return defineSecondaryState(name, description, iconImage, posIndex);
    }

    /**
     * Allocate a new secondary state type with an associated icon.
     *
     * @param name The state name
     * @param description The state description
     * @param iconFile The name of the icon to use
     * @param iconSize The size of the icon to use
     * @param mappingIndex Position of the state icon
     */
    public static synchronized IltMisc.SecState defineSecondaryState(final String name,
                                                                     final String description,
                                                                     final URL iconFile,
                                                                     final int iconSize,
                                                                     final int mappingIndex) {
        // Same as the icon-name variant, but the icon is loaded from a URL.
        final ImageIcon anImageIcon = NbIcon.loadIcon(iconFile, iconSize, description);
        final Image iconImage = anImageIcon.getImage();
        return defineSecondaryState(name, description, iconImage, mappingIndex);
    }

    /**
     * Find or allocate the network element family for the given symbol type.
     */
    public static synchronized IltNetworkElement.Family defineSymbolFamily(final String type)
            throws AgentException {
        // For example, type "Site" gives the family name "NokiaSiteSymbol", with no separators.
        final String familyName = NOKIA_PREFIX + type + SYMBOL;
        IltNetworkElement.Family neFamily = null;
        final IlEnumInfo metaInfo = IlEnumInfo.FromClass(IltNetworkElement.Family.class);

        // Find existing NE family with the name
        neFamily = (IltNetworkElement.Family) metaInfo.get(familyName);
        // Only a family name not yet known is created and registered; otherwise the existing
        // family is returned.
        if (neFamily == null) {
            neFamily = new IltNetworkElement.Family(familyName);
            final String key = getNeFactoryKey(familyName);
            IltSettings.SetValue(key, familyName);
        }
        return neFamily;
    }

    /**
     * Allocate new network element type associated with the given symbol icon.
     * This is used upon first displaying a symbol of a given name.
     *
     * @param iconName The name of the icon to use
     * @param iconSize The size of the icon to use
     */
    public static synchronized IltNetworkElement.Type defineSymbolType(final String relativePath,
                                                                       final String iconName,
                                                                       final int iconSize) {

        // Find existing ILOG NE type
        final String typeName = getSymbolTypeName(relativePath, iconName, iconSize);
        IltNetworkElement.Type type = null;
        final IlEnumInfo metaInfo = IlEnumInfo.FromClass(IltNetworkElement.Type.class);
        type = (IltNetworkElement.Type) metaInfo.get(typeName);
        // An existing type of this name is reused unchanged. The icon and renderer are only loaded
        // the first time a name is seen.
        if (type == null) {
            // Allocate new ILOG NE type
            type = new IltNetworkElement.Type(typeName);
            final Image icon = getSymbolImage(relativePath, iconName, iconSize);
            // Symbol renderers always get "gif", so they never take the PNG transparency path.
            final EnhancedIltNEImageBaseRendererFactory rendererFactory =
                    new EnhancedIltNEImageBaseRendererFactory(icon, MID_CONTRAST, LOW_CONTRAST,
                            MID_CONTRAST, "gif");

            // Register the renderer factory in ILOG settings, so it can be persisted later
            final String rendererKey = getNeFactoryKey(typeName);
            IltSettings.SetValue(rendererKey, rendererFactory);

            // Register the label key in ILOG settings, so it can be persisted later
            final String labelKey = getNeLabelKey(typeName);
            IltSettings.SetValue(labelKey, typeName);
        }
        return type;
    }

    /**
     * Encode the key for classDef to store in attributes.
     *
     * @param classDef -MOF class definition
     */
    public static String encodeClassDefkey(final ClassDef classDef) {
        // get adaptation
        final StringBuffer key = new StringBuffer(classDef.getAdaptation().getId());
        // add delimiter
        key.append(CLASS_DEF_DELIMITER);

        // add adaptation version
        key.append(classDef.getAdaptation().getRelease());
        // add delimiter
        key.append(CLASS_DEF_DELIMITER);

        // add class def
        key.append(classDef.getId());

        // For example, adaptation "A", release "1.0" and id "Cell" give "A#1.0#Cell". Parts
        // containing '#' would not decode back to the same three values.
        return key.toString();
    }

    /**
     * Return the link media type for this domain object instance, or null if
     * not defined.
     *
     * @param mediaKey Key
     */
    public static synchronized IltLink.Media getLinkType(final String mediaKey) {
        final IlEnumInfo metaInfo = IltLink.Media.metainfo;
        // Returns null when no media of that name is registered.
        return (IltLink.Media) metaInfo.get(mediaKey);
    }

    /**
     * Return the managed object class of a given view object.
     *
     * @param link
     */
    public static ClassDef getManagedObjectClass(final ViewEntityObject link) {
        ClassDef classDef = null;
        try {
            // Reads the "classDef" trait. A missing trait gives null, and an AgentException is
            // logged and also gives null.
            final String classDefKey = (String) link.getTraits().get("classDef");
            classDef = decodeClassDefKey(classDefKey);
        } catch (final AgentException ex) {
            LOGGER.log(Level.SEVERE, ex.getMessage(), ex);
        }
        return classDef;
    }

    /**
     * Gets the default size for the supplied icon group.
     */
    private static int getDefaultSize(final ExtensibleIcons symbols) {
        int iconSize = symbols.getDefaultSize();
        final ImageIcon defaultIcon = symbols.getDefaultIcon(iconSize);
        // The group counts as having no usable default when the icon is null, is the shared
        // unknown icon (compared by identity), or is described as "DEFAULT". In that case 32 is
        // used.
        if (defaultIcon == null || NbIcon.unknownIcon(iconSize) == defaultIcon
                    || DEFAULT_ICON_NAME.equals(defaultIcon.getDescription())) {
            iconSize = 32;
        }
        return iconSize;
    }

    /**
     * Computes the settings key used to store the icon that represents a given
     * IltLink.Media object.
     */
    private static String getLinkMediaIconKey(final String media) {
        // For example, "Fiber" gives "Link.Media.Fiber.Icon".
        return "Link.Media." + media + ".Icon";
    }

    private static String getMiscStateImageKey(final String name) {
        // For example, "ALARM" gives "ALARM.Icon".
        return name + ".Icon";
    }

    /**
     * Compute the settings key used to store the renderer factory of a given
     * IltNetworkElement.Type object.
     */
    private static String getNeFactoryKey(final String neType) {
        // For example, "X" gives "NetworkElement.Type.X.Renderer".
        return "NetworkElement.Type." + neType + ".Renderer";
    }

    /**
     * Compute the settings key used to store the label of a given
     * IltNetworkElement.Family object.
     */
    private static String getNeFamilyKey(final String neFamily) {
        // For example, "X" gives "NetworkElement.Family.X.Label".
        return "NetworkElement.Family." + neFamily + ".Label";
    }

    /**
     * Get drawing icon associated with the domain object instance and specified
     * icon.
     */
    private static Image getNeImage(final DomainEntity mo, final String iconName,
                                    int iconSize)
            throws AgentException, EntityDeletedException {
        final String[] serviceRegistryPath = mo.getServiceRegistryPaths();
        ExtensibleIcons symbols = ExtensibleIcons.getInstance(serviceRegistryPath);
        // Use default size if necessary
        if (iconSize == DEFAULT_SYMBOL_SIZE) {
            // The default size is resolved from the same icon group the image is loaded from.
            iconSize = getDefaultSize(symbols);
        }
        // Load image
        String neIconName = iconName;
        if (neIconName == null) {
            neIconName = mo.getIconName();
        }
        // If the group has no icons at this size, loading switches to the group for the object's
        // single registry path, opened with flag true.
        if (symbols.getAllIconNames(iconSize) == null
                    || symbols.getAllIconNames(iconSize).length == 0) {
            final String iconPath = mo.getServiceRegistryPath();
            symbols = ExtensibleIcons.getInstance(iconPath, true);
        }
        final Image icon = symbols.getIcon(neIconName, iconSize).getImage();

        // Load icon type
        getIconExtension(symbols);
        return icon;
    }

    private static void getIconExtension(final ExtensibleIcons symbols) {
        try {
            stringExtension = symbols.getIconExtension();
        } catch (final Exception ex) {
            // Any failure to read the extension falls back to "gif", which keeps the inherited,
            // non-transparent drawing.
            stringExtension = "gif";
        }
    }

    /**
     * Compute the settings key used to store the label of a given
     * IltNetworkElement.Type object.
     */
    private static String getNeLabelKey(final String neType) {
        // For example, "X" gives "NetworkElement.Type.X.Label".
        return "NetworkElement.Type." + neType + ".Label";
    }

    /** Get representation type. */
    private static String getNeTypeName(final DomainEntity mo, final String iconName,
                                        final int iconSize)
            throws AgentException, EntityDeletedException {
        // The object stays pinned while its attributes are read.
        final Pin pinToken = mo.pin();
        final StringBuilder typeName = new StringBuilder(NOKIA_PREFIX);
        final ClassDef extendedClassDef = (ClassDef) mo.getAttributeValue("extendedClassDef");
        final Object subType = getSubtypeValue(mo);
        // An extended class definition takes precedence over the plain one. For example,
        // adaptation "a.b", abbreviation "BTS", release "1.0", no subtype, icon "bts" and size 16
        // give "Nokia_a_b_BTS_1_0_bts_16".
        if (extendedClassDef != null) {
            appendClassDefDetails(typeName, extendedClassDef, subType);
        } else {
            final ClassDef classDef = (ClassDef) mo.getAttributeValue("classDef");
            appendClassDefDetails(typeName, classDef, subType);
        }
        String neIconName = iconName;
        if (neIconName == null) {
            neIconName = mo.getIconName();
        }
        // With no icon name from either the caller or the object, the icon segment is left out.
        if (neIconName != null) {
            typeName.append(SPLIT_CHAR);
            typeName.append(neIconName);
        }
        int normSize = iconSize;
        // The size is resolved here so the name carries the actual pixel size, never -1.
        if (iconSize == DEFAULT_SYMBOL_SIZE) {
            final ExtensibleIcons symbols = ExtensibleIcons.getInstance(mo.getServiceRegistryPath(),
                    false);
            normSize = getDefaultSize(symbols);
        }
        typeName.append(SPLIT_CHAR);
        typeName.append(normSize);
        mo.unpin(pinToken);
        return typeName.toString();
    }

    private static Object getSubtypeValue(final DomainEntity mo)
            throws EntityDeletedException, AgentException {
        Object subType = null;
        // The subtype is read only when the NESubtype aspect is supported. Otherwise it stays null
        // and no subtype segment is added.
        if (mo.isAspectSupported("NESubtype")) {
            subType = mo.getAttributeValue("NESubtype", "subtype");
        }
        return subType;
    }

    private static void appendClassDefDetails(final StringBuilder typeName,
                                              final ClassDef extendedClassDef,
                                              final Object subType) {
        typeName.append(SPLIT_CHAR);
        typeName.append(replaceDotByUnderscore(extendedClassDef.getAdaptationId()));
        typeName.append(SPLIT_CHAR);
        typeName.append(extendedClassDef.getObjectClassAbbreviation());
        typeName.append(SPLIT_CHAR);
        typeName.append(replaceDotByUnderscore(extendedClassDef.getAdaptation().getRelease()));
        if (hasSubtypeValue(subType)) {
            typeName.append(SPLIT_CHAR);
            typeName.append(replaceDotByUnderscore(subType.toString()));
        }
    }

    private static boolean hasSubtypeValue(final Object subType) {
        return subType != null;
    }

    private static String replaceDotByUnderscore(final String tobeReplaced) {
        // Dots become '_' so every segment uses the same separator, e.g. "1.0" becomes "1_0".
        return tobeReplaced.replace('.', SPLIT_CHAR);
    }

    /**
     * Get drawing icon associated with the symbol type and icon name.
     */
    private static Image getSymbolImage(final String symbolType, final String iconName,
                                        final int iconSize) {
        String serviceRegistryPath = null;
        // Navigation links load from "TPFVWT_NetworkView/NavigationLink/NAV_LINK". Every other
        // type loads from "TPFVWT_NetworkView/Symbols/<type>".
        if (symbolType.equals(NAVIGATION_LINK_TYPE)) {
            serviceRegistryPath = NAVIGATION_LINK_PATH + "/" + symbolType;
        } else {
            serviceRegistryPath = SYMBOL_ICONS_PATH + "/" + symbolType;
        }

        final ExtensibleIcons symbols = ExtensibleIcons.getInstance(serviceRegistryPath, false);
        int normSize = iconSize;
        // get default size
        if (iconSize == DEFAULT_SYMBOL_SIZE) {
            normSize = getDefaultSize(symbols);
        }
        return symbols.getIcon(iconName, normSize).getImage();
    }

    /** Get representation type for the symbol type. */
    private static String getSymbolTypeName(final String symbolType, final String iconName,
                                            final int iconSize) {
        int normSize = iconSize;
        if (iconSize == DEFAULT_SYMBOL_SIZE) {
            String serviceRegistryPath = null;
            serviceRegistryPath = SYMBOL_ICONS_PATH + "_" + symbolType;
            final ExtensibleIcons symbols = ExtensibleIcons.getInstance(serviceRegistryPath, false);
            normSize = getDefaultSize(symbols);
        }
        // For example, type "Site", icon "site" and size 32 give "NokiaSiteSymbol_site_32". A null
        // icon name drops the icon segment.
        final StringBuffer typeName = new StringBuffer(NOKIA_PREFIX);
        typeName.append(symbolType);
        typeName.append(SYMBOL);
        if (iconName != null) {
            typeName.append(SPLIT_CHAR);
            typeName.append(iconName);
        }
        typeName.append(SPLIT_CHAR);
        typeName.append(normSize);
        return typeName.toString();
    }
}
