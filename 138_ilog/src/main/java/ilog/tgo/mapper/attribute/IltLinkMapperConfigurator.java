/*
 * Registers media and technology mappers for link class descriptions. Each mapper ignores null and
 * unset values and Tiny graphics. When the legend's visibility flag for the attribute is on, it
 * adds the legend's icon as a decoration at a position of its own. If the flag is on but the
 * legend holds no icon, it throws an Error.
 */
package ilog.tgo.mapper.attribute;

import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpAttributeValueHolder;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.tgo.graphic.IltLegend;
import ilog.tgo.graphic.internal.IltDecorationPosition;
import ilog.tgo.graphic.internal.IltGraphicRepresentationStyle;
import ilog.tgo.graphic.internal.decoration.IltIconDecorationAdder;
import ilog.tgo.mapper.IltObjectMapperConfigurator;
import ilog.tgo.model.IltLink;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltObjectInfo;

import java.awt.Image;

public class IltLinkMapperConfigurator extends IltObjectMapperConfigurator {
	public IltLinkMapperConfigurator() {
		super();
	}

	//
	// methods
	//
	public void configure(IltObjectInfo info) {
		IltObjectSystemMapper attributeMapper = info.getObjectSystemMapper();

		// The two mappers use separate element names and positions, so a link can show both icons
		// at once.
		attributeMapper.add(IltLink.MediaAttribute, 		   IltLinkMapperConfigurator.GetMediaAttributeMapper());
		attributeMapper.add(IltLink.TechnologyAttribute, 	   IltLinkMapperConfigurator.GetTechnologyAttributeMapper());
	}
	
	public static IltAttributeMapper GetMediaAttributeMapper() {
		return new IltAttributeMapper() {
			public void mapAttribute( IltObject theObject,
									  IltCompositeGraphic theGraphic,
									  IlpAttribute theAttribute,
									  Object valueAttribute ) {
				// An unset or null value draws nothing, and the graphic keeps whatever decorations
				// it already had.
				if ( valueAttribute != IlpAttributeValueHolder.VALUE_NOT_SET && valueAttribute != null ) {
                    // No need to perform mapping on "Tiny" graphic
                    if (theGraphic.getGraphicRepresentationStyle() == IltGraphicRepresentationStyle.Tiny )
                            return;
					IltLegend legend = theGraphic.getLegend();
					if ( legend.getBoolean(IltLink.MediaVisible) ) {
						// The cast only feeds the error message, yet a value that is not an
						// IltLink.Media still throws ClassCastException whenever MediaVisible is
						// on.
						IltLink.Media enumValue = (IltLink.Media)valueAttribute;
						// The icon is read from the legend under MediaIcon; it is not derived from
						// the enum value here.
						Image currentIcon = (Image) legend.getValue(IltLink.MediaIcon);
						if ( currentIcon != null ) {
							IltIconDecorationAdder iconAdder = new IltIconDecorationAdder( theAttribute,
																						   IltGraphicElementName.Media, 
																						   IltDecorationPosition.Media,
																						   currentIcon
																						 );
							iconAdder.apply( theGraphic );
						} else {
							// A missing icon is treated as a configuration failure and raised as
							// an Error, not an exception, with the media value in the message.
							throw new Error("missing icon for unknown IltLink.Media value " + enumValue);
						}
					}
				}
			}
		};
	}
	
	public static IltAttributeMapper GetTechnologyAttributeMapper() {
		return new IltAttributeMapper() {
			public void mapAttribute( IltObject theObject,
									  IltCompositeGraphic theGraphic,
									  IlpAttribute theAttribute,
									  Object valueAttribute ) {
				// Same guards as the media mapper: unset or null values are skipped, then Tiny
				// graphics.
				if ( IlpAttributeValueHolder.VALUE_NOT_SET != valueAttribute && null != valueAttribute ) {
                    // No need to perform mapping on "Tiny" graphic
                    if (IltGraphicRepresentationStyle.Tiny == theGraphic.getGraphicRepresentationStyle() )
                            return;
					IltLegend legend = theGraphic.getLegend();
					if ( legend.getBoolean(IltLink.TechnologyIconVisible) ) {
						// As with media, this cast is used only in the error text but throws on a
						// value of another type once the flag is on.
						IltLink.Technology enumValue = (IltLink.Technology)valueAttribute;
						Image currentIcon = (Image) legend.getValue(IltLink.TechnologyIcon);
						if ( null != currentIcon ) {
							IltIconDecorationAdder technologyIconAdder =
								new IltIconDecorationAdder( theAttribute,
															IltGraphicElementName.Technology,
															IltDecorationPosition.Technology, 
															currentIcon
														  );
							// Placed in the Technology element and position, apart from the media
							// icon.
							technologyIconAdder.apply(theGraphic);
						} else {
							// An Error is thrown when TechnologyIconVisible is on but the legend
							// holds no TechnologyIcon.
							throw new Error("missing icon for unknown IltLink.Technology value "+enumValue);
						}
					}
				}
			}
		};
	}
}
