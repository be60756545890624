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

/**
 * Holds lazily created static value maps and style value providers, plus reflective dispatch to
 * per-component style initializers.
 */
public abstract class IltStaticStyleInitialization {

	private static final int DEFAULT_MAX_SIZE = 180;
	private static final int DEFAULT_WIDTH = 100;
	private static final int DEFAULT_HEIGHT = 100;
	private static final int DEFAULT_BORDER = 40;

	// value map for shortcut type to image of shortcut
	private static IlpValueMap shortcutImageMap;
	
	/**
	 * Created on first call and reused afterwards. Only the STANDARD and DANGLING shortcut types
	 * are given images.
	 */
	static IlpValueMap getShortcutImageMap() {
		if (shortcutImageMap == null) {
			shortcutImageMap = new IlpDefaultValueMap(IltShortcutAttributeType.class, java.awt.Image.class);
      shortcutImageMap.put(IltShortcutAttributeType.STANDARD, IltrImage.Shortcut);
      shortcutImageMap.put(IltShortcutAttributeType.DANGLING, IltrImage.DanglingShortcut);
		}
		return shortcutImageMap;
	} 

	// value map for severity to severity description
  
  private static IlpValueMap severityDescriptionMap;

	
  static IlpValueMap getSeverityDescriptionMap() {
		if (severityDescriptionMap == null) {
      severityDescriptionMap = new IltSettingsValueMap(IltAlarmSeverity.class, Object.class) {
        private final String descriptionPattern = "{0}.{1}.Description";
        protected Object getSettingKey(Object key) {
          IltAlarmSeverity severity = (IltAlarmSeverity) key;
          // The setting key is built from category and name. For example, category "Alarm" and
          // name "Critical" give "Alarm.Critical.Description".
          return MessageFormat.format(descriptionPattern, new Object[] {severity.getCategory(), severity.getName()});
        }
      };
		}
		return severityDescriptionMap;
	} 

	// value map for severity to severity color

  private static IlpValueMap severityColorMap;
  

	static IlpValueMap getSeverityColorMap() {
		if (severityColorMap == null) {
      severityColorMap = new IltSettingsValueMap(IltAlarmSeverity.class, Object.class) {
        private final String colorPattern = "{0}.{1}.Color";
        protected Object getSettingKey(Object key) {
          IltAlarmSeverity severity = (IltAlarmSeverity) key;
          // Same scheme as the description map with a Color suffix. Category "Alarm" and name
          // "Critical" give "Alarm.Critical.Color".
          return MessageFormat.format(colorPattern, new Object[] {severity.getCategory(), severity.getName()});
        }
      };
		}
		return severityColorMap;
	} 

	// value provider for link media icons
	private static IlpStyleValueProvider familyLabelProvider;

	private static void initLinkMediaProvider() {

		// we delegate to IltLink and read the medium
		// attribute, then map that to the medium icon. We use a
		// value map to achieve that
		final IlpAttributeStyleValueProvider attributeProvider
			= new IlpAttributeStyleValueProvider(IltLink.MediaAttribute);

		// Maps a link's media attribute to an icon through settings keyed by the media name.
		familyLabelProvider = new IlpStyleValueProvider () {
			private IlpValueMap mediaValueMap = new IltSettingsValueMap(IltLink.Media.class, java.awt.Image.class) {
	      protected Object getSettingKey(Object key) {
	        IlEnum media = (IltLink.Media)key;
	        return IltSettingsUtil.getSettingName(IltSettingsUtil.LINK_MEDIA_ICON_PATTERN, media.getName());
	      }
	    };
			public Object getValue(IlpKey key, IlpStyle style) {
				Object value = attributeProvider.getValue(key, style);
				// NotFound is returned when the attribute is absent or of another type. This keeps
				// the mediaValueMap from receiving a key its getSettingKey cast cannot handle.
				if(IlpAbstractStyle.NotFound == value || !(value instanceof IltLink.Media)) return IlpAbstractStyle.NotFound;
				return mediaValueMap.getValue(value);
			}
			
			public Class getValueType() {
				return java.awt.Image.class;
			}
			
			// This provider has no string form.
			public String getStringValue() {
				return null;			
			}

			// Dependency and listener registration are ignored. This provider never reports value
			// changes to anyone.
			public void addDependentStyle(IlpKey key, IlpStyle style) {}
			public void removeDependentStyle(IlpKey key, IlpStyle style) {}
			
			public void addStyleChangeListener(StyleChangeListener listener) {}
			public void removeStyleChangeListener(StyleChangeListener listener) {}
		};
	}

	/**
	 * Built on first request and then reused on every call.
	 */
	static IlpStyleValueProvider getLinkMediaProvider() {
		if(null == familyLabelProvider)
			initLinkMediaProvider();
		return familyLabelProvider;
	}

	private static void initLinkTechnologyProviders() {
		// we delegate to IltLink and read the technology
		// attribute, then map that to the technology icon.
	
		final IlpAttributeStyleValueProvider attributeProvider
			= new IlpAttributeStyleValueProvider(IltLink.TechnologyAttribute);
		
		// value map for link technology to color
		final IlpValueMap colorValueMap = new IltSettingsValueMap(IltLink.Technology.class, Color.class) {
      protected Object getSettingKey(Object key) {
        IlEnum technology = (IltLink.Technology)key;
        return IltSettingsUtil.getSettingName(IltSettingsUtil.LINK_TECHNOLOGY_COLOR_PATTERN, technology.getName());
      }
    };
	
		// Combines the technology icon with an optional color and a border taken from the style.
		linkTechnologyIconProvider = new IlpStyleValueProvider () {
			private IltLinkTechnologyDecorationCache decorationCache = new IltLinkTechnologyDecorationCache();
			private IlpValueMap iconValueMap = new IltSettingsValueMap(IltLink.Technology.class, java.awt.Image.class) {
		      protected Object getSettingKey(Object key) {
		        IlEnum technology = (IltLink.Technology)key;
		        return IltSettingsUtil.getSettingName(IltSettingsUtil.LINK_TECHNOLOGY_ICON_PATTERN, technology.getName());
		      }
		    };
			
			public Object getValue(IlpKey key, IlpStyle style) {
				Object value = attributeProvider.getValue(key, style);
				// The same type guard as the other providers. Only IltLink.Technology values reach
				// the maps and the decoration cache.
				if(IlpAbstractStyle.NotFound == value || !(value instanceof IltLink.Technology)) return IlpAbstractStyle.NotFound;
				Image base = (Image)iconValueMap.getValue(value);
				Color color = IltrColor.TransparentColor;
				// The color stays transparent unless the style enables TechnologyColorVisible.
				// Only then is the technology color looked up.
				if(style.getBoolean(IltLink.TechnologyColorVisible)) {
					color = (Color)colorValueMap.getValue(value);
				}
				int border = style.getInteger(IltLink.TechnologyIconBorder);
				// The decoration depends on technology, base icon, color and border together.
				// Changing any of the style keys above yields a different image.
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
			
			public Object getValue(IlpKey key, IlpStyle style) {
				Object value = attributeProvider.getValue(key, style);
				if(IlpAbstractStyle.NotFound == value) return IlpAbstractStyle.NotFound;
				return colorValueMap.getValue(value);
			}
			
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
	
	static IlpStyleValueProvider getLinkTechnologyIconProvider() {
		if(null == linkTechnologyIconProvider)
			initLinkTechnologyProviders();
		return linkTechnologyIconProvider;
	}
	
	// value provider for link technology colors
	private static IlpStyleValueProvider functionIconProvider;
	
	static IlpStyleValueProvider getLinkTechnologyColorProvider() {
		if(null == functionIconProvider)
			initLinkTechnologyProviders();
		return functionIconProvider;
	}
	
	// value provider for link type labels
	private static IlpStyleValueProvider linkTypeLabelProvider;
	
	private static void initLinkTypeLabelProvider() {
		// we delegate to IltLink and read the type
		// attribute, then map that to the type label. We use a
		// value map to achieve that
		final IlpAttributeStyleValueProvider attributeProvider
			= new IlpAttributeStyleValueProvider(IltLink.TypeAttribute);
		
		// Maps a link's type attribute to a label. IltEnumValueMap is given both a settings
		// pattern and a resource message format.
		linkTypeLabelProvider = new IlpStyleValueProvider () {
			private IlpValueMap labelValueMap = new IltEnumValueMap(IltLink.Type.metainfo, String.class,
	        IltSettingsUtil.LINK_TYPE_LABEL_PATTERN, new MessageFormat("ilog.tgo.Link_Type_{0}"));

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

	static IlpStyleValueProvider getLinkTypeLabelProvider() {
		if(linkTypeLabelProvider == null)
			initLinkTypeLabelProvider();
		return linkTypeLabelProvider;
	}


	// value provider for network element family labels
	private static IlpStyleValueProvider familyLabelProvider2;

	private static void initFamilyLabelProvider() {
		// we delegate to IltNetworkElement and read the family
		// attribute, then map that to a label. We use a
		// value map to achieve that
		final IlpAttributeStyleValueProvider attributeProvider
			= new IlpAttributeStyleValueProvider(IltNetworkElement.FamilyAttribute);
		
		// Maps a network element's family attribute to a label, using its own settings pattern and
		// resource format.
		familyLabelProvider2 = new IlpStyleValueProvider () {
			private IlpValueMap labelValueMap = new IltEnumValueMap(IltNetworkElement.Family.metainfo, String.class,
	        IltSettingsUtil.NETWORK_ELEMENT_FAMILY_LABEL_PATTERN, new MessageFormat("ilog.tgo.NetworkElement_Family_{0}"));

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

	static IlpStyleValueProvider getFamilyLabelProvider() {
		if(null == familyLabelProvider2)
			initFamilyLabelProvider();
		return familyLabelProvider2;
	}

	// value provider for network element type labels
	private static IlpStyleValueProvider typeLabelProvider;
	
	private static void initTypeLabelProvider() {
		// we delegate to IltNetworkElement and read the type
		// attribute, then map that to the type label. We use a
		// value map to achieve that
		final IlpAttributeStyleValueProvider attributeProvider 
			= new IlpAttributeStyleValueProvider(IltNetworkElement.TypeAttribute);
		
		// Maps a network element's type attribute to a label, using its own settings pattern and
		// resource format.
		typeLabelProvider = new IlpStyleValueProvider () {
			private IlpValueMap labelValueMap = new IltEnumValueMap(IltNetworkElement.Type.metainfo, String.class, 
	        IltSettingsUtil.NETWORK_ELEMENT_TYPE_LABEL_PATTERN, new MessageFormat("ilog.tgo.NetworkElement_Type_{0}"));
			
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

	static IlpStyleValueProvider getTypeLabelProvider() {
		if(typeLabelProvider == null)
			initTypeLabelProvider();
		return typeLabelProvider;
	}


	// value provider for network element function icons
	private static IlpStyleValueProvider functionIconProvider2;

	private static void initFunctionIconProvider() {
		// we delegate to IltNetworkElement and read the function
		// attribute, then map that to a function icon. We use a
		// value map to achieve that
		final IlpAttributeStyleValueProvider attributeProvider
			= new IlpAttributeStyleValueProvider(IltNetworkElement.FunctionAttribute);

		// Maps a network element's function attribute to an icon through settings keyed by the
		// function name.
		functionIconProvider2 = new IlpStyleValueProvider () {

				// value map for network element function to function icon
				private IlpValueMap iconValueMap = new IltSettingsValueMap(IltNetworkElement.Function.class, Image.class) {
					protected Object getSettingKey(Object key) {
						IlEnum function = (IltNetworkElement.Function)key;
						return IltSettingsUtil.getSettingName(IltSettingsUtil.NETWORK_ELEMENT_FUNCTION_ICON_PATTERN, function.getName());
					}
				};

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
	
	static IlpStyleValueProvider getFunctionIconProvider() {
		if(null == functionIconProvider2)
			initFunctionIconProvider();
		return functionIconProvider2;
	}
	
	/**
	 * Builds a generic enum label provider. classType selects the attribute, and enumInfo with the
	 * two formats drive the label lookup.
	 */
	private static IlpStyleValueProvider createEnumLabelProvider(final Class classType, final IlEnumInfo enumInfo,
			final MessageFormat settingsFormat, final MessageFormat resourceFormat) {

		IlpStyleValueProvider provider =  new IlpStyleValueProvider () {
		
				IlpStyleValueProvider attributeProvider = new IlpAttributeStyleValueProvider(classType);
				private IlpValueMap labelValueMap = new IltEnumValueMap(enumInfo, String.class, settingsFormat, resourceFormat);

				public Object getValue(IlpKey key, IlpStyle style) {
					Object value = attributeProvider.getValue(key, style);
					// classType serves two roles here: it builds the attribute provider and it
					// filters values. Anything not an instance of it is reported as NotFound.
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
		// Callers receive this wrapper, bound to the JTGOMessages bundle and typed String, rather
		// than the raw label provider.
		return new IlpStyleValueResourceGetter(provider, "ilog.tgo.messages.JTGOMessages", String.class);

	}
	
	private static Map classCache = new HashMap();
	
  protected static Class getClass(String className) {
            // Failed lookups are cached as null too, so containsKey is checked instead of get() !=
            // null. A class that cannot be loaded is searched for only once, and every later call
            // gets null straight from the cache.
            if (classCache.containsKey(className)) return (Class)classCache.get(className);
            Class cls = null;
				    try {
					    cls = IlvClassLoaderUtil.forName(IltStaticStyleInitialization.class, className);
				    } catch(ClassNotFoundException e) {
					    // ignore
				    }
            // The cache records the result whether or not the class was found.
            classCache.put(className, cls);
            return cls;
  }
  
  /**
   * Shared parameter list for every reflective initializer: exactly one IlpStyle.
   */
  private static Class[] initSignature = new Class[] {IlpStyle.class};

  /**
   * Looks up a public static method on className that takes a single IlpStyle and invokes it with
   * a null receiver. If the class is absent, nothing happens. Any reflective or initializer
   * failure is printed and swallowed, so the style may be left partly initialized.
   */
  protected static void InitStyle(IlpStyle style, String className, String methodName) {
            Class cls = getClass(className);
            if (cls != null) {
                try {
                    Method meth = cls.getMethod(methodName, initSignature);
                    // Passing null as the target means only static methods can be invoked
                    // successfully.
                    if (meth != null) meth.invoke(null, new Object[] {style});
                } catch(Exception e) {
                  e.printStackTrace();
                }
            }
  }

  /**
   * The component-level initializer runs first and the object-level one second. Each InitStyle
   * call stands alone, so a missing or failing first step never prevents the second.
   */
  public static void InitIlpTableStyle(IlpStyle style) {
            InitStyle(style, "ilog.cpl.table.internal.IlpTableStaticStyleInitialization", "initIlpTableStyle");
            InitStyle(style, "ilog.tgo.service.internal.IltObjectStaticStyleInitialization", "InitIlpTableStyle");
  }

  public static void InitIlpWebTableStyle(IlpStyle style) {
            InitStyle(style, "ilog.cpl.web.table.IlpWebTableStaticStyleInitialization", "InitIlpWebTableStyle");
            InitStyle(style, "ilog.tgo.service.internal.IltObjectStaticStyleInitialization", "InitIlpWebTableStyle");
  }

  public static void InitIlpTreeStyle(IlpStyle style) {
            InitStyle(style, "ilog.cpl.tree.internal.IlpTreeStaticStyleInitialization", "initIlpTreeStyle");
            InitStyle(style, "ilog.tgo.service.internal.IltObjectStaticStyleInitialization", "InitIlpTreeStyle");
  }

  public static void InitIlpWebTreeStyle(IlpStyle style) {
            InitStyle(style, "ilog.cpl.web.tree.IlpWebTreeStaticStyleInitialization", "InitIlpWebTreeStyle");
            InitStyle(style, "ilog.tgo.service.internal.IltObjectStaticStyleInitialization", "InitIlpWebTreeStyle");
  }



}
