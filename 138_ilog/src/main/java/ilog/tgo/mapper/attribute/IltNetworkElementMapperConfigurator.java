/*
 * Registers five mappers for network element class descriptions. The type mapper chooses the
 * graphic's base renderer from settings. The function, partial and shortcut mappers add icon
 * decorations taken from the legend, and the family mapper adds a translated text label. Every
 * mapper except the type mapper returns early for elements whose type is Invisible. The family,
 * partial and shortcut mappers also skip Tiny graphics, but the type and function mappers have no
 * Tiny check of their own. The decoration mappers read the type from the object, so they require
 * an IltNetworkElement.
 */
package ilog.tgo.mapper.attribute;

import ilog.cpl.IlpSystem;
import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpAttributeValueHolder;
import ilog.cpl.style.IlpAbstractStyle;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.tgo.graphic.IltLegend;
import ilog.tgo.graphic.internal.IltDecorationPosition;
import ilog.tgo.graphic.internal.IltGraphicRepresentationStyle;
import ilog.tgo.graphic.internal.base.IltRenderableBase;
import ilog.tgo.graphic.internal.decoration.IltIconDecorationAdder;
import ilog.tgo.graphic.internal.decoration.IltLabelDecorationAdder;
import ilog.tgo.graphic.renderer.IltBaseRenderer;
import ilog.tgo.graphic.renderer.IltBaseRendererFactory;
import ilog.tgo.mapper.IltObjectMapperConfigurator;
import ilog.tgo.model.IltNetworkElement;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltObjectInfo;
import ilog.tgo.model.attribute.IltShortcutAttributeType;
import ilog.tgo.resource.IltSettings;
import ilog.tgo.resource.internal.IltSettingsUtil;
import ilog.tgo.resource.internal.IltrString;
import ilog.util.IlEnum;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;

/**
 * Configures an object system mapper, puting in it the mappings appropriate for an object
 * of class IltNetworkElement.
 * 
 */
public class IltNetworkElementMapperConfigurator extends IltObjectMapperConfigurator {

	/**
	 * Default constructor.
	 */
	public IltNetworkElementMapperConfigurator() {
		super();
	}

	//
	// methods
	//
	public void configure(IltObjectInfo info) {
		IltObjectSystemMapper attributeMapper = info.getObjectSystemMapper();
		
		// Each registration receives a newly built mapper instance keyed by its attribute
		// constant.
		attributeMapper.add(IltNetworkElement.TypeAttribute, 	   IltNetworkElementMapperConfigurator.GetTypeAttributeMapper());
		attributeMapper.add(IltNetworkElement.FunctionAttribute,   IltNetworkElementMapperConfigurator.GetFunctionAttributeMapper());
		attributeMapper.add(IltNetworkElement.FamilyAttribute,     IltNetworkElementMapperConfigurator.GetFamilyAttributeMapper());
		attributeMapper.add(IltNetworkElement.PartialAttribute,    IltNetworkElementMapperConfigurator.GetPartialAttributeMapper());
		attributeMapper.add(IltNetworkElement.ShortcutAttribute,   IltNetworkElementMapperConfigurator.GetShortcutAttributeMapper());
	}

	public static IltAttributeMapper GetTypeAttributeMapper() {
		return new IltAttributeMapper() {
			public void mapAttribute( IltObject theObject, 
									  IltCompositeGraphic theGraphic, 
									  IlpAttribute theAttribute,
									  Object valueAttribute ) {
				// Starts with no renderer and with the NE type as the default.
				IltBaseRenderer baseRenderer = null;
                // For a null or unset value, the type stays NE, so an element with no type still
                // gets the NE renderer setting.
                IlEnum theType = IltNetworkElement.Type.NE;
				if ( valueAttribute != IlpAttributeValueHolder.VALUE_NOT_SET
				  && valueAttribute != null )	{
					// A set value of another class returns without changing the renderer, whereas
					// a null value falls back to NE.
					if ( !( valueAttribute instanceof IltNetworkElement.Type) )
						return;
					theType = (IltNetworkElement.Type) valueAttribute;
				}

				// retrieve renderer setting
                String settingName = IltSettingsUtil.getSettingName(IltSettingsUtil.NETWORK_ELEMENT_TYPE_RENDERER_PATTERN, theType.getName());
				// The setting name comes from NETWORK_ELEMENT_TYPE_RENDERER_PATTERN and the type
				// name, so each type needs its own setting entry.
				Object setting = IltSettings.GetValue(settingName);
				if (setting instanceof IltBaseRendererFactory) {
					// A factory yields a new renderer for each mapping; a renderer stored directly
					// is shared by every graphic of that type.
					baseRenderer = ((IltBaseRendererFactory)setting).createValue();

        } else if (setting instanceof IltBaseRenderer) {
          baseRenderer = (IltBaseRenderer) setting;
        }

        // fail when no renderer is configured for this type
        if (baseRenderer != null) {
					theGraphic.setBaseParameter(IltRenderableBase.BaseRenderer, baseRenderer);
				} else {
					// A missing or unusable setting stops the mapping with a NullPointerException
					// naming the type.
					throw new NullPointerException("missing mapping for IltNetworkElement of type "+theType.getName());
				}
				
			}
		};
	}
	
	public static IltAttributeMapper GetFunctionAttributeMapper() {
		return new IltAttributeMapper() {
			public void mapAttribute( IltObject theObject,
									  IltCompositeGraphic theGraphic,
									  IlpAttribute theAttribute,
									  Object valueAttribute ) {
				if ( valueAttribute != IlpAttributeValueHolder.VALUE_NOT_SET && valueAttribute != null ) {
					// The Invisible check uses the object's current type, not this attribute's
					// value; there is no Tiny check in this mapper.
					if ( ((IltNetworkElement)theObject).getType() == IltNetworkElement.Type.Invisible )
						return;
					IltLegend legend = theGraphic.getLegend();
					if ( legend.getBoolean(IltNetworkElement.FunctionVisible) ) {
						// The cast serves only the error message, but a non-Function value throws
						// ClassCastException once FunctionVisible is on.
						IltNetworkElement.Function enumValue = (IltNetworkElement.Function) valueAttribute;
						// The image comes from the legend under FunctionIcon, not from the enum
						// value.
						Image currentIcon = (Image) legend.getValue(IltNetworkElement.FunctionIcon);
						if ( currentIcon != null ) {
							IltIconDecorationAdder iconAdder = new IltIconDecorationAdder( theAttribute,
																						   IltGraphicElementName.Function, 
																						   IltDecorationPosition.Function, 
																						   currentIcon
																						 );
							iconAdder.apply( theGraphic );
						} else {
							// Visible function with no icon configured is raised as an Error
							// carrying the function value.
							throw new Error("missing icon for unknown IltNetworkElement.Function " + enumValue );
						}
					}
				}
			}
		};
	}

	public static IltAttributeMapper GetFamilyAttributeMapper() {
		return new IltAttributeMapper() {
			public void mapAttribute(IltObject theObject,
									 IltCompositeGraphic theGraphic,
									 IlpAttribute theAttribute,
									 Object valueAttribute) {
				if ( valueAttribute != IlpAttributeValueHolder.VALUE_NOT_SET && valueAttribute != null ) {
                    // No need to perform mapping on "Tiny" graphic
                    if (theGraphic.getGraphicRepresentationStyle() == IltGraphicRepresentationStyle.Tiny )
                            return;
					// Checked after the Tiny test, so both Tiny graphics and Invisible elements
					// get no family label.
					if ( ((IltNetworkElement)theObject).getType() == IltNetworkElement.Type.Invisible )
						return;
					IltLegend legend = theGraphic.getLegend();
					if ( legend.getBoolean(IltNetworkElement.FamilyVisible) ) {
						// The label text is the legend's FamilyLabel value; without it, a visible
						// family label raises an Error below.
						String currentTxt = (String) legend.getValue(IltNetworkElement.FamilyLabel);
						if ( currentTxt != null ) {
							IlpGraphicView view = theGraphic.getView();
							// FamilyLabel is passed twice to IltrString.getString, with the view's
							// context, or the system default context when the graphic is not in a
							// view.
							String translatedValue = IltrString.getString(currentTxt,
																		  currentTxt,  
																		  view != null ? view.getContext() : IlpSystem.GetDefaultContext());
							// Colors, font and antialiasing all come from the legend, so restyling
							// the family label needs only style changes.
							Color c1 = legend.getColor(IltNetworkElement.FamilyForegroundColor);
							Color c2 = legend.getColor(IltNetworkElement.FamilyBackgroundColor);
							Font f = legend.getFont(IltNetworkElement.FamilyFont); 
							boolean antialiasing = legend.getBoolean(IltNetworkElement.FamilyAntialiasing);
							int hAlign = 2;
							int vAlign = 8;
							// The label is tagged with the attribute and placed in the Family
							// element and position; the alignments and remaining arguments are
							// passed as given.
							IltLabelDecorationAdder labelAdder = 
								new IltLabelDecorationAdder( theAttribute, 
															 IltGraphicElementName.Family, 
															 IltDecorationPosition.Family, 
															 translatedValue, 
															 c1, 
															 c2, 
															 null, 
															 f, 
															 antialiasing, 
															 hAlign, 
															 vAlign, 
															 false );
							// Both margins are set before apply so that the added decoration uses
							// them.
							labelAdder.setXMargin((float)0.0);
							labelAdder.setYMargin((float)0.0);
							labelAdder.apply(theGraphic);
						} else {
							// A visible family label with no FamilyLabel text is raised as an
							// Error.
							throw new Error("missing string for unknown IltNetworkElement.Family value");
						}
					}
				}
			}
		};
	}
	
	public static IltAttributeMapper GetPartialAttributeMapper() {
		return new IltAttributeMapper() {
			public void mapAttribute( IltObject theObject,
									  IltCompositeGraphic theGraphic,
									  IlpAttribute theAttribute,
									  Object valueAttribute ) {
                if ( valueAttribute != IlpAttributeValueHolder.VALUE_NOT_SET && valueAttribute != null )
				{
                    // No need to perform mapping on "Tiny" graphic
                    if (theGraphic.getGraphicRepresentationStyle() == IltGraphicRepresentationStyle.Tiny )
                            return;
					// The cast runs before the Invisible check, so a non-Boolean value throws
					// ClassCastException even for an invisible element.
					Boolean bValue = (Boolean) valueAttribute;
					if ( ((IltNetworkElement)theObject).getType() == IltNetworkElement.Type.Invisible )
						return;
					// Only true adds the icon; false adds nothing and removes nothing here.
					if ( bValue )
					{
						IlpAbstractStyle legend = (IlpAbstractStyle) theGraphic.getLegend();
						if ( legend.getBoolean(IltNetworkElement.PartialIconVisible) )
						{
							Image currentIcon = legend.getImage(IltNetworkElement.PartialIcon);
							// A missing PartialIcon silently skips the decoration instead of
							// failing.
							if ( currentIcon == null )
								return;
                            // Partial and shortcut icons share the SecondaryStateModifiers element
                            // but sit at different positions, Partial and Shortcut.
                            IltIconDecorationAdder iconAdder = 
                                new IltIconDecorationAdder(theAttribute,
                                                           IltGraphicElementName.SecondaryStateModifiers,
                                                           IltDecorationPosition.Partial,
                                                           currentIcon );
                            iconAdder.apply(theGraphic);
						}
					}
				}
			}
		};
	}
	
	public static IltAttributeMapper GetShortcutAttributeMapper() {
		return new IltAttributeMapper() {
			public void mapAttribute( IltObject theObject,
									  IltCompositeGraphic theGraphic,
									  IlpAttribute theAttribute,
									  Object valueAttribute ) {
                // only shortcut values are mapped
                if ( valueAttribute instanceof IltShortcutAttributeType) {
                    // No need to perform mapping on "Tiny" graphic
                    if (theGraphic.getGraphicRepresentationStyle() == IltGraphicRepresentationStyle.Tiny )
                            return;
                    // Beyond the group shortcut mapper's checks, this one also skips Invisible
                    // network elements.
                    if ( ((IltNetworkElement)theObject).getType() == IltNetworkElement.Type.Invisible )
                            return;
                    IlpAbstractStyle legend = (IlpAbstractStyle) theGraphic.getLegend();
                    // Reads the shortcut keys defined on IltObject, the same keys the group
                    // shortcut mapper uses.
                    if ( legend.getBoolean(IltObject.ShortcutIconVisible) )
                    {
                            Image currentIcon = legend.getImage(IltObject.ShortcutIcon);
                            // No image means no shortcut decoration and no error.
                            if ( currentIcon == null )
                                    return;
                            IltIconDecorationAdder shortcutAdder = new IltIconDecorationAdder( theAttribute,
                                                                   IltGraphicElementName.SecondaryStateModifiers, 
                                                                   IltDecorationPosition.Shortcut,
                                                                   currentIcon );
                            shortcutAdder.apply(theGraphic);
                    }
                }
			}
		};
	}
	
}
