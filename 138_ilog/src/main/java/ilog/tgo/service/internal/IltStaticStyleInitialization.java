/*
 * Fills display styles with default values for model objects and their table columns. Each public
 * Init method takes one IlpStyle and sets literals and value providers on it, mostly between
 * startChangingStyleValues and endChangingStyleValues. Providers are chained: an attribute
 * provider reads a value from the object, a map turns it into a color, an image or a message key,
 * and a resource getter resolves text from the message bundle. Some providers and maps are built
 * lazily in static fields and shared by every style that asks for them. InitStyle delegates by
 * reflection to classes named by string, and the Create…Mapping methods build link base-style
 * mappings.
 */
package ilog.tgo.service.internal;
import ilog.cpl.style.IlpAbstractStyle;
import ilog.cpl.style.IlpAttributeStyleValueProvider;
import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.IlpStyleValueProvider;
import ilog.cpl.style.StyleChangeListener;
import ilog.cpl.style.internal.IlpStyleValueResourceGetter;
import ilog.cpl.style.key.IlpKey;
import ilog.cpl.util.IlpDefaultValueMap;
import ilog.cpl.util.IlpValueMap;
import ilog.tgo.model.IltAlarmSeverity;
import ilog.tgo.model.IltLink;
import ilog.tgo.model.IltNetworkElement;
import ilog.tgo.model.attribute.IltShortcutAttributeType;
import ilog.tgo.model.internal.IltLinkTechnologyDecorationCache;
import ilog.tgo.resource.IltrColor;
import ilog.tgo.resource.IltrImage;
import ilog.tgo.resource.internal.IltEnumValueMap;
import ilog.tgo.resource.internal.IltSettingsUtil;
import ilog.tgo.resource.internal.IltSettingsValueMap;
import ilog.util.IlEnum;
import ilog.util.IlEnumInfo;
import ilog.views.util.IlvClassLoaderUtil;

import java.awt.Color;
import java.awt.Image;
import java.lang.reflect.Method;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import ilog.cpl.style.internal.IlpObjectRemoteStyleValueProvider;
import ilog.tgo.model.IltObject;
import ilog.cpl.graphic.IlpPoint;
import ilog.cpl.style.IlpRemoteStyleValueProvider;
import ilog.cpl.style.internal.IlpResourceStyleValueProvider;
import ilog.cpl.style.internal.IlpStyleManagerInitializer;
import ilog.cpl.style.key.IlpObjectKeys;
import ilog.tgo.graphic.IltDetailLevel;
import ilog.tgo.graphic.IltLinkPort;
import ilog.tgo.graphic.internal.base.IltBaseElement;
import ilog.tgo.graphic.internal.decoration.IltPlinthDecoration;
import ilog.tgo.grprim.IltLineStyle;
import ilog.tgo.mapper.state.IltAlarmCountIconStyleValueProvider;
import ilog.tgo.mapper.state.IltAlarmCountLabelStyleValueProvider;
import ilog.tgo.model.IltAlarmStateEnum;
import ilog.tgo.model.IltObjectDefaultRenderer;
import ilog.tgo.resource.IltrFont;
import ilog.tgo.resource.IltrThickness;
import ilog.cpl.style.IlpStyleValueMapper;
import ilog.cpl.style.internal.IlpObjectStyleValueModifier;
import ilog.cpl.style.key.IlpAttributeKeys;
import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.style.IlpStyleContext;
import ilog.tgo.swing.IltComponentUtilities;
import ilog.tgo.mapper.state.IltPrimaryStateLabelStyleValueProvider;
import ilog.tgo.mapper.state.IltSecondaryStateLabelStyleValueProvider;
import ilog.cpl.graphic.IlpGraphic;
import ilog.tgo.mapper.state.IltAlarmCountLabelGraphicRenderer;
import ilog.tgo.mapper.state.IltAlarmCountToolTipStyleValueProvider;
import ilog.tgo.mapper.state.IltCellLabelBackgroundStyleValueProvider;
import ilog.cpl.style.internal.IlpLabelStyleValueProvider;
import ilog.views.IlvPoint;
import ilog.tgo.model.IltAbstractLink;
import ilog.tgo.model.IltLinkSet;
import ilog.cpl.style.IlpStyleValueModifier;
import ilog.cpl.service.IlpContext;
import ilog.tgo.model.IltAlarm;
import ilog.tgo.model.internal.IltSeverityIconStyleValueProvider;
import ilog.cpl.style.IlpStyleValueTypeConverter;
import ilog.tgo.model.IltBTS;
import ilog.tgo.model.IltBTSAntenna;
import ilog.tgo.model.IltCard;
import ilog.tgo.model.IltShelf;
import ilog.tgo.util.internal.IltDirectionValueProvider;
import ilog.tgo.attacher.IltShelfItemAttacherConfigurator;
import ilog.tgo.model.IltShelfItem;
import ilog.tgo.model.IltCardCarrier;
import ilog.tgo.model.IltCardItem;
import ilog.tgo.model.IltLed;
import ilog.tgo.model.IltPort;
import ilog.tgo.model.IltGroup;
import ilog.tgo.model.IltLinearGroup;
import ilog.tgo.model.IltPolyGroup;
import ilog.tgo.resource.IltrPattern;
import ilog.tgo.model.IltRectGroup;
import ilog.tgo.model.IltOffPageConnector;
import ilog.tgo.model.IltSNMP;
import ilog.tgo.graphic.IltBaseStyle;
import ilog.tgo.graphic.IltBaseStyleMapping;
import ilog.tgo.mapper.state.IltSONETStateSystemMapper;
import ilog.tgo.model.IltSONET;
import ilog.tgo.resource.IltrLineStyle;
import java.util.Enumeration;
import ilog.tgo.resource.Iltr2DPalette;

/**
 * The class is abstract and every member is static, so it serves as a namespace of initializer
 * methods and cannot be instantiated directly. Each public Init method fills the one style passed
 * to it, and the lazily built providers kept in the static fields are shared by all the styles
 * that request them.
 */
public abstract class IltStaticStyleInitialization {

	private static final int DEFAULT_MAX_SIZE = 180;
	private static final int DEFAULT_WIDTH = 100;
	private static final int DEFAULT_HEIGHT = 100;
	private static final int DEFAULT_BORDER = 40;

	// value map for shortcut type to image of shortcut
	private static IlpValueMap shortcutImageMap;
	
	/**
	 * Creates the map from shortcut type to image on the first call and returns that same instance
	 * on every later call. InitIltObjectStyle and InitIltShortcutAttributeTypeStyle therefore both
	 * put one shared map into their ShortcutIconMap literals, and anything later put into it is
	 * seen by both styles.
	 */
	static IlpValueMap getShortcutImageMap() {
		if (shortcutImageMap == null) {
			// Key and value types are fixed to IltShortcutAttributeType and Image, and only the
			// STANDARD and DANGLING types receive an image here.
			shortcutImageMap = new IlpDefaultValueMap(IltShortcutAttributeType.class, java.awt.Image.class);
      shortcutImageMap.put(IltShortcutAttributeType.STANDARD, IltrImage.Shortcut);
      shortcutImageMap.put(IltShortcutAttributeType.DANGLING, IltrImage.DanglingShortcut);
		}
		return shortcutImageMap;
	} 

	// value map for severity to severity description
  
  private static IlpValueMap severityDescriptionMap;

	
  /**
   * Lazily builds one map from severity to description and shares it with every caller. The
   * anonymous subclass supplies only getSettingKey, which turns each severity into the settings
   * name that the base IltSettingsValueMap looks up. No severity entries are stored up front.
   */
  static IlpValueMap getSeverityDescriptionMap() {
		if (severityDescriptionMap == null) {
      severityDescriptionMap = new IltSettingsValueMap(IltAlarmSeverity.class, Object.class) {
        private final String descriptionPattern = "{0}.{1}.Description";
        protected Object getSettingKey(Object key) {
          IltAlarmSeverity severity = (IltAlarmSeverity) key;
          // Substitutes the category and the name into the pattern. A severity whose getCategory()
          // is C and whose getName() is N yields the setting name C.N.Description. A key that is
          // not an IltAlarmSeverity makes the cast throw ClassCastException.
          return MessageFormat.format(descriptionPattern, new Object[] {severity.getCategory(), severity.getName()});
        }
      };
		}
		return severityDescriptionMap;
	} 

	// value map for severity to severity color

  private static IlpValueMap severityColorMap;
  

	/**
	 * Built the same lazy, shared way as the description map, but the setting names end in .Color.
	 * This single instance is installed as the AlarmSeverityColorMap literal by
	 * InitIltAlarmSeverityStyle and by each alarm count and count number cell style. All of them
	 * therefore resolve severity colors through the same settings.
	 */
	static IlpValueMap getSeverityColorMap() {
		if (severityColorMap == null) {
      severityColorMap = new IltSettingsValueMap(IltAlarmSeverity.class, Object.class) {
        private final String colorPattern = "{0}.{1}.Color";
        protected Object getSettingKey(Object key) {
          IltAlarmSeverity severity = (IltAlarmSeverity) key;
          // Example: category C and name N give the setting name C.N.Color.
          return MessageFormat.format(colorPattern, new Object[] {severity.getCategory(), severity.getName()});
        }
      };
		}
		return severityColorMap;
	} 

	// value provider for link media icons
	private static IlpStyleValueProvider familyLabelProvider;

	/**
	 * Builds the link media icon provider and stores it in familyLabelProvider, the field that
	 * getLinkMediaProvider returns. The attribute provider for IltLink.MediaAttribute is created
	 * once here, captured by the anonymous provider, and reused for every lookup.
	 */
	private static void initLinkMediaProvider() {

		// we delegate to IltLink and read the medium
		// attribute, then map that to the medium icon. We use a
		// value map to achieve that
		final IlpAttributeStyleValueProvider attributeProvider
			= new IlpAttributeStyleValueProvider(IltLink.MediaAttribute);

		// The anonymous provider owns its own settings map from media to image. A second call of
		// this method would build a new provider and a new map, but getLinkMediaProvider calls it
		// only while the field is still null.
		familyLabelProvider = new IlpStyleValueProvider () {
			// Translates a media value into a settings name by combining LINK_MEDIA_ICON_PATTERN
			// with the enum name. The base settings map then resolves that name to an Image.
			private IlpValueMap mediaValueMap = new IltSettingsValueMap(IltLink.Media.class, java.awt.Image.class) {
	      protected Object getSettingKey(Object key) {
	        IlEnum media = (IltLink.Media)key;
	        return IltSettingsUtil.getSettingName(IltSettingsUtil.LINK_MEDIA_ICON_PATTERN, media.getName());
	      }
	    };
			// Reads the media attribute of the styled object. NotFound is compared by identity,
			// and the instanceof test also rejects null, so any value that is not an IltLink.Media
			// returns NotFound without reaching the map.
			public Object getValue(IlpKey key, IlpStyle style) {
				Object value = attributeProvider.getValue(key, style);
				if(IlpAbstractStyle.NotFound == value || !(value instanceof IltLink.Media)) return IlpAbstractStyle.NotFound;
				return mediaValueMap.getValue(value);
			}
			
			// Declares Image, the type of the MediaIcon values this provider returns.
			public Class getValueType() {
				return java.awt.Image.class;
			}
			
			// A computed provider like this has no string form to offer, so null is returned.
			public String getStringValue() {
				return null;			
			}

			// Registration of dependent styles and listeners does nothing. The provider keeps no
			// list and never raises change notifications, so no style is told when a value it
			// computes would change.
			public void addDependentStyle(IlpKey key, IlpStyle style) {}
			public void removeDependentStyle(IlpKey key, IlpStyle style) {}
			
			public void addStyleChangeListener(StyleChangeListener listener) {}
			public void removeStyleChangeListener(StyleChangeListener listener) {}
		};
	}

	/**
	 * Builds the media provider on first use and hands the same instance to InitIltLinkStyle, for
	 * the link graphic, and to InitIltLinkMediaStyle, for the table column. Both therefore show
	 * icons from one provider and one settings map.
	 */
	static IlpStyleValueProvider getLinkMediaProvider() {
		if(null == familyLabelProvider)
			initLinkMediaProvider();
		return familyLabelProvider;
	}

	/**
	 * Builds the technology icon provider and the technology color provider together, assigning
	 * linkTechnologyIconProvider and functionIconProvider in one pass. Both providers capture the
	 * attribute provider and colorValueMap created here, so the first call of either getter
	 * initializes both fields.
	 */
	private static void initLinkTechnologyProviders() {
		// we delegate to IltLink and read the technology
		// attribute, then map that to the technology icon.
	
		final IlpAttributeStyleValueProvider attributeProvider
			= new IlpAttributeStyleValueProvider(IltLink.TechnologyAttribute);
		
		// value map for link technology to color
		final IlpValueMap colorValueMap = new IltSettingsValueMap(IltLink.Technology.class, Color.class) {
      // Turns a technology into its settings name through LINK_TECHNOLOGY_COLOR_PATTERN, and the
      // map then returns the configured Color for that name.
      protected Object getSettingKey(Object key) {
        IlEnum technology = (IltLink.Technology)key;
        return IltSettingsUtil.getSettingName(IltSettingsUtil.LINK_TECHNOLOGY_COLOR_PATTERN, technology.getName());
      }
    };
	
		// The icon provider combines the technology's base icon with a color and a border width
		// into one decorated image.
		linkTechnologyIconProvider = new IlpStyleValueProvider () {
			// The decoration cache is created once along with this provider and used on every
			// getValue call. Every style that uses the technology icon therefore goes through the
			// same cache.
			private IltLinkTechnologyDecorationCache decorationCache = new IltLinkTechnologyDecorationCache();
			private IlpValueMap iconValueMap = new IltSettingsValueMap(IltLink.Technology.class, java.awt.Image.class) {
		      // The settings name for the base icon comes from LINK_TECHNOLOGY_ICON_PATTERN and
		      // the technology name.
		      protected Object getSettingKey(Object key) {
		        IlEnum technology = (IltLink.Technology)key;
		        return IltSettingsUtil.getSettingName(IltSettingsUtil.LINK_TECHNOLOGY_ICON_PATTERN, technology.getName());
		      }
		    };
			
			// Reads the technology attribute and rejects NotFound and any value that is not an
			// IltLink.Technology. Otherwise it gathers four inputs (technology, base icon, color
			// and border) and asks the cache for the decoration.
			public Object getValue(IlpKey key, IlpStyle style) {
				Object value = attributeProvider.getValue(key, style);
				if(IlpAbstractStyle.NotFound == value || !(value instanceof IltLink.Technology)) return IlpAbstractStyle.NotFound;
				Image base = (Image)iconValueMap.getValue(value);
				// Starts from the transparent color and replaces it with the configured color only
				// when TechnologyColorVisible is true. InitIltLinkStyle sets that key to FALSE and
				// InitIltLinkTechnologyStyle sets it to TRUE, so by default only the technology
				// column gets the colored form.
				Color color = IltrColor.TransparentColor;
				if(style.getBoolean(IltLink.TechnologyColorVisible)) {
					color = (Color)colorValueMap.getValue(value);
				}
				// The border width comes from TechnologyIconBorder, which InitIltLinkStyle
				// defaults to 1.
				int border = style.getInteger(IltLink.TechnologyIconBorder);
				// The cast cannot fail after the instanceof test above. The cache receives the
				// technology itself as well as the image, color and border computed for it.
				return decorationCache.getDecoration((IltLink.Technology)value, base, color, border);
			}
			
			public Class getValueType() {
				return java.awt.Image.class;
			}
			
			public String getStringValue() {
				return null;			
			}

			public void addDependentStyle(IlpKey key, IlpStyle style) {}
			public void removeDependentStyle(IlpKey key, IlpStyle style) {}
			
			public void addStyleChangeListener(StyleChangeListener listener) {}
			public void removeStyleChangeListener(StyleChangeListener listener) {}
		};
		
		// value provider for link technology color
		
		functionIconProvider = new IlpStyleValueProvider () {
			
			// The color provider shares the attribute provider and colorValueMap with the icon
			// provider. It returns the configured color directly, without consulting
			// TechnologyColorVisible.
			public Object getValue(IlpKey key, IlpStyle style) {
				Object value = attributeProvider.getValue(key, style);
				if(IlpAbstractStyle.NotFound == value || !(value instanceof IltLink.Technology)) return IlpAbstractStyle.NotFound;
				return colorValueMap.getValue(value);
			}
			
			// Declares Color, the type of the values stored under the TechnologyColor key.
			public Class getValueType() {
				return Color.class;
			}
			
			public String getStringValue() {
				return null;			
			}

			public void addDependentStyle(IlpKey key, IlpStyle style) {}
			public void removeDependentStyle(IlpKey key, IlpStyle style) {}
			
			public void addStyleChangeListener(StyleChangeListener listener) {}
			public void removeStyleChangeListener(StyleChangeListener listener) {}
		};
	}
	
	// value provider for link technology icons
	private static IlpStyleValueProvider linkTechnologyIconProvider;
	
	/**
	 * Builds both technology providers if the icon provider is missing. Because the init method
	 * assigns both fields, a later call of getLinkTechnologyColorProvider finds its field set and
	 * does not rebuild anything.
	 */
	static IlpStyleValueProvider getLinkTechnologyIconProvider() {
		if(null == linkTechnologyIconProvider)
			initLinkTechnologyProviders();
		return linkTechnologyIconProvider;
	}
	
	// value provider for link technology colors
	private static IlpStyleValueProvider functionIconProvider;
	
	/**
	 * Mirrors the icon getter: whichever of the two getters runs first creates both providers.
	 */
	static IlpStyleValueProvider getLinkTechnologyColorProvider() {
		if(null == functionIconProvider)
			initLinkTechnologyProviders();
		return functionIconProvider;
	}
	
	// value provider for link type labels
	private static IlpStyleValueProvider linkTypeLabelProvider;
	
	/**
	 * Builds the link type label provider. InitIltLinkTypeStyle later wraps its output in a
	 * resource getter over the message bundle to produce the display text.
	 */
	private static void initLinkTypeLabelProvider() {
		// we delegate to IltLink and read the type
		// attribute, then map that to the type label. We use a
		// value map to achieve that
		final IlpAttributeStyleValueProvider attributeProvider
			= new IlpAttributeStyleValueProvider(IltLink.TypeAttribute);
		
		linkTypeLabelProvider = new IlpStyleValueProvider () {
			// The enum map receives the type metainfo, String values, the settings pattern
			// LINK_TYPE_LABEL_PATTERN and a resource MessageFormat. Formatting that format with
			// the argument X renders ilog.tgo.Link_Type_X.
			private IlpValueMap labelValueMap = new IltEnumValueMap(IltLink.Type.metainfo, String.class,
	        IltSettingsUtil.LINK_TYPE_LABEL_PATTERN, new MessageFormat("ilog.tgo.Link_Type_{0}"));

			// Uses the same guard as the other providers: NotFound, null or a value of another
			// class yields NotFound, and a real IltLink.Type is mapped through labelValueMap.
			public Object getValue(IlpKey key, IlpStyle style) {
				Object value = attributeProvider.getValue(key, style);
				if(IlpAbstractStyle.NotFound == value || !(value instanceof IltLink.Type)) return IlpAbstractStyle.NotFound;
				return labelValueMap.getValue(value);
			}
			
			public Class getValueType() {
				return String.class;
			}
			
			public String getStringValue() {
				return null;			
			}

			public void addDependentStyle(IlpKey key, IlpStyle style) {}
			public void removeDependentStyle(IlpKey key, IlpStyle style) {}
			
			public void addStyleChangeListener(StyleChangeListener listener) {}
			public void removeStyleChangeListener(StyleChangeListener listener) {}
		};
	}

	/**
	 * Creates the provider on the first call. InitIltLinkTypeStyle is the only caller shown.
	 */
	static IlpStyleValueProvider getLinkTypeLabelProvider() {
		if(linkTypeLabelProvider == null)
			initLinkTypeLabelProvider();
		return linkTypeLabelProvider;
	}


	// value provider for network element family labels
	private static IlpStyleValueProvider familyLabelProvider2;

	/**
	 * Builds the network element family label provider into familyLabelProvider2. It reads the
	 * family attribute and maps it through an enum map built from
	 * NETWORK_ELEMENT_FAMILY_LABEL_PATTERN and the resource format
	 * ilog.tgo.NetworkElement_Family_{0}.
	 */
	private static void initFamilyLabelProvider() {
		// we delegate to IltNetworkElement and read the family
		// attribute, then map that to a label. We use a
		// value map to achieve that
		final IlpAttributeStyleValueProvider attributeProvider
			= new IlpAttributeStyleValueProvider(IltNetworkElement.FamilyAttribute);
		
		familyLabelProvider2 = new IlpStyleValueProvider () {
			private IlpValueMap labelValueMap = new IltEnumValueMap(IltNetworkElement.Family.metainfo, String.class,
	        IltSettingsUtil.NETWORK_ELEMENT_FAMILY_LABEL_PATTERN, new MessageFormat("ilog.tgo.NetworkElement_Family_{0}"));

			// Only IltNetworkElement.Family values reach the map; a missing attribute or a value
			// of any other type returns NotFound.
			public Object getValue(IlpKey key, IlpStyle style) {
				Object value = attributeProvider.getValue(key, style);
				if(IlpAbstractStyle.NotFound == value || !(value instanceof IltNetworkElement.Family)) return IlpAbstractStyle.NotFound;
				return labelValueMap.getValue(value);
			}
			
			public Class getValueType() {
				return String.class;
			}
			
			public String getStringValue() {
				return null;			
			}

			public void addDependentStyle(IlpKey key, IlpStyle style) {}
			public void removeDependentStyle(IlpKey key, IlpStyle style) {}
			
			public void addStyleChangeListener(StyleChangeListener listener) {}
			public void removeStyleChangeListener(StyleChangeListener listener) {}
		};
	}

	/**
	 * InitIltNetworkElementStyle uses it for the FamilyLabel key and
	 * InitIltNetworkElementFamilyStyle for the family column label. Each caller wraps the same
	 * instance in its own resource getter.
	 */
	static IlpStyleValueProvider getFamilyLabelProvider() {
		if(null == familyLabelProvider2)
			initFamilyLabelProvider();
		return familyLabelProvider2;
	}

	// value provider for network element type labels
	private static IlpStyleValueProvider typeLabelProvider;
	
	/**
	 * Builds the network element type label provider into typeLabelProvider. It uses the settings
	 * pattern NETWORK_ELEMENT_TYPE_LABEL_PATTERN and the resource format
	 * ilog.tgo.NetworkElement_Type_{0}.
	 */
	private static void initTypeLabelProvider() {
		// we delegate to IltNetworkElement and read the type
		// attribute, then map that to the type label. We use a
		// value map to achieve that
		final IlpAttributeStyleValueProvider attributeProvider 
			= new IlpAttributeStyleValueProvider(IltNetworkElement.TypeAttribute);
		
		typeLabelProvider = new IlpStyleValueProvider () {
			private IlpValueMap labelValueMap = new IltEnumValueMap(IltNetworkElement.Type.metainfo, String.class, 
	        IltSettingsUtil.NETWORK_ELEMENT_TYPE_LABEL_PATTERN, new MessageFormat("ilog.tgo.NetworkElement_Type_{0}"));
			
			// Rejects NotFound and any value that is not an IltNetworkElement.Type, and maps every
			// other value through labelValueMap.
			public Object getValue(IlpKey key, IlpStyle style) {
				Object value = attributeProvider.getValue(key, style);
				if(IlpAbstractStyle.NotFound == value || !(value instanceof IltNetworkElement.Type)) return IlpAbstractStyle.NotFound;
				return labelValueMap.getValue(value);
			}
			
			public Class getValueType() {
				return String.class;
			}
			public String getStringValue() {
				return null;			
			}
	
			public void addDependentStyle(IlpKey key, IlpStyle style) {}
			public void removeDependentStyle(IlpKey key, IlpStyle style) {}
			public void addStyleChangeListener(StyleChangeListener listener) {}
			public void removeStyleChangeListener(StyleChangeListener listener) {}
		};
	}

	/**
	 * Lazy getter whose result InitIltNetworkElementTypeStyle wraps in a resource getter to
	 * produce the type column label.
	 */
	static IlpStyleValueProvider getTypeLabelProvider() {
		if(typeLabelProvider == null)
			initTypeLabelProvider();
		return typeLabelProvider;
	}


	// value provider for network element function icons
	private static IlpStyleValueProvider functionIconProvider2;

	/**
	 * Builds the function icon provider into functionIconProvider2. The function attribute is
	 * read, its enum name is turned into a settings name through
	 * NETWORK_ELEMENT_FUNCTION_ICON_PATTERN, and the settings map resolves that name to an Image.
	 */
	private static void initFunctionIconProvider() {
		// we delegate to IltNetworkElement and read the function
		// attribute, then map that to a function icon. We use a
		// value map to achieve that
		final IlpAttributeStyleValueProvider attributeProvider
			= new IlpAttributeStyleValueProvider(IltNetworkElement.FunctionAttribute);

		functionIconProvider2 = new IlpStyleValueProvider () {

				// value map for network element function to function icon
				private IlpValueMap iconValueMap = new IltSettingsValueMap(IltNetworkElement.Function.class, Image.class) {
					// The cast accepts only IltNetworkElement.Function keys; getValue below checks
					// the value's type before the map is ever consulted.
					protected Object getSettingKey(Object key) {
						IlEnum function = (IltNetworkElement.Function)key;
						return IltSettingsUtil.getSettingName(IltSettingsUtil.NETWORK_ELEMENT_FUNCTION_ICON_PATTERN, function.getName());
					}
				};

				// NotFound and any value that is not a Function return NotFound, so an element
				// without a function gets no icon from this provider.
				public Object getValue(IlpKey key, IlpStyle style) {
					Object value = attributeProvider.getValue(key, style);
					if(IlpAbstractStyle.NotFound == value || !(value instanceof IltNetworkElement.Function)) return IlpAbstractStyle.NotFound;
					return iconValueMap.getValue(value);
				}
				
				public Class getValueType() {
					return java.awt.Image.class;
				}
				
				public String getStringValue() {
					return null;			
				}

				public void addDependentStyle(IlpKey key, IlpStyle style) {}
				public void removeDependentStyle(IlpKey key, IlpStyle style) {}
				
				public void addStyleChangeListener(StyleChangeListener listener) {}
				public void removeStyleChangeListener(StyleChangeListener listener) {}
		};
		
	}
	
	/**
	 * One instance serves both the FunctionIcon key of network elements and the Icon key of the
	 * function column.
	 */
	static IlpStyleValueProvider getFunctionIconProvider() {
		if(null == functionIconProvider2)
			initFunctionIconProvider();
		return functionIconProvider2;
	}
	
	/**
	 * Factory for the enum label providers of the card, shelf, card carrier and off-page connector
	 * type columns. It reads the attribute whose value class is classType, checks that the value
	 * is an instance of that class, and maps it through an enum map built from the given metainfo
	 * and formats. It then wraps the result in a resource getter over the message bundle. Each
	 * call builds a new provider and a new map; nothing is cached.
	 */
	private static IlpStyleValueProvider createEnumLabelProvider(final Class classType, final IlEnumInfo enumInfo,
			final MessageFormat settingsFormat, final MessageFormat resourceFormat) {

		IlpStyleValueProvider provider =  new IlpStyleValueProvider () {
		
				// The attribute provider is keyed by the value class rather than by an attribute
				// object, in the same way as the column styles that pass a type class.
				IlpStyleValueProvider attributeProvider = new IlpAttributeStyleValueProvider(classType);
				private IlpValueMap labelValueMap = new IltEnumValueMap(enumInfo, String.class, settingsFormat, resourceFormat);

				public Object getValue(IlpKey key, IlpStyle style) {
					Object value = attributeProvider.getValue(key, style);
					// classType.isInstance stands in for the fixed instanceof test of the
					// hand-written providers, so one factory serves any enum type. isInstance also
					// returns false for null, which therefore yields NotFound.
					if(IlpAbstractStyle.NotFound == value || !classType.isInstance(value)) return IlpAbstractStyle.NotFound;
					return labelValueMap.getValue(value);
				}
				
				public Class getValueType() {
					return String.class;
				}
				
				public String getStringValue() {
					return null;			
				}

				public void addDependentStyle(IlpKey key, IlpStyle style) {}
				public void removeDependentStyle(IlpKey key, IlpStyle style) {}
				
				public void addStyleChangeListener(StyleChangeListener listener) {}
				public void removeStyleChangeListener(StyleChangeListener listener) {}
		};
		// Callers receive the resource getter, not the inner provider. Whatever the enum map
		// returns is passed through the message bundle before it reaches the style.
		return new IlpStyleValueResourceGetter(provider, "ilog.tgo.messages.JTGOMessages", String.class);

	}
	
	/**
	 * Cache from class name to Class for getClass. It also keeps null for names that failed to
	 * load, so those lookups are not repeated.
	 */
	private static Map classCache = new HashMap();
	
  /**
   * Looks a class up by name once and reuses the answer. containsKey is tested rather than a
   * non-null get, so a cached null also counts as a hit. For example, a class absent from the
   * class path is searched for only on the first InitStyle call naming it, and later calls get
   * null straight from the map.
   */
  protected static Class getClass(String className) {
            if (classCache.containsKey(className)) return (Class)classCache.get(className);
            Class cls = null;
				    try {
					    // Loading goes through IlvClassLoaderUtil with this class passed as the
					    // reference. A ClassNotFoundException leaves cls null, and that null is
					    // cached on the next line.
					    cls = IlvClassLoaderUtil.forName(IltStaticStyleInitialization.class, className);
				    } catch(ClassNotFoundException e) {
					    // ignore
				    }
            // Stores the result whether the lookup succeeded or not, which is what makes the
            // containsKey test above return early for failed names as well.
            classCache.put(className, cls);
            return cls;
  }
  
  /**
   * The parameter list shared by every reflective lookup: the target must be a public method
   * taking exactly one IlpStyle.
   */
  private static Class[] initSignature = new Class[] {IlpStyle.class};

  /**
   * Calls the method methodName(IlpStyle) on the class named className, passing the given style. A
   * class that cannot be loaded is skipped silently. Any reflective failure is printed and
   * swallowed, so the caller goes on with its next step: a missing method, a non-static target, or
   * an exception thrown by the target itself.
   */
  protected static void InitStyle(IlpStyle style, String className, String methodName) {
            Class cls = getClass(className);
            if (cls != null) {
                try {
                    // getMethod finds public methods only, inherited ones included, and throws
                    // NoSuchMethodException instead of returning null when nothing matches; the
                    // catch below receives that exception.
                    Method meth = cls.getMethod(methodName, initSignature);
                    // The null receiver means the target must be static; an instance method would
                    // throw here, and the exception would be caught below.
                    if (meth != null) meth.invoke(null, new Object[] {style});
                } catch(Exception e) {
                  // The failure is reported on standard error and not rethrown, so a broken
                  // delegate does not stop the style setup.
                  e.printStackTrace();
                }
            }
  }

  /**
   * Runs the generic table initializer first and the object-specific InitIlpTableStyle second, so
   * the object initializer always runs after the table defaults are in place. If the first class
   * is absent, only that step is skipped.
   */
  public static void InitIlpTableStyle(IlpStyle style) {
            InitStyle(style, "ilog.cpl.table.internal.IlpTableStaticStyleInitialization", "initIlpTableStyle");
            InitStyle(style, "ilog.tgo.service.internal.IltObjectStaticStyleInitialization", "InitIlpTableStyle");
  }

  /**
   * Web table variant of the same two-step delegation. The class and method names are matched
   * exactly by reflection, so a renamed method is skipped after its failure is printed.
   */
  public static void InitIlpWebTableStyle(IlpStyle style) {
            InitStyle(style, "ilog.cpl.web.table.IlpWebTableStaticStyleInitialization", "InitIlpWebTableStyle");
            InitStyle(style, "ilog.tgo.service.internal.IltObjectStaticStyleInitialization", "InitIlpWebTableStyle");
  }

  /**
   * Tree variant: the generic tree initializer runs first, then the object-specific
   * InitIlpTreeStyle.
   */
  public static void InitIlpTreeStyle(IlpStyle style) {
            InitStyle(style, "ilog.cpl.tree.internal.IlpTreeStaticStyleInitialization", "initIlpTreeStyle");
            InitStyle(style, "ilog.tgo.service.internal.IltObjectStaticStyleInitialization", "InitIlpTreeStyle");
  }

  /**
   * Web tree variant; if either class is absent from the class path, only that step is skipped and
   * the other still runs.
   */
  public static void InitIlpWebTreeStyle(IlpStyle style) {
            InitStyle(style, "ilog.cpl.web.tree.IlpWebTreeStaticStyleInitialization", "InitIlpWebTreeStyle");
            InitStyle(style, "ilog.tgo.service.internal.IltObjectStaticStyleInitialization", "InitIlpWebTreeStyle");
  }

	
	/**
	 * Points each alarm and trap key of a count cell style at the key of the same name through
	 * IlpObjectRemoteStyleValueProvider. This covers the severity color, bright color, dark color,
	 * abbreviation and description keys. The count cell therefore draws with the colors and texts
	 * configured for the object rather than with values of its own.
	 * InitIltObjectNewAlarmCountStyle and InitIltObjectAlarmCountStyle call it after setting their
	 * other providers.
	 */
	private static void applyAlarmCountStyles(IlpStyle style) {
		// Has its own start and end pair, so the method brackets its settings even when it is
		// called inside the batch of the calling method.
		style.startChangingStyleValues();

		// Alarm and trap severity properties take their values from the remote object.
		style.setValueProvider(
				IltObject.AlarmCriticalColor, 
				new IlpObjectRemoteStyleValueProvider(IltObject.AlarmCriticalColor), 
				true);
		// Each severity gets its keys in a fixed order (color, bright, dark, abbreviation,
		// description), and every provider names the same key it is installed under.
		style.setValueProvider(
				IltObject.AlarmCriticalBrightColor, 
				new IlpObjectRemoteStyleValueProvider(IltObject.AlarmCriticalBrightColor), 
				true);
		style.setValueProvider(
				IltObject.AlarmCriticalDarkColor, 
				new IlpObjectRemoteStyleValueProvider(IltObject.AlarmCriticalDarkColor), 
				true);
		style.setValueProvider(
				IltObject.AlarmCriticalAbbreviation, 
				new IlpObjectRemoteStyleValueProvider(IltObject.AlarmCriticalAbbreviation), 
				true);
		style.setValueProvider(
				IltObject.AlarmCriticalDescription, 
				new IlpObjectRemoteStyleValueProvider(IltObject.AlarmCriticalDescription), 
				true);
		
		// The major severity keys repeat the same five-key pattern as the critical ones.
		style.setValueProvider(
				IltObject.AlarmMajorColor, 
				new IlpObjectRemoteStyleValueProvider(IltObject.AlarmMajorColor), 
				true);
		style.setValueProvider(
				IltObject.AlarmMajorBrightColor, 
				new IlpObjectRemoteStyleValueProvider(IltObject.AlarmMajorBrightColor), 
				true);
		style.setValueProvider(
				IltObject.AlarmMajorDarkColor, 
				new IlpObjectRemoteStyleValueProvider(IltObject.AlarmMajorDarkColor), 
				true);
		style.setValueProvider(
				IltObject.AlarmMajorAbbreviation, 
				new IlpObjectRemoteStyleValueProvider(IltObject.AlarmMajorAbbreviation), 
				true);
		style.setValueProvider(
				IltObject.AlarmMajorDescription, 
				new IlpObjectRemoteStyleValueProvider(IltObject.AlarmMajorDescription), 
				true);
		
		// The minor severity keys follow the same pattern.
		style.setValueProvider(
				IltObject.AlarmMinorColor, 
				new IlpObjectRemoteStyleValueProvider(IltObject.AlarmMinorColor), 
				true);
		style.setValueProvider(
				IltObject.AlarmMinorBrightColor, 
				new IlpObjectRemoteStyleValueProvider(IltObject.AlarmMinorBrightColor), 
				true);
		style.setValueProvider(
				IltObject.AlarmMinorDarkColor, 
				new IlpObjectRemoteStyleValueProvider(IltObject.AlarmMinorDarkColor), 
				true);
		style.setValueProvider(
				IltObject.AlarmMinorAbbreviation, 
				new IlpObjectRemoteStyleValueProvider(IltObject.AlarmMinorAbbreviation), 
				true);
		style.setValueProvider(
				IltObject.AlarmMinorDescription, 
				new IlpObjectRemoteStyleValueProvider(IltObject.AlarmMinorDescription), 
				true);
		
		// The warning severity keys follow the same pattern.
		style.setValueProvider(
				IltObject.AlarmWarningColor, 
				new IlpObjectRemoteStyleValueProvider(IltObject.AlarmWarningColor), 
				true);
		style.setValueProvider(
				IltObject.AlarmWarningBrightColor, 
				new IlpObjectRemoteStyleValueProvider(IltObject.AlarmWarningBrightColor), 
				true);
		style.setValueProvider(
				IltObject.AlarmWarningDarkColor, 
				new IlpObjectRemoteStyleValueProvider(IltObject.AlarmWarningDarkColor), 
				true);
		style.setValueProvider(
				IltObject.AlarmWarningAbbreviation, 
				new IlpObjectRemoteStyleValueProvider(IltObject.AlarmWarningAbbreviation), 
				true);
		style.setValueProvider(
				IltObject.AlarmWarningDescription, 
				new IlpObjectRemoteStyleValueProvider(IltObject.AlarmWarningDescription), 
				true);
		
		// The unknown severity keys follow the same pattern.
		style.setValueProvider(
				IltObject.AlarmUnknownColor, 
				new IlpObjectRemoteStyleValueProvider(IltObject.AlarmUnknownColor), 
				true);
		style.setValueProvider(
				IltObject.AlarmUnknownBrightColor, 
				new IlpObjectRemoteStyleValueProvider(IltObject.AlarmUnknownBrightColor), 
				true);
		style.setValueProvider(
				IltObject.AlarmUnknownDarkColor, 
				new IlpObjectRemoteStyleValueProvider(IltObject.AlarmUnknownDarkColor), 
				true);
		style.setValueProvider(
				IltObject.AlarmUnknownAbbreviation, 
				new IlpObjectRemoteStyleValueProvider(IltObject.AlarmUnknownAbbreviation), 
				true);
		style.setValueProvider(
				IltObject.AlarmUnknownDescription, 
				new IlpObjectRemoteStyleValueProvider(IltObject.AlarmUnknownDescription), 
				true);

		// The loss-of-connectivity keys here are the color, bright, dark and abbreviation keys,
		// each read remotely in the same way.
		style.setValueProvider(
				IltObject.AlarmLossOfConnectivityColor, 
				new IlpObjectRemoteStyleValueProvider(IltObject.AlarmLossOfConnectivityColor), 
				true);
		style.setValueProvider(
				IltObject.AlarmLossOfConnectivityBrightColor, 
				new IlpObjectRemoteStyleValueProvider(IltObject.AlarmLossOfConnectivityBrightColor), 
				true);
		style.setValueProvider(
				IltObject.AlarmLossOfConnectivityDarkColor, 
				new IlpObjectRemoteStyleValueProvider(IltObject.AlarmLossOfConnectivityDarkColor), 
				true);
		style.setValueProvider(
				IltObject.AlarmLossOfConnectivityAbbreviation, 
				new IlpObjectRemoteStyleValueProvider(IltObject.AlarmLossOfConnectivityAbbreviation), 
				true);
		
		// The trap keys for link failure, authentication failure, EGP neighbor loss, cold start
		// and warm start each take the five-key pattern used for the alarm severities.
		style.setValueProvider(
				IltObject.TrapLinkFailureColor, 
				new IlpObjectRemoteStyleValueProvider(IltObject.TrapLinkFailureColor), 
				true);
		style.setValueProvider(
				IltObject.TrapLinkFailureBrightColor, 
				new IlpObjectRemoteStyleValueProvider(IltObject.TrapLinkFailureBrightColor), 
				true);
		style.setValueProvider(
				IltObject.TrapLinkFailureDarkColor, 
				new IlpObjectRemoteStyleValueProvider(IltObject.TrapLinkFailureDarkColor), 
				true);
		style.setValueProvider(
				IltObject.TrapLinkFailureAbbreviation, 
				new IlpObjectRemoteStyleValueProvider(IltObject.TrapLinkFailureAbbreviation), 
				true);
		style.setValueProvider(
				IltObject.TrapLinkFailureDescription, 
				new IlpObjectRemoteStyleValueProvider(IltObject.TrapLinkFailureDescription), 
				true);
		
		style.setValueProvider(
				IltObject.TrapAuthenticationFailureColor, 
				new IlpObjectRemoteStyleValueProvider(IltObject.TrapAuthenticationFailureColor), 
				true);
		style.setValueProvider(
				IltObject.TrapAuthenticationFailureBrightColor, 
				new IlpObjectRemoteStyleValueProvider(IltObject.TrapAuthenticationFailureBrightColor), 
				true);
		style.setValueProvider(
				IltObject.TrapAuthenticationFailureDarkColor, 
				new IlpObjectRemoteStyleValueProvider(IltObject.TrapAuthenticationFailureDarkColor), 
				true);
		style.setValueProvider(
				IltObject.TrapAuthenticationFailureAbbreviation, 
				new IlpObjectRemoteStyleValueProvider(IltObject.TrapAuthenticationFailureAbbreviation), 
				true);
		style.setValueProvider(
				IltObject.TrapAuthenticationFailureDescription, 
				new IlpObjectRemoteStyleValueProvider(IltObject.TrapAuthenticationFailureDescription), 
				true);
		
		style.setValueProvider(
				IltObject.TrapEGPNeighborLossColor, 
				new IlpObjectRemoteStyleValueProvider(IltObject.TrapEGPNeighborLossColor), 
				true);
		style.setValueProvider(
				IltObject.TrapEGPNeighborLossBrightColor, 
				new IlpObjectRemoteStyleValueProvider(IltObject.TrapEGPNeighborLossBrightColor), 
				true);
		style.setValueProvider(
				IltObject.TrapEGPNeighborLossDarkColor, 
				new IlpObjectRemoteStyleValueProvider(IltObject.TrapEGPNeighborLossDarkColor), 
				true);
		style.setValueProvider(
				IltObject.TrapEGPNeighborLossAbbreviation, 
				new IlpObjectRemoteStyleValueProvider(IltObject.TrapEGPNeighborLossAbbreviation), 
				true);
		style.setValueProvider(
				IltObject.TrapEGPNeighborLossDescription, 
				new IlpObjectRemoteStyleValueProvider(IltObject.TrapEGPNeighborLossDescription), 
				true);
		
		style.setValueProvider(
				IltObject.TrapColdStartColor, 
				new IlpObjectRemoteStyleValueProvider(IltObject.TrapColdStartColor), 
				true);
		style.setValueProvider(
				IltObject.TrapColdStartBrightColor, 
				new IlpObjectRemoteStyleValueProvider(IltObject.TrapColdStartBrightColor), 
				true);
		style.setValueProvider(
				IltObject.TrapColdStartDarkColor, 
				new IlpObjectRemoteStyleValueProvider(IltObject.TrapColdStartDarkColor), 
				true);
		style.setValueProvider(
				IltObject.TrapColdStartAbbreviation, 
				new IlpObjectRemoteStyleValueProvider(IltObject.TrapColdStartAbbreviation), 
				true);
		style.setValueProvider(
				IltObject.TrapColdStartDescription, 
				new IlpObjectRemoteStyleValueProvider(IltObject.TrapColdStartDescription), 
				true);
		
		style.setValueProvider(
				IltObject.TrapWarmStartColor, 
				new IlpObjectRemoteStyleValueProvider(IltObject.TrapWarmStartColor), 
				true);
		style.setValueProvider(
				IltObject.TrapWarmStartBrightColor, 
				new IlpObjectRemoteStyleValueProvider(IltObject.TrapWarmStartBrightColor), 
				true);
		style.setValueProvider(
				IltObject.TrapWarmStartDarkColor, 
				new IlpObjectRemoteStyleValueProvider(IltObject.TrapWarmStartDarkColor), 
				true);
		style.setValueProvider(
				IltObject.TrapWarmStartAbbreviation, 
				new IlpObjectRemoteStyleValueProvider(IltObject.TrapWarmStartAbbreviation), 
				true);
		style.setValueProvider(
				IltObject.TrapWarmStartDescription, 
				new IlpObjectRemoteStyleValueProvider(IltObject.TrapWarmStartDescription), 
				true);
		
		
		// Closes the batch that was opened at the top of this method.
		style.endChangingStyleValues();

	}

    /**
     * Sets up the base style shared by all model objects. It marks four keys for mandatory
     * notification and installs literal defaults for labels, alarms, plinths, borders, logical and
     * tiny forms, traps, link ports and table columns. It then adds providers for computed keys:
     * HasAlarmColor, label and title strings, alarm count labels and icons, and the localized
     * alarm, trap and SNMP texts.
     */
    public static void InitIltObjectStyle(IlpStyle iltObjectStyle) {

        // Registration happens before the batch starts and goes to the IlpStyleManagerInitializer
        // instance returned by GetInstance, not to this style. Its effect therefore reaches beyond
        // the style being initialized.
        IlpStyleManagerInitializer mInit = IlpStyleManagerInitializer.GetInstance();
        // IsVisible, IsSelectable, IsEditable and LinkPorts are the keys whose notifications are
        // registered as mandatory, and each of them also gets a literal default below.
        mInit.registerKeyNotificationAsMandatory(IltObject.IsVisible);
        mInit.registerKeyNotificationAsMandatory(IltObject.IsSelectable);
        mInit.registerKeyNotificationAsMandatory(IltObject.IsEditable);
        mInit.registerKeyNotificationAsMandatory(IltObject.LinkPorts);

        // Opens the batch that covers the literals and every provider set in the rest of this
        // method.
        iltObjectStyle.startChangingStyleValues();
        // setLiterals takes alternating key and value entries, so the array must keep an even
        // length with each value right after its key. The inline comments mark null as a
        // transparent background or no border. The column order string names the attributes shown,
        // separated by commas.
        iltObjectStyle.setLiterals(new Object[] {
            IltObject.LabelFont, IltrFont.NewFont("Helvetica12Regular", "sansserif", java.awt.Font.PLAIN, 12),
            IltObject.LabelAntialiasing, Boolean.TRUE,
            IltObject.LabelZoomable, Boolean.FALSE,
            IltObject.LabelForegroundColor, java.awt.Color.black,
            IltObject.LabelBackgroundColor, null, // transparent background
            IltObject.LabelBorderColor, null, // no border
            IltObject.LabelVisible, Boolean.TRUE,
            IltObject.AlarmBalloonShadowColor, IltrColor.AlarmBalloonShadow,
            IltObject.AlarmBalloonColor, IltrColor.AlarmBalloon,
            IltObject.AlarmBorderColor, null,
            IltObject.AlarmBorderThickness, new Integer(IltrThickness.AlarmBorderThickness),
            IltObject.AlarmBorderVisible, Boolean.TRUE,
            IltObject.AlarmBalloonTextFont, IltrFont.AlarmText,
            IltObject.AlarmBalloonTextAntialiasing, Boolean.TRUE,
            IltObject.AlarmBalloonTextForegroundColor, IltrColor.AlarmText,
            IltObject.AlarmBalloonTextBackgroundColor, null,
            IltObject.AlarmBalloonVisible, Boolean.TRUE,
            IltObject.AlarmBalloonPosition, new Integer(4),

            IltObject.AlarmBalloonContentsCollapsed, Boolean.TRUE,

            IltObject.AlarmCountFont, IltrFont.AlarmText,
            IltObject.AlarmCountAntialiasing, Boolean.TRUE,
            IltObject.AlarmCountForegroundColor, IltrColor.AlarmText,
            IltObject.AlarmCountBackgroundColor, null,
            IltObject.AlarmCountVisible, Boolean.TRUE,

            IltObject.PlinthColor, IltrColor.Plinth,
            IltObject.PlinthBrightColor, IltrColor.PlinthBright,
            IltObject.PlinthDarkColor, IltrColor.PlinthDark,
            IltObject.PlinthVisible, Boolean.TRUE,
            IltObject.PlinthHorizontalMargin, new Integer(IltPlinthDecoration.DefaultXMargin),
            IltObject.PlinthVerticalMargin, new Integer(IltPlinthDecoration.DefaultYMargin),

            IltObject.AlarmCriticalColor, IltrColor.AlarmCritical,
            IltObject.AlarmCriticalBrightColor, IltrColor.AlarmCriticalBright,
            IltObject.AlarmCriticalDarkColor, IltrColor.AlarmCriticalDark,
            IltObject.AlarmMajorColor, IltrColor.AlarmMajor,
            IltObject.AlarmMajorBrightColor, IltrColor.AlarmMajorBright,
            IltObject.AlarmMajorDarkColor, IltrColor.AlarmMajorDark,
            IltObject.AlarmMinorColor, IltrColor.AlarmMinor,
            IltObject.AlarmMinorBrightColor, IltrColor.AlarmMinorBright,
            IltObject.AlarmMinorDarkColor, IltrColor.AlarmMinorDark,
            IltObject.AlarmWarningColor, IltrColor.AlarmWarning,
            IltObject.AlarmWarningBrightColor, IltrColor.AlarmWarningBright,
            IltObject.AlarmWarningDarkColor, IltrColor.AlarmWarningDark,
            IltObject.AlarmUnknownColor, IltrColor.AlarmUnknown,
            IltObject.AlarmUnknownBrightColor, IltrColor.AlarmUnknownBright,
            IltObject.AlarmUnknownDarkColor, IltrColor.AlarmUnknownDark,
            IltObject.AlarmLossOfConnectivityColor, IltrColor.AlarmLossOfConnectivity,
            IltObject.AlarmLossOfConnectivityBrightColor, IltrColor.AlarmLossOfConnectivityBright,
            IltObject.AlarmLossOfConnectivityDarkColor, IltrColor.AlarmLossOfConnectivityDark,

            IltObject.IconsVisible, Boolean.TRUE,
            IltObject.InfoIconThreshold, new Integer(2),

            IltObject.InfoWindowBorderColor, IltrColor.InfoWindowBorder,
            IltObject.InfoWindowColor, IltrColor.InfoWindow,
            IltObject.InfoWindowShadowColor, IltrColor.InfoWindowShadow,
            IltObject.InfoWindowVisible, Boolean.TRUE,
            IltObject.InfoWindowTextFont, IltrFont.InfoWindowText,
            IltObject.InfoWindowTextAntialiasing, Boolean.TRUE,
            IltObject.InfoWindowTextForegroundColor, IltrColor.InfoWindowText,
            IltObject.InfoWindowTextBackgroundColor, null,
            IltObject.InfoWindowAlwaysVisible, Boolean.FALSE,
            IltObject.SecondaryStateStackerPosition, new Integer(4),

            // Selection border
            IltObject.SelectionBorderForegroundColor, IltBaseElement.SelectionBorderColor,
            IltObject.SelectionBorderBackgroundColor, null,
            IltObject.SelectionBorderLineStyle, null,
            IltObject.SelectionBorderThickness, new Integer(IltrThickness.SelectionBorderThickness),

            // Dotted border
            IltObject.DottedBorderForegroundColor, new java.awt.Color(120, 120, 120),
            IltObject.DottedBorderBackgroundColor, null,
            IltObject.DottedBorderLineStyle, IltLineStyle.NewAlternatingLineStyle(new double[] {1, 1}),

            IltObject.LineStyle, IltLineStyle.Solid,
            IltObject.Pattern, null,
            IltObject.BorderPattern, null,
            IltObject.ForegroundColor, IltrColor.BaseElementActive,
            IltObject.BackgroundColor, null, // transparent
            IltObject.ReliefBorders, Boolean.TRUE,
            IltObject.BorderWidth, new Float(1),
            IltObject.BorderColor, IltrColor.BaseElementActiveBright,
            IltObject.BorderColor2, IltrColor.BaseElementActiveDark,
            IltObject.BorderLineStyle, null,

            IltObject.IsVisible, Boolean.TRUE,
            IltObject.IsSelectable, Boolean.TRUE,
            IltObject.IsEditable, Boolean.FALSE,
            IltObject.Alpha, new Float(1f),

            // Logical representation
            IltObject.LogicalLabelFont, IltrFont.LogicalElementText,
            IltObject.LogicalLabelAntialiasing, Boolean.TRUE,

            IltObject.LogicalWidth, new Integer(110),
            IltObject.LogicalHeight, new Integer(27),
            IltObject.LogicalBorderThickness, new Integer(IltrThickness.LogicalElementReliefThickness),
            IltObject.IsLogical, Boolean.FALSE,
            IltObject.CanBeLogical, Boolean.TRUE,
            IltObject.ForcedWidth, new Float(0),
            IltObject.CenterWidth, new Float(3.0f),

            IltObject.DetailLevel, IltDetailLevel.MaximumDetails,

            IltObject.ContainerStatusVisible, Boolean.TRUE,
            IltObject.ContainerExpansionIconVisible, Boolean.TRUE,
            IltObject.ContainerOutsideExpansionIconVisible, Boolean.FALSE,
            IltObject.ContainerCollapseIconVisible, Boolean.TRUE,

            IltObject.Direction, new Integer(2),

            IltObject.AlarmColorVisible, Boolean.TRUE,
            IltObject.AlarmsAsMarks, Boolean.FALSE,
            IltObject.PrimaryAlarmState, IltAlarmStateEnum.Raw,
            IltObject.AbbreviateBalloonAlarmCount, Boolean.FALSE,
            IltObject.AbbreviateBaseAlarmCount, Boolean.FALSE,
            IltObject.MultilineBaseAlarmCount, Boolean.FALSE,
            IltObject.ListPrimaryAlarmState, Boolean.FALSE,
            IltObject.ListSecondaryAlarmState, Boolean.TRUE,

            IltObject.LabelPosition, new Integer(8),
            IltObject.LabelOffset, new IlpPoint(0f, 0f),
            IltObject.LabelDirection, new Integer(2),

            IltObject.TinyAlarmBorderThickness, new Integer(IltrThickness.TinyAlarmBorderThickness),
            IltObject.TinyBorderThickness, new Integer(IltrThickness.TinyElementReliefThickness),
            IltObject.TinyLabelAntialiasing, Boolean.FALSE,
            IltObject.TinyLabelFont, IltrFont.TinyElementText,

            IltObject.TrapLinkFailureColor, IltrColor.TrapLinkFailure,
            IltObject.TrapLinkFailureBrightColor, IltrColor.TrapLinkFailureBright,
            IltObject.TrapLinkFailureDarkColor, IltrColor.TrapLinkFailureDark,

            IltObject.TrapAuthenticationFailureColor, IltrColor.TrapAuthenticationFailure,
            IltObject.TrapAuthenticationFailureBrightColor, IltrColor.TrapAuthenticationFailureBright,
            IltObject.TrapAuthenticationFailureDarkColor, IltrColor.TrapAuthenticationFailureDark,

            IltObject.TrapEGPNeighborLossColor, IltrColor.TrapEGPNeighborLoss,
            IltObject.TrapEGPNeighborLossBrightColor, IltrColor.TrapEGPNeighborLossBright,
            IltObject.TrapEGPNeighborLossDarkColor, IltrColor.TrapEGPNeighborLossDark,

            IltObject.TrapColdStartColor, IltrColor.TrapColdStart,
            IltObject.TrapColdStartBrightColor, IltrColor.TrapColdStartBright,
            IltObject.TrapColdStartDarkColor, IltrColor.TrapColdStartDark,

            IltObject.TrapWarmStartColor, IltrColor.TrapWarmStart,
            IltObject.TrapWarmStartBrightColor, IltrColor.TrapWarmStartBright,
            IltObject.TrapWarmStartDarkColor, IltrColor.TrapWarmStartDark,

            IltObject.LinkPorts, new IltLinkPort[] {
                IltLinkPort.Top,
                IltLinkPort.Bottom,
                IltLinkPort.Left,
                IltLinkPort.Right,
                IltLinkPort.Center},
            IltObject.PassiveIconVisible, Boolean.FALSE,
            IltObject.PassiveIcon, IltrImage.Passive,

            IltObject.ShortcutIconVisible, Boolean.TRUE,
            IltObject.BaseStyleEnabled, Boolean.TRUE,

            IltObject.AlarmLossOfConnectivityOverride, Boolean.TRUE,

            IlpObjectKeys.BackgroundColor, null,
            IlpObjectKeys.ForegroundColor, new java.awt.Color(192, 192, 192, 128),
            IlpObjectKeys.GraphicRenderer, new IltObjectDefaultRenderer(),

            IlpObjectKeys.FillStyle, new Integer(5),

            IlpObjectKeys.TableRowHeight, new Integer(21),

            IlpObjectKeys.TableColumnOrder,
            "graphicRepresentation,name,newAlarmCount,alarmCount,primaryState,secondaryStates",

            IltObject.ShortcutIconMap, getShortcutImageMap()
        });

        // Use the existence of the MappedColor as a criteria for having alarm color
        iltObjectStyle.setValueProvider(IltObject.HasAlarmColor, new IlpRemoteStyleValueProvider(IltObject.MappedColor) {
            // Overrides the remote provider so that HasAlarmColor is reported as a Boolean rather
            // than as the type of the MappedColor value it inspects.
            @Override
            public Class getValueType() {
                return Boolean.class;
            }
            @Override
            public Object getValue(IlpKey key, IlpStyle style) {
                // getStyle returns the style to read MappedColor from for this request. The value
                // is fetched with getValueOrNotFound, so an absent color gives NotFound instead of
                // a default.
                IlpStyle mappedColorStyle = getStyle(style);
                Object mappedColor = mappedColorStyle.getValueOrNotFound(IltObject.MappedColor, style);
                // Only an actual Color counts as having an alarm color; NotFound, null or any
                // other type gives FALSE.
                if (mappedColor instanceof Color) {
                    return Boolean.TRUE;
                } else {
                    return Boolean.FALSE;
                }
            }
        }, true);

        // Both the label string and the subnetwork title come from the name attribute, so renaming
        // an object changes both.
        iltObjectStyle.setValueProvider(
            IlpObjectKeys.LabelString,
            new IlpAttributeStyleValueProvider(IltObject.NameAttribute),
            true);
        iltObjectStyle.setValueProvider(
            IlpObjectKeys.SubnetworkTitle,
            new IlpAttributeStyleValueProvider(IltObject.NameAttribute),
            true);

        // ListPrimaryState is computed by the provider class nested in IltObject, which is created
        // here once and installed on the next line.
        IltObject.ListPrimaryStateStyleValueProvider vp = new IltObject.ListPrimaryStateStyleValueProvider();
        iltObjectStyle.setValueProvider(IltObject.ListPrimaryState, vp, true);

        //helper value provider for AlarmCountLabel & AlarmCountIcon style value
        iltObjectStyle.setValueProvider(IltObject.AlarmCountLabel,
                                        new IltAlarmCountLabelStyleValueProvider(2, -1),
                                        true);
        // The base alarm count label is built with the arguments (2, -1), and so is the icon set
        // here. The balloon count label and icon below use (0, -1), so each label and icon pair is
        // built with the same arguments.
        iltObjectStyle.setValueProvider(IltObject.AlarmCountIcon,
                                        new IltAlarmCountIconStyleValueProvider(2, -1),
                                        true);
        // Balloon label and icon use the argument pair (0, -1), distinct from the base pair above.
        iltObjectStyle.setValueProvider(IltObject.AlarmBalloonCountLabel,
                                        new IltAlarmCountLabelStyleValueProvider(0, -1),
                                        true);
        iltObjectStyle.setValueProvider(IltObject.AlarmBalloonCountIcon,
                                        new IltAlarmCountIconStyleValueProvider(0, -1),
                                        true);

        // Add default translations of the basic keys...
        iltObjectStyle.setValueProvider(IltObject.AlarmCriticalAbbreviation,
                                        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm_Critical_Short"),
                                        true);
        // The localized severity and trap texts come from fixed keys in the message bundle. None
        // of these abbreviation or description keys appears in the literal array above, so the
        // providers are their only source of values in this style.
        iltObjectStyle.setValueProvider(IltObject.AlarmCriticalDescription,
                                        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm_Critical"),
                                        true);
        iltObjectStyle.setValueProvider(IltObject.AlarmMajorAbbreviation,
                                        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm_Major_Short"),
                                        true);
        iltObjectStyle.setValueProvider(IltObject.AlarmMajorDescription,
                                        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm_Major"),
                                        true);
        iltObjectStyle.setValueProvider(IltObject.AlarmMinorAbbreviation,
                                        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm_Minor_Short"),
                                        true);
        iltObjectStyle.setValueProvider(IltObject.AlarmMinorDescription,
                                        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm_Minor"),
                                        true);
        iltObjectStyle.setValueProvider(IltObject.AlarmWarningAbbreviation,
                                        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm_Warning_Short"),
                                        true);
        iltObjectStyle.setValueProvider(IltObject.AlarmWarningDescription,
                                        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm_Warning"),
                                        true);
        iltObjectStyle.setValueProvider(IltObject.AlarmUnknownAbbreviation,
                                        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm_Unknown_Short"),
                                        true);
        iltObjectStyle.setValueProvider(IltObject.AlarmUnknownDescription,
                                        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm_Unknown"),
                                        true);
        iltObjectStyle.setValueProvider(IltObject.AlarmLossOfConnectivityAbbreviation,
                                        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm_Loss_of_Connectivity_Short"),
                                        true);
        // Not-reporting gets only an abbreviation, read from the
        // ilog.tgo.Alarm_Not_Responding_Short key.
        iltObjectStyle.setValueProvider(IltObject.AlarmNotReportingAbbreviation,
                                        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm_Not_Responding_Short"),
                                        true);
        // The trap texts follow the same pattern as the severities: a key ending in _Short for the
        // abbreviation and the plain key for the description.
        iltObjectStyle.setValueProvider(IltObject.TrapLinkFailureAbbreviation,
                                        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Trap_LinkFailure_Short"),
                                        true);
        iltObjectStyle.setValueProvider(IltObject.TrapLinkFailureDescription,
                                        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Trap_LinkFailure"),
                                        true);
        iltObjectStyle.setValueProvider(IltObject.TrapAuthenticationFailureAbbreviation,
                                        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Trap_AuthenticationFailure_Short"),
                                        true);
        iltObjectStyle.setValueProvider(IltObject.TrapAuthenticationFailureDescription,
                                        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Trap_AuthenticationFailure"),
                                        true);
        iltObjectStyle.setValueProvider(IltObject.TrapEGPNeighborLossAbbreviation,
                                        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Trap_EGPNeighborLoss_Short"),
                                        true);
        iltObjectStyle.setValueProvider(IltObject.TrapEGPNeighborLossDescription,
                                        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Trap_EGPNeighborLoss"),
                                        true);
        iltObjectStyle.setValueProvider(IltObject.TrapColdStartAbbreviation,
                                        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Trap_ColdStart_Short"),
                                        true);
        iltObjectStyle.setValueProvider(IltObject.TrapColdStartDescription,
                                        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Trap_ColdStart"),
                                        true);
        iltObjectStyle.setValueProvider(IltObject.TrapWarmStartAbbreviation,
                                        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Trap_WarmStart_Short"),
                                        true);
        iltObjectStyle.setValueProvider(IltObject.TrapWarmStartDescription,
                                        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Trap_WarmStart"),
                                        true);
        // The SNMP system description, contact and location default to fixed bundle texts here.
        // The SNMP column styles at the end of the class read the real values from IltSNMP.System
        // attributes instead.
        iltObjectStyle.setValueProvider(IltObject.SNMPSystemDescription,
                                        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.SNMP_System_Description"),
                                        true);
        iltObjectStyle.setValueProvider(IltObject.SNMPSystemContact,
                                        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.SNMP_System_Contact"),
                                        true);
        iltObjectStyle.setValueProvider(IltObject.SNMPSystemLocation,
                                        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.SNMP_System_Location"),
                                        true);

        // Ends the batch opened before the literal array. The notification registrations at the
        // top of the method lie outside it.
        iltObjectStyle.endChangingStyleValues();

    }

    /**
     * Gives severity objects their description and color maps as literals and paints a label's
     * background in the color of the severity itself.
     */
    public static void InitIltAlarmSeverityStyle(IlpStyle iltAlarmSeverityStyle) {

        iltAlarmSeverityStyle.startChangingStyleValues();
        // Both maps are the shared lazy instances, so the severity style and every alarm count
        // cell style read the same color map object.
        iltAlarmSeverityStyle.setLiterals(new Object[] {
            IltObject.AlarmSeverityDescriptionMap,
            getSeverityDescriptionMap(),

            IltObject.AlarmSeverityColorMap,
            getSeverityColorMap()
            });

        IlpAttributeStyleValueProvider keyProvider = null;

        // By default the color of the label is the severity color
        keyProvider = new IlpAttributeStyleValueProvider(IltAlarmSeverity.class);
        // The chain reads the IltAlarmSeverity value, then maps it through the map held under the
        // AlarmSeverityColorMap key. Because the mapper is given the key rather than the map
        // object, replacing the literal under that key changes the colors without rebuilding this
        // chain.
        IlpStyleValueMapper   provider2 = new IlpStyleValueMapper(
            keyProvider,
            IltObject.AlarmSeverityColorMap,
            java.lang.Object.class);
        // IlpObjectStyleValueModifier narrows the mapped value, declared as Object, to the Color
        // that a label background expects.
        IlpObjectStyleValueModifier   provider3 = new IlpObjectStyleValueModifier(
            provider2,
            java.awt.Color.class);
        // Installs the finished three-step chain as the label background of severity cells.
        iltAlarmSeverityStyle.setValueProvider(
            IlpAttributeKeys.LabelBackgroundColor,
            provider3,
            true);

        // Closes the batch opened at the start of this method.
        iltAlarmSeverityStyle.endChangingStyleValues();
    }

  /**
   * Initializes the styles for the object name.
   * @param style the style to initialize
   */
  public static void InitIltObjectNameStyle(IlpStyle style) {
    // Opens the batch for the name column settings below.
    style.startChangingStyleValues();
    // The name column is 120 wide and uses the default cell renderer. The trailing comma in the
    // array initializer is legal Java and adds no element.
    style.setLiterals(new Object[] { 
            IlpAttributeKeys.PreferredWidth          , new Integer(120),
            IlpAttributeKeys.UseDefaultCellRenderer  , Boolean.TRUE,
    });
    // The caption and its tooltip come from the ilog.tgo.Name and ilog.tgo.Name_ToolTip keys of
    // the message bundle.
    style.setValueProvider(
        IlpAttributeKeys.CaptionLabelString,
        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Name"),
        true);
    style.setValueProvider(
        IlpAttributeKeys.CaptionToolTipString,
        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Name_ToolTip"),
        true);
    style.endChangingStyleValues();
  }

  /**
   * Initializes the styles for the object's graphic representation icon.
   * Creates style value providers to fetch the icon from the object.
   * @param style the style to initialize
   */
  public static void InitIltObjectGraphicRepresentationStyle(IlpStyle style) {
    // Opens the batch for the graphic representation column.
    style.startChangingStyleValues();
    // The icon column draws with IltObjectDefaultRenderer, is 45 wide, and shows only the icon,
    // with the label hidden.
    style.setLiterals(new Object[] { 
            IlpAttributeKeys.PreferredWidth          , new Integer(45),
            IlpAttributeKeys.GraphicRenderer         , new IltObjectDefaultRenderer(),
            IlpAttributeKeys.HorizontalAlignment     , new Integer(0),
            IlpAttributeKeys.IconVisible             , Boolean.TRUE,
            IlpAttributeKeys.LabelVisible            , Boolean.FALSE,
            IlpAttributeKeys.UseDefaultCellRenderer  , Boolean.TRUE,
    });
    // Computes the icon for each cell from the current context: the graphic view and the
    // represented object are taken from style.getContext(), and IltComponentUtilities builds a
    // small image of that object for that view.
    IlpStyleValueProvider svp = new IlpStyleValueProvider() { 
      public Object getValue(IlpKey key, IlpStyle style) {
        // The context values are passed on as found, with no check here, so the result depends on
        // getTinyImage handling whatever view and object the context holds.
        IlpStyleContext ctx = style.getContext();
        IlpGraphicView view = ctx.getGraphicView();
        IlpRepresentationObject object = ctx.getRepresentationObject();
        return IltComponentUtilities.getSingleton().getTinyImage(view, object);
      }

      // As in the other anonymous providers, the dependent-style and listener methods do nothing.
      public void addDependentStyle(IlpKey key, IlpStyle style) {}

      public String getStringValue() { return null; }

      public void removeDependentStyle(IlpKey key, IlpStyle style) {}

      public void addStyleChangeListener(StyleChangeListener listener) {}

      public void removeStyleChangeListener(StyleChangeListener listener) {}

      public Class getValueType() {
        // Declares Image so the Icon key receives a typed value.
        return Image.class;
      }

    };
    // The icon is computed, while the tooltip below is simply the object name.
    style.setValueProvider(IlpAttributeKeys.Icon, svp, true);
    style.setValueProvider(
        IlpAttributeKeys.ToolTipString,
        new IlpAttributeStyleValueProvider(IltObject.NameAttribute),
        true);
    // The column caption and caption tooltip use the ilog.tgo.Object keys.
    style.setValueProvider(
        IlpAttributeKeys.CaptionLabelString,
        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Object"),
        true);
    style.setValueProvider(
        IlpAttributeKeys.CaptionToolTipString,
        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Object_ToolTip"),
        true);
    // Closes the batch opened at the start of this method.
    style.endChangingStyleValues();
  }

  /**
   * Initializes the styles for the object logical type.
   * @param style the style to initialize
   */
  public static void InitIltObjectLogicalTypeStyle(IlpStyle style) {
    // The logical type column is hidden by default and gets only its captions, with no label or
    // tooltip provider set here.
    style.startChangingStyleValues();
    style.setLiterals(new Object[] { 
            IlpAttributeKeys.Visible                 , Boolean.FALSE,
            IlpAttributeKeys.UseDefaultCellRenderer  , Boolean.TRUE,
    });
    style.setValueProvider(
        IlpAttributeKeys.CaptionLabelString,
        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Logical_Type"),
        true);
    style.setValueProvider(
        IlpAttributeKeys.CaptionToolTipString,
        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Logical_Type_ToolTip"),
        true);
    style.endChangingStyleValues();
  }

  
  /**
   * Initializes the styles for the object 'tiny type' attributes.
   * @param style the style to initialize
   */
  public static void InitIltObjectTinyTypeStyle(IlpStyle style) {
    // The tiny type column is configured the same way as the logical type column: hidden, default
    // renderer, captions from the Tiny_Type keys.
    style.startChangingStyleValues();
    style.setLiterals(new Object[] { 
            IlpAttributeKeys.Visible                 , Boolean.FALSE,
            IlpAttributeKeys.UseDefaultCellRenderer  , Boolean.TRUE,
    });
    style.setValueProvider(
        IlpAttributeKeys.CaptionLabelString,
        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Tiny_Type"),
        true);
    style.setValueProvider(
        IlpAttributeKeys.CaptionToolTipString,
        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Tiny_Type_ToolTip"),
        true);
    style.endChangingStyleValues();
  }

  
  /**
   * Initializes the styles for the object's user-defined state.
   * @param style the style to initialize
   */
  public static void InitIltObjectObjectStateStyle(IlpStyle style) {
    // The object state column is hidden by default and carries only its captions.
    style.startChangingStyleValues();
    style.setLiterals(new Object[] { 
            IlpAttributeKeys.UseDefaultCellRenderer  , Boolean.TRUE,
            IlpAttributeKeys.Visible                 , Boolean.FALSE, // by default, don't show this column
    });
    style.setValueProvider(
        IlpAttributeKeys.CaptionLabelString,
        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Object_State"),
        true);
    style.setValueProvider(
        IlpAttributeKeys.CaptionToolTipString,
        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Object_State_ToolTip"),
        true);
    style.endChangingStyleValues();
  }

  


  /**
   * Initializes the styles for the object "position".
   * @param style the style to initialize
   */
  public static void InitIltObjectPositionStyle(IlpStyle style) {
    // The position column is hidden, 55 wide, and uses the default renderer with captions from the
    // Position keys.
    style.startChangingStyleValues();
    style.setLiterals(new Object[] { 
            IlpAttributeKeys.Visible                 , Boolean.FALSE,
            IlpAttributeKeys.PreferredWidth          , new Integer(55),
            IlpAttributeKeys.UseDefaultCellRenderer  , Boolean.TRUE,
    });
    style.setValueProvider(
        IlpAttributeKeys.CaptionLabelString,
        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Position"),
        true);
    style.setValueProvider(
        IlpAttributeKeys.CaptionToolTipString,
        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Position_ToolTip"),
        true);
    style.endChangingStyleValues();
  }

  /**
   * Initializes the styles for the object primary state attribute.
   * @param style the style to initialize
   */
  public static void InitIltObjectPrimaryStateStyle(IlpStyle style) {
    // The primary state column is 150 wide.
    style.startChangingStyleValues();
    style.setLiterals(new Object[] { 
            IlpAttributeKeys.PreferredWidth          , new Integer(150),
            IlpAttributeKeys.UseDefaultCellRenderer  , Boolean.TRUE,
    });
    style.setValueProvider(
        IlpAttributeKeys.CaptionLabelString,
        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Primary_State"),
        true);
    style.setValueProvider(
        IlpAttributeKeys.CaptionToolTipString,
        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Primary_State_ToolTip"),
        true);
    // The label text is computed by IltPrimaryStateLabelStyleValueProvider instead of being taken
    // from the raw attribute.
    style.setValueProvider(IlpAttributeKeys.LabelString, new IltPrimaryStateLabelStyleValueProvider(), true);
    style.endChangingStyleValues();
  }

  /**
   * Initializes the styles for the object secondary states attribute.
   * @param style the style to initialize
   */
  public static void InitIltObjectSecondaryStatesStyle(IlpStyle style) {
    // The secondary states column is 200 wide.
    style.startChangingStyleValues();
    style.setLiterals(new Object[] { 
            IlpAttributeKeys.PreferredWidth          , new Integer(200),
            IlpAttributeKeys.UseDefaultCellRenderer  , Boolean.TRUE,
    });
    // IltSecondaryStateLabelStyleValueProvider builds the label text for the secondary states.
    style.setValueProvider(IlpAttributeKeys.LabelString, new IltSecondaryStateLabelStyleValueProvider(), true);
    
    style.setValueProvider(
        IlpAttributeKeys.CaptionLabelString,
        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Secondary_States"),
        true);
    style.setValueProvider(
        IlpAttributeKeys.CaptionToolTipString,
        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Secondary_States_ToolTip"),
        true);
    style.endChangingStyleValues();
  }

  
  /**
   * Initializes the styles for the object new alarm count (all new alarms).
   * @param style the style to initialize
   */
  public static void InitIltObjectNewAlarmCountStyle(IlpStyle style) {
    // Configures the new alarm count column. The graphic renderer, the tooltip, the label and the
    // icon are all built with the argument pair (0, 0). The cell background follows the highest
    // new alarm severity. applyAlarmCountStyles finally links the severity colors and texts to the
    // object's own style.
    style.startChangingStyleValues();
    // AlarmCountOuterBorderColor is null here, whereas the total alarm count column computes that
    // border from the highest overall severity.
    style.setLiterals(new Object[] { 
            IlpAttributeKeys.PreferredWidth          , new Integer(80),
            IlpAttributeKeys.HorizontalAlignment     , new Integer(0),
            IlpAttributeKeys.GraphicExpandsInCell    , Boolean.TRUE,       
            IlpAttributeKeys.LabelInsets             , new Integer(0),
            IlpAttributeKeys.LabelFont               , IltrFont.AlarmText,
            IlpGraphic.AlarmCountOuterBorderColor    , null,
            IltObject.AlarmSeverityColorMap          , getSeverityColorMap(),
            IlpAttributeKeys.GraphicRenderer         , new IltAlarmCountLabelGraphicRenderer(0, 0),
    });        

    // The tooltip provider takes the same (0, 0) arguments as the renderer and label, so all three
    // describe the same count.
    style.setValueProvider(IlpAttributeKeys.ToolTipString, 
                           new IltAlarmCountToolTipStyleValueProvider(0, 0), 
                           true);
    
    // The captions come from the ilog.tgo.Alarm_NewAlarms keys.
    style.setValueProvider(
        IlpAttributeKeys.CaptionLabelString,
        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm_NewAlarms"),
        true);
    style.setValueProvider(
        IlpAttributeKeys.CaptionToolTipString,
        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm_NewAlarms_ToolTip"),
        true);

    // the background color of the cell also changes depending on the highest new alarm severity
    IlpAttributeStyleValueProvider maxSevProvider = 
        new IlpAttributeStyleValueProvider(IltObject.NewAlarmHighestSeverityAttribute);    
    // Maps NewAlarmHighestSeverity through whatever map the AlarmSeverityColorMap key holds; the
    // map literal set above is the shared severity color map. The same mapper feeds two providers
    // below.
    IlpStyleValueMapper map = new IlpStyleValueMapper(
        maxSevProvider, 
        IltObject.AlarmSeverityColorMap, 
        Object.class);
    // The cell background wraps the mapper in IltCellLabelBackgroundStyleValueProvider.
    style.setValueProvider(IlpAttributeKeys.LabelBackgroundColor, new IltCellLabelBackgroundStyleValueProvider(map), true);

    // the alarm count label background follows the same severity color
    IlpObjectStyleValueModifier objectStyleValueModifier = new IlpObjectStyleValueModifier(map, Color.class);
    // The count label background, by contrast, is a plain Color conversion of the same mapped
    // value.
    style.setValueProvider(IlpGraphic.AlarmCountLabelBackgroundColor, objectStyleValueModifier, true);
    
    // The label and icon use (0, 0), matching the renderer and the tooltip.
    style.setValueProvider(IlpAttributeKeys.LabelString, new IltAlarmCountLabelStyleValueProvider(0, 0), true);
    style.setValueProvider(IlpAttributeKeys.Icon, new IltAlarmCountIconStyleValueProvider(0, 0), true);

    // Called before this method's endChangingStyleValues, so the remote severity links are set
    // while the outer batch is still open.
    applyAlarmCountStyles(style);    
    style.endChangingStyleValues();
  }

  /**
   * Initializes the styles for the object new alarm count number.
   * @param style the style to initialize
   */
  public static void InitIltObjectNewAlarmCountNumberStyle(IlpStyle style) {
    // Number-only variant of the new alarm count column. It is hidden by default, uses the default
    // cell renderer instead of the count graphic, keeps the tooltip arguments (0, 0), and takes
    // its background from the highest new alarm severity.
    style.startChangingStyleValues();
    style.setLiterals(new Object[] { 
            IlpAttributeKeys.Visible                 , Boolean.FALSE,
            IlpAttributeKeys.PreferredWidth          , new Integer(50),
            IlpAttributeKeys.HorizontalAlignment     , new Integer(0),
            IlpAttributeKeys.UseDefaultCellRenderer  , Boolean.TRUE,   
            IlpAttributeKeys.LabelInsets             , new Integer(0),
            IlpAttributeKeys.LabelFont               , IltrFont.AlarmText,
            IltObject.AlarmSeverityColorMap          , getSeverityColorMap(),
    });      
    
    // Uses the same (0, 0) tooltip as the graphic new alarm count column.
    style.setValueProvider(IlpAttributeKeys.ToolTipString, 
                           new IltAlarmCountToolTipStyleValueProvider(0, 0), 
                           true);
    
    style.setValueProvider(
        IlpAttributeKeys.CaptionLabelString,
        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.New_Alarm_Count_Number"),
        true);
    style.setValueProvider(
        IlpAttributeKeys.CaptionToolTipString,
        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.New_Alarm_Count_Number_ToolTip"),
        true);
    
    // the background color of the cell also changes depending on the highest new alarm severity
    IlpAttributeStyleValueProvider maxSevProvider = 
        new IlpAttributeStyleValueProvider(IltObject.NewAlarmHighestSeverityAttribute);    
    // Maps the highest new alarm severity through the AlarmSeverityColorMap key, which this style
    // sets to the shared map above.
    IlpStyleValueMapper map = new IlpStyleValueMapper(
        maxSevProvider, 
        IltObject.AlarmSeverityColorMap, 
        Object.class);
    // The cell background goes through IltCellLabelBackgroundStyleValueProvider, as in the graphic
    // column.
    style.setValueProvider(IlpAttributeKeys.LabelBackgroundColor, new IltCellLabelBackgroundStyleValueProvider(map), true);
    style.endChangingStyleValues();
  }

  /**
   * Initializes the styles for the object new alarm count highest severity.
   * @param style the style to initialize
   */
  public static void InitIltObjectNewAlarmHighestSeverityStyle(IlpStyle style) {
    // Shows the highest new alarm severity as text. IlpLabelStyleValueProvider supplies the label,
    // the tooltip key is derived from the severity, and the background is the severity's color.
    style.startChangingStyleValues();
    style.setLiterals(new Object[] { 
        IlpAttributeKeys.HorizontalAlignment     , new Integer(0),     
        IlpAttributeKeys.PreferredWidth          , new Integer(85),
        IlpAttributeKeys.UseDefaultCellRenderer  , Boolean.TRUE,
        IlpAttributeKeys.Visible                 , Boolean.FALSE,
    });      
    style.setValueProvider(
        IlpAttributeKeys.CaptionLabelString,
        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.New_Alarm_Highest_Severity"),
        true);
    style.setValueProvider(
        IlpAttributeKeys.CaptionToolTipString,
        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.New_Alarm_Highest_Severity_ToolTip"),
        true);
    // The label text comes from IlpLabelStyleValueProvider.
    style.setValueProvider(IlpAttributeKeys.LabelString, new IlpLabelStyleValueProvider(), true);
    
    IlpAttributeStyleValueProvider avp = new IlpAttributeStyleValueProvider(IltObject.NewAlarmHighestSeverityAttribute);
    // The resource getter takes the pattern ilog.tgo.Alarm_{0}_ToolTip and the second key
    // ilog.tgo.Alarm_NoNewAlarms_ToolTip. The other highest-severity columns pass the same kind of
    // pattern with their own no-alarm key.
    IlpStyleValueResourceGetter svrg = new IlpStyleValueResourceGetter(avp,
                                                                       "ilog.tgo.messages.JTGOMessages", 
                                                                       String.class, 
                                                                       "ilog.tgo.Alarm_{0}_ToolTip",
                                                                       "ilog.tgo.Alarm_NoNewAlarms_ToolTip");
    style.setValueProvider(IlpAttributeKeys.ToolTipString, svrg, true);   
    
    // the background color of the cell changes depending on the new alarm severity
    IlpAttributeStyleValueProvider maxSevProvider = 
        new IlpAttributeStyleValueProvider(IltObject.NewAlarmHighestSeverityAttribute);    
    // This style sets no AlarmSeverityColorMap literal, so the map comes from wherever the style
    // finds that key.
    IlpStyleValueMapper map = new IlpStyleValueMapper(
        maxSevProvider, 
        IltObject.AlarmSeverityColorMap, 
        Object.class);
    
    // Here the label background is a plain Color conversion, unlike the count columns, which wrap
    // the mapper in IltCellLabelBackgroundStyleValueProvider.
    IlpObjectStyleValueModifier objectStyleValueModifier = new IlpObjectStyleValueModifier(map, Color.class);
    style.setValueProvider(IlpAttributeKeys.LabelBackgroundColor, objectStyleValueModifier, true);    
    style.endChangingStyleValues();
  }

  /**
   * Initializes the styles for the object alarm count attribute (this tells how many active alarms there are
   * and their severity).
   * Creates custom style value providers to compute a label from the object.
   * @param style the style to initialize
   */
  public static void InitIltObjectAlarmCountStyle(IlpStyle style) {
    // Configures the total alarm count column with the argument pair (2, 0) for its renderer,
    // tooltip, label and icon. Its background follows the highest new alarm severity, while its
    // outer border follows the highest severity over all alarms.
    style.startChangingStyleValues();
    style.setLiterals(new Object[] { 
            IlpAttributeKeys.HorizontalAlignment     , new Integer(0),
            IlpAttributeKeys.GraphicExpandsInCell    , Boolean.TRUE,
            IlpAttributeKeys.PreferredWidth          , new Integer(66),    
            IltObject.AlarmSeverityColorMap          , getSeverityColorMap(),
            IlpAttributeKeys.GraphicRenderer         , new IltAlarmCountLabelGraphicRenderer(2, 0),
            IlpAttributeKeys.LabelInsets             , new Integer(0),
            IlpAttributeKeys.LabelFont               , IltrFont.AlarmText,
    });      
    // The tooltip uses (2, 0), the same pair as the renderer set in the literals.
    style.setValueProvider(IlpAttributeKeys.ToolTipString, 
                           new IltAlarmCountToolTipStyleValueProvider(2, 0), 
                           true);
    
    style.setValueProvider(
        IlpAttributeKeys.CaptionLabelString,
        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm_Count"),
        true);
    style.setValueProvider(
        IlpAttributeKeys.CaptionToolTipString,
        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm_Count_ToolTip"),
        true);

    // the background color of the cell also changes depending on the highest new alarm severity
    IlpAttributeStyleValueProvider maxSevProvider = 
        new IlpAttributeStyleValueProvider(IltObject.NewAlarmHighestSeverityAttribute);    
    // The background mapper reads NewAlarmHighestSeverity, so the cell fill reflects new alarms
    // only.
    IlpStyleValueMapper map = new IlpStyleValueMapper(
        maxSevProvider, 
        IltObject.AlarmSeverityColorMap, 
        Object.class);
    // The cell background wraps the mapper in IltCellLabelBackgroundStyleValueProvider, as in the
    // new alarm count column.
    style.setValueProvider(IlpAttributeKeys.LabelBackgroundColor, new IltCellLabelBackgroundStyleValueProvider(map), true);

    // the alarm count label background follows the same severity color
    IlpObjectStyleValueModifier objectStyleValueModifier = new IlpObjectStyleValueModifier(map, Color.class);
    // The count label background is a plain Color conversion of the same mapped value.
    style.setValueProvider(IlpGraphic.AlarmCountLabelBackgroundColor, objectStyleValueModifier, true);

    // the border color of the cell also changes depending on the highest overall alarm severity
    IlpAttributeStyleValueProvider maxSevProvider2 = 
        new IlpAttributeStyleValueProvider(IltObject.AlarmHighestSeverityAttribute);    
    // A second mapper over AlarmHighestSeverity drives the outer border, so the border and the
    // fill can show different severities.
    IlpStyleValueMapper map2 = new IlpStyleValueMapper(
        maxSevProvider2, 
        IltObject.AlarmSeverityColorMap, 
        Object.class);
    // The border value is converted to Color before it is installed on AlarmCountOuterBorderColor.
    IlpObjectStyleValueModifier objectStyleValueModifier2 = new IlpObjectStyleValueModifier(map2, Color.class);
    style.setValueProvider(IlpGraphic.AlarmCountOuterBorderColor, objectStyleValueModifier2, true);
    
    // The label and icon use (2, 0), matching the renderer and the tooltip.
    style.setValueProvider(IlpAttributeKeys.LabelString, new IltAlarmCountLabelStyleValueProvider(2, 0), true);
    style.setValueProvider(IlpAttributeKeys.Icon, new IltAlarmCountIconStyleValueProvider(2, 0), true);

    // Links the severity colors and texts to the object style before the batch closes.
    applyAlarmCountStyles(style);
    style.endChangingStyleValues();
  }

  /**
   * Initializes the styles for the object alarm count number.
   * @param style the style to initialize
   */
  public static void InitIltObjectAlarmCountNumberStyle(IlpStyle style) {
    // Number-only variant of the total alarm count column: it is hidden by default, uses the
    // default renderer, and keeps the tooltip arguments (2, 0).
    style.startChangingStyleValues();
    style.setLiterals(new Object[] { 
        IlpAttributeKeys.Visible                 , Boolean.FALSE,
        IlpAttributeKeys.HorizontalAlignment     , new Integer(0),
        IlpAttributeKeys.PreferredWidth          , new Integer(50),
        IltObject.AlarmSeverityColorMap          , getSeverityColorMap(),
        IlpAttributeKeys.UseDefaultCellRenderer  , Boolean.TRUE,   
        IlpAttributeKeys.LabelInsets             , new Integer(0),
        IlpAttributeKeys.LabelFont               , IltrFont.AlarmText,        
    });   
    style.setValueProvider(IlpAttributeKeys.ToolTipString, 
                           new IltAlarmCountToolTipStyleValueProvider(2, 0), 
                           true);
    style.setValueProvider(
        IlpAttributeKeys.CaptionLabelString,
        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm_Count_Number"),
        true);
    style.setValueProvider(
        IlpAttributeKeys.CaptionToolTipString,
        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm_Count_Number_ToolTip"),
        true);

    // the background color of the cell also changes depending on the highest alarm severity
    IlpAttributeStyleValueProvider maxSevProvider = 
        new IlpAttributeStyleValueProvider(IltObject.AlarmHighestSeverityAttribute);    
    // Unlike the graphic column's fill, the background here follows AlarmHighestSeverity, the
    // highest severity over all alarms.
    IlpStyleValueMapper map = new IlpStyleValueMapper(
        maxSevProvider, 
        IltObject.AlarmSeverityColorMap, 
        Object.class);
    // The cell background wraps the mapper in IltCellLabelBackgroundStyleValueProvider.
    style.setValueProvider(IlpAttributeKeys.LabelBackgroundColor, new IltCellLabelBackgroundStyleValueProvider(map), true);
    style.endChangingStyleValues();
  }

  private static final int ONE_HUNDRED = 100;

  /**
   * Initialization of the cell style for 'Alarm Highest Severity'
   * 
   * @param cellAlarmHighestSeverityStyle
   */
  public static void InitIltObjectAlarmHighestSeverityStyle(
    IlpStyle cellAlarmHighestSeverityStyle) {
    // Configures the highest-severity column: hidden by default and 65 wide, with a text label, a
    // severity-based tooltip and a severity-colored background.
    cellAlarmHighestSeverityStyle.startChangingStyleValues();
    cellAlarmHighestSeverityStyle.setLiterals(new Object[] {
      IlpAttributeKeys.HorizontalAlignment, new Integer(0),
      IlpAttributeKeys.PreferredWidth, new Integer(65),
      IlpAttributeKeys.UseDefaultCellRenderer, Boolean.TRUE,
      IlpAttributeKeys.Visible, Boolean.FALSE,
    });
    // The caption comes from the ilog.tgo.Alarm_Highest_Severity key.
    cellAlarmHighestSeverityStyle.setValueProvider(
      IlpAttributeKeys.CaptionLabelString,
      new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages",
                                        "ilog.tgo.Alarm_Highest_Severity"),
      true);
    cellAlarmHighestSeverityStyle.setValueProvider(
      IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages",
                                        "ilog.tgo.Alarm_Highest_Severity_ToolTip"),
      true);
    // IlpLabelStyleValueProvider supplies the label text.
    cellAlarmHighestSeverityStyle.setValueProvider(
      IlpAttributeKeys.LabelString, new IlpLabelStyleValueProvider(), true);

    // The variable is reassigned to each wrapper in turn, so after the next statement it holds the
    // resource getter rather than the raw attribute provider.
    IlpStyleValueProvider toolTipStyleValueProvider = new IlpAttributeStyleValueProvider(
      IltObject.AlarmHighestSeverityAttribute);
    // The tooltip key is built from the ilog.tgo.Alarm_{0}_ToolTip pattern, and
    // ilog.tgo.Alarm_NoAlarms_ToolTip is passed as the second key.
    toolTipStyleValueProvider = new IlpStyleValueResourceGetter(
      toolTipStyleValueProvider,
      "ilog.tgo.messages.JTGOMessages",
      String.class,
      "ilog.tgo.Alarm_{0}_ToolTip",
      "ilog.tgo.Alarm_NoAlarms_ToolTip");
    cellAlarmHighestSeverityStyle.setValueProvider(
      IlpAttributeKeys.ToolTipString, toolTipStyleValueProvider, true);

    // The chain reads the attribute, maps it through the AlarmSeverityColorMap key and converts
    // the result to Color, each step wrapping the one before it.
    IlpStyleValueProvider labelBackgroundColorStyleValueProvider = new IlpAttributeStyleValueProvider(
      IltObject.AlarmHighestSeverityAttribute);
    labelBackgroundColorStyleValueProvider = new IlpStyleValueMapper(
      labelBackgroundColorStyleValueProvider,
      IltObject.AlarmSeverityColorMap,
      Object.class);
    labelBackgroundColorStyleValueProvider = new IlpObjectStyleValueModifier(
      labelBackgroundColorStyleValueProvider, Color.class);
    // Installs the outermost wrapper as the label background; the inner steps are reached only
    // through it.
    cellAlarmHighestSeverityStyle.setValueProvider(
      IlpAttributeKeys.LabelBackgroundColor,
      labelBackgroundColorStyleValueProvider, true);
    cellAlarmHighestSeverityStyle.endChangingStyleValues();
  }

  /**
   * Initialization of the cell style for 'Acknowledged Alarm Highest Severity'
   * 
   * @param ackCellAlarmHighestSeverityStyle
   */
  public static void InitIltObjectAckAlarmHighestSeverityStyle(
    IlpStyle ackCellAlarmHighestSeverityStyle) {
    // Acknowledged variant of the highest-severity column, 85 wide and hidden, reading
    // AckAlarmHighestSeverityAttribute throughout.
    ackCellAlarmHighestSeverityStyle.startChangingStyleValues();
    ackCellAlarmHighestSeverityStyle.setLiterals(new Object[] {
      IlpAttributeKeys.HorizontalAlignment, new Integer(0),
      IlpAttributeKeys.UseDefaultCellRenderer, Boolean.TRUE,
      IlpAttributeKeys.PreferredWidth, new Integer(85),
      IlpAttributeKeys.Visible, Boolean.FALSE,
    });
    ackCellAlarmHighestSeverityStyle.setValueProvider(
      IlpAttributeKeys.CaptionLabelString,
      new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages",
                                        "ilog.tgo.Ack_Alarm_Highest_Severity"),
      true);
    ackCellAlarmHighestSeverityStyle.setValueProvider(
      IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages",
                                        "ilog.tgo.Ack_Alarm_Highest_Severity_ToolTip"),
      true);
    // IlpLabelStyleValueProvider supplies the label text, as in the unacknowledged column.
    ackCellAlarmHighestSeverityStyle.setValueProvider(
      IlpAttributeKeys.LabelString, new IlpLabelStyleValueProvider(), true);

    IlpStyleValueProvider toolTipStyleValueProvider = new IlpAttributeStyleValueProvider(
      IltObject.AckAlarmHighestSeverityAttribute);
    // Shares the ilog.tgo.Alarm_{0}_ToolTip pattern with the other alarm columns, but passes
    // ilog.tgo.Alarm_NoAckAlarms_ToolTip as the second key.
    toolTipStyleValueProvider = new IlpStyleValueResourceGetter(
      toolTipStyleValueProvider,
      "ilog.tgo.messages.JTGOMessages",
      String.class,
      "ilog.tgo.Alarm_{0}_ToolTip",
      "ilog.tgo.Alarm_NoAckAlarms_ToolTip");
    ackCellAlarmHighestSeverityStyle.setValueProvider(
      IlpAttributeKeys.ToolTipString, toolTipStyleValueProvider, true);

    // The background chain has the same three steps as the unacknowledged column, but starts from
    // the acknowledged attribute.
    IlpStyleValueProvider labelBackgroundColorStyleValueProvider = new IlpAttributeStyleValueProvider(
      IltObject.AckAlarmHighestSeverityAttribute);
    labelBackgroundColorStyleValueProvider = new IlpStyleValueMapper(
      labelBackgroundColorStyleValueProvider,
      IltObject.AlarmSeverityColorMap,
      Object.class);
    labelBackgroundColorStyleValueProvider = new IlpObjectStyleValueModifier(
      labelBackgroundColorStyleValueProvider, Color.class);
    ackCellAlarmHighestSeverityStyle.setValueProvider(
      IlpAttributeKeys.LabelBackgroundColor,
      labelBackgroundColorStyleValueProvider, true);
    ackCellAlarmHighestSeverityStyle.endChangingStyleValues();
  }

  /**
   * Initialization of the cell style for 'New Impact Alarm Count'
   * 
   * @param newImpactCellAlarmCountStyle
   */
  public static void InitIltObjectNewImpactAlarmCountStyle(
    IlpStyle newImpactCellAlarmCountStyle) {
    // Configures the new impact alarm count column, hidden by default, with the argument pair (0,
    // 1) for the renderer, tooltip, label and icon. Its outer border literal is null.
    newImpactCellAlarmCountStyle.startChangingStyleValues();
    // The literal array lists keys and values on separate lines but still alternates key and
    // value.
    newImpactCellAlarmCountStyle.setLiterals(new Object[] {
      IlpAttributeKeys.Visible,
      Boolean.FALSE,
      IlpAttributeKeys.PreferredWidth,
      new Integer(136),
      IlpAttributeKeys.HorizontalAlignment,
      new Integer(0),
      IlpAttributeKeys.GraphicExpandsInCell,
      Boolean.TRUE,
      IlpAttributeKeys.LabelInsets,
      new Integer(0),
      IlpAttributeKeys.LabelFont,
      IltrFont.AlarmText,
      IlpGraphic.AlarmCountOuterBorderColor,
      null,
      IltObject.AlarmSeverityColorMap,
      getSeverityColorMap(),
      IlpAttributeKeys.GraphicRenderer,
      new IltAlarmCountLabelGraphicRenderer(0, 1),
    });
    // The tooltip uses (0, 1), matching the renderer in the literals.
    newImpactCellAlarmCountStyle.setValueProvider(
      IlpAttributeKeys.ToolTipString,
      new IltAlarmCountToolTipStyleValueProvider(0, 1),
      true);
    newImpactCellAlarmCountStyle.setValueProvider(
      IlpAttributeKeys.CaptionLabelString,
      new IlpResourceStyleValueProvider(
                                        "ilog.tgo.messages.JTGOMessages",
                                        "ilog.tgo.Alarm_NewImpactAlarms"), true);
    newImpactCellAlarmCountStyle.setValueProvider(
      IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider(
                                        "ilog.tgo.messages.JTGOMessages",
                                        "ilog.tgo.Alarm_NewImpactAlarms_ToolTip"),
      true);

    // The mapper reads NewImpactAlarmHighestSeverityAttribute, so both backgrounds follow the
    // highest new impact severity.
    IlpStyleValueProvider labelRendererBackgroundColorStyleValueProvider = new IlpAttributeStyleValueProvider(
      IltObject.NewImpactAlarmHighestSeverityAttribute);
    labelRendererBackgroundColorStyleValueProvider = new IlpStyleValueMapper(
      labelRendererBackgroundColorStyleValueProvider,
      IltObject.AlarmSeverityColorMap,
      Object.class);
    // The cell background wraps the current mapper in IltCellLabelBackgroundStyleValueProvider.
    newImpactCellAlarmCountStyle
      .setValueProvider(
        IlpAttributeKeys.LabelBackgroundColor,
        new IltCellLabelBackgroundStyleValueProvider(
                                                     labelRendererBackgroundColorStyleValueProvider),
        true);
    // The variable is then reassigned to a Color modifier around the same mapper, so after this
    // line it no longer refers to the bare mapper.
    labelRendererBackgroundColorStyleValueProvider = new IlpObjectStyleValueModifier(
      labelRendererBackgroundColorStyleValueProvider, Color.class);
    newImpactCellAlarmCountStyle.setValueProvider(
      IlpGraphic.AlarmCountLabelBackgroundColor,
      labelRendererBackgroundColorStyleValueProvider,
      true);

    // The label and icon use (0, 1), matching the tooltip and the renderer.
    newImpactCellAlarmCountStyle.setValueProvider(
      IlpAttributeKeys.LabelString,
      new IltAlarmCountLabelStyleValueProvider(0, 1),
      true);
    newImpactCellAlarmCountStyle.setValueProvider(
      IlpAttributeKeys.Icon,
      new IltAlarmCountIconStyleValueProvider(0, 1),
      true);
    newImpactCellAlarmCountStyle.endChangingStyleValues();
  }

  /**
   * Initialization of the cell style for 'New Impact Alarm Count Number'
   * 
   * @param newImpactCellAlarmCountNumberStyle
   */
  public static void InitIltObjectNewImpactAlarmCountNumberStyle(
    IlpStyle newImpactCellAlarmCountNumberStyle) {
    // Number-only variant of the new impact count: hidden, default renderer, tooltip (0, 1), and a
    // background from the highest new impact severity.
    newImpactCellAlarmCountNumberStyle.startChangingStyleValues();
    newImpactCellAlarmCountNumberStyle.setLiterals(new Object[] {
      IlpAttributeKeys.Visible,
      Boolean.FALSE,
      IlpAttributeKeys.PreferredWidth,
      new Integer(50),
      IlpAttributeKeys.HorizontalAlignment,
      new Integer(0),
      IlpAttributeKeys.LabelInsets,
      new Integer(0),
      IlpAttributeKeys.LabelFont,
      IltrFont.AlarmText,
      IlpAttributeKeys.UseDefaultCellRenderer,
      Boolean.TRUE,
      IltObject.AlarmSeverityColorMap,
      getSeverityColorMap(),
    });
    newImpactCellAlarmCountNumberStyle
      .setValueProvider(
        IlpAttributeKeys.ToolTipString,
        new IltAlarmCountToolTipStyleValueProvider(0, 1),
        true);
    newImpactCellAlarmCountNumberStyle.setValueProvider(
      IlpAttributeKeys.CaptionLabelString,
      new IlpResourceStyleValueProvider(
                                        "ilog.tgo.messages.JTGOMessages",
                                        "ilog.tgo.New_Impact_Alarm_Count_Number"),
      true);
    newImpactCellAlarmCountNumberStyle
      .setValueProvider(
        IlpAttributeKeys.CaptionToolTipString,
        new IlpResourceStyleValueProvider(
                                          "ilog.tgo.messages.JTGOMessages",
                                          "ilog.tgo.New_Impact_Alarm_Count_Number_ToolTip"),
        true);

    // Maps NewImpactAlarmHighestSeverityAttribute through the AlarmSeverityColorMap key.
    IlpStyleValueProvider labelRendererBackgroundColorStyleValueProvider = new IlpAttributeStyleValueProvider(
      IltObject.NewImpactAlarmHighestSeverityAttribute);
    labelRendererBackgroundColorStyleValueProvider = new IlpStyleValueMapper(
      labelRendererBackgroundColorStyleValueProvider,
      IltObject.AlarmSeverityColorMap,
      Object.class);
    // Only the cell background is set from the mapper; this column has no count graphic whose
    // label background would need it.
    newImpactCellAlarmCountNumberStyle
      .setValueProvider(
        IlpAttributeKeys.LabelBackgroundColor,
        new IltCellLabelBackgroundStyleValueProvider(
                                                     labelRendererBackgroundColorStyleValueProvider),
        true);
    newImpactCellAlarmCountNumberStyle.endChangingStyleValues();
  }

  /**
   * Initialization of the cell style for 'New Impact Alarms Highest Severity'
   * 
   * @param newImpactAlarmsCellAlarmHighestSeverityStyle
   */
  public static void InitIltObjectNewImpactAlarmHighestSeverityStyle(
    IlpStyle newImpactAlarmsCellAlarmHighestSeverityStyle) {
    // The new impact highest-severity column is 115 wide and hidden, and reads
    // NewImpactAlarmHighestSeverityAttribute for its tooltip and background.
    newImpactAlarmsCellAlarmHighestSeverityStyle.startChangingStyleValues();
    newImpactAlarmsCellAlarmHighestSeverityStyle.setLiterals(new Object[] {
      IlpAttributeKeys.HorizontalAlignment, new Integer(0),
      IlpAttributeKeys.PreferredWidth, new Integer(115),
      IlpAttributeKeys.UseDefaultCellRenderer, Boolean.TRUE,
      IlpAttributeKeys.Visible, Boolean.FALSE,
    });
    newImpactAlarmsCellAlarmHighestSeverityStyle
      .setValueProvider(
        IlpAttributeKeys.CaptionLabelString,
        new IlpResourceStyleValueProvider(
                                          "ilog.tgo.messages.JTGOMessages",
                                          "ilog.tgo.New_Impact_Alarm_Highest_Severity"),
        true);
    newImpactAlarmsCellAlarmHighestSeverityStyle
      .setValueProvider(
        IlpAttributeKeys.CaptionToolTipString,
        new IlpResourceStyleValueProvider(
                                          "ilog.tgo.messages.JTGOMessages",
                                          "ilog.tgo.New_Impact_Alarm_Highest_Severity_ToolTip"),
        true);
    // IlpLabelStyleValueProvider supplies the label text.
    newImpactAlarmsCellAlarmHighestSeverityStyle.setValueProvider(
      IlpAttributeKeys.LabelString, new IlpLabelStyleValueProvider(), true);

    IlpStyleValueProvider toolTipStyleValueProvider = new IlpAttributeStyleValueProvider(
      IltObject.NewImpactAlarmHighestSeverityAttribute);
    // Impact columns use the ilog.tgo.ImpactAlarm_{0}_ToolTip pattern instead of the Alarm one,
    // here with ilog.tgo.ImpactAlarm_NoNewAlarms_ToolTip as the second key.
    toolTipStyleValueProvider = new IlpStyleValueResourceGetter(
      toolTipStyleValueProvider,
      "ilog.tgo.messages.JTGOMessages",
      String.class,
      "ilog.tgo.ImpactAlarm_{0}_ToolTip",
      "ilog.tgo.ImpactAlarm_NoNewAlarms_ToolTip");

    newImpactAlarmsCellAlarmHighestSeverityStyle.setValueProvider(
      IlpAttributeKeys.ToolTipString, toolTipStyleValueProvider, true);

    // The background chain is the same as in the other highest-severity columns: attribute, mapper
    // through the AlarmSeverityColorMap key, then conversion to Color.
    IlpStyleValueProvider labelBackgroundColorStyleValueProvider = new IlpAttributeStyleValueProvider(
      IltObject.NewImpactAlarmHighestSeverityAttribute);
    labelBackgroundColorStyleValueProvider = new IlpStyleValueMapper(
      labelBackgroundColorStyleValueProvider,
      IltObject.AlarmSeverityColorMap,
      Object.class);
    labelBackgroundColorStyleValueProvider = new IlpObjectStyleValueModifier(
      labelBackgroundColorStyleValueProvider, Color.class);
    newImpactAlarmsCellAlarmHighestSeverityStyle.setValueProvider(
      IlpAttributeKeys.LabelBackgroundColor,
      labelBackgroundColorStyleValueProvider, true);
    newImpactAlarmsCellAlarmHighestSeverityStyle.endChangingStyleValues();
  }

  /**
   * Initialization of the cell style for 'Acknowledged Impact Alarm Highest Severity'
   * 
   * @param ackImpactAlarmsCellAlarmHighestSeverityStyle
   */
  public static void InitIltObjectAckImpactAlarmHighestSeverityStyle(
    IlpStyle ackImpactAlarmsCellAlarmHighestSeverityStyle) {
    // The acknowledged impact highest-severity column reads AckImpactAlarmHighestSeverityAttribute
    // and is 115 wide and hidden.
    ackImpactAlarmsCellAlarmHighestSeverityStyle.startChangingStyleValues();
    ackImpactAlarmsCellAlarmHighestSeverityStyle.setLiterals(new Object[] {
      IlpAttributeKeys.UseDefaultCellRenderer, Boolean.TRUE,
      IlpAttributeKeys.HorizontalAlignment, new Integer(0),
      IlpAttributeKeys.PreferredWidth, new Integer(115),
      IlpAttributeKeys.Visible, Boolean.FALSE,
    });
    ackImpactAlarmsCellAlarmHighestSeverityStyle.setValueProvider(
      IlpAttributeKeys.CaptionLabelString,
      new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages",
                                        "ilog.tgo.Ack_Impact_Alarm_Highest_Severity"),
      true);
    ackImpactAlarmsCellAlarmHighestSeverityStyle.setValueProvider(
      IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages",
                                        "ilog.tgo.Ack_Impact_Alarm_Highest_Severity_ToolTip"),
      true);
    ackImpactAlarmsCellAlarmHighestSeverityStyle.setValueProvider(
      IlpAttributeKeys.LabelString, new IlpLabelStyleValueProvider(), true);
    IlpStyleValueProvider toolTipStyleValueProvider = new IlpAttributeStyleValueProvider(
      IltObject.AckImpactAlarmHighestSeverityAttribute);
    // The tooltip uses the impact pattern with ilog.tgo.ImpactAlarm_NoAckAlarms_ToolTip as the
    // second key.
    toolTipStyleValueProvider = new IlpStyleValueResourceGetter(
      toolTipStyleValueProvider,
      "ilog.tgo.messages.JTGOMessages",
      String.class,
      "ilog.tgo.ImpactAlarm_{0}_ToolTip",
      "ilog.tgo.ImpactAlarm_NoAckAlarms_ToolTip");
    ackImpactAlarmsCellAlarmHighestSeverityStyle.setValueProvider(
      IlpAttributeKeys.ToolTipString, toolTipStyleValueProvider, true);
    // The background follows the acknowledged impact severity through the same three-step chain.
    IlpStyleValueProvider labelBackgroundColorStyleValueProvider = new IlpAttributeStyleValueProvider(
      IltObject.AckImpactAlarmHighestSeverityAttribute);
    labelBackgroundColorStyleValueProvider = new IlpStyleValueMapper(
      labelBackgroundColorStyleValueProvider,
      IltObject.AlarmSeverityColorMap,
      Object.class);
    labelBackgroundColorStyleValueProvider = new IlpObjectStyleValueModifier(
      labelBackgroundColorStyleValueProvider, Color.class);
    ackImpactAlarmsCellAlarmHighestSeverityStyle.setValueProvider(
      IlpAttributeKeys.LabelBackgroundColor,
      labelBackgroundColorStyleValueProvider, true);
    ackImpactAlarmsCellAlarmHighestSeverityStyle.endChangingStyleValues();
  }

  /**
   * Initialization of the cell style for 'Impact Alarm Count'
   * 
   * @param impactCellAlarmCountStyle
   */
  public static void InitIltObjectImpactAlarmCountStyle(
    IlpStyle impactCellAlarmCountStyle) {
    // Configures the impact alarm count column with the argument pair (2, 1). The fill follows the
    // highest new impact severity and the outer border follows the highest impact severity,
    // mirroring how the total alarm count column treats ordinary alarms.
    impactCellAlarmCountStyle.startChangingStyleValues();
    impactCellAlarmCountStyle.setLiterals(new Object[] {
      IlpAttributeKeys.Visible,
      Boolean.FALSE,
      IlpAttributeKeys.HorizontalAlignment,
      new Integer(0),
      IlpAttributeKeys.GraphicExpandsInCell,
      Boolean.TRUE,
      IlpAttributeKeys.PreferredWidth,
      new Integer(104),
      IltObject.AlarmSeverityColorMap,
      getSeverityColorMap(),
      IlpAttributeKeys.GraphicRenderer,
      new IltAlarmCountLabelGraphicRenderer(2, 1),
      IlpAttributeKeys.LabelInsets,
      new Integer(0),
      IlpAttributeKeys.LabelFont,
      IltrFont.AlarmText,
    });
    // The tooltip uses (2, 1), matching the renderer in the literals.
    impactCellAlarmCountStyle.setValueProvider(
      IlpAttributeKeys.ToolTipString,
      new IltAlarmCountToolTipStyleValueProvider(2, 1),
      true);
    impactCellAlarmCountStyle.setValueProvider(
      IlpAttributeKeys.CaptionLabelString,
      new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages",
                                        "ilog.tgo.Impact_Alarm_Count"), true);
    impactCellAlarmCountStyle.setValueProvider(
      IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages",
                                        "ilog.tgo.Impact_Alarm_Count_ToolTip"),
      true);

    // The background mapper reads NewImpactAlarmHighestSeverityAttribute.
    IlpStyleValueProvider labelRendererBackgroundColorStyleValueProvider = new IlpAttributeStyleValueProvider(
      IltObject.NewImpactAlarmHighestSeverityAttribute);
    labelRendererBackgroundColorStyleValueProvider = new IlpStyleValueMapper(
      labelRendererBackgroundColorStyleValueProvider,
      IltObject.AlarmSeverityColorMap,
      Object.class);
    impactCellAlarmCountStyle
      .setValueProvider(
        IlpAttributeKeys.LabelBackgroundColor,
        new IltCellLabelBackgroundStyleValueProvider(
                                                     labelRendererBackgroundColorStyleValueProvider),
        true);
    // The variable is reassigned to the Color modifier used for the count label background; the
    // cell background above keeps the bare mapper inside its wrapper.
    labelRendererBackgroundColorStyleValueProvider = new IlpObjectStyleValueModifier(
      labelRendererBackgroundColorStyleValueProvider, Color.class);
    impactCellAlarmCountStyle.setValueProvider(
      IlpGraphic.AlarmCountLabelBackgroundColor,
      labelRendererBackgroundColorStyleValueProvider,
      true);

    // A separate chain over ImpactAlarmHighestSeverityAttribute feeds the outer border, so the
    // border and the fill can show different severities.
    IlpStyleValueProvider outerBorderColorStyleValueProvider = new IlpAttributeStyleValueProvider(
      IltObject.ImpactAlarmHighestSeverityAttribute);
    outerBorderColorStyleValueProvider = new IlpStyleValueMapper(
      outerBorderColorStyleValueProvider,
      IltObject.AlarmSeverityColorMap,
      Object.class);
    outerBorderColorStyleValueProvider = new IlpObjectStyleValueModifier(
      outerBorderColorStyleValueProvider, Color.class);
    impactCellAlarmCountStyle.setValueProvider(
      IlpGraphic.AlarmCountOuterBorderColor, outerBorderColorStyleValueProvider,
      true);

    // The label and icon use (2, 1), matching the tooltip and the renderer.
    impactCellAlarmCountStyle.setValueProvider(
      IlpAttributeKeys.LabelString,
      new IltAlarmCountLabelStyleValueProvider(2, 1),
      true);
    impactCellAlarmCountStyle.setValueProvider(IlpAttributeKeys.Icon,
                                               new IltAlarmCountIconStyleValueProvider(
                                                     2, 1),
                                               true);

    impactCellAlarmCountStyle.endChangingStyleValues();
  }

  /**
   * Initialization of the cell style for 'Impact Alarm Count Number'
   * 
   * @param impactCellAlarmCountNumberStyle
   */
  public static void InitIltObjectImpactAlarmCountNumberStyle(
    IlpStyle impactCellAlarmCountNumberStyle) {
    // Number-only variant of the impact count: hidden, 54 wide, tooltip (2, 1).
    impactCellAlarmCountNumberStyle.startChangingStyleValues();
    impactCellAlarmCountNumberStyle.setLiterals(new Object[] {
      IlpAttributeKeys.Visible,
      Boolean.FALSE,
      IlpAttributeKeys.HorizontalAlignment,
      new Integer(0),
      IlpAttributeKeys.PreferredWidth,
      new Integer(54),
      IltObject.AlarmSeverityColorMap,
      getSeverityColorMap(),
      IlpAttributeKeys.LabelInsets,
      new Integer(0),
      IlpAttributeKeys.LabelFont,
      IltrFont.AlarmText,
      IlpAttributeKeys.UseDefaultCellRenderer,
      Boolean.TRUE,
    });
    impactCellAlarmCountNumberStyle
      .setValueProvider(IlpAttributeKeys.ToolTipString,
                        new IltAlarmCountToolTipStyleValueProvider(
                                                                   2, 1),
                        true);
    impactCellAlarmCountNumberStyle
      .setValueProvider(IlpAttributeKeys.CaptionLabelString,
                        new IlpResourceStyleValueProvider(
                                                          "ilog.tgo.messages.JTGOMessages",
                                                          "ilog.tgo.Impact_Alarm_Count_Number"),
                        true);
    impactCellAlarmCountNumberStyle
      .setValueProvider(IlpAttributeKeys.CaptionToolTipString,
                        new IlpResourceStyleValueProvider(
                                                          "ilog.tgo.messages.JTGOMessages",
                                                          "ilog.tgo.Impact_Alarm_Count_Number_ToolTip"),
                        true);

    // Unlike the graphic impact column's fill, the background here follows
    // ImpactAlarmHighestSeverityAttribute, the highest impact severity overall.
    IlpStyleValueProvider labelRendererBackgroundColorStyleValueProvider = new IlpAttributeStyleValueProvider(
      IltObject.ImpactAlarmHighestSeverityAttribute);
    labelRendererBackgroundColorStyleValueProvider = new IlpStyleValueMapper(
      labelRendererBackgroundColorStyleValueProvider,
      IltObject.AlarmSeverityColorMap,
      Object.class);
    // The cell background wraps the mapper in IltCellLabelBackgroundStyleValueProvider.
    impactCellAlarmCountNumberStyle
      .setValueProvider(
        IlpAttributeKeys.LabelBackgroundColor,
        new IltCellLabelBackgroundStyleValueProvider(
                                                     labelRendererBackgroundColorStyleValueProvider),
        true);
    impactCellAlarmCountNumberStyle.endChangingStyleValues();
  }

  /**
   * Initialization of the cell style for 'Impact Alarm Highest Severity'
   * 
   * @param impactAlarmsCellAlarmHighestSeverityStyle
   */
  public static void InitIltObjectImpactAlarmHighestSeverityStyle(
    IlpStyle impactAlarmsCellAlarmHighestSeverityStyle) {
    // The impact highest-severity column is 95 wide and hidden, and reads
    // ImpactAlarmHighestSeverityAttribute for its tooltip and background.
    impactAlarmsCellAlarmHighestSeverityStyle.startChangingStyleValues();
    impactAlarmsCellAlarmHighestSeverityStyle.setLiterals(new Object[] {
      IlpAttributeKeys.HorizontalAlignment, new Integer(0),
      IlpAttributeKeys.PreferredWidth, new Integer(95),
      IlpAttributeKeys.UseDefaultCellRenderer, Boolean.TRUE,
      IlpAttributeKeys.Visible, Boolean.FALSE,
    });
    impactAlarmsCellAlarmHighestSeverityStyle
      .setValueProvider(
        IlpAttributeKeys.CaptionLabelString,
        new IlpResourceStyleValueProvider(
                                          "ilog.tgo.messages.JTGOMessages",
                                          "ilog.tgo.Impact_Alarm_Highest_Severity"),
        true);
    impactAlarmsCellAlarmHighestSeverityStyle
      .setValueProvider(
        IlpAttributeKeys.CaptionToolTipString,
        new IlpResourceStyleValueProvider(
                                          "ilog.tgo.messages.JTGOMessages",
                                          "ilog.tgo.Impact_Alarm_Highest_Severity_ToolTip"),
        true);
    impactAlarmsCellAlarmHighestSeverityStyle.setValueProvider(
      IlpAttributeKeys.LabelString, new IlpLabelStyleValueProvider(), true);

    IlpStyleValueProvider toolTipStyleValueProvider = new IlpAttributeStyleValueProvider(
      IltObject.ImpactAlarmHighestSeverityAttribute);
    // The tooltip uses the impact pattern, with ilog.tgo.ImpactAlarm_NoAlarms_ToolTip as the
    // second key.
    toolTipStyleValueProvider = new IlpStyleValueResourceGetter(
      toolTipStyleValueProvider,
      "ilog.tgo.messages.JTGOMessages",
      String.class,
      "ilog.tgo.ImpactAlarm_{0}_ToolTip",
      "ilog.tgo.ImpactAlarm_NoAlarms_ToolTip");

    impactAlarmsCellAlarmHighestSeverityStyle.setValueProvider(
      IlpAttributeKeys.ToolTipString, toolTipStyleValueProvider, true);

    // The background chain is attribute, mapper through the AlarmSeverityColorMap key, then
    // conversion to Color.
    IlpStyleValueProvider labelBackgroundColorStyleValueProvider = new IlpAttributeStyleValueProvider(
      IltObject.ImpactAlarmHighestSeverityAttribute);
    labelBackgroundColorStyleValueProvider = new IlpStyleValueMapper(
      labelBackgroundColorStyleValueProvider,
      IltObject.AlarmSeverityColorMap,
      Object.class);
    labelBackgroundColorStyleValueProvider = new IlpObjectStyleValueModifier(
      labelBackgroundColorStyleValueProvider, Color.class);
    impactAlarmsCellAlarmHighestSeverityStyle.setValueProvider(
      IlpAttributeKeys.LabelBackgroundColor,
      labelBackgroundColorStyleValueProvider, true);

    impactAlarmsCellAlarmHighestSeverityStyle.endChangingStyleValues();
  }

    /**
     * Initialize shortcut style.
     * @param style The shortcut style to initialize.
     */
    public static void InitIltShortcutAttributeTypeStyle(IlpStyle style) {
        // Sets up the shortcut column, in which both the icon and the tooltip are derived from the
        // shortcut type through maps kept under style keys.
        style.startChangingStyleValues();
        // A new tooltip map is built on each call and maps each shortcut type to a message key,
        // not to text. The resource getter below turns that key into text.
        Map map = new IlpDefaultValueMap(IltShortcutAttributeType.class,
                                         String.class);
        map.put(IltShortcutAttributeType.STANDARD,
                "ilog.tgo.Standard_Shortcut_ToolTip");
        map.put(IltShortcutAttributeType.DANGLING,
                "ilog.tgo.Dangling_Shortcut_ToolTip");
        // The column is hidden by default and shows the icon without a label. The icon map is the
        // shared shortcut image map, and the tooltip map is the fresh one built above.
        style.setLiterals(new Object[] {
            IlpAttributeKeys.Visible, Boolean.FALSE,
            // Align the icon in the center.
            IlpAttributeKeys.HorizontalAlignment, new Integer(0),
            IlpAttributeKeys.LabelVisible, Boolean.FALSE,
            IlpAttributeKeys.IconVisible, Boolean.TRUE,
            IltObject.ShortcutIconMap, getShortcutImageMap(),
            IltObject.ShortcutToolTipMap, map
        });
        // The caption and caption tooltip come from the ilog.tgo.Shortcut keys.
        style.setValueProvider(IlpAttributeKeys.CaptionLabelString,
            new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages",
                                              "ilog.tgo.Shortcut"),
            true);
        style.setValueProvider(IlpAttributeKeys.CaptionToolTipString,
            new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages",
                                              "ilog.tgo.Shortcut_ToolTip"),
            true);
        // Create the shortcut icon value provider.
        IlpAttributeStyleValueProvider valueProvider =
            new IlpAttributeStyleValueProvider(IltShortcutAttributeType.class);
        // The icon chain reads the IltShortcutAttributeType value and maps it through whatever map
        // the ShortcutIconMap key holds, producing an Image.
        IlpStyleValueMapper valueProvider2 =
            new IlpStyleValueMapper(valueProvider,
                                    IltObject.ShortcutIconMap,
                                    Image.class);
        // Create and assign the shortcut tooltip value provider.
        IlpAttributeStyleValueProvider valueProvider3 =
            new IlpAttributeStyleValueProvider(IltShortcutAttributeType.class);
        // The tooltip chain maps the type through the map under the ShortcutToolTipMap key,
        // producing a message key as a String.
        IlpStyleValueMapper valueProvider4 =
            new IlpStyleValueMapper(valueProvider3,
                                    IltObject.ShortcutToolTipMap,
                                    String.class);
        // Resolves the mapped message key against the message bundle. For STANDARD this looks up
        // ilog.tgo.Standard_Shortcut_ToolTip.
        IlpStyleValueResourceGetter valueProvider5 =
            new IlpStyleValueResourceGetter(valueProvider4,
                                            "ilog.tgo.messages.JTGOMessages",
                                            String.class);
        style.setValueProvider(IlpAttributeKeys.ToolTipString,
                               valueProvider5,
                               true);
        // The icon provider is installed after the tooltip one; both are set inside the same
        // batch.
        style.setValueProvider(IlpAttributeKeys.Icon,
                               valueProvider2,
                               true);
        style.endChangingStyleValues();
    }

    /**
     * Initialize link style. This method adds the styles for all link icons:
     * media and technology.
     *
     * @param style the link style to initialize
     */
    public static void InitIltLinkStyle(IlpStyle style) {
        // Unlike most initializers here, the link style is not wrapped in a start and end pair.
        // The literals give both arrows off, size 8 and relief colors, show the media icon, hide
        // the technology icon, set the technology border to 1 and leave the technology color off,
        // and define the inner line and the table column order.
        style.setLiterals(new Object[] {
            IltLink.UseAlarmColorForBase, Boolean.FALSE,

            IltLink.HasFromArrow, Boolean.FALSE,
            IltLink.HasToArrow, Boolean.FALSE,
            IltLink.FromArrowSize, new Float(8),
            IltLink.ToArrowSize, new Float(8),
            IltLink.FromArrowColor, IltrColor.BaseElementActive, // Java color!
            IltLink.FromArrowReliefBorders, Boolean.TRUE,
            IltLink.FromArrowBorderColor,
            IltrColor.BaseElementActiveBright, // Java color!
            IltLink.FromArrowBorderColor2,
            IltrColor.BaseElementActiveDark, // Java color!
            IltLink.ToArrowColor, IltrColor.BaseElementActive, // Java color!
            IltLink.ToArrowReliefBorders, Boolean.TRUE,
            IltLink.ToArrowBorderColor,
            IltrColor.BaseElementActiveBright, // Java color!
            IltLink.ToArrowBorderColor2,
            IltrColor.BaseElementActiveDark, // Java color!

            IltLink.MediaVisible, Boolean.TRUE,
            IltLink.TechnologyIconVisible, Boolean.FALSE,
            IltLink.TechnologyIconBorder, new Integer(1),
            IltLink.TechnologyColorVisible, Boolean.FALSE,

            IltLink.InnerCenterWidth, new Float(0),
            IltLink.InnerBorderWidth, new Float(0),
            IltLink.InnerLineStyle, IltLineStyle.Solid,
            IltLink.InnerForegroundColor,
            IltrColor.BaseElementActive, // Java color!
            IltLink.InnerBackgroundColor,
            null, // No color (null = transparent)
            IltLink.InnerReliefBorders, Boolean.TRUE,
            IltLink.InnerBorderColor,
            IltrColor.BaseElementActiveBright, // Java color!
            IltLink.InnerBorderColor2,
            IltrColor.BaseElementActiveDark, // Java color!
            IltLink.InnerBorderLineStyle, IltLineStyle.Solid,

            IltObject.BorderLineStyle, IltLineStyle.Solid,

            IltLink.DecorationsOffset, new IlvPoint(0, 0),
            IltObject.LabelPosition, new Integer(0),

            IlpObjectKeys.ForegroundColor, Color.darkGray,
            IlpObjectKeys.TableColumnOrder,
            "graphicRepresentation,name,media,technology,newAlarmCount,alarmCount,primaryState,secondaryStates"
        });

        // Assign the shared static value providers.
        style.setValueProvider(IltLink.MediaIcon,
                               getLinkMediaProvider(),
                               true);
        // The technology icon and the technology color come from providers built together. This
        // style and the technology column therefore share one decoration cache and one color map.
        style.setValueProvider(IltLink.TechnologyIcon,
                               getLinkTechnologyIconProvider(),
                               true);
        // The color provider returns the configured technology color whatever
        // TechnologyColorVisible holds.
        style.setValueProvider(IltLink.TechnologyColor,
                               getLinkTechnologyColorProvider(),
                               true);
    }

    /**
     * Initialize media style.
     *
     * @param style the link media style to initialize
     */
    public static void InitIltLinkMediaStyle(IlpStyle style) {
        // Sets up the media column: the icon comes from the shared media provider, the label text
        // from a bundle key built from the media value, and the tooltip falls back to a not-set
        // key.
        style.startChangingStyleValues();
        // The column is visible, 60 wide, and shows the icon without a label.
        style.setLiterals(new Object[] {
            IlpAttributeKeys.Visible, Boolean.TRUE,
            IlpAttributeKeys.PreferredWidth, new Integer(60),
            // Align the icon in the center.
            IlpAttributeKeys.HorizontalAlignment, new Integer(0),
            IlpAttributeKeys.IconVisible, Boolean.TRUE,
            IlpAttributeKeys.LabelVisible, Boolean.FALSE
        });

        // The same shared media provider is used for the link graphic's MediaIcon, so both show
        // the same icon for a given medium.
        IlpStyleValueProvider valueProvider = getLinkMediaProvider();
        style.setValueProvider(IlpAttributeKeys.Icon, valueProvider, true);
        style.setValueProvider(IlpAttributeKeys.CaptionLabelString,
            new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages",
                                              "ilog.tgo.Media"), true);
        style.setValueProvider(IlpAttributeKeys.CaptionToolTipString,
            new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages",
                                              "ilog.tgo.Media_ToolTip"), true);

        // A separate attribute provider keyed by the IltLink.Media class feeds the label text.
        IlpAttributeStyleValueProvider valueProvider2 =
            new IlpAttributeStyleValueProvider(IltLink.Media.class);
        // The label uses the ilog.tgo.Link_Media_{0} pattern and passes null as the second key.
        IlpStyleValueResourceGetter valueProvider3 =
            new IlpStyleValueResourceGetter(valueProvider2,
                "ilog.tgo.messages.JTGOMessages", String.class,
                "ilog.tgo.Link_Media_{0}", null);
        style.setValueProvider(IlpAttributeKeys.LabelString,
                               valueProvider3,
                               true);

        IlpAttributeStyleValueProvider valueProvider4 =
            new IlpAttributeStyleValueProvider(IltLink.Media.class);
        // The tooltip uses the ilog.tgo.Link_Media_{0}_ToolTip pattern, with
        // ilog.tgo.Link_Media_Not_Set as the second key.
        IlpStyleValueResourceGetter valueProvider5 =
            new IlpStyleValueResourceGetter(valueProvider4,
                "ilog.tgo.messages.JTGOMessages", String.class,
                "ilog.tgo.Link_Media_{0}_ToolTip",
                "ilog.tgo.Link_Media_Not_Set");
        style.setValueProvider(IlpAttributeKeys.ToolTipString,
                               valueProvider5,
                               true);
        style.endChangingStyleValues();
    }

    /**
     * Initialize technology style.
     *
     * @param style the link technology style to initialize
     */
    public static void InitIltLinkTechnologyStyle(IlpStyle style) {
        // Sets up the technology column the same way as the media column, but with the shared
        // technology icon provider.
        style.startChangingStyleValues();
        // TechnologyColorVisible is TRUE in this column style, so the shared icon provider tints
        // the icon here, while the link graphic, whose style sets FALSE, shows the untinted form.
        style.setLiterals(new Object[] {
            IlpAttributeKeys.Visible, Boolean.TRUE,
            IlpAttributeKeys.PreferredWidth, new Integer(90),
            // Align the icon in the center.
            IlpAttributeKeys.HorizontalAlignment, new Integer(0),
            IlpAttributeKeys.IconVisible, Boolean.TRUE,
            IlpAttributeKeys.LabelVisible, Boolean.FALSE,
            IltLink.TechnologyColorVisible, Boolean.TRUE
        });

        // The technology icon provider reads TechnologyColorVisible and TechnologyIconBorder from
        // the style it is asked for, so this column's own values apply.
        IlpStyleValueProvider provider =
            getLinkTechnologyIconProvider();
        style.setValueProvider(IlpAttributeKeys.Icon, provider, true);

        style.setValueProvider(IlpAttributeKeys.CaptionLabelString,
                               new IlpResourceStyleValueProvider(
                                   "ilog.tgo.messages.JTGOMessages",
                                   "ilog.tgo.Technology"),
                               true);
        style.setValueProvider(IlpAttributeKeys.CaptionToolTipString,
                               new IlpResourceStyleValueProvider(
                                   "ilog.tgo.messages.JTGOMessages",
                                   "ilog.tgo.Technology_ToolTip"),
                               true);

        IlpAttributeStyleValueProvider valueProvider2 =
            new IlpAttributeStyleValueProvider(IltLink.Technology.class);
        // The label uses the ilog.tgo.Link_Technology_{0} pattern and passes null as the second
        // key.
        IlpStyleValueResourceGetter valueProvider3 =
            new IlpStyleValueResourceGetter(valueProvider2,
                "ilog.tgo.messages.JTGOMessages", String.class,
                "ilog.tgo.Link_Technology_{0}", null);
        style.setValueProvider(IlpAttributeKeys.LabelString,
                               valueProvider3,
                               true);

        IlpAttributeStyleValueProvider valueProvider4 =
            new IlpAttributeStyleValueProvider(IltLink.Technology.class);
        // The tooltip pattern comes with ilog.tgo.Link_Technology_Not_Set as the second key.
        IlpStyleValueResourceGetter valueProvider5 =
            new IlpStyleValueResourceGetter(valueProvider4,
                "ilog.tgo.messages.JTGOMessages", String.class,
                "ilog.tgo.Link_Technology_{0}_ToolTip",
                "ilog.tgo.Link_Technology_Not_Set");
        style.setValueProvider(IlpAttributeKeys.ToolTipString,
                               valueProvider5,
                               true);
        style.endChangingStyleValues();
    }

    /**
     * Initialize type style.
     *
     * @param style the link type style to initialize
     */
    public static void InitIltLinkTypeStyle(IlpStyle style) {
        // The link type column is 55 wide and hidden by default.
        style.startChangingStyleValues();
        style.setLiterals(new Object[] {
            IlpAttributeKeys.PreferredWidth, new Integer(55),
            IlpAttributeKeys.Visible, Boolean.FALSE
        });

        style.setValueProvider(IlpAttributeKeys.CaptionLabelString,
                               new IlpResourceStyleValueProvider(
                                   "ilog.tgo.messages.JTGOMessages",
                                   "ilog.tgo.Type"),
                               true);
        style.setValueProvider(IlpAttributeKeys.CaptionToolTipString,
                               new IlpResourceStyleValueProvider(
                                   "ilog.tgo.messages.JTGOMessages",
                                   "ilog.tgo.Type_ToolTip"),
                               true);

        // The shared link type label provider is wrapped in a resource getter, so whatever the
        // enum map returns is resolved against the message bundle.
        IlpStyleValueProvider valueProvider = getLinkTypeLabelProvider();
        IlpStyleValueResourceGetter valueProvider2 =
            new IlpStyleValueResourceGetter(valueProvider,
                                            "ilog.tgo.messages.JTGOMessages",
                                            String.class);
        style.setValueProvider(IlpAttributeKeys.LabelString,
                               valueProvider2,
                               true);

        IlpAttributeStyleValueProvider valueProvider3 =
            new IlpAttributeStyleValueProvider(IltLink.Type.class);
        // The tooltip is built from the ilog.tgo.Link_Type_{0}_ToolTip pattern, with null as the
        // second key.
        IlpStyleValueResourceGetter valueProvider4 =
            new IlpStyleValueResourceGetter(valueProvider3,
                "ilog.tgo.messages.JTGOMessages", String.class,
                "ilog.tgo.Link_Type_{0}_ToolTip", null);
        style.setValueProvider(IlpAttributeKeys.ToolTipString,
                               valueProvider4,
                               true);
        style.endChangingStyleValues();
    }

    /**
     * Initialize link bundle style.
     *
     * @param style the link bundle style to initialize
     */
    public static void InitIltLinkBundleStyle(IlpStyle style) {
    }

    /**
     * Initialize link set style.
     *
     * @param style the link set style to initialize
     */
    public static void InitIltLinkSetStyle(IlpStyle style) {
        // Registers LinkDistance for mandatory notification on the shared initializer before the
        // literals are applied.
        IlpStyleManagerInitializer.GetInstance().registerKeyNotificationAsMandatory(IltLinkSet.LinkDistance);

        // Link sets cannot be logical and draw a thick relief line with a center width of 6 and a
        // border of 4. Their arrow defaults repeat those of single links, and LinkDistance starts
        // at IltAbstractLink.DefaultLinkDistance converted to a Float.
        style.setLiterals(new Object[] {
            IltObject.CanBeLogical, Boolean.FALSE,

            IltObject.ReliefBorders, Boolean.TRUE,
            IltObject.CenterWidth, new Float(6),
            IltObject.BorderWidth, new Float(4),
            IltObject.LineStyle, IltLineStyle.Solid,
            IltObject.ForegroundColor, IltrColor._28PctGrey, // Java color!
            IltObject.BorderColor, IltrColor._10PctGrey, // Java color!
            IltObject.BorderColor2, IltrColor._60PctGrey, // Java color!

            IltLink.HasFromArrow, Boolean.FALSE,
            IltLink.HasToArrow, Boolean.FALSE,
            IltLink.FromArrowSize, new Float(8),
            IltLink.ToArrowSize, new Float(8),
            IltLink.FromArrowColor, IltrColor.BaseElementActive, // Java color!
            IltLink.FromArrowReliefBorders, Boolean.TRUE,
            IltLink.FromArrowBorderColor,
            IltrColor.BaseElementActiveBright, // Java color!
            IltLink.FromArrowBorderColor2,
            IltrColor.BaseElementActiveDark, // Java color!
            IltLink.ToArrowColor, IltrColor.BaseElementActive, // Java color!
            IltLink.ToArrowReliefBorders, Boolean.TRUE,
            IltLink.ToArrowBorderColor,
            IltrColor.BaseElementActiveBright, // Java color!
            IltLink.ToArrowBorderColor2,
            IltrColor.BaseElementActiveDark, // Java color!

            IltLinkSet.LinkDistance, new Float(IltAbstractLink.DefaultLinkDistance)
        });
    }

    /**
     * Initialize network element style.
     *
     * @param style the network element style to initialize
     */
    public static void InitIltNetworkElementStyle(IlpStyle style) {
        // The network element literals set colors for the drawn equipment parts, family label
        // settings, partial icon settings, relief colors and collapse behavior. IsCollapsed and
        // DisplayAlarmCountWhenCollapsed both default to FALSE.
        style.setLiterals(new Object[] {
            IltNetworkElement.BSCActiveBorderThickness, new Integer(1),
            IltNetworkElement.MSCActiveBorderThickness, new Integer(1),
            IltNetworkElement.BTSActiveBorderThickness, new Integer(1),
            IltNetworkElement.MDGreenButtonColor, IltrColor.MDButtonGreen,
            IltNetworkElement.MDRedButtonColor, IltrColor.MDButtonRed,
            IltNetworkElement.MDShadowColor, IltrColor.MDBorderDark,
            IltNetworkElement.NMWButtonColor, IltrColor.NMWButton,
            IltNetworkElement.NMWScreenColor, IltrColor.NMWScreen,
            // Server settings
            IltNetworkElement.ServerButtonColor, Color.blue,
            IltNetworkElement.ServerGridColor, IltrColor._90PctGrey,
            // Family settings
            IltNetworkElement.FamilyForegroundColor,
            IltrColor.NEFamilyText, // Java color!
            IltNetworkElement.FamilyBackgroundColor, null, // No color (null =
            // transparent)
            IltNetworkElement.FamilyFont,
            IltrFont.NEFamilyText, // Java font
            IltNetworkElement.FamilyAntialiasing, Boolean.FALSE,
            IltNetworkElement.FamilyVisible, Boolean.TRUE,
            // Function settings
            IltNetworkElement.FunctionVisible, Boolean.TRUE,
            IltNetworkElement.PartialIconVisible, Boolean.TRUE,
            IltNetworkElement.PartialIcon,
            IltrImage.Partial,
            IltObject.ForegroundColor, IltrColor.BaseElementActive, // Java color!
            IltObject.BorderColor,
            IltrColor.BaseElementActiveBright, // Java color!
            IltObject.BorderColor2,
            IltrColor.BaseElementActiveDark, // Java color!
            IltNetworkElement.DisplayAlarmCountWhenCollapsed,
            Boolean.FALSE,
            IltNetworkElement.SizeRatio, null,
            IltNetworkElement.ExpandOnNewAlarms, Boolean.TRUE,
            IltNetworkElement.IsCollapsed, Boolean.FALSE,

            IltObject.LabelPosition, new Integer(8),

            IlpObjectKeys.TableColumnOrder,
            "graphicRepresentation,name,type,family,function,newAlarmCount,alarmCount,primaryState,secondaryStates"
        });

        // Create the provider for the abbreviated base alarm count key.
        IlpStyleValueProvider valueProvider = new IlpStyleValueProvider() {
            // Returns TRUE only when the element is collapsed and DisplayAlarmCountWhenCollapsed
            // is set. With the literal defaults of FALSE and FALSE, the base alarm count is not
            // abbreviated.
            public Object getValue(IlpKey key, IlpStyle style) {
                if (style.getBoolean(IltNetworkElement.DisplayAlarmCountWhenCollapsed) &&
                    style.getBoolean(IltNetworkElement.IsCollapsed))
                    return Boolean.TRUE;
                else
                    return Boolean.FALSE;
            }

            // Declares Boolean, the type of the AbbreviateBaseAlarmCount values this provider
            // returns.
            public Class getValueType() {
                return Boolean.class;
            }

            public String getStringValue() {
                return null;
            }

            // Implements IlpStyleValueProvider.
            public void addDependentStyle(IlpKey key, IlpStyle style) {
            }

            public void removeDependentStyle(IlpKey key,
                                             IlpStyle style) {
            }

            public void addStyleChangeListener(StyleChangeListener listener) {
            }

            public void removeStyleChangeListener(StyleChangeListener listener) {
            }
        };
        // Set the provider for the abbreviated base alarm count key.
        style.setValueProvider(IltObject.AbbreviateBaseAlarmCount,
                               valueProvider,
                               true);

        // Create the provider for the visibility of the base alarm counts.
        IlpStyleValueProvider valueProvider2 = new IlpStyleValueProvider() {
            public Object getValue(IlpKey key, IlpStyle style) {
                // Expanded elements always show the base alarm count, while collapsed ones defer
                // to DisplayAlarmCountWhenCollapsed. Example: IsCollapsed TRUE with
                // DisplayAlarmCountWhenCollapsed FALSE returns FALSE and hides the count.
                if (style.getBoolean(IltNetworkElement.IsCollapsed))
                    return style.getValue(IltNetworkElement.DisplayAlarmCountWhenCollapsed);
                else
                    return Boolean.TRUE;
            }

            // Declares Boolean even though the collapsed branch returns the stored value of
            // DisplayAlarmCountWhenCollapsed directly.
            public Class getValueType() {
                return Boolean.class;
            }

            public String getStringValue() {
                return null;
            }

            // Implements IlpStyleValueProvider.
            public void addDependentStyle(IlpKey key, IlpStyle style) {
            }

            public void removeDependentStyle(IlpKey key,
                                             IlpStyle style) {
            }

            public void addStyleChangeListener(StyleChangeListener listener) {
            }

            public void removeStyleChangeListener(StyleChangeListener listener) {
            }
        };
        // Set the provider for the visibility of the base alarm counts.
        style.setValueProvider(IltObject.AlarmCountVisible,
                               valueProvider2,
                               true);

        // Create the provider telling whether the base alarm count is multiline.
        IlpAttributeStyleValueProvider valueProvider3 =
            new IlpAttributeStyleValueProvider(IltNetworkElement.TypeAttribute);
        // Turns the element type into a Boolean for MultilineBaseAlarmCount. An identity match
        // against four component types gives TRUE; any other type, NotFound or null gives FALSE.
        IlpStyleValueModifier valueProvider4 = new IlpStyleValueModifier(valueProvider3) {
            @Override
            public Object modifyValue(IlpKey key, IlpStyle style, Object value) {
                if (value == IltNetworkElement.Type.NEComponent ||
                    value == IltNetworkElement.Type.NEComponent_Logical ||
                    value == IltNetworkElement.Type.ControlComponent ||
                    value == IltNetworkElement.Type.ManagementComponent) {
                    return Boolean.TRUE;
                } else {
                    return Boolean.FALSE;
                }
            }

            // The modifier changes the value type from the attribute's type to Boolean, which is
            // what MultilineBaseAlarmCount expects.
            public Class getValueType() {
                return Boolean.class;
            }

            public String getStringValue() {
                return null;
            }
        };
        // Set the provider for the multiline base alarm count.
        style.setValueProvider(IltObject.MultilineBaseAlarmCount,
                               valueProvider4,
                               true);

        // Create and assign the shortcut icon value provider.
        IlpAttributeStyleValueProvider valueProvider5 =
            new IlpAttributeStyleValueProvider(IltNetworkElement.ShortcutAttribute);
        // The shortcut icon is mapped through whatever map the ShortcutIconMap key holds;
        // InitIltObjectStyle sets that key to the shared shortcut image map.
        IlpStyleValueMapper valueProvider6 =
            new IlpStyleValueMapper(valueProvider5,
                                    IltObject.ShortcutIconMap,
                                    Image.class);
        style.setValueProvider(IltObject.ShortcutIcon,
                               valueProvider6,
                               true);

        // Assign the function icon value provider.
        style.setValueProvider(IltNetworkElement.FunctionIcon,
                               getFunctionIconProvider(),
                               true);

        // The family label reuses the shared family provider, wrapped in a new resource getter
        // over the message bundle.
        IlpStyleValueProvider valueProvider9 = getFamilyLabelProvider();
        // Resolves the family provider's output against the message bundle to produce the
        // FamilyLabel text.
        IlpStyleValueResourceGetter valueProvider10 =
            new IlpStyleValueResourceGetter(valueProvider9, "ilog.tgo.messages.JTGOMessages", String.class);
        // Set the provider for the family label.
        style.setValueProvider(IltNetworkElement.FamilyLabel,
                               valueProvider10,
                               true);
    }

    /**
     * Initialize network element function style.
     *
     * @param style the network element function style to initialize
     */
    public static void InitIltNetworkElementFunctionStyle(IlpStyle style) {
        // The network element function column is 55 wide and shows only an icon.
        style.startChangingStyleValues();
        style.setLiterals(new Object[] {
            IlpAttributeKeys.PreferredWidth, new Integer(55),
            // Align the icon in the center.
            IlpAttributeKeys.HorizontalAlignment, new Integer(0),
            IlpAttributeKeys.IconVisible, Boolean.TRUE,
            IlpAttributeKeys.LabelVisible, Boolean.FALSE
        });

        // Uses the same shared function icon provider as the FunctionIcon key of network elements.
        IlpStyleValueProvider provider = getFunctionIconProvider();
        style.setValueProvider(IlpAttributeKeys.Icon, provider, true);
        style.setValueProvider(IlpAttributeKeys.CaptionLabelString,
            new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages",
                                              "ilog.tgo.Function"), true);
        style.setValueProvider(IlpAttributeKeys.CaptionToolTipString,
            new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages",
                                              "ilog.tgo.Function_ToolTip"), true);

        IlpAttributeStyleValueProvider valueProvider2 =
            new IlpAttributeStyleValueProvider(IltNetworkElement.Function.class);
        // The label uses the ilog.tgo.NetworkElement_Function_{0} pattern and passes null as the
        // second key.
        IlpStyleValueResourceGetter valueProvider3 =
            new IlpStyleValueResourceGetter(valueProvider2,
                "ilog.tgo.messages.JTGOMessages", String.class,
                "ilog.tgo.NetworkElement_Function_{0}", null);
        style.setValueProvider(IlpAttributeKeys.LabelString,
                               valueProvider3,
                               true);

        IlpAttributeStyleValueProvider valueProvider4 =
            new IlpAttributeStyleValueProvider(IltNetworkElement.Function.class);
        // The tooltip passes ilog.tgo.NetworkElement_Function_Not_Set as the second key.
        IlpStyleValueResourceGetter valueProvider5 =
            new IlpStyleValueResourceGetter(valueProvider4,
                "ilog.tgo.messages.JTGOMessages", String.class,
                "ilog.tgo.NetworkElement_Function_{0}_ToolTip",
                "ilog.tgo.NetworkElement_Function_Not_Set");
        style.setValueProvider(IlpAttributeKeys.ToolTipString,
                               valueProvider5,
                               true);
        style.endChangingStyleValues();
    }

	/**
	 * The network element type column is 80 wide and sorts by the displayed values rather than by
	 * the raw enum values.
	 */
	public static void InitIltNetworkElementTypeStyle(IlpStyle rootStyle) {
		rootStyle.startChangingStyleValues();
		// SortingUsingDisplayValues is set to TRUE.
		rootStyle.setLiterals(new Object[]{IlpAttributeKeys.PreferredWidth, new Integer(80),
				IlpAttributeKeys.SortingUsingDisplayValues,
				Boolean.TRUE
				});
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionLabelString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Type"), true);
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionToolTipString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Type_ToolTip"), true);
		// Label = (from resource bundle) Type
		IlpStyleValueProvider valueProv  = getTypeLabelProvider();
		// The label resolves the shared type provider's output through the message bundle.
		IlpStyleValueResourceGetter getter  = new IlpStyleValueResourceGetter(valueProv, "ilog.tgo.messages.JTGOMessages", String.class);
		rootStyle.setValueProvider(IlpAttributeKeys.LabelString, getter, true);
		// ToolTip = (from resource bundle). Value given by Type.ToolTip
		valueProv  = new IlpAttributeStyleValueProvider(IltNetworkElement.Type.class);
		// The variable valueProv is reused: it now holds a new attribute provider keyed by the
		// IltNetworkElement.Type class. The tooltip pattern
		// ilog.tgo.NetworkElement_Type_{0}_ToolTip is given with null as the second key.
		getter  = new IlpStyleValueResourceGetter(valueProv, "ilog.tgo.messages.JTGOMessages", String.class, "ilog.tgo.NetworkElement_Type_{0}_ToolTip", null);
		rootStyle.setValueProvider(IlpAttributeKeys.ToolTipString, getter, true);
	
		rootStyle.endChangingStyleValues();
	}

	/**
	 * The family column is 55 wide, and its label and tooltip are derived from the family value.
	 */
	public static void InitIltNetworkElementFamilyStyle(IlpStyle rootStyle) {
		rootStyle.startChangingStyleValues();
		rootStyle.setLiterals(new Object[]{IlpAttributeKeys.PreferredWidth, new Integer(55),
				IlpAttributeKeys.HorizontalAlignment, new Integer(0)
				});
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionLabelString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Family"), true);
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionToolTipString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Family_ToolTip"), true);
		// Label = (from resource bundle) Family
		IlpStyleValueProvider valueProv  = getFamilyLabelProvider();
		// Wraps the shared family provider for the label, as InitIltNetworkElementStyle does for
		// FamilyLabel.
		IlpStyleValueResourceGetter getter  = new IlpStyleValueResourceGetter(valueProv, "ilog.tgo.messages.JTGOMessages", String.class);
		rootStyle.setValueProvider(IlpAttributeKeys.LabelString, getter, true);
		// ToolTip = (from resource bundle). Value given by Family.ToolTip
		valueProv  = new IlpAttributeStyleValueProvider(IltNetworkElement.Family.class);
		// The tooltip passes ilog.tgo.NetworkElement_Family_Not_Set_ToolTip as the second key.
		getter  = new IlpStyleValueResourceGetter(valueProv, "ilog.tgo.messages.JTGOMessages", String.class, "ilog.tgo.NetworkElement_Family_{0}_ToolTip", "ilog.tgo.NetworkElement_Family_Not_Set_ToolTip");
		rootStyle.setValueProvider(IlpAttributeKeys.ToolTipString, getter, true);
	
		rootStyle.endChangingStyleValues();
	}

	/**
	 * The partial column is hidden by default and shows the fixed IltrImage.Partial icon. Whether
	 * the icon appears is decided by the partial attribute itself.
	 */
	public static void InitIltNetworkElementPartialStyle(IlpStyle rootStyle) {
		rootStyle.startChangingStyleValues();
		rootStyle.setLiterals(new Object[]{IlpAttributeKeys.Visible, Boolean.FALSE,
				IlpAttributeKeys.HorizontalAlignment, new Integer(0),
				IlpAttributeKeys.Icon, IltrImage.Partial,
				IlpAttributeKeys.LabelVisible, Boolean.FALSE,
				});
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionLabelString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Partial"), true);
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionToolTipString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Partial_ToolTip"), true);
		// IconVisible reads PartialAttribute directly, so the icon shows exactly when the
		// attribute yields a value the style treats as true.
		IlpStyleValueProvider valueProv  = new IlpAttributeStyleValueProvider(IltNetworkElement.PartialAttribute);
		rootStyle.setValueProvider(IlpAttributeKeys.IconVisible, valueProv, true);
	
		valueProv  = new IlpAttributeStyleValueProvider(IltNetworkElement.PartialAttribute);
		// Overrides getMessageIdentifier so that the tooltip key depends only on the value.
		// Boolean.TRUE, compared by identity, gives ilog.tgo.Partial_ToolTip, while FALSE, null
		// and NotFound give null.
		IlpStyleValueResourceGetter getter  = new IlpStyleValueResourceGetter(valueProv, "ilog.tgo.messages.JTGOMessages", String.class, null, (String) null){
			@Override
			protected String getMessageIdentifier(IlpContext context, Object obj) {
				if ((obj == IlpAbstractStyle.NotFound) || (obj == null)){
					return null;
				}
				if (obj == Boolean.TRUE) {
					return "ilog.tgo.Partial_ToolTip";
				}
				return null;
			}};
		rootStyle.setValueProvider(IlpAttributeKeys.ToolTipString, getter, true);
	
		rootStyle.endChangingStyleValues();
	}

	/**
	 * Alarm objects are labeled by their notification id and show an icon chosen from the
	 * perceived severity. The column order string lists the alarm table columns.
	 */
	public static void InitIltAlarmStyle(IlpStyle rootStyle) {
		rootStyle.startChangingStyleValues();
		rootStyle.setLiterals(new Object[]{IlpObjectKeys.LabelVisible, Boolean.TRUE,
				IlpObjectKeys.ForegroundColor, null,
				IlpObjectKeys.BackgroundColor, null,
				IlpObjectKeys.IconVisible, Boolean.TRUE,
				IlpObjectKeys.TableColumnOrder, "graphicRepresentation,notificationId,perceivedSeverity,alarmAckState,alarmRaisedTime,managedObjectInstance,probableCause"
				});
		IlpStyleValueProvider valueProv  = new IlpAttributeStyleValueProvider(IltAlarm.NotificationIdAttribute);
		rootStyle.setValueProvider(IlpObjectKeys.LabelString, valueProv, true);
		// IltSeverityIconStyleValueProvider takes the perceived severity attribute and supplies
		// the icon from it.
		rootStyle.setValueProvider(IlpObjectKeys.Icon, new IltSeverityIconStyleValueProvider(IltAlarm.PerceivedSeverityAttribute), true);
		rootStyle.endChangingStyleValues();
	}

	/**
	 * The alarm graphic column is visible, 45 wide, shows only an icon, and uses the same severity
	 * icon provider as the alarm style.
	 */
	public static void InitIltAlarmGraphicRepresentationStyle(IlpStyle rootStyle) {
		rootStyle.startChangingStyleValues();
		rootStyle.setLiterals(new Object[]{IlpAttributeKeys.Visible, Boolean.TRUE,
				IlpAttributeKeys.PreferredWidth, new Integer(45),
				IlpAttributeKeys.LabelVisible, Boolean.FALSE,
				IlpAttributeKeys.IconVisible, Boolean.TRUE,
				IlpAttributeKeys.HorizontalAlignment, new Integer(0)
				});
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionLabelString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm"), true);
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionToolTipString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm_ToolTip"), true);
		rootStyle.setValueProvider(IlpAttributeKeys.Icon, new IltSeverityIconStyleValueProvider(IltAlarm.PerceivedSeverityAttribute), true);
		rootStyle.endChangingStyleValues();
	}

	/**
	 * The acknowledging system id column is hidden by default, 100 wide, and gets only its
	 * captions.
	 */
	public static void InitIltAlarmAckSystemIdStyle(IlpStyle rootStyle) { 
		rootStyle.startChangingStyleValues();
		rootStyle.setLiterals(new Object[]{IlpAttributeKeys.Visible, Boolean.FALSE,
				IlpAttributeKeys.PreferredWidth, new Integer(100)               
				});
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionLabelString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm.AckSystemId"), true);
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionToolTipString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm.AckSystemId_ToolTip"), true);
		rootStyle.endChangingStyleValues();
	}

	/**
	 * The acknowledge time column is hidden by default and 180 wide, the same width as the other
	 * time columns.
	 */
	public static void InitIltAlarmAckTimeStyle(IlpStyle rootStyle) { 
		rootStyle.startChangingStyleValues();
		rootStyle.setLiterals(new Object[]{IlpAttributeKeys.Visible, Boolean.FALSE,
				IlpAttributeKeys.PreferredWidth, new Integer(180)               
				});
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionLabelString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm.AckTime"), true);
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionToolTipString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm.AckTime_ToolTip"), true);
		rootStyle.endChangingStyleValues();
	}

	/**
	 * The acknowledging user id column is hidden and 100 wide, with captions only.
	 */
	public static void InitIltAlarmAckUserIdStyle(IlpStyle rootStyle) { 
		rootStyle.startChangingStyleValues();
		rootStyle.setLiterals(new Object[]{IlpAttributeKeys.Visible, Boolean.FALSE,
				IlpAttributeKeys.PreferredWidth, new Integer(100)               
				});
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionLabelString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm.AckUserId"), true);
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionToolTipString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm.AckUserId_ToolTip"), true);
		rootStyle.endChangingStyleValues();
	}

	/**
	 * The additional text column is hidden and 100 wide, with captions only.
	 */
	public static void InitIltAlarmAdditionalTextStyle(IlpStyle rootStyle) { 
		rootStyle.startChangingStyleValues();
		rootStyle.setLiterals(new Object[]{IlpAttributeKeys.Visible, Boolean.FALSE,
				IlpAttributeKeys.PreferredWidth, new Integer(100)               
				});
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionLabelString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm.AdditionalText"), true);
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionToolTipString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm.AdditionalText_ToolTip"), true);
		rootStyle.endChangingStyleValues();
	}

	/**
	 * The acknowledgement state column is visible and 40 wide. It shows the fixed IltrImage.Check
	 * icon, with visibility driven by the acknowledgement attribute.
	 */
	public static void InitIltAlarmAlarmAckStateStyle(IlpStyle rootStyle) { 
		rootStyle.startChangingStyleValues();
		rootStyle.setLiterals(new Object[]{IlpAttributeKeys.Visible, Boolean.TRUE,
				IlpAttributeKeys.PreferredWidth, new Integer(40), 
				IlpAttributeKeys.LabelVisible, Boolean.FALSE,
				IlpAttributeKeys.Icon, IltrImage.Check
				});
		// IconVisible reads AlarmAckStateAttribute directly, so the check mark appears for
		// acknowledged alarms.
		rootStyle.setValueProvider(IlpAttributeKeys.IconVisible, new IlpAttributeStyleValueProvider(IltAlarm.AlarmAckStateAttribute), true);
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionLabelString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm.AlarmAckState"), true);
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionToolTipString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm.AlarmAckState_ToolTip"), true);
		// ToolTip
		IlpStyleValueProvider valueProv  = new IlpAttributeStyleValueProvider(IltAlarm.AlarmAckStateAttribute);
		// Overrides getMessageIdentifier to choose between two fixed tooltip keys.
		IlpStyleValueResourceGetter getter  = new IlpStyleValueResourceGetter(valueProv, "ilog.tgo.messages.JTGOMessages", String.class, null, (String) null){
			@Override
			protected String getMessageIdentifier(IlpContext context, Object obj) {
				// NotFound, null and FALSE all give the not-acknowledged key. Only Boolean.TRUE,
				// compared by identity, gives the acknowledged key.
				if ((obj == IlpAbstractStyle.NotFound) || (obj == null)){
					return "ilog.tgo.Alarm.AlarmAckState_NotAcknowledged_ToolTip";
				}
				if (obj == Boolean.TRUE) {
					return "ilog.tgo.Alarm.AlarmAckState_Acknowledged_ToolTip";
				}
				else {
					return "ilog.tgo.Alarm.AlarmAckState_NotAcknowledged_ToolTip";
				}
			}};
		rootStyle.setValueProvider(IlpAttributeKeys.ToolTipString, getter, true);
		rootStyle.endChangingStyleValues();
	}

	/**
	 * The changed time column is hidden and 180 wide.
	 */
	public static void InitIltAlarmAlarmChangedTimeStyle(IlpStyle rootStyle) { 
		rootStyle.startChangingStyleValues();
		rootStyle.setLiterals(new Object[]{IlpAttributeKeys.Visible, Boolean.FALSE,
				IlpAttributeKeys.PreferredWidth, new Integer(180)               
				});
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionLabelString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm.AlarmChangedTime"), true);
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionToolTipString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm.AlarmChangedTime_ToolTip"), true);
		rootStyle.endChangingStyleValues();
	}

	/**
	 * The cleared time column is hidden and 180 wide.
	 */
	public static void InitIltAlarmAlarmClearedTimeStyle(IlpStyle rootStyle) { 
		rootStyle.startChangingStyleValues();
		rootStyle.setLiterals(new Object[]{IlpAttributeKeys.Visible, Boolean.FALSE,
				IlpAttributeKeys.PreferredWidth, new Integer(180)               
				});
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionLabelString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm.AlarmClearedTime"), true);
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionToolTipString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm.AlarmClearedTime_ToolTip"), true);
		rootStyle.endChangingStyleValues();
	}

	/**
	 * The raised time column is the only time column here that is visible by default.
	 */
	public static void InitIltAlarmAlarmRaisedTimeStyle(IlpStyle rootStyle) { 
		rootStyle.startChangingStyleValues();
		rootStyle.setLiterals(new Object[]{IlpAttributeKeys.Visible, Boolean.TRUE,
				IlpAttributeKeys.PreferredWidth, new Integer(180)               
				});
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionLabelString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm.AlarmRaisedTime"), true);
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionToolTipString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm.AlarmRaisedTime_ToolTip"), true);
		rootStyle.endChangingStyleValues();
	}

	/**
	 * The alarm type column is hidden, and IlpLabelStyleValueProvider supplies its label text.
	 */
	public static void InitIltAlarmAlarmTypeStyle(IlpStyle rootStyle) { 
		rootStyle.startChangingStyleValues();
		rootStyle.setLiterals(new Object[]{IlpAttributeKeys.Visible, Boolean.FALSE,
				IlpAttributeKeys.PreferredWidth, new Integer(100)               
				});
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionLabelString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm.AlarmType"), true);
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionToolTipString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm.AlarmType_ToolTip"), true);
		rootStyle.setValueProvider(IlpAttributeKeys.LabelString, new IlpLabelStyleValueProvider(), true);
		rootStyle.endChangingStyleValues();
	}

	/**
	 * The attribute changes column is hidden and 100 wide, with captions only.
	 */
	public static void InitIltAlarmAttributeChangesStyle(IlpStyle rootStyle) { 
		rootStyle.startChangingStyleValues();
		rootStyle.setLiterals(new Object[]{IlpAttributeKeys.Visible, Boolean.FALSE,
				IlpAttributeKeys.PreferredWidth, new Integer(100)               
				});
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionLabelString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm.AttributeChanges"), true);
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionToolTipString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm.AttributeChanges_ToolTip"), true);
		rootStyle.endChangingStyleValues();
	}

	/**
	 * The backed-up status column is hidden and 40 wide.
	 */
	public static void InitIltAlarmBackedUpStatusStyle(IlpStyle rootStyle) { 
		rootStyle.startChangingStyleValues();
		rootStyle.setLiterals(new Object[]{IlpAttributeKeys.Visible, Boolean.FALSE,
				IlpAttributeKeys.PreferredWidth, new Integer(40)               
				});                                                             
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionLabelString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm.BackedUpStatus"), true);
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionToolTipString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm.BackedUpStatus_ToolTip"), true);
		rootStyle.endChangingStyleValues();
	}

	/**
	 * The backup object column is hidden and 120 wide.
	 */
	public static void InitIltAlarmBackUpObjectStyle(IlpStyle rootStyle) { 
		rootStyle.startChangingStyleValues();
		rootStyle.setLiterals(new Object[]{IlpAttributeKeys.Visible, Boolean.FALSE,
				IlpAttributeKeys.PreferredWidth, new Integer(120)               
				});
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionLabelString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm.BackUpObject"), true);
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionToolTipString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm.BackUpObject_ToolTip"), true);
		rootStyle.endChangingStyleValues();
	}

	/**
	 * The clearing system id column is hidden and 100 wide.
	 */
	public static void InitIltAlarmClearSystemIdStyle(IlpStyle rootStyle) { 
		rootStyle.startChangingStyleValues();
		rootStyle.setLiterals(new Object[]{IlpAttributeKeys.Visible, Boolean.FALSE,
				IlpAttributeKeys.PreferredWidth, new Integer(100)               
				});
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionLabelString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm.ClearSystemId"), true);
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionToolTipString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm.ClearSystemId_ToolTip"), true);
		rootStyle.endChangingStyleValues();
	}

	/**
	 * The clearing user id column is hidden and 100 wide.
	 */
	public static void InitIltAlarmClearUserIdStyle(IlpStyle rootStyle) { 
		rootStyle.startChangingStyleValues();
		rootStyle.setLiterals(new Object[]{IlpAttributeKeys.Visible, Boolean.FALSE,
				IlpAttributeKeys.PreferredWidth, new Integer(100)               
				});
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionLabelString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm.ClearUserId"), true);
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionToolTipString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm.ClearUserId_ToolTip"), true);
		rootStyle.endChangingStyleValues();
	}

  /**
   * Initializes a style for the TGO objects of type IltAlarmComments.
   * @param aStyle The style being initialized.
   */
  public static void InitIltAlarmCommentsStyle(final IlpStyle aStyle)
  {
    // The comments column is hidden and 100 wide, with captions from the ilog.tgo.Alarm.Comments
    // keys.
    aStyle.startChangingStyleValues();
    aStyle.setLiterals(
      new Object[] 
      {
        IlpAttributeKeys.Visible, Boolean.FALSE,
        IlpAttributeKeys.PreferredWidth, new Integer(100)
      }
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionLabelString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Alarm.Comments"),
      true
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Alarm.Comments_ToolTip"),
      true
    );
    aStyle.endChangingStyleValues();
  } //*** InitIltAlarmCommentsStyle

 //*** InitIltAlarmCommentsStyle

  /**
   * Initializes a style for the TGO objects of type IltAlarmCorrelatedNotifications.
   * @param aStyle The style being initialized.
   */
  public static void InitIltAlarmCorrelatedNotificationsStyle(final IlpStyle aStyle)
  {
    // The correlated notifications column is hidden and 100 wide.
    aStyle.startChangingStyleValues();
    aStyle.setLiterals(
      new Object[] 
      {
        IlpAttributeKeys.Visible, Boolean.FALSE,
        IlpAttributeKeys.PreferredWidth, new Integer(100)
      }
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionLabelString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Alarm.CorrelatedNotifications"),
      true
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Alarm.CorrelatedNotifications_ToolTip"),
      true
    );
    aStyle.endChangingStyleValues();
  } //*** InitIltAlarmCorrelatedNotificationsStyle

 //*** InitIltAlarmCorrelatedNotificationsStyle

  /**
   * Initializes a style for the TGO objects of type IltAlarmManagedObjectClass.
   * @param aStyle The style being initialized.
   */
  public static void InitIltAlarmManagedObjectClassStyle(final IlpStyle aStyle)
  {
    // The managed object class column is 150 wide and hidden.
    aStyle.startChangingStyleValues();
    aStyle.setLiterals(
      new Object[] 
      {
        IlpAttributeKeys.PreferredWidth, new Integer(150),
        IlpAttributeKeys.Visible, Boolean.FALSE
      }
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionLabelString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Alarm.ManagedObjectClass"),
      true
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Alarm.ManagedObjectClass_ToolTip"),
      true
    );
    aStyle.endChangingStyleValues();
  } //*** InitIltAlarmManagedObjectClassStyle

 //*** InitIltAlarmManagedObjectClassStyle

  /**
   * Initializes a style for the TGO objects of type IltAlarmManagedObjectInstance.
   * @param aStyle The style being initialized.
   */
  public static void InitIltAlarmManagedObjectInstanceStyle(final IlpStyle aStyle)
  {
    // The managed object instance column is visible and 150 wide, and its label is converted to
    // text.
    aStyle.startChangingStyleValues();
    aStyle.setLiterals(
      new Object[] 
      {
        IlpAttributeKeys.Visible, Boolean.TRUE,
        IlpAttributeKeys.PreferredWidth, new Integer(150)
      }
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionLabelString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Alarm.ManagedObjectInstance"),
      true
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Alarm.ManagedObjectInstance_ToolTip"),
      true
    );
    // Reads ManagedObjectInstanceAttribute for the label.
    IlpAttributeStyleValueProvider p =
      new IlpAttributeStyleValueProvider(
        IltAlarm.ManagedObjectInstanceAttribute);
    // IlpStyleValueTypeConverter converts the attribute value to a String so that it can serve as
    // the label text.
    IlpStyleValueTypeConverter converter =
      new IlpStyleValueTypeConverter(
        p,
        String.class);
    aStyle.setValueProvider(
      IlpAttributeKeys.LabelString,
      converter,
      true
    );
    aStyle.endChangingStyleValues();
  } //*** InitIltAlarmManagedObjectInstanceStyle

 //*** InitIltAlarmManagedObjectInstanceStyle

  /**
   * Initializes a style for the TGO objects of type IltAlarmMonitoredAttributes.
   * @param aStyle The style being initialized.
   */
  public static void InitIltAlarmMonitoredAttributesStyle(final IlpStyle aStyle)
  {
    // The monitored attributes column is hidden and 100 wide.
    aStyle.startChangingStyleValues();
    aStyle.setLiterals(
      new Object[] 
      {
        IlpAttributeKeys.Visible, Boolean.FALSE,
        IlpAttributeKeys.PreferredWidth, new Integer(100)
      }
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionLabelString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Alarm.MonitoredAttributes"),
      true
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Alarm.MonitoredAttributes_ToolTip"),
      true
    );
    aStyle.endChangingStyleValues();
  } //*** InitIltAlarmMonitoredAttributesStyle

 //*** InitIltAlarmMonitoredAttributesStyle

  /**
   * Initializes a style for the TGO objects of type IltAlarmNotificationId.
   * @param aStyle The style being initialized.
   */
  public static void InitIltAlarmNotificationIdStyle(final IlpStyle aStyle)
  {
    // The notification id column is visible and 120 wide.
    aStyle.startChangingStyleValues();
    aStyle.setLiterals(
      new Object[] 
      {
        IlpAttributeKeys.Visible, Boolean.TRUE,
        IlpAttributeKeys.PreferredWidth, new Integer(120)
      }
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionLabelString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Alarm.NotificationId"),
      true
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Alarm.NotificationId_ToolTip"),
      true
    );
    aStyle.endChangingStyleValues();
  } //*** InitIltAlarmNotificationIdStyle

 //*** InitIltAlarmNotificationIdStyle

  /**
   * Initializes a style for the TGO objects of type IltAlarmPerceivedSeverity.
   * @param aStyle The style being initialized.
   */
  public static void InitIltAlarmPerceivedSeverityStyle(final IlpStyle aStyle)
  {
    // The perceived severity column is visible and 80 wide.
    aStyle.startChangingStyleValues();
    aStyle.setLiterals(
      new Object[] 
      {
        IlpAttributeKeys.Visible, Boolean.TRUE,
        IlpAttributeKeys.PreferredWidth, new Integer(80)
      }
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionLabelString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Alarm.PerceivedSeverity"),
      true
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Alarm.PerceivedSeverity_ToolTip"),
      true
    );
    // IlpLabelStyleValueProvider supplies the severity's label text.
    aStyle.setValueProvider(
      IlpAttributeKeys.LabelString,
      new IlpLabelStyleValueProvider(),
      true
    );
    aStyle.endChangingStyleValues();
  } //*** InitIltAlarmPerceivedSeverityStyle

 //*** InitIltAlarmPerceivedSeverityStyle

  /**
   * Initializes a style for the TGO objects of type IltAlarmProbableCause.
   * @param aStyle The style being initialized.
   */
  public static void InitIltAlarmProbableCauseStyle(final IlpStyle aStyle)
  {
    // The probable cause column is visible and 200 wide, and IlpLabelStyleValueProvider supplies
    // its label.
    aStyle.startChangingStyleValues();
    aStyle.setLiterals(
      new Object[] 
      {
        IlpAttributeKeys.Visible, Boolean.TRUE,
        IlpAttributeKeys.PreferredWidth, new Integer(200)
      }
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionLabelString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Alarm.ProbableCause"),
      true
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Alarm.ProbableCause_ToolTip"),
      true
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.LabelString,
      new IlpLabelStyleValueProvider(),
      true
    );
    aStyle.endChangingStyleValues();
  } //*** InitIltAlarmProbableCauseStyle

 //*** InitIltAlarmProbableCauseStyle

  /**
   * Initializes a style for the TGO objects of type IltAlarmProposedRepairActions.
   * @param aStyle The style being initialized.
   */
  public static void InitIltAlarmProposedRepairActionsStyle(final IlpStyle aStyle)
  {
    // The proposed repair actions column is hidden and 120 wide.
    aStyle.startChangingStyleValues();
    aStyle.setLiterals(
      new Object[] 
      {
        IlpAttributeKeys.Visible, Boolean.FALSE,
        IlpAttributeKeys.PreferredWidth, new Integer(120)
      }
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionLabelString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Alarm.ProposedRepairActions"),
      true
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Alarm.ProposedRepairActions_ToolTip"),
      true
    );
    aStyle.endChangingStyleValues();
  } //*** InitIltAlarmProposedRepairActionsStyle

 //*** InitIltAlarmProposedRepairActionsStyle

  /**
   * Initializes a style for the TGO objects of type IltAlarmSpecificProblem.
   * @param aStyle The style being initialized.
   */
  public static void InitIltAlarmSpecificProblemStyle(final IlpStyle aStyle)
  {
    // The specific problem column is hidden and 120 wide.
    aStyle.startChangingStyleValues();
    aStyle.setLiterals(
      new Object[] 
      {
        IlpAttributeKeys.Visible, Boolean.FALSE,
        IlpAttributeKeys.PreferredWidth, new Integer(120)
      }
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionLabelString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Alarm.SpecificProblem"),
      true
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Alarm.SpecificProblem_ToolTip"),
      true
    );
    aStyle.endChangingStyleValues();
  } //*** InitIltAlarmSpecificProblemStyle

 //*** InitIltAlarmSpecificProblemStyle

  /**
   * Initializes a style for the TGO objects of type IltAlarmSystemDN.
   * @param aStyle The style being initialized.
   */
  public static void InitIltAlarmSystemDNStyle(final IlpStyle aStyle)
  {
    // The system DN column is hidden and 100 wide.
    aStyle.startChangingStyleValues();
    aStyle.setLiterals(
      new Object[] 
      {
        IlpAttributeKeys.Visible, Boolean.FALSE,
        IlpAttributeKeys.PreferredWidth, new Integer(100)
      }
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionLabelString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Alarm.SystemDN"),
      true
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Alarm.SystemDN_ToolTip"),
      true
    );
    aStyle.endChangingStyleValues();
  } //*** InitIltAlarmSystemDNStyle

 //*** InitIltAlarmSystemDNStyle

  /**
   * Initializes a style for the TGO objects of type IltAlarmTrendIndication.
   * @param aStyle The style being initialized.
   */
  public static void InitIltAlarmTrendIndicationStyle(final IlpStyle aStyle)
  {
    // The trend indication column is hidden and 80 wide, and IlpLabelStyleValueProvider supplies
    // its label.
    aStyle.startChangingStyleValues();
    aStyle.setLiterals(
      new Object[] 
      {
        IlpAttributeKeys.Visible, Boolean.FALSE,
        IlpAttributeKeys.PreferredWidth, new Integer(80)
      }
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionLabelString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Alarm.TrendIndication"),
      true
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Alarm.TrendIndication_ToolTip"),
      true
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.LabelString,
      new IlpLabelStyleValueProvider(),
      true
    );
    aStyle.endChangingStyleValues();
  } //*** InitIltAlarmTrendIndicationStyle

 //*** InitIltAlarmTrendIndicationStyle

  /**
   * Initializes a style for the TGO objects of type IltAlarmThresholdInfo.
   * @param aStyle The style being initialized.
   */
  public static void InitIltAlarmThresholdInfoStyle(final IlpStyle aStyle)
  {
    // The threshold info column is hidden and 100 wide.
    aStyle.startChangingStyleValues();
    aStyle.setLiterals(
      new Object[] 
      {
        IlpAttributeKeys.Visible, Boolean.FALSE,
        IlpAttributeKeys.PreferredWidth, new Integer(100)
      }
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionLabelString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Alarm.ThresholdInfo"),
      true
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Alarm.ThresholdInfo_ToolTip"),
      true
    );
    aStyle.endChangingStyleValues();
  } //*** InitIltAlarmThresholdInfoStyle

 //*** InitIltAlarmThresholdInfoStyle

  /**
   * Initializes a style for the TGO objects of type IltAbstractLink.
   * @param aStyle The style being initialized.
   */
  public static void InitIltAbstractLinkStyle(final IlpStyle aStyle)
  {
    // Abstract links register FromPort and ToPort for mandatory notification on the shared
    // initializer, then read both ports from link attributes.
    IlpStyleManagerInitializer sm =
      IlpStyleManagerInitializer.GetInstance();
    sm.registerKeyNotificationAsMandatory(IltAbstractLink.FromPort);
    sm.registerKeyNotificationAsMandatory(IltAbstractLink.ToPort);
    // The inner line defaults to zero widths, a solid style and no foreground or background color.
    aStyle.setLiterals(
      new Object[] 
      {
        IltAbstractLink.InnerCenterWidth, new Float(0),
        IltAbstractLink.InnerBorderWidth, new Float(0),
        IltAbstractLink.InnerLineStyle, IltLineStyle.Solid,
        IltAbstractLink.InnerForegroundColor,
          null,
        IltAbstractLink.InnerBackgroundColor,
          null
      }
    );
    // FromPort reads FromPortAttribute directly.
    IlpAttributeStyleValueProvider p =
      new IlpAttributeStyleValueProvider(IltAbstractLink.FromPortAttribute);
    aStyle.setValueProvider(
      IltAbstractLink.FromPort,
      p,
      true
    );
    // The variable p is reused for the ToPort provider, which reads ToPortAttribute.
    p =
      new IlpAttributeStyleValueProvider(IltAbstractLink.ToPortAttribute);
    aStyle.setValueProvider(
      IltAbstractLink.ToPort,
      p,
      true
    );
  } //*** InitIltAbstractLinkStyle

 //*** InitIltAbstractLinkStyle

  /**
   * Initializes a style for the TGO objects of type IltAbstractLink/FromPort.
   * @param aStyle The style being initialized.
   */
  public static void InitIltAbstractLinkFromPortStyle(final IlpStyle aStyle)
  {
    // The from-port column is hidden and has captions only.
    aStyle.startChangingStyleValues();
    aStyle.setLiterals(
      new Object[] 
      {
        IlpAttributeKeys.Visible, Boolean.FALSE
      }
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionLabelString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.From_Port"),
      true
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.From_Port_ToolTip"),
      true
    );
    aStyle.endChangingStyleValues();
  } //*** InitIltAbstractLinkFromPortStyle

 //*** InitIltAbstractLinkFromPortStyle

  /**
   * Initializes a style for the TGO objects of type IltAbstractLink/ToPort.
   * @param aStyle The style being initialized.
   */
  public static void InitIltAbstractLinkToPortStyle(final IlpStyle aStyle)
  {
    // The to-port column is hidden and has captions only.
    aStyle.startChangingStyleValues();
    aStyle.setLiterals(
      new Object[] 
      {
        IlpAttributeKeys.Visible, Boolean.FALSE
      }
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionLabelString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.To_Port"),
      true
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.To_Port_ToolTip"),
      true
    );
    aStyle.endChangingStyleValues();
  } //*** InitIltAbstractLinkToPortStyle

 //*** InitIltAbstractLinkToPortStyle

  /**
   * Initializes a style for the TGO objects of type IltBTS.
   * @param aStyle The style being initialized.
   */
  public static void InitIltBTSStyle(final IlpStyle aStyle)
  {
    // The BTS literals set a rotation of 0, a maximum power of 0, antenna and beam width radii of
    // 100, visible and antialiased antennas and beams, and an equipment radius of 10. They are
    // applied outside any start and end pair.
    aStyle.setLiterals(
      new Object[] 
      {
        IltBTS.Rotation, new Integer(0),
        IltBTS.PowerMaxValue, new Integer(0),
        IltBTS.AntennaRadius, new Integer(100),
        IltBTS.BeamWidthRadius, new Integer(100),
        IltBTS.AntennaVisible, new Boolean(true),
        IltBTS.BeamWidthVisible, new Boolean(true),
        IltBTS.AntennaAntialiasing, new Boolean(true),
        IltBTS.BeamWidthBorderVisible, new Boolean(true),
        IltBTS.BTSEquipmentRadius, new Integer(10)
      }
    );
  } //*** InitIltBTSStyle

 //*** InitIltBTSStyle

  /**
   * Initializes a style for the TGO objects of type IltBTS/Type.
   * @param aStyle The style being initialized.
   */
  public static void InitIltBTSTypeStyle(final IlpStyle aStyle)
  {
    // The BTS type column is hidden.
    aStyle.startChangingStyleValues();
    aStyle.setLiterals(
      new Object[] 
      {
        IlpAttributeKeys.Visible, Boolean.FALSE
      }
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionLabelString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Type"),
      true
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Type_ToolTip"),
      true
    );
    // The label and the tooltip both come from the fixed ilog.tgo.Type_Standard key, so every BTS
    // shows the same type text whatever its value.
    aStyle.setValueProvider(
      IlpAttributeKeys.LabelString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Type_Standard"),
      true
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.ToolTipString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Type_Standard"),
      true
    );
    aStyle.endChangingStyleValues();
  } //*** InitIltBTSTypeStyle

 //*** InitIltBTSTypeStyle

  /**
   * Initializes a style for the TGO objects of type IltBTSAntenna.
   * @param aStyle The style being initialized.
   */
  public static void InitIltBTSAntennaStyle(final IlpStyle aStyle)
  {
    // The antenna literals give defaults for beam width, power and beam direction, and the
    // providers below then take those same keys from attributes.
    aStyle.startChangingStyleValues();
    // The label is hidden and LabelOffset is set to the origin; the column order string names the
    // antenna columns.
    aStyle.setLiterals(
        new Object[] 
        {
          IltObject.LabelOffset, new IlvPoint(0, 0),
          IltBTSAntenna.BeamWidth, new Integer(0),
          IltBTSAntenna.Power, new Integer(100),
          IltBTSAntenna.BeamDirection, new Integer(0),
          IltObject.LabelVisible, Boolean.FALSE,
          IlpObjectKeys.TableColumnOrder,
           "graphicRepresentation,name,power,beamWidth,beamDirection,newAlarmCount,alarmCount,primaryState,secondaryStates"
        }
    );
    // BeamWidth, Power and BeamDirection each read their attribute directly; p is reassigned for
    // each in turn.
    IlpAttributeStyleValueProvider p =
      new IlpAttributeStyleValueProvider(IltBTSAntenna.BeamWidthAttribute);
    aStyle.setValueProvider(
      IltBTSAntenna.BeamWidth,
       p,
       true
    );
    p =
      new IlpAttributeStyleValueProvider(IltBTSAntenna.PowerAttribute); 
    aStyle.setValueProvider(
        IltBTSAntenna.Power,
         p,
         true
    );
    p =
      new IlpAttributeStyleValueProvider(IltBTSAntenna.BeamDirectionAttribute);
    aStyle.setValueProvider(
        IltBTSAntenna.BeamDirection,
         p,
         true
    );
    aStyle.endChangingStyleValues();
  } //*** InitIltBTSAntennaStyle

 //*** InitIltBTSAntennaStyle

  /**
   * Initializes a style for the TGO objects of type IltBTSAntenna/Power.
   * @param aStyle The style being initialized.
   */
  public static void InitIltBTSAntennaPowerStyle(final IlpStyle aStyle)
  {
    // The power column gets only its captions, set without a start and end pair.
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionLabelString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Power"),
      true
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Power_ToolTip"),
      true
    );
  } //*** InitIltBTSAntennaPowerStyle

 //*** InitIltBTSAntennaPowerStyle

  /**
   * Initializes a style for the TGO objects of type IltBTSAntenna/BeamWidth.
   * @param aStyle The style being initialized.
   */
  public static void InitIltBTSAntennaBeamWidthStyle(final IlpStyle aStyle)
  {
    // The beam width column gets only its captions.
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionLabelString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Beam_Width"),
      true
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Beam_Width_ToolTip"),
      true
    );
  } //*** InitIltBTSAntennaBeamWidthStyle

 //*** InitIltBTSAntennaBeamWidthStyle

  /**
   * Initializes a style for the TGO objects of type IltBTSAntenna/BeamDirection.
   * @param aStyle The style being initialized.
   */
  public static void InitIltBTSAntennaBeamDirectionStyle(final IlpStyle aStyle)
  {
    // The beam direction column gets only its captions.
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionLabelString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Beam_Direction"),
      true
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Beam_Direction_ToolTip"),
      true
    );
  } //*** InitIltBTSAntennaBeamDirectionStyle

 //*** InitIltBTSAntennaBeamDirectionStyle

  /**
   * Initializes a style for the TGO objects of type IltBTSAntenna/Type.
   * @param aStyle The style being initialized.
   */
  public static void InitIltBTSAntennaTypeStyle(final IlpStyle aStyle)
  {
    // The antenna type column mirrors the BTS type column: it is hidden, and its label and tooltip
    // come from the fixed Type_Standard key.
    aStyle.startChangingStyleValues();
    aStyle.setLiterals(
      new Object[] 
      {
        IlpAttributeKeys.Visible, Boolean.FALSE
      }
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionLabelString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Type"),
      true
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Type_ToolTip"),
      true
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.LabelString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Type_Standard"),
      true
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.ToolTipString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Type_Standard"),
      true
    );
    aStyle.endChangingStyleValues();
  } //*** InitIltBTSAntennaTypeStyle

 //*** InitIltBTSAntennaTypeStyle

  /**
   * Initializes a style for the TGO objects of type IltCard.
   * @param aStyle The style being initialized.
   */
  public static void InitIltCardStyle(final IlpStyle aStyle)
  {
    // Cards get their own label color and font; all other settings come from broader styles.
    aStyle.setLiterals(
      new Object[] 
      {
        IltObject.LabelForegroundColor, IltrColor.CardText,
        IltObject.LabelFont, IltrFont.CardText,
      });
  } //*** InitIltCardStyle

  /**
   * Initializes the style IltCard.TypeStyle.
   * @param style The style that must be initialized.
   */
  public static void InitIltCardTypeStyle(IlpStyle style) {
    // The card type column is hidden, and its label comes from the enum factory.
    style.startChangingStyleValues();
    style.setLiterals(new Object[]{
      IlpAttributeKeys.Visible, Boolean.FALSE,
    });
    style.setValueProvider(IlpAttributeKeys.CaptionLabelString,
       new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Type"),
       true);
    style.setValueProvider(IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Type_ToolTip"),
      true);
    // The card type label goes through createEnumLabelProvider, using CARD_TYPE_LABEL_PATTERN and
    // the ilog.tgo.Card_Type_{0} resource format.
    IlpStyleValueProvider provider = createEnumLabelProvider(IltCard.Type.class,
    		IltCard.Type.metainfo,
    		IltSettingsUtil.CARD_TYPE_LABEL_PATTERN,
    		new MessageFormat("ilog.tgo.Card_Type_{0}"));
    style.setValueProvider(IlpAttributeKeys.LabelString,provider,true);
    IlpAttributeStyleValueProvider attrprovider;
    // A separate attribute provider keyed by the IltCard.Type class feeds the tooltip.
    attrprovider = new IlpAttributeStyleValueProvider(IltCard.Type.class);
    IlpStyleValueResourceGetter getter;
    // The tooltip pattern ilog.tgo.Card_Type_{0}_ToolTip is given with null as the second key.
    getter
        = new IlpStyleValueResourceGetter(attrprovider,
                "ilog.tgo.messages.JTGOMessages",
                String.class, "ilog.tgo.Card_Type_{0}_ToolTip",
                null);
    style.setValueProvider(IlpAttributeKeys.ToolTipString, getter, true);
    style.endChangingStyleValues();
  }

  /**
   * Initializes the style iltShelfStyle.
   * @param style The style to initialize.
   */
  public static void InitIltShelfStyle(IlpStyle style) {
    // Shelves set their foreground and relief colors, label color and font, frame color and
    // outline thickness, and slot numbering defaults. XSlotLabels is null.
    style.setLiterals(new Object[] {
      // 3D border settings and foreground color
      IltObject.ForegroundColor, IltrColor.Shelf,
      IltObject.BorderColor, IltrColor.ShelfBright,
      IltObject.BorderColor2, IltrColor.ShelfDark,
      IltObject.LabelForegroundColor, IltrColor.ShelfText,
      IltObject.LabelFont, IltrFont.ShelfText,
      // Frame settings
      IltShelf.FrameColor, IltrColor.ShelfOutline,
      IltObject.BorderWidth, new Float(IltrThickness.ShelfOutlineThickness),
      // Card slot numbers settings
      IltShelf.XSlotNumbersOnTop, new Boolean(false),
      IltShelf.XSlotNumbersOffset, new Integer(1),
      // Card slot names
      IltShelf.XSlotLabels, null,
    });

    // Alarm color is visible when the shelf is tiny or logical
    IlpRemoteStyleValueProvider alarmColorVisibleProvider = new IlpRemoteStyleValueProvider(IltObject.IsTiny) {
      // Alarm color is shown when the shelf is tiny or logical. Each flag is read from the style
      // of the model object, and a NotFound value falls back to the key's default init value.
      @Override
      public Object getValue(IlpKey key, IlpStyle style) {
        // getStyle picks the style that holds the remote key for this request, and the flag is
        // read with getValueOrNotFound.
        IlpStyle styleOfModelObject = getStyle(style);
        Object isTiny = styleOfModelObject.getValueOrNotFound(this.remoteKey, style);
        if (isTiny == IlpAbstractStyle.NotFound)
          isTiny = this.remoteKey.getDefaultInitValue();
        // Only Boolean.TRUE, compared by identity, counts. A tiny shelf returns TRUE without
        // reading IsLogical.
        if (isTiny == Boolean.TRUE)
          return Boolean.TRUE;
        // IsLogical is consulted only when the shelf is not tiny, with the same NotFound fallback
        // to the key default.
        Object isLogical = styleOfModelObject.getValueOrNotFound(IltObject.IsLogical, style);
        if (isLogical == IlpAbstractStyle.NotFound)
          isLogical = IltObject.IsLogical.getDefaultInitValue();
        if (isLogical == Boolean.TRUE)
          return Boolean.TRUE;
        return Boolean.FALSE;
      }
    };
    style.setValueProvider(IltObject.AlarmColorVisible, alarmColorVisibleProvider, true);
    // The shelf direction is computed by IltDirectionValueProvider from DirectionAttribute.
    style.setValueProvider(IltObject.Direction, new IltDirectionValueProvider(IltShelf.DirectionAttribute), true);
  }

  /**
   * Initializes the style IltShelf.TypeStyle.
   * @param style The style that must be initialized.
   */
  public static void InitIltShelfTypeStyle(IlpStyle style) {
    // The shelf type column is hidden, and its label comes from the enum factory with
    // SHELF_TYPE_LABEL_PATTERN and the ilog.tgo.Shelf_Type_{0} format.
    style.startChangingStyleValues();
    style.setLiterals(new Object[]{
      IlpAttributeKeys.Visible, Boolean.FALSE,
    });
    style.setValueProvider(IlpAttributeKeys.CaptionLabelString,
       new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Type"),
       true);
    style.setValueProvider(IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Type_ToolTip"),
      true);
    IlpStyleValueProvider provider = createEnumLabelProvider(IltShelf.Type.class,
    		IltShelf.Type.metainfo,
    		IltSettingsUtil.SHELF_TYPE_LABEL_PATTERN,
    		new MessageFormat("ilog.tgo.Shelf_Type_{0}"));
    style.setValueProvider(IlpAttributeKeys.LabelString,provider,true);
    IlpAttributeStyleValueProvider attrprovider;
    attrprovider = new IlpAttributeStyleValueProvider(IltShelf.Type.class);
    IlpStyleValueResourceGetter getter;
    // The tooltip pattern ilog.tgo.Shelf_Type_{0}_ToolTip is given with null as the second key.
    getter
        = new IlpStyleValueResourceGetter(attrprovider,
                "ilog.tgo.messages.JTGOMessages",
                String.class, "ilog.tgo.Shelf_Type_{0}_ToolTip",
                        null);
    style.setValueProvider(IlpAttributeKeys.ToolTipString, getter, true);
    style.endChangingStyleValues();
  }

  /**
   * Initializes the style IltShelf.SlotSizesStyle.
   * @param style The style that must be initialized.
   */
  public static void InitIltShelfSlotSizesStyle(IlpStyle style) {
    // The slot sizes column is hidden and has captions only.
    style.setLiterals(new Object[]{
      IlpAttributeKeys.Visible, Boolean.FALSE,
    });
    style.setValueProvider(IlpAttributeKeys.CaptionLabelString,
       new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Slot_Sizes"),
       true);
    style.setValueProvider(IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Slot_Sizes_ToolTip"),
      true);
  }

  /**
   * Initializes the style IltShelf.DirectionStyle.
   * @param style The style that must be initialized.
   */
  public static void InitIltShelfDirectionStyle(IlpStyle style) {
    // The shelf direction column is hidden and has captions only.
    style.setLiterals(new Object[]{
      IlpAttributeKeys.Visible, Boolean.FALSE,
    });
    style.setValueProvider(IlpAttributeKeys.CaptionLabelString,
       new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Direction"),
       true);
    style.setValueProvider(IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Direction_ToolTip"),
      true);
  }

  /**
   * Initializes the style IltShelf.XSlotIndexStyle.
   * @param style The style that must be initialized.
   */
  public static void InitIltShelfXSlotIndexStyle(IlpStyle style) {
    // The first slot index column is hidden and has captions only.
    style.setLiterals(new Object[]{
      IlpAttributeKeys.Visible, Boolean.FALSE,
    });
    style.setValueProvider(IlpAttributeKeys.CaptionLabelString,
       new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.XSlot_First_Index"),
       true);
    style.setValueProvider(IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.XSlot_First_Index_ToolTip"),
      true);
  }

  /**
   * Initializes the style iltShelfItemStyle.
   * @param style The style to initialize.
   */
  public static void InitIltShelfItemStyle(IlpStyle style) {
    // Shelf items derive several layout keys from their direction: Direction comes from the item
    // attribute, and the balloon position, label direction and state icon stacking all follow it.
    style.startChangingStyleValues();
    // The literals give fixed defaults. AbbreviateBaseAlarmCount is TRUE here, and the word-wrap
    // margin comes from IltShelfItemAttacherConfigurator.BOTTOM_LABEL_OFFSET.
    style.setLiterals(new Object[]{
      // State icon settings
      IltShelfItem.StateIconsStackingDirection, new Integer(128),
      IltShelfItem.VerticalLabelStacksGlyphs, Boolean.FALSE,
      // Alarm count settings
      IltObject.AbbreviateBalloonAlarmCount, Boolean.FALSE,
      IltObject.AbbreviateBaseAlarmCount, Boolean.TRUE,
      // Label settings
      IltObject.LabelPosition, new Integer(8),
      IlpObjectKeys.WordWrapMargin, new Float(IltShelfItemAttacherConfigurator.BOTTOM_LABEL_OFFSET),
    });
    // Direction is computed by IltDirectionValueProvider from the shelf item's DirectionAttribute.
    style.setValueProvider(IltObject.Direction, new IltDirectionValueProvider(IltShelfItem.DirectionAttribute), true);
    // AlarmBalloonPosition, LabelDirection and StateIconsStackingDirection all copy Direction
    // through remote providers. These calls pass false as the third argument, whereas most calls
    // here pass true.
    style.setValueProvider(IltObject.AlarmBalloonPosition, new IlpRemoteStyleValueProvider(IltObject.Direction), false);
    style.setValueProvider(IltObject.LabelDirection, new IlpRemoteStyleValueProvider(IltObject.Direction), false);
    // StateIconsStackingDirection also has a literal above, and this provider is installed for the
    // same key afterwards.
    style.setValueProvider(IltShelfItem.StateIconsStackingDirection,
                     new IlpRemoteStyleValueProvider(IltObject.Direction), false);
    style.endChangingStyleValues();
  }

  /**
   * Initializes the style IltShelfItem.DirectionStyle.
   * @param style The style that must be initialized.
   */
  public static void InitIltShelfItemDirectionStyle(IlpStyle style) {
    // The shelf item direction column is hidden and has captions only.
    style.setLiterals(new Object[]{
      IlpAttributeKeys.Visible, Boolean.FALSE,
    });
    style.setValueProvider(IlpAttributeKeys.CaptionLabelString,
       new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Direction"),
       true);
    style.setValueProvider(IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Direction_ToolTip"),
      true);
  }

  /**
   * Initializes the style iltCardCarrierStyle.
   * @param style The style to initialize.
   */
  public static void InitIltCardCarrierStyle(IlpStyle style) {
    // Card carriers set only their table column order, which includes slotCount.
    style.setLiterals(new Object[]{
      IlpObjectKeys.TableColumnOrder, "graphicRepresentation,name,slotCount,newAlarmCount,alarmCount,primaryState,secondaryStates",
    });
  }

  /**
   * Initializes the style IltCardCarrier.BottomSpacingStyle.
   * @param style The style that must be initialized.
   */
  public static void InitIltCardCarrierBottomSpacingStyle(IlpStyle style) {
    // The bottom spacing column is hidden, and its caption and caption tooltip share one bundle
    // key.
    style.setLiterals(new Object[]{
      IlpAttributeKeys.Visible, Boolean.FALSE,
    });
    style.setValueProvider(IlpAttributeKeys.CaptionLabelString,
       new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.CardCarrier_Spacing"),
       true);
    style.setValueProvider(IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.CardCarrier_Spacing"),
      true);
  }

  /**
   * Initializes the style IltCardCarrier.SlotCountStyle.
   * @param style The style that must be initialized.
   */
  public static void InitIltCardCarrierSlotCountStyle(IlpStyle style) {
    // The slot count column gets only its captions.
    style.setValueProvider(IlpAttributeKeys.CaptionLabelString,
       new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Slot_Count"),
       true);
    style.setValueProvider(IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Slot_Count_ToolTip"),
      true);
  }

  /**
   * Initializes the style IltCardCarrier.TypeStyle.
   * @param style The style that must be initialized.
   */
  public static void InitIltCardCarrierTypeStyle(IlpStyle style) {
    // The card carrier type column is hidden, and its label comes from the enum factory with
    // CARD_CARRIER_TYPE_LABEL_PATTERN.
    style.startChangingStyleValues();
    style.setLiterals(new Object[]{
      IlpAttributeKeys.Visible, Boolean.FALSE,
    });
    style.setValueProvider(IlpAttributeKeys.CaptionLabelString,
       new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Type"),
       true);
    style.setValueProvider(IlpAttributeKeys.CaptionToolTipString,
       new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Type_ToolTip"),
       true);
    IlpStyleValueProvider provider = createEnumLabelProvider(IltCardCarrier.Type.class,
    		IltCardCarrier.Type.metainfo,
    		IltSettingsUtil.CARD_CARRIER_TYPE_LABEL_PATTERN,
    		new MessageFormat("ilog.tgo.CardCarrier_Type_{0}"));
    style.setValueProvider(IlpAttributeKeys.LabelString,
    		provider,
    		true);
    IlpAttributeStyleValueProvider attrprovider;
    attrprovider = new IlpAttributeStyleValueProvider(IltCardCarrier.Type.class);
    IlpStyleValueResourceGetter getter;
    // The tooltip pattern ilog.tgo.CardCarrier_Type_{0}_ToolTip is given with null as the second
    // key.
    getter
        = new IlpStyleValueResourceGetter(attrprovider,
                "ilog.tgo.messages.JTGOMessages",
                String.class, "ilog.tgo.CardCarrier_Type_{0}_ToolTip",
                null);
    style.setValueProvider(IlpAttributeKeys.ToolTipString, getter, true);
    style.endChangingStyleValues();
  }

  /**
   * Initializes the style iltCardItemStyle.
   * @param style The style to initialize.
   */
  public static void InitIltCardItemStyle(IlpStyle style) {
    // Card items are antialiased, hide their label and define their column order.
    style.setLiterals(new Object[]{
      IltCardItem.AntiAliasing, Boolean.TRUE,
      IltObject.LabelVisible, Boolean.FALSE,
      IlpObjectKeys.TableColumnOrder, "graphicRepresentation,name,type,newAlarmCount,alarmCount,primaryState,secondaryStates",
    });
    // Direction comes from the card item attribute, and the tooltip is the object name.
    style.setValueProvider(IltObject.Direction, new IltDirectionValueProvider(IltCardItem.DirectionAttribute), true);
    style.setValueProvider(IlpObjectKeys.ToolTipString, new IlpAttributeStyleValueProvider(IltObject.NameAttribute), true);
  }

  /**
   * Initializes the style IltCardItem.TypeStyle.
   * @param style The style that must be initialized.
   */
  public static void InitIltCardItemTypeStyle(IlpStyle style) {
    // The card item type column is 80 wide and sorts by displayed values. Its label and tooltip
    // keys depend on whether the type is an LED type or a port type.
    style.startChangingStyleValues();
    style.setLiterals(new Object[]{
      IlpAttributeKeys.PreferredWidth, new Integer(80),
      IlpAttributeKeys.SortingUsingDisplayValues, Boolean.TRUE,
    });
    style.setValueProvider(IlpAttributeKeys.CaptionLabelString,
       new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Type"),
       true);
    style.setValueProvider(IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Type_ToolTip"),
      true);
    // A hand-written label provider is used because one column must serve two enum families with
    // different settings and resource patterns.
    IlpStyleValueProvider typeProvider = new IlpStyleValueProvider() {
      IlpStyleValueProvider typeValueProvider = new IlpAttributeStyleValueProvider(IltCardItem.Type.class);
      // The enum map is built with a null pattern, and both name methods are overridden to choose
      // a pattern by the enum's class.
      private IlpValueMap typeValueMap = new IltEnumValueMap(IltCardItem.Type.metainfo, String.class, null) {
        MessageFormat ledLabelPattern = IltSettingsUtil.LED_TYPE_LABEL_PATTERN;
        MessageFormat ledResourcePattern = new MessageFormat("ilog.tgo.LED_Type_{0}");
        MessageFormat portLabelPattern = IltSettingsUtil.PORT_TYPE_LABEL_PATTERN;
        MessageFormat portResourcePattern = new MessageFormat("ilog.tgo.Port_Type_{0}");
        // Returns the LED or port settings name built from the enum name, and null for any other
        // IltCardItem.Type. Example: an LED type named X gives LED_TYPE_LABEL_PATTERN formatted
        // with X.
        @Override
        protected String getSettingsName(IlEnum ie) {
          if (ie instanceof IltLed.Type) {
            return ledLabelPattern.format(new Object[] {ie.getName() });
          }
          if (ie instanceof IltPort.Type) {
            return portLabelPattern.format(new Object[] {ie.getName() });
          }
          return null;
        }
        // Same dispatch for resource names. An LED type named X gives ilog.tgo.LED_Type_X, and a
        // port type named X gives ilog.tgo.Port_Type_X.
        @Override
        protected String getResourceName(IlEnum ie) {
          if (ie instanceof IltLed.Type) {
            return ledResourcePattern.format(new Object[] {ie.getName() });
          }
          if (ie instanceof IltPort.Type) {
            return portResourcePattern.format(new Object[] {ie.getName() });
          }
          return null;
        }
      };

      public Object getValue(IlpKey key, IlpStyle style) {
        Object value = typeValueProvider.getValue(key, style);
        // Only IltCardItem.Type values reach the map; NotFound or any other value returns
        // NotFound.
        if (IlpAbstractStyle.NotFound != value && value instanceof IltCardItem.Type) {
          return typeValueMap.getValue(value);
        }
        return IlpAbstractStyle.NotFound;
      }

      public Class getValueType() {
        return String.class;
      }

      public String getStringValue() {
        return null;
      }

      public void addDependentStyle(IlpKey key, IlpStyle style) {
      }

      public void removeDependentStyle(IlpKey key, IlpStyle style) {
      }

      public void addStyleChangeListener(StyleChangeListener listener) {
      }

      public void removeStyleChangeListener(StyleChangeListener listener) {
      }
    };
    // The result is resolved against the message bundle, as with the other enum label providers.
    IlpStyleValueResourceGetter getter = new IlpStyleValueResourceGetter(typeProvider, "ilog.tgo.messages.JTGOMessages", String.class);
    style.setValueProvider(IlpAttributeKeys.LabelString, getter, true);

    IlpAttributeStyleValueProvider attrprovider;
    attrprovider = new IlpAttributeStyleValueProvider(IltCardItem.Type.class);
    IlpStyleValueResourceGetter tooltipGetter;
    // The tooltip getter is built with no pattern and no second key, and getMessageIdentifier is
    // overridden to construct the key itself.
    tooltipGetter = new IlpStyleValueResourceGetter(attrprovider,
    		"ilog.tgo.messages.JTGOMessages",
    		String.class, null, null) {
        @Override
        protected String getMessageIdentifier(IlpContext context, Object value) {
          // The value is first turned into text by the context's type converter, and that text
          // fills the pattern. For example, an LED type whose text is X gives
          // ilog.tgo.LED_Type_X_ToolTip.
          String v = context.getTypeConverter().createStringValue(null, value);
          if (value instanceof IltLed.Type) {
            return MessageFormat.format("ilog.tgo.LED_Type_{0}_ToolTip", v);
          }
          if (value instanceof IltPort.Type) {
            return MessageFormat.format("ilog.tgo.Port_Type_{0}_ToolTip", v);
          }
          // Values that are neither LED nor port types fall back to the superclass identifier,
          // which, given the null pattern above, is left to the base getter.
          return super.getMessageIdentifier(context, value);
        }
      };

    style.setValueProvider(IlpAttributeKeys.ToolTipString, tooltipGetter, true);

    style.endChangingStyleValues();
  }

  /**
   * Initializes the style IltCardItem.DirectionStyle.
   * @param style The style that must be initialized.
   */
  public static void InitIltCardItemDirectionStyle(IlpStyle style) {
    // The card item direction column is hidden and has captions only.
    style.setLiterals(new Object[]{
      IlpAttributeKeys.Visible, Boolean.FALSE,
    });
    style.setValueProvider(IlpAttributeKeys.CaptionLabelString,
       new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Direction"),
       true);
    style.setValueProvider(IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Direction_ToolTip"),
      true);
  }

  /**
   * Initializes the style IltEmptySlotStyle.
   * @param style The style to initialize.
   */
  public static void InitIltEmptySlotStyle(IlpStyle style) {
    // Empty slots set only their label color and font.
    style.setLiterals(new Object[] {
      // Label settings
      IltObject.LabelForegroundColor, IltrColor.EmptySlotText,
      IltObject.LabelFont, IltrFont.EmptySlotText,
    });
  }

  /**
   * Initializes the style IltPortStyle.
   * @param style The style to initialize.
   */
  public static void InitIltPortStyle(IlpStyle style) {
    // Ports use the active element colors and a label position of 8.
    style.setLiterals(new Object[]{
      // 3D border settings and foreground color
      IltObject.ForegroundColor, IltrColor.BaseElementActive,
      IltObject.BorderColor, IltrColor.BaseElementActiveBright,
      IltObject.BorderColor2, IltrColor.BaseElementActiveDark,
      // Port label
      IltObject.LabelPosition, new Integer(8),
    });
  }

  /**
   * Initializes the style IltLedStyle.
   * @param style The style to initialize.
   */
  public static void InitIltLedStyle(IlpStyle style) {
    // LEDs have a light gray foreground, a border width of 2 and no alarm border. Their shape size
    // comes from the LED's own attributes.
    style.setLiterals(new Object[] {
      // 3D border settings and foreground color
      IltObject.ForegroundColor, Color.lightGray,
      IltObject.BorderWidth, new Float(2f),
      IltObject.AlarmBorderVisible, new Boolean(false),
    });
    // ShapeWidth and ShapeHeight read WidthAttribute and HeightAttribute directly.
    style.setValueProvider(IlpObjectKeys.ShapeWidth,
       new IlpAttributeStyleValueProvider(IltLed.WidthAttribute), true);
    style.setValueProvider(IlpObjectKeys.ShapeHeight,
       new IlpAttributeStyleValueProvider(IltLed.HeightAttribute), true);
  }

  /**
   * Initializes the style IltLed.WidthStyle.
   * @param style The style that must be initialized.
   */
  public static void InitIltLedWidthStyle(IlpStyle style) {
    // The LED width column is hidden and has captions only.
    style.setLiterals(new Object[]{
      IlpAttributeKeys.Visible, Boolean.FALSE,
    });
    style.setValueProvider(IlpAttributeKeys.CaptionLabelString,
       new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Width"),
       true);
    style.setValueProvider(IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Width_ToolTip"),
      true);
  }

  /**
   * Initializes the style IltLed.HeightStyle.
   * @param style The style that must be initialized.
   */
  public static void InitIltLedHeightStyle(IlpStyle style) {
    // The LED height column is hidden and has captions only.
    style.setLiterals(new Object[]{
      IlpAttributeKeys.Visible, Boolean.FALSE,
    });
    style.setValueProvider(IlpAttributeKeys.CaptionLabelString,
       new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Height"),
       true);
    style.setValueProvider(IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Height_ToolTip"),
      true);
  }

	
	/**
	 * Groups show an icon, use group-specific logical and tiny settings, do not connect links to
	 * their base, have base styles disabled, and get an icon and a shortcut icon from their
	 * attributes.
	 */
	public static void InitIltGroupStyle(IlpStyle style) {
		style.setLiterals(new Object[] {
				IlpObjectKeys.IconVisible, Boolean.TRUE,
				IltObject.LogicalLabelFont, IltrFont.LogicalGroupText,
				IltObject.LogicalBorderThickness, new Integer(IltrThickness.LogicalGroupReliefThickness),
				IltObject.TinyBorderThickness, new Integer(IltrThickness.TinyGroupReliefThickness),
				IltGroup.LinksConnectToBase, Boolean.FALSE,
				IltGroup.PinDecorations, Boolean.FALSE,
				IltGroup.DecorationsOffset, null,
				IltGroup.ZoomableDecorationsOffset, Boolean.FALSE,
				IltObject.BaseStyleEnabled, Boolean.FALSE,
				IlpObjectKeys.TableColumnOrder, "graphicRepresentation,name,icon,newAlarmCount,alarmCount,primaryState,secondaryStates"
			});

		// The variable isProvider is reused: it is first an IconAttribute provider for the icon,
		// then a ShortcutAttribute provider for the shortcut.
		IlpAttributeStyleValueProvider isProvider;
		isProvider = new IlpAttributeStyleValueProvider(IltGroup.IconAttribute);
		style.setValueProvider(IlpObjectKeys.Icon, isProvider, true);

		isProvider = new IlpAttributeStyleValueProvider(IltGroup.ShortcutAttribute);
		// The shortcut value is mapped through the map held under the ShortcutIconMap key to
		// produce an Image.
		IlpStyleValueMapper isMapper = new IlpStyleValueMapper(isProvider, IltObject.ShortcutIconMap, Image.class);
		style.setValueProvider(IltObject.ShortcutIcon, isMapper, true);
	}

	/**
	 * The group icon column shows only the icon, which is read straight from IconAttribute.
	 */
	public static void InitIltGroupIconStyle(IlpStyle style) {
		style.setLiterals(new Object[] {
				IlpAttributeKeys.IconVisible, Boolean.TRUE,
				IlpAttributeKeys.LabelVisible, Boolean.FALSE
			});

		// The variable rsProvider is reassigned between the two caption providers.
		IlpResourceStyleValueProvider rsProvider;
		rsProvider = new IlpResourceStyleValueProvider(
								"ilog.tgo.messages.JTGOMessages",
								"ilog.tgo.Icon");
		style.setValueProvider(IlpAttributeKeys.CaptionLabelString, rsProvider, true);

		rsProvider = new IlpResourceStyleValueProvider(
								"ilog.tgo.messages.JTGOMessages",
								"ilog.tgo.Icon_ToolTip");
		style.setValueProvider(IlpAttributeKeys.CaptionToolTipString, rsProvider, true);

		IlpAttributeStyleValueProvider isProvider;
		isProvider = new IlpAttributeStyleValueProvider(IltGroup.IconAttribute);
		style.setValueProvider(IlpAttributeKeys.Icon, isProvider, true);
	}

	/**
	 * Linear groups set a relief thickness and a width, and draw their line with that width.
	 */
	public static void InitIltLinearGroupStyle(IlpStyle style) {
		style.setLiterals(new Object[] {
				IltLinearGroup.ReliefThickness, new Float(IltrThickness.LinearGroupReliefThickness),
				IltLinearGroup.Width, new Float(IltrThickness.LinearGroupWidth)
			});

		IlpRemoteStyleValueProvider rsProvider;
		// The remote provider reads Width, and the converter turns it into the Float that
		// LineWidth expects.
		rsProvider = new IlpRemoteStyleValueProvider(IltLinearGroup.Width);
		IlpStyleValueTypeConverter tcProvider;
		tcProvider = new IlpStyleValueTypeConverter(rsProvider, Float.class);
		style.setValueProvider(IlpObjectKeys.LineWidth, tcProvider, true);
	}

	/**
	 * Polygonal groups take their fill and outline flags from IltrThickness booleans, converted to
	 * Boolean objects by the ternaries.
	 */
	public static void InitIltPolyGroupStyle(IlpStyle style) {
		style.setLiterals(new Object[] {
				IltObject.Pattern, IltrPattern.GroupFilling,
				IltPolyGroup.FillBackgroundColor, null,
				IltPolyGroup.FillForegroundColor, IltrColor.PlanToAddGrey,
				IltPolyGroup.FillInterior, IltrThickness.PolygonalGroupFillInterior ? Boolean.TRUE : Boolean.FALSE,
				IltPolyGroup.OutlineDisplay, IltrThickness.PolygonalGroupOutlineDisplay ? Boolean.TRUE : Boolean.FALSE,
				IltPolyGroup.OutlineInside, IltrThickness.PolygonalGroupOutlineInside ? Boolean.TRUE : Boolean.FALSE,
				IltPolyGroup.OutlineOffset, new Float(IltrThickness.PolygonalGroupOutlineOffset),
				IltPolyGroup.OutlineWidth, new Float(IltrThickness.PolygonalGroupOutlineWidth),
				IltPolyGroup.ReliefThickness, new Float(IltrThickness.PolygonalGroupReliefThickness)
			});

		IlpRemoteStyleValueProvider rsProvider;
		rsProvider = new IlpRemoteStyleValueProvider(IltObject.Pattern);
		// FillPattern follows the Pattern key through a remote provider, so changing Pattern,
		// which defaults to IltrPattern.GroupFilling here, changes the fill.
		style.setValueProvider(IltPolyGroup.FillPattern, rsProvider, true);
	}

	/**
	 * Rectangular groups set only their relief thickness.
	 */
	public static void InitIltRectGroupStyle(IlpStyle style) {
		style.setLiterals(new Object[] {
				IltRectGroup.ReliefThickness, new Integer(IltrThickness.RectangularGroupReliefThickness)
			});
	}

	/**
	 * Off-page connectors set relief distance and thickness, width, a not-depressed state, a
	 * column order and a label wrapping width of 60.
	 */
	public static void InitIltOffPageConnectorStyle(IlpStyle style) {
		style.setLiterals(new Object[] {
				IltOffPageConnector.ReliefDistance, new Integer(IltrThickness.OffPageConnectorReliefDistance),
				IltOffPageConnector.ReliefThickness, new Integer(IltrThickness.OffPageConnectorReliefThickness),
				IltOffPageConnector.Width, new Integer(IltrThickness.OffPageConnectorWidth),
				IltOffPageConnector.Depressed, Boolean.FALSE,
				IlpObjectKeys.TableColumnOrder, "graphicRepresentation,name,type,newAlarmCount,alarmCount,primaryState,secondaryStates",
				IlpObjectKeys.LabelWrappingWidth, new Float(60.0f)
			});

		// The remote Width value is converted to Float, and this one converter serves both
		// ShapeWidth and ShapeHeight.
		IlpRemoteStyleValueProvider rsProvider;
		rsProvider = new IlpRemoteStyleValueProvider(IltOffPageConnector.Width);
		IlpStyleValueTypeConverter tcProvider;
		tcProvider = new IlpStyleValueTypeConverter(rsProvider, Float.class);
		// Installing one provider for both keys makes the shape as tall as it is wide, each
		// derived from Width. Example: a Width of W gives both dimensions the value W as a Float.
		style.setValueProvider(IlpObjectKeys.ShapeWidth, tcProvider, true);
		style.setValueProvider(IlpObjectKeys.ShapeHeight, tcProvider, true);
	}

	public static void InitIltOffPageConnectorTypeStyle(IlpStyle style) {
		// The off-page connector type column is 80 wide and sorts by displayed values.
		style.startChangingStyleValues();
		style.setLiterals(new Object[] {
				IlpAttributeKeys.PreferredWidth, new Integer(80),
				IlpAttributeKeys.SortingUsingDisplayValues, Boolean.TRUE,
			});

		IlpResourceStyleValueProvider rsProvider;
		rsProvider = new IlpResourceStyleValueProvider(
								"ilog.tgo.messages.JTGOMessages",
								"ilog.tgo.Type");
		style.setValueProvider(IlpAttributeKeys.CaptionLabelString, rsProvider, true);
		rsProvider = new IlpResourceStyleValueProvider(
								"ilog.tgo.messages.JTGOMessages",
								"ilog.tgo.Type_ToolTip");
		style.setValueProvider(IlpAttributeKeys.CaptionToolTipString, rsProvider, true);

		// The type label comes from the enum factory with OPC_TYPE_LABEL_PATTERN and the
		// ilog.tgo.OPC_Type_{0} resource format.
		IlpStyleValueProvider svProvider = createEnumLabelProvider(IltOffPageConnector.Type.class,
														 IltOffPageConnector.Type.metainfo,
														 IltSettingsUtil.OPC_TYPE_LABEL_PATTERN,
														 new MessageFormat("ilog.tgo.OPC_Type_{0}"));
		style.setValueProvider(IlpAttributeKeys.LabelString, svProvider, true);

		IlpAttributeStyleValueProvider asvProvider;
		asvProvider = new IlpAttributeStyleValueProvider(IltOffPageConnector.Type.class);
		IlpStyleValueResourceGetter srProvider;
		// The tooltip pattern ilog.tgo.OPC_Type_{0}_ToolTip is given with null as the second key.
		srProvider = new IlpStyleValueResourceGetter(asvProvider, 
				"ilog.tgo.messages.JTGOMessages", String.class, 
				"ilog.tgo.OPC_Type_{0}_ToolTip", null);
		style.setValueProvider(IlpAttributeKeys.ToolTipString, srProvider, true);
		style.endChangingStyleValues();
	}

	/**
	 * The SNMP system description column uses one bundle key for both caption and caption tooltip,
	 * and reads its label from the IltSNMP.System.Description attribute.
	 */
	public static void InitIltSNMPSystemDescriptionStyle(IlpStyle style) {
		style.setValueProvider(IlpAttributeKeys.CaptionLabelString, 
				new IlpResourceStyleValueProvider(
						"ilog.tgo.messages.JTGOMessages",
						"ilog.tgo.SNMP_System_Description"),
				true);
		style.setValueProvider(IlpAttributeKeys.CaptionToolTipString, 
				new IlpResourceStyleValueProvider(
						"ilog.tgo.messages.JTGOMessages",
						"ilog.tgo.SNMP_System_Description"),
				true);
		style.setValueProvider(IlpAttributeKeys.LabelString, 
				new IlpAttributeStyleValueProvider(IltSNMP.System.Description),
				true);
		// These two values are set one by one with setValue, not as literals and not inside a
		// start and end pair. They show the caption and put the attribute in the system window.
		style.setValue(IlpAttributeKeys.CaptionLabelVisible, Boolean.TRUE);
		style.setValue(IlpAttributeKeys.VisibleInSystemWindow, Boolean.TRUE);
	}

	/**
	 * The location column follows the same pattern, with the IltSNMP.System.Location attribute as
	 * its label.
	 */
	public static void InitIltSNMPSystemLocationStyle(IlpStyle style) {
		style.setValueProvider(IlpAttributeKeys.CaptionLabelString, 
				new IlpResourceStyleValueProvider(
						"ilog.tgo.messages.JTGOMessages",
						"ilog.tgo.SNMP_System_Location"),
				true);
		style.setValueProvider(IlpAttributeKeys.CaptionToolTipString, 
				new IlpResourceStyleValueProvider(
						"ilog.tgo.messages.JTGOMessages",
						"ilog.tgo.SNMP_System_Location"),
				true);
		style.setValueProvider(IlpAttributeKeys.LabelString, 
				new IlpAttributeStyleValueProvider(IltSNMP.System.Location),
				true);
		style.setValue(IlpAttributeKeys.CaptionLabelVisible, Boolean.TRUE);
		style.setValue(IlpAttributeKeys.VisibleInSystemWindow, Boolean.TRUE);
	}

	/**
	 * The contact column follows the same pattern, with the IltSNMP.System.Contact attribute as
	 * its label.
	 */
	public static void InitIltSNMPSystemContactStyle(IlpStyle style) {
		style.setValueProvider(IlpAttributeKeys.CaptionLabelString, 
				new IlpResourceStyleValueProvider(
						"ilog.tgo.messages.JTGOMessages",
						"ilog.tgo.SNMP_System_Contact"),
				true);
		style.setValueProvider(IlpAttributeKeys.CaptionToolTipString, 
				new IlpResourceStyleValueProvider(
						"ilog.tgo.messages.JTGOMessages",
						"ilog.tgo.SNMP_System_Contact"),
				true);
		style.setValueProvider(IlpAttributeKeys.LabelString, 
				new IlpAttributeStyleValueProvider(IltSNMP.System.Contact),
				true);
		style.setValue(IlpAttributeKeys.CaptionLabelVisible, Boolean.TRUE);
		style.setValue(IlpAttributeKeys.VisibleInSystemWindow, Boolean.TRUE);
	}

	/**
	 * Returns a new mapping for the given base style on every call, comparing by identity first
	 * against the five generic base styles. The SONET styles are resolved each time through
	 * IltSONETStateSystemMapper.GetBaseStyle. Because the generic styles are tested first, a SONET
	 * state whose base style equals one of them gets the generic mapping.
	 */
	public static IltBaseStyleMapping CreateBaseStyleMapping(IltBaseStyle baseStyle) {
		if (baseStyle == IltBaseStyle.CarryingTraffic)
			return createActiveStyleMapping();
		if (baseStyle == IltBaseStyle.NoTraffic)
			return createIdleStyleMapping();
		if (baseStyle == IltBaseStyle.Indeterminate)
			return createIdleThinBorderStyleMapping();
		if (baseStyle == IltBaseStyle.OutOfService)
			return createOutOfServiceStyleMapping();
		if (baseStyle == IltBaseStyle.NotInstalled)
			return createNotInstalledStyleMapping();

		// The six SONET states map to the disabled, neutral, teal, amber, troubled-protected and
		// troubled-unprotected mappings, in that order.
		if (baseStyle == IltSONETStateSystemMapper.GetBaseStyle(IltSONET.State.Disabled))
			return createDisabledStyleMapping();
		if (baseStyle == IltSONETStateSystemMapper.GetBaseStyle(IltSONET.State.Inactive))
			return createNeutralStyleMapping();
		if (baseStyle == IltSONETStateSystemMapper.GetBaseStyle(IltSONET.State.Active))
			return createTealStyleMapping();
		if (baseStyle == IltSONETStateSystemMapper.GetBaseStyle(IltSONET.State.ActiveProtecting))
			return createAmberStyleMapping();
		if (baseStyle == IltSONETStateSystemMapper.GetBaseStyle(IltSONET.State.TroubledProtected))
			return createTroubledProtectedStyleMapping();
		if (baseStyle == IltSONETStateSystemMapper.GetBaseStyle(IltSONET.State.TroubledUnprotected))
			return createTroubledUnprotectedStyleMapping();

		// Any other base style, null included, ends in IllegalArgumentException, and the message
		// includes the style's string form.
		throw new IllegalArgumentException("Base style mapping not found: " + baseStyle);
	}

	/**
	 * Combines two mappings for a link with two base styles. Keys whose name contains ToArrow come
	 * from the primary mapping and every other key from the secondary. Both arrows are then forced
	 * on, and the inner line is styled according to the primary base style.
	 */
	public static IltBaseStyleMapping CreateBaseBiStyleMapping(
														IltBaseStyle primaryBaseStyle,
														IltBaseStyleMapping primaryBaseStyleMapping,
														IltBaseStyle secondaryBaseStyle,
														IltBaseStyleMapping secondaryBaseStyleMapping)
	{
		IltBaseStyleMapping mapping = new IltBaseStyleMapping();
		// Arrow settings come from the primary mapping, all other settings from the secondary one
		IltBaseStyleMapping tmpSm = primaryBaseStyleMapping;
		// keys() may return null, which the check below treats as an empty mapping.
		Enumeration en = tmpSm.keys();
		if (en != null) {
			while (en.hasMoreElements()) {
				IlpKey key = (IlpKey) en.nextElement();
				// Only names containing the text ToArrow pass, so FromArrow keys are not copied
				// from the primary mapping; they come from the secondary mapping in the next loop.
				if (key.getName().indexOf("ToArrow") != -1) {
					Object value = tmpSm.getValue(key);
					mapping.setValue(key, value == null ? null : value);
				}
			}
		}

		tmpSm = secondaryBaseStyleMapping;
		en = tmpSm.keys();
		if (en != null) {
			while (en.hasMoreElements()) {
				IlpKey key = (IlpKey) en.nextElement();
				// The complementary test means that each key name is taken from exactly one of the
				// two mappings.
				if (key.getName().indexOf("ToArrow") == -1) {
					Object value = tmpSm.getValue(key);
					mapping.setValue(key, value == null ? null : value);
				}
			}
		}

		// Both arrows are switched on after copying, which overrides any HasFromArrow or
		// HasToArrow value copied above.
		mapping.setBoolean(IltLink.HasFromArrow, true);
		mapping.setBoolean(IltLink.HasToArrow, true);
		// Equal primary and secondary styles give zero inner widths, so only the copied secondary
		// appearance is visible.
		if (primaryBaseStyle == secondaryBaseStyle) {
			mapping.setFloat(IltLink.InnerCenterWidth, 0.0F);
			mapping.setFloat(IltLink.InnerBorderWidth, 0.0F);
		} else if ((primaryBaseStyle == IltBaseStyle.OutOfService) || (primaryBaseStyle == IltBaseStyle.NotInstalled)) {
			mapping.setFloat(IltLink.InnerCenterWidth, 2.0F);
			mapping.setLiteral(IltLink.InnerLineStyle, IltrLineStyle.DisabledBorder);
			mapping.setColor(IltLink.InnerForegroundColor, new Color(0.47F, 0.47F, 0.47F));
			mapping.setColor(IltLink.InnerBackgroundColor, new Color(0.67F, 0.67F, 0.67F));
			mapping.setFloat(IltLink.InnerBorderWidth, 0.0F);
		} else if (primaryBaseStyle == IltBaseStyle.NoTraffic) {
			mapping.setFloat(IltLink.InnerCenterWidth, 1.0F);
			mapping.setLiteral(IltLink.InnerLineStyle, IltLineStyle.Solid);
			mapping.setColor(IltLink.InnerForegroundColor, new Color(0.47F, 0.47F, 0.47F));
			mapping.setFloat(IltLink.InnerBorderWidth, 0.0F);
		} else if (primaryBaseStyle == IltBaseStyle.Indeterminate) {
			mapping.setFloat(IltLink.InnerCenterWidth, 1.0F);
			mapping.setLiteral(IltLink.InnerLineStyle, IltLineStyle.Solid);
			mapping.setColor(IltLink.InnerForegroundColor, new Color(0.47F, 0.47F, 0.47F));
			mapping.setFloat(IltLink.InnerBorderWidth, 0.0F);
		} else if (primaryBaseStyle == IltBaseStyle.CarryingTraffic) {
			mapping.setFloat(IltLink.InnerCenterWidth, 0.0F);
			mapping.setFloat(IltLink.InnerBorderWidth, 1.0F);
			mapping.setBoolean(IltLink.InnerReliefBorders, true);
			mapping.setColor(IltLink.InnerBorderColor, new Color(0.9F, 0.9F, 0.9F));
			mapping.setColor(IltLink.InnerBorderColor2, new Color(0.4F, 0.4F, 0.4F));
		} else if (primaryBaseStyle == IltSONETStateSystemMapper.GetBaseStyle(IltSONET.State.Disabled)) {
			mapping.setFloat(IltLink.InnerCenterWidth, 2.0F);
			mapping.setLiteral(IltLink.InnerLineStyle, IltrLineStyle.DisabledBorder);
			mapping.setColor(IltLink.InnerForegroundColor, new Color(0.47F, 0.47F, 0.47F));
			mapping.setColor(IltLink.InnerBackgroundColor, new Color(0.67F, 0.67F, 0.67F));
			mapping.setFloat(IltLink.InnerBorderWidth, 0.0F);
		} else if (primaryBaseStyle == IltSONETStateSystemMapper.GetBaseStyle(IltSONET.State.Inactive)) {
			mapping.setFloat(IltLink.InnerCenterWidth, 1.0F);
			mapping.setLiteral(IltLink.InnerLineStyle, IltLineStyle.Solid);
			mapping.setColor(IltLink.InnerForegroundColor, new Color(0.47F, 0.47F, 0.47F));
			mapping.setFloat(IltLink.InnerBorderWidth, 0.0F);
		} else if (primaryBaseStyle == IltSONETStateSystemMapper.GetBaseStyle(IltSONET.State.Active)) {
			mapping.setFloat(IltLink.InnerCenterWidth, 1.0F);
			mapping.setLiteral(IltLink.InnerLineStyle, IltLineStyle.Solid);
			mapping.setColor(IltLink.InnerForegroundColor, new Color(0.25F, 0.75F, 0.74F));
			mapping.setFloat(IltLink.InnerBorderWidth, 1.0F);
			mapping.setBoolean(IltLink.InnerReliefBorders, true);
			mapping.setColor(IltLink.InnerBorderColor, new Color(0.5F, 1.0F, 0.75F));
			mapping.setColor(IltLink.InnerBorderColor2, new Color(0.25F, 0.5F, 0.5F));
		} else if (primaryBaseStyle == IltSONETStateSystemMapper.GetBaseStyle(IltSONET.State.ActiveProtecting)) {
			mapping.setFloat(IltLink.InnerCenterWidth, 1.0F);
			mapping.setLiteral(IltLink.InnerLineStyle, IltLineStyle.Solid);
			mapping.setColor(IltLink.InnerForegroundColor, new Color(1.0F, 0.75F, 0.0F));
			mapping.setFloat(IltLink.InnerBorderWidth, 1.0F);
			mapping.setBoolean(IltLink.InnerReliefBorders, true);
			mapping.setColor(IltLink.InnerBorderColor, new Color(1.0F, 1.0F, 0.75F));
			mapping.setColor(IltLink.InnerBorderColor2, new Color(0.75F, 0.5F, 0.0F));
		} else if (primaryBaseStyle == IltSONETStateSystemMapper.GetBaseStyle(IltSONET.State.TroubledProtected)) {
			mapping.setFloat(IltLink.InnerCenterWidth, 1.0F);
			mapping.setLiteral(IltLink.InnerLineStyle, IltrLineStyle.TroubledProtected);
			mapping.setColor(IltLink.InnerForegroundColor, new Color(1.0F, 1.0F, 0.0F));
			mapping.setColor(IltLink.InnerBackgroundColor, new Color(0.47F, 0.47F, 0.47F));
			mapping.setFloat(IltLink.InnerBorderWidth, 0.0F);
		} else if (primaryBaseStyle == IltSONETStateSystemMapper.GetBaseStyle(IltSONET.State.TroubledUnprotected)) {
			mapping.setFloat(IltLink.InnerCenterWidth, 3.0F);
			mapping.setLiteral(IltLink.InnerLineStyle, IltrLineStyle.TroubledUnprotected);
			mapping.setColor(IltLink.InnerForegroundColor, new Color(1.0F, 0.0F, 0.0F));
			mapping.setFloat(IltLink.InnerBorderWidth, 0.0F);
		}

		return mapping;
	}

  /**
   * Mapping for links carrying traffic: active colors, a solid relief border of
   * CarryingTrafficBorderThickness, center width 3, maximum details, and relief arrows in light
   * and dark grays.
   */
  private static IltBaseStyleMapping createActiveStyleMapping() {
    return new IltBaseStyleMapping(new Object[]{IltObject.ForegroundColor, IltrColor.BaseElementActive,
        IltObject.BackgroundColor, null, IltObject.BorderColor, IltrColor.BaseElementActiveBright,
        IltObject.BorderColor2, IltrColor.BaseElementActiveDark, IltObject.BorderWidth,
        new Float(IltrThickness.CarryingTrafficBorderThickness), IltObject.Pattern, null, IltObject.LineStyle,
        IltLineStyle.Solid, IltObject.BorderPattern, null, IltObject.BorderLineStyle, IltLineStyle.Solid,
        IltObject.ReliefBorders, Boolean.TRUE, IltObject.DetailLevel, IltDetailLevel.MaximumDetails,
        IltObject.CenterWidth, new Float(3.0f), IltLink.FromArrowColor, new Color(0.73f, 0.73f, 0.73f),
        IltLink.FromArrowBorderColor, new Color(0.4f, 0.4f, 0.4f), IltLink.FromArrowBorderColor2,
        new Color(0.73f, 0.73f, 0.73f), IltLink.FromArrowReliefBorders, Boolean.TRUE, IltLink.ToArrowColor,
        new Color(0.73f, 0.73f, 0.73f), IltLink.ToArrowBorderColor, new Color(0.4f, 0.4f, 0.4f),
        IltLink.ToArrowBorderColor2, new Color(0.73f, 0.73f, 0.73f), IltLink.ToArrowReliefBorders, Boolean.TRUE});
  }

  /**
   * Mapping for no traffic: idle colors, no relief, few details, border thickness
   * NoTrafficBorderThickness, center width 5, and flat gray arrows with no second border color.
   */
  private static IltBaseStyleMapping createIdleStyleMapping() {
    return new IltBaseStyleMapping(new Object[]{IltObject.ForegroundColor, IltrColor.BaseElementIdle,
        IltObject.BackgroundColor, null, IltObject.BorderColor, IltrColor.BaseElementIdleDark,
        IltObject.BorderColor2, IltrColor.BaseElementActiveBright, IltObject.Pattern, null, IltObject.LineStyle,
        IltLineStyle.Solid, IltObject.BorderPattern, null, IltObject.BorderLineStyle, IltLineStyle.Solid,
        IltObject.ReliefBorders, Boolean.FALSE, IltObject.DetailLevel, IltDetailLevel.FewDetails,
        IltObject.BorderWidth, new Float(IltrThickness.NoTrafficBorderThickness), IltObject.CenterWidth,
        new Float(5.0f), IltLink.FromArrowColor, new Color(0.67f, 0.67f, 0.67f), IltLink.FromArrowReliefBorders,
        Boolean.FALSE, IltLink.FromArrowBorderColor, new Color(0.47f, 0.47f, 0.47f),
        IltLink.FromArrowBorderColor2, null, IltLink.ToArrowColor, new Color(0.67f, 0.67f, 0.67f),
        IltLink.ToArrowReliefBorders, Boolean.FALSE, IltLink.ToArrowBorderColor, new Color(0.47f, 0.47f, 0.47f),
        IltLink.ToArrowBorderColor2, null});
  }

  /**
   * Mapping for out of service: inactive foreground, border colors from the out-of-service palette
   * entry, thin hatching on the border, an alternating border dash, no details, and flat gray
   * arrows.
   */
  private static IltBaseStyleMapping createOutOfServiceStyleMapping() {
    return new IltBaseStyleMapping(new Object[]{IltObject.BackgroundColor, null, IltObject.Pattern, null,
        IltObject.LineStyle, IltLineStyle.Solid, IltObject.ReliefBorders, Boolean.FALSE, IltObject.DetailLevel,
        IltDetailLevel.NoDetails, IltObject.CenterWidth, new Float(3.0f), IltObject.ForegroundColor,
        IltrColor.BaseElementInactive, IltObject.BorderColor, Iltr2DPalette.OutOfServiceBorder.getBackground(),
        IltObject.BorderColor2, Iltr2DPalette.OutOfServiceBorder.getForeground(), IltObject.BorderWidth,
        new Float(IltrThickness.OutOfServiceBorderThickness), IltObject.BorderPattern, IltrPattern.ThinHatching,
        IltObject.BorderLineStyle, IltLineStyle.NewAlternatingLineStyle(new double[]{5.000001, 3.000001}),
        IltLink.FromArrowColor, new Color(0.67f, 0.67f, 0.67f), IltLink.FromArrowReliefBorders, Boolean.FALSE,
        IltLink.FromArrowBorderColor, new Color(0.47f, 0.47f, 0.47f), IltLink.FromArrowBorderColor2, null,
        IltLink.ToArrowColor, new Color(0.67f, 0.67f, 0.67f), IltLink.ToArrowReliefBorders, Boolean.FALSE,
        IltLink.ToArrowBorderColor, new Color(0.47f, 0.47f, 0.47f), IltLink.ToArrowBorderColor2, null});
  }

  /**
   * Same as the no-traffic mapping except for a fixed border width of 1; CreateBaseStyleMapping
   * uses it for the indeterminate style.
   */
  private static IltBaseStyleMapping createIdleThinBorderStyleMapping() {
    return new IltBaseStyleMapping(new Object[]{IltObject.ForegroundColor, IltrColor.BaseElementIdle,
        IltObject.BackgroundColor, null, IltObject.BorderColor, IltrColor.BaseElementIdleDark,
        IltObject.BorderColor2, IltrColor.BaseElementActiveBright, IltObject.Pattern, null, IltObject.LineStyle,
        IltLineStyle.Solid, IltObject.BorderPattern, null, IltObject.BorderLineStyle, IltLineStyle.Solid,
        IltObject.ReliefBorders, Boolean.FALSE, IltObject.DetailLevel, IltDetailLevel.FewDetails,
        IltObject.BorderWidth, new Float(1.0f), IltObject.CenterWidth, new Float(5.0f), IltLink.FromArrowColor,
        new Color(0.67f, 0.67f, 0.67f), IltLink.FromArrowReliefBorders, Boolean.FALSE,
        IltLink.FromArrowBorderColor, new Color(0.47f, 0.47f, 0.47f), IltLink.FromArrowBorderColor2, null,
        IltLink.ToArrowColor, new Color(0.67f, 0.67f, 0.67f), IltLink.ToArrowReliefBorders, Boolean.FALSE,
        IltLink.ToArrowBorderColor, new Color(0.47f, 0.47f, 0.47f), IltLink.ToArrowBorderColor2, null});
  }

  /**
   * Mapping for not installed: palette colors for fill and border, thin hatching on both,
   * alternating dashes for border and line, no details, and flat gray arrows.
   */
  private static IltBaseStyleMapping createNotInstalledStyleMapping() {
    return new IltBaseStyleMapping(new Object[]{IltObject.ReliefBorders, Boolean.FALSE, IltObject.DetailLevel,
        IltDetailLevel.NoDetails, IltObject.CenterWidth, new Float(3.0f), IltObject.ForegroundColor,
        Iltr2DPalette.NotInstalled.getForeground(), IltObject.BackgroundColor,
        Iltr2DPalette.NotInstalled.getBackground(), IltObject.BorderColor,
        Iltr2DPalette.NotInstalledBorder.getBackground(), IltObject.BorderColor2,
        Iltr2DPalette.NotInstalledBorder.getForeground(), IltObject.BorderWidth,
        new Float(IltrThickness.NotInstalledBorderThickness), IltObject.Pattern, IltrPattern.ThinHatching,
        IltObject.BorderPattern, IltrPattern.ThinHatching, IltObject.BorderLineStyle,
        IltLineStyle.NewAlternatingLineStyle(new double[]{5.000001, 3.000001}), IltObject.LineStyle,
        IltLineStyle.NewAlternatingLineStyle(new double[]{1.000001, 7.000001}), IltLink.FromArrowColor,
        new Color(0.67f, 0.67f, 0.67f), IltLink.FromArrowReliefBorders, Boolean.FALSE,
        IltLink.FromArrowBorderColor, new Color(0.47f, 0.47f, 0.47f), IltLink.FromArrowBorderColor2, null,
        IltLink.ToArrowColor, new Color(0.67f, 0.67f, 0.67f), IltLink.ToArrowReliefBorders, Boolean.FALSE,
        IltLink.ToArrowBorderColor, new Color(0.47f, 0.47f, 0.47f), IltLink.ToArrowBorderColor2, null});
  }

  /**
   * The disabled SONET mapping draws a gray line with a 2-wide border in the disabled border line
   * style.
   */
  private static IltBaseStyleMapping createDisabledStyleMapping() {
    return new IltBaseStyleMapping(new Object[]{IltObject.ForegroundColor, new Color(0.67f, 0.67f, 0.67f),
        IltObject.BackgroundColor, null, IltObject.LineStyle, IltLineStyle.Solid, IltObject.BorderWidth,
        new Float(2.0f), IltObject.ReliefBorders, Boolean.FALSE, IltObject.BorderLineStyle,
        IltrLineStyle.DisabledBorder, IltObject.BorderColor, new Color(0.47f, 0.47f, 0.47f),
        IltObject.BorderColor2, new Color(0.67f, 0.67f, 0.67f), IltLink.FromArrowColor,
        new Color(0.67f, 0.67f, 0.67f), IltLink.FromArrowReliefBorders, Boolean.FALSE,
        IltLink.FromArrowBorderColor, new Color(0.47f, 0.47f, 0.47f), IltLink.FromArrowBorderColor2, null,
        IltLink.ToArrowColor, new Color(0.67f, 0.67f, 0.67f), IltLink.ToArrowReliefBorders, Boolean.FALSE,
        IltLink.ToArrowBorderColor, new Color(0.47f, 0.47f, 0.47f), IltLink.ToArrowBorderColor2, null});
  }

  /**
   * The neutral SONET mapping draws a flat gray line with center width 5 and no second border
   * color.
   */
  private static IltBaseStyleMapping createNeutralStyleMapping() {
    return new IltBaseStyleMapping(new Object[]{IltObject.ForegroundColor, new Color(0.67f, 0.67f, 0.67f),
        IltObject.BackgroundColor, null, IltObject.ReliefBorders, Boolean.FALSE, IltObject.BorderColor,
        new Color(0.47f, 0.47f, 0.47f), IltObject.BorderColor2, null, IltObject.CenterWidth, new Float(5.0f),
        IltLink.FromArrowColor, new Color(0.67f, 0.67f, 0.67f), IltLink.FromArrowReliefBorders, Boolean.FALSE,
        IltLink.FromArrowBorderColor, new Color(0.47f, 0.47f, 0.47f), IltLink.FromArrowBorderColor2, null,
        IltLink.ToArrowColor, new Color(0.67f, 0.67f, 0.67f), IltLink.ToArrowReliefBorders, Boolean.FALSE,
        IltLink.ToArrowBorderColor, new Color(0.47f, 0.47f, 0.47f), IltLink.ToArrowBorderColor2, null});
  }

  /**
   * The teal SONET mapping uses teal foreground and arrow colors with lighter and darker teal
   * borders, and sets no relief flag.
   */
  private static IltBaseStyleMapping createTealStyleMapping() {
    return new IltBaseStyleMapping(new Object[]{IltObject.ForegroundColor, new Color(0.25f, 0.75f, 0.74f),
        IltObject.BackgroundColor, null, IltObject.BorderColor, new Color(0.5f, 1.0f, 0.75f),
        IltObject.BorderColor2, new Color(0.25f, 0.5f, 0.5f), IltObject.CenterWidth, new Float(5.0f),
        IltLink.FromArrowColor, new Color(0.25f, 0.75f, 0.74f), IltLink.FromArrowBorderColor,
        new Color(0.5f, 1.0f, 0.75f), IltLink.FromArrowBorderColor2, new Color(0.25f, 0.5f, 0.5f),
        IltLink.ToArrowColor, new Color(0.25f, 0.75f, 0.74f), IltLink.ToArrowBorderColor,
        new Color(0.5f, 1.0f, 0.75f), IltLink.ToArrowBorderColor2, new Color(0.25f, 0.5f, 0.5f)});
  }

  /**
   * The amber SONET mapping mirrors the teal one with amber, light yellow and dark amber colors.
   */
  private static IltBaseStyleMapping createAmberStyleMapping() {
    return new IltBaseStyleMapping(new Object[]{IltObject.ForegroundColor, new Color(1.0f, 0.75f, 0.0f),
        IltObject.BackgroundColor, null, IltObject.BorderColor, new Color(1.0f, 1.0f, 0.75f),
        IltObject.BorderColor2, new Color(0.75f, 0.5f, 0.0f), IltObject.CenterWidth, new Float(5.0f),
        IltLink.FromArrowColor, new Color(1.0f, 0.75f, 0.0f), IltLink.FromArrowBorderColor,
        new Color(1.0f, 1.0f, 0.75f), IltLink.FromArrowBorderColor2, new Color(0.75f, 0.5f, 0.0f),
        IltLink.ToArrowColor, new Color(1.0f, 0.75f, 0.0f), IltLink.ToArrowBorderColor,
        new Color(1.0f, 1.0f, 0.75f), IltLink.ToArrowBorderColor2, new Color(0.75f, 0.5f, 0.0f)});
  }

  /**
   * The troubled-protected mapping draws a gray line with a yellow border in its dedicated border
   * line style, and yellow arrow borders.
   */
  private static IltBaseStyleMapping createTroubledProtectedStyleMapping() {
    return new IltBaseStyleMapping(new Object[]{IltObject.ForegroundColor, new Color(0.67f, 0.67f, 0.67f),
        IltObject.BackgroundColor, null, IltObject.ReliefBorders, Boolean.FALSE, IltObject.BorderLineStyle,
        IltrLineStyle.TroubledProtected, IltObject.BorderColor, new Color(1.0f, 1.0f, 0.0f),
        IltObject.BorderColor2, new Color(0.47f, 0.47f, 0.47f), IltObject.CenterWidth, new Float(5.0f),
        IltLink.FromArrowColor, new Color(0.67f, 0.67f, 0.67f), IltLink.FromArrowReliefBorders, Boolean.FALSE,
        IltLink.FromArrowBorderColor, new Color(1.0f, 1.0f, 0.0f), IltLink.FromArrowBorderColor2, null,
        IltLink.ToArrowColor, new Color(0.67f, 0.67f, 0.67f), IltLink.ToArrowReliefBorders, Boolean.FALSE,
        IltLink.ToArrowBorderColor, new Color(1.0f, 1.0f, 0.0f), IltLink.ToArrowBorderColor2, null});
  }

  private static IltBaseStyleMapping createTroubledUnprotectedStyleMapping() {
    return new IltBaseStyleMapping(new Object[]{IltObject.ForegroundColor, new Color(1.0f, 0.0f, 0.0f),
        IltObject.BackgroundColor, null, IltObject.ReliefBorders, Boolean.FALSE, IltObject.LineStyle,
        IltrLineStyle.TroubledUnprotected, IltObject.BorderWidth, new Float(0.0f), IltObject.BorderLineStyle,
        IltLineStyle.Solid, IltObject.BorderColor, null, IltObject.BorderColor2, null, IltObject.CenterWidth,
        new Float(7.0f), IltLink.FromArrowColor, new Color(1.0f, 0.0f, 0.0f), IltLink.FromArrowReliefBorders,
        Boolean.FALSE, IltLink.FromArrowBorderColor, null, IltLink.FromArrowBorderColor2, null,
        IltLink.ToArrowColor, new Color(1.0f, 0.0f, 0.0f), IltLink.ToArrowReliefBorders, Boolean.FALSE,
        IltLink.ToArrowBorderColor, null, IltLink.ToArrowBorderColor2, null});
  }



}
