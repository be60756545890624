package ilog.tgo.graphic;

import ilog.tgo.grprim.IltColorModifier;

import java.awt.Image;

/** A gauge mapping. A gauge mapping is an image mapping which additionally
 * holds the direction of the gauge and an optional color modifier.
 */
public class IltGaugeMapping extends IltImageMapping
{

	/**
	 * The default direction 4 is repeated in all three shortcut constructors; keep them in sync.
	 */
	private int direction;
	/**
	 * Null means the gauge has no color modifier; the shortcut constructors leave it null.
	 */
	private IltColorModifier colorModifier;

	/** Constructs a new <code>IltGaugeMapping</code> from the parameters,
	 * with the default direction and no color modifier.
	 * @param firstImage The first image, passed to the image mapping.
	 * @param secondImage The second image, passed to the image mapping.
	 */
	public IltGaugeMapping(String firstImage, String secondImage)
	{
		this(firstImage, secondImage, 4, null);
	}

	/** Constructs a new <code>IltGaugeMapping</code> from the parameters.
	 * @param firstImage The first image, passed to the image mapping.
	 * @param secondImage The second image, passed to the image mapping.
	 * @param direction The direction of the gauge.
	 * @param colorModifier A color modifier which applies to the part of
	 * the gauge.
	 */
	public IltGaugeMapping(String firstImage,
					   String secondImage,
					   int direction,
					   IltColorModifier colorModifier)
	{
		super(firstImage, secondImage);
		this.direction = direction;
		this.colorModifier = colorModifier;
	}

	/** Constructs a new <code>IltGaugeMapping</code> from the parameters,
	 * with the default direction and no color modifier.
	 * @param firstImage The first image to use.
	 * @param secondImage The second image to use.
	 */
	public IltGaugeMapping(Image firstImage, Image secondImage)
	{
		this(firstImage, secondImage, 4, null);
	}

	/** Constructs a new <code>IltGaugeMapping</code> from the parameters.
	 * @param firstImage The first image to use.
	 * @param secondImage The second image to use.
	 * @param direction The direction of the gauge.
	 * @param colorModifier A modifier of color to set to a portion of the gauge.
	 */
	public IltGaugeMapping(Image firstImage,
					   Image secondImage,
					   int direction,
					   IltColorModifier colorModifier)
	{
		super(firstImage, secondImage);
		this.direction = direction;
		this.colorModifier = colorModifier;
	}

	/** Constructs a new gauge mapping. */
	public IltGaugeMapping()
	{
		// The image mapping keeps its own defaults here, and colorModifier stays null.
		direction = 4;
	}


	/** Defines the direction of the gauge.
	 * @param direction The direction to set.
	 */
	public void setDirection (int direction)
	{
		// No range check is made; any int is stored as given.
		this.direction = direction;
	}

	/** Returns the direction of the gauge.
	 * @return The direction.
	 */
	public int getDirection()
	{
		return direction;
	}

	/** Sets the color modifier of a portion of the gauge.
	 * @param cm The color modifier.
	 */
	public void setColorModifier(IltColorModifier cm)
	{
		colorModifier = cm;
	}

	/** Returns the color modifier of a portion of the gauge.
	 * @return The color modifier.
	 */
	public IltColorModifier getColorModifier()
	{
		return colorModifier;
	}
}
