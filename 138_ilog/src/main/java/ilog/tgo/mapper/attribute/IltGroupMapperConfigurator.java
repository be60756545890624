/*
 * Registers two attribute mappers for group class descriptions. The icon mapper draws the legend's
 * icon as a decoration. The shortcut mapper draws the legend's shortcut icon, and only when the
 * attribute value is a shortcut. Each getter returns a new stateless anonymous mapper. Both
 * mappers do nothing on Tiny graphics or when the legend's visibility flag is off.
 */
package ilog.tgo.mapper.attribute;

import ilog.cpl.model.IlpAttribute;
import ilog.cpl.style.IlpAbstractStyle;
import ilog.cpl.style.key.IlpObjectKeys;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.tgo.graphic.internal.IltDecorationPosition;
import ilog.tgo.graphic.internal.IltGraphicRepresentationStyle;
import ilog.tgo.graphic.internal.decoration.IltIconDecorationAdder;
import ilog.tgo.mapper.IltObjectMapperConfigurator;
import ilog.tgo.model.IltGroup;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltObjectInfo;
import ilog.tgo.model.attribute.IltShortcutAttributeType;

import java.awt.Image;

public class IltGroupMapperConfigurator extends 
	IltObjectMapperConfigurator {
	public IltGroupMapperConfigurator() {
		super();
	}

	//
	// methods
	//
	public void configure(IltObjectInfo info) {
		// The mappers are stored on the info's own object system mapper; the default attribute
		// strategy collects that mapper when it walks an object's attribute groups.
		IltObjectSystemMapper attributeMapper = info.getObjectSystemMapper();
		
		// Each call to a getter builds a fresh mapper instance, so no state is shared between
		// registrations.
		attributeMapper.add(IltGroup.IconAttribute, 		IltGroupMapperConfigurator.GetIconAttributeMapper());
		attributeMapper.add(IltGroup.ShortcutAttribute, 	IltGroupMapperConfigurator.GetShortcutAttributeMapper());
	}
	
	/**
	 * The attribute value is ignored: the image comes only from the legend, so the drawn icon
	 * follows the style and not the value.
	 */
	public static IltAttributeMapper GetIconAttributeMapper() {
		return new IltAttributeMapper() {		
			public void mapAttribute( IltObject theObject,
									  IltCompositeGraphic theGraphic,
									  IlpAttribute theAttribute,
									  Object valueAttribute ) {
                // No need to perform mapping on "Tiny" graphic
                if (theGraphic.getGraphicRepresentationStyle() == IltGraphicRepresentationStyle.Tiny )
                        return;
				/**
				 * Don't do the mapping if the attribute is set to not visible
				 */
				IlpAbstractStyle legend = (IlpAbstractStyle) theGraphic.getLegend();
				// With IconVisible false, no decoration is added and the graphic is left
				// unchanged.
				if ( legend.getBoolean(IlpObjectKeys.IconVisible) ) {
					Image currentIcon = legend.getImage(IlpObjectKeys.Icon);
					// A visible flag with no image configured adds nothing and raises no error,
					// unlike the link mappers, which throw in this case.
					if (currentIcon == null)
						return;
					// The decoration is tagged with the attribute and placed in the Icon element
					// at the Icon position.
					IltIconDecorationAdder iconAdder = new IltIconDecorationAdder( theAttribute,
																				   IltGraphicElementName.Icon, 
																				   IltDecorationPosition.Icon,
																				   currentIcon
																				 );
					iconAdder.apply( theGraphic );
				}
			}
		};
	}
	
	/**
	 * Unlike the icon mapper, this one checks the value first: null, unset or any value that is
	 * not a shortcut is ignored before the style is read.
	 */
	public static IltAttributeMapper GetShortcutAttributeMapper() {
		/**
		 * local class mapping shortcuts.
		 */
		return new IltAttributeMapper() {		
			public void mapAttribute( IltObject theObject,
									  IltCompositeGraphic theGraphic,
									  IlpAttribute theAttribute,
									  Object valueAttribute ) {
                if ( valueAttribute instanceof IltShortcutAttributeType ) {
                    // No need to perform mapping on "Tiny" graphic
                    if (theGraphic.getGraphicRepresentationStyle() == IltGraphicRepresentationStyle.Tiny )
                            return;
                    /**
                     * Don't do the mapping if the attribute is set to not visible
                     */
                    IlpAbstractStyle legend = (IlpAbstractStyle) theGraphic.getLegend();
                    // Uses the shortcut keys defined on IltObject, the same keys the network
                    // element shortcut mapper reads.
                    if ( legend.getBoolean(IltObject.ShortcutIconVisible) ) {
                        Image currentIcon = legend.getImage(IltObject.ShortcutIcon);
                        if (currentIcon == null)
                                return;
                        // The shortcut icon goes into the SecondaryStateModifiers element at the
                        // Shortcut position.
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
