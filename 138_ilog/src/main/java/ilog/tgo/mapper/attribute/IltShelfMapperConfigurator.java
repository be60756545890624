/*
 * Drives how a shelf is drawn from its type and how its name label is decorated. configure
 * registers two mappers on the info's object system mapper. The first handles the shelf type and
 * picks a base renderer from the settings. The second handles the name attribute and builds a
 * label decoration entirely from the graphic's legend style, so the label text comes from the
 * style's label string and not from the mapped value.
 */
package ilog.tgo.mapper.attribute;

import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpAttributeValueHolder;
import ilog.cpl.style.IlpAbstractStyle;
import ilog.cpl.style.key.IlpBooleanKey;
import ilog.cpl.style.key.IlpFontKey;
import ilog.cpl.style.key.IlpObjectKeys;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.tgo.graphic.internal.IltDecorationPosition;
import ilog.tgo.graphic.internal.IltGraphicRepresentationStyle;
import ilog.tgo.graphic.internal.base.IltRenderableBase;
import ilog.tgo.graphic.internal.decoration.IltLabelDecorationAdder;
import ilog.tgo.graphic.renderer.IltBaseRenderer;
import ilog.tgo.graphic.renderer.IltBaseRendererFactory;
import ilog.tgo.graphic.renderer.IltShelfBaseRenderer;
import ilog.tgo.mapper.IltObjectMapperConfigurator;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltObjectInfo;
import ilog.tgo.model.IltShelf;
import ilog.tgo.resource.IltSettings;
import ilog.tgo.resource.internal.IltSettingsUtil;
import ilog.util.IlEnum;

import java.awt.Color;
import java.awt.Font;

/**
 * Representation of the mapping between the shelf attributes and the way shelf has to be drawn and put a label on it.
 */
public class IltShelfMapperConfigurator extends IltObjectMapperConfigurator
{

	// --------------------------------------------------------------------------
	// Mapper Configurator interface
	// --------------------------------------------------------------------------

	@Override
	public void configure(IltObjectInfo info)
	{
		IltObjectSystemMapper mapper = info.getObjectSystemMapper();
		mapper.add(IltShelf.TypeAttribute, GetTypeAttributeMapper());
		mapper.add(IltObject.NameAttribute, GetLabelAttributeMapper());
	}

	// --------------------------------------------------------------------------
	// IltShelf mappings
	// --------------------------------------------------------------------------

	/**
	 * Returns a new label mapper.
	 * 
	 * @return a new label mapper.
	 */
	public static IltAttributeMapper GetLabelAttributeMapper()
	{
		return new IltAttributeMapper()
		{
			public void mapAttribute(IltObject o, IltCompositeGraphic g, IlpAttribute a,
					Object newValue)
			{
				// Every label property comes from the graphic's legend style, and the object and
				// new value are never read.
				IlpAbstractStyle topStyle = g.getLegend();
				String labelText = topStyle.getString(IlpObjectKeys.LabelString);
				IltGraphicRepresentationStyle representationStyle = g
						.getGraphicRepresentationStyle();

				// Drawing the label is not required
				if ((labelText == null || topStyle.getBoolean(IltObject.LabelVisible) == false)
						|| representationStyle == IltGraphicRepresentationStyle.Symbolic)
					return;

				// set default label generator type and parameters
				IlpFontKey fontKey = IltObject.LabelFont;
				// These defaults hold for every representation style that reaches this point
				// except Logical and Tiny, which override all three values below.
				IlpBooleanKey textAntialiasingKey = IltObject.LabelAntialiasing;
				int labelGeneratorType = 2;

				// set label parameters for other represent
				if (representationStyle == IltGraphicRepresentationStyle.Logical)
				{
					fontKey = IltObject.LogicalLabelFont;
					textAntialiasingKey = IltObject.LogicalLabelAntialiasing;
					labelGeneratorType = 8;
				}
				else if (representationStyle == IltGraphicRepresentationStyle.Tiny)
				{
					fontKey = IltObject.TinyLabelFont;
					textAntialiasingKey = IltObject.TinyLabelAntialiasing;
					// In Tiny style the generator type is not a fixed number but is taken from the
					// style's label position value.
					labelGeneratorType = topStyle.getInteger(IltObject.LabelPosition);
				}

				// The label colors use the same keys whatever the representation style, and only
				// the font and antialiasing keys vary.
				Color fgColor = topStyle.getColor(IltObject.LabelForegroundColor);
				Color bgColor = topStyle.getColor(IltObject.LabelBackgroundColor);
				Color borderColor = topStyle.getColor(IltObject.LabelBorderColor);
				Font font = topStyle.getFont(fontKey);
				boolean textAntialiasing = topStyle.getBoolean(textAntialiasingKey);
				boolean rounded = false;
				// The adder is built with the colors, font and antialiasing chosen above, a
				// rounded flag fixed at false, and the generator type picked for the
				// representation style.
				IltLabelDecorationAdder adder = new IltLabelDecorationAdder(a,
						IltGraphicElementName.Name, IltDecorationPosition.Name, labelText, fgColor,
						bgColor, borderColor, font, textAntialiasing, 2, labelGeneratorType,
						rounded);

				// settings label line spacing
				float lineSpacing = topStyle.getFloat(IlpObjectKeys.LineSpacing);
				adder.setLineSpacing(lineSpacing);

				// setting label alignment
				int labelAlignment = topStyle.getInteger(IlpObjectKeys.LabelAlignment);
				adder.setLabelAlignment(labelAlignment);

				// setting label zoom
				float minLabelZoom = topStyle.getFloat(IlpObjectKeys.MinLabelZoom);
				adder.setMinLabelZoom(minLabelZoom);

				float maxLabelZoom = topStyle.getFloat(IlpObjectKeys.MaxLabelZoom);
				adder.setMaxLabelZoom(maxLabelZoom);

				// scale label
				float scaleFactor = topStyle.getFloat(IlpObjectKeys.LabelScaleFactor);
				adder.setLabelScaleFactor(scaleFactor);

				// wrappping mode
				int wrappingMode = topStyle.getInteger(IlpObjectKeys.LabelWrappingMode);
				adder.setWrappingMode(wrappingMode);

				// underline property
				boolean underline = topStyle.getBoolean(IlpObjectKeys.LabelUnderline);
				adder.setUnderline(underline);

				// strikeThrough property
				boolean strikeThrough = topStyle.getBoolean(IlpObjectKeys.LabelStrikethrough);
				adder.setStrikethrough(strikeThrough);

				// apply runs only after every setter above, so each property read from the style
				// is in place when the decoration is applied to g.
				adder.apply(g);
			}

		};
	}

	/**
	 * Returns a new type mapper.
	 * 
	 * @return a new type mapper.
	 */
	public static IltAttributeMapper GetTypeAttributeMapper()
	{
		return new IltAttributeMapper()
		{
			public void mapAttribute(IltObject o, IltCompositeGraphic g, IlpAttribute a,
					Object newValue)
			{
				// A missing value, whether unset or null, falls back to the Standard shelf type,
				// and any other value must be an IltShelf.Type or the cast fails.
				IlEnum enumValue = null;
				if (newValue == IlpAttributeValueHolder.VALUE_NOT_SET || newValue == null)
				{
					enumValue = IltShelf.Type.Standard;
				}
				else
				{
					enumValue = (IltShelf.Type) newValue;
				}

				// This mapper uses the new value rather than reading the type from the shelf, so
				// an unset type looks up the renderer setting for Standard.
				Object setting = IltSettings.GetValue(IltSettingsUtil.getSettingName(
						IltSettingsUtil.SHELF_TYPE_RENDERER_PATTERN, enumValue.getName()));

				IltBaseRenderer baseRenderer = null;
				// A factory yields a fresh renderer for each mapping, while a shelf renderer
				// stored in the settings is shared among graphics.
				if (setting instanceof IltBaseRendererFactory)
					baseRenderer = ((IltBaseRendererFactory) setting)
							.createValue();
				else if (setting instanceof IltShelfBaseRenderer)
					baseRenderer = (IltShelfBaseRenderer) setting;

				// With no usable setting the mapping throws an exception that names the shelf
				// class and type, and the base renderer is not changed.
				if (baseRenderer != null)
					g.setBaseParameter(IltRenderableBase.BaseRenderer, baseRenderer);
				else
					throw new NullPointerException("missing mapping for " + IltShelf.class.getSimpleName()
							+ " of type " + enumValue.getName());
			}
		};
	}
}
