package ilog.tgo.grprim;

import ilog.util.IlLineStyle;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Stroke;

// --------------------------------------------------------------------------
/**
 * Definition of a method for drawing one dimensional graphic objects.
 * <P>A palette is used by the symbology to select a method for rendering graphic objects.
 * Interpretation of the fields depends on the type of graphic object.
 * For a line the attributes line style,  <B>foreground</B> color and line width are taken into account
 *
 */
public class Ilt1DPalette
    implements IltPalette {

    // Used to let AWT manage line dash rendering
    private BasicStroke stroke;
    
    /**
     * Returns <code>BasicStroke</code> instance that fits current instance settings.
     * @return BasicStroke object to be used as stroke.
     */
    public Stroke getStroke(int cap, int join, float width) {
		// Reuses the cached stroke and builds a new one only when cap, join or width differs from
		// it. The dash is not compared because lineStyle is private and only the constructor sets
		// it.
		boolean fRecreate = false;
		if (this.stroke == null)
			fRecreate = true;
		else {
			// Width is compared with exact float equality, so any difference, however small,
			// rebuilds the stroke.
			if (this.stroke.getEndCap() != cap ||
				this.stroke.getLineJoin() != join ||
				this.stroke.getLineWidth()!= width)
				fRecreate = true;
		}
		// The miter limit is fixed at 10 and the dash phase at 0. The dash array is derived from
		// lineStyle.
		if (fRecreate)
			this.stroke =  new BasicStroke(width,
				cap,
				join,
				10,
				IltLineStyle.GetAlternatingLineStyle(this.lineStyle), // the dash
				0);
		return this.stroke;
	}

    // --- Is line style solid ?
    public boolean isLineStyleSolid() { 
        // A null line style counts as solid, the same as IltLineStyle.Solid.
        return (this.lineStyle == null ||  (this.lineStyle != null && IltLineStyle.Solid.equals(this.lineStyle)));
    }
    public IlLineStyle getLineStyle() {
    	return this.lineStyle;
    }

    //Line Style
    private IlLineStyle lineStyle;


    // Foreground
   private Color foreground;
   
   /**
    * Returns palette foreground.
    * @return Palette foreground.
    */
   public Color getForeground() {
	   return foreground;
   }
   
   // Background
   private Color background;

   /**
    * Returns palette background.
    * @return Palette background.
    */
   public Color getBackground() {
	   return background;
   }
   
   /**
	 * Creates a 1-d palette with a solid line and no background.
     * @param foreground foreground.
	 */
	 public Ilt1DPalette(Color foreground) {
		// Solid line with no background.
		this(IltLineStyle.Solid, foreground, null);
	 }

	 /**
	  * Creates a 1-d palette.
      * @param lineStyle line style (Only alternating line styles are supported)
      * @param foreground foreground color (may be null for a transparent foreground).
      * @param background background color (may be null for a transparent background).
	  */
	 public Ilt1DPalette(IlLineStyle lineStyle,Color foreground, Color background) {
		this.lineStyle = lineStyle;
		this.foreground = foreground;
		this.background = background;
	 }

	 /**
	  * Returns a palette with each blinking colour replaced by its current phase colour.
	  * Non-blinking colours are kept as they are.
	  */
	 public Ilt1DPalette getCurrentPalette() {
		 boolean changed = false;
		 Color newForeground = foreground, newBackground = background;
		 if (foreground instanceof IltBlinkingColor) {
			 newForeground = ((IltBlinkingColor) foreground).getCurrentColor();
			 changed = true;
		 }
		 if (background instanceof IltBlinkingColor) {
			 newBackground = ((IltBlinkingColor) background).getCurrentColor();
			 changed = true;
		 }
		 // Returns this when neither colour blinks, so no allocation happens for static palettes.
		 if (changed)
			 return  new  Ilt1DPalette(this.lineStyle, newForeground, newBackground);
		 return this;
	 }
	 
	 /**
	  * Returns a string representation of the palette.
	  */
	  public String toString() {
		  return  super.toString() + "[" + "foreground=" + foreground + "," + "background=" +
			  background + "," + "linestyle=" + lineStyle + "]";
	  }

	  /**
	   * Compares this palette with another palette.
	   * @param o The palette to be compared to the current palette.
      * @return <code>true</code> if all properties of the palettes are equal;
      * <code>false</code> otherwise.
	   * @see java.lang.Object#equals(java.lang.Object)
	   */
	  public boolean equals(Object o) {
		  if (o instanceof Ilt1DPalette) {
			  Ilt1DPalette that = (Ilt1DPalette)o;
			  // Each field is compared null-safely: two nulls are equal, and a null never equals a
			  // non-null value.
			  return  (this.background == that.background ||
				  this.background != null && this.background.equals(that.background)) && (this.foreground ==
				  that.foreground ||
				  this.foreground != null && this.foreground.equals(that.foreground)) && (this.lineStyle == that.lineStyle ||
				  this.lineStyle != null && this.lineStyle.equals(that.lineStyle));
		  }
		  return false;
	  }

	  /**
	   * Returns the hash code value for this object.
	   * @see java.lang.Object#hashCode()
	   */
	  public int hashCode() {
		  // Mixes the two colour hashes as floats. For example, background hash 0 and foreground
		  // hash 2 give 5.42276 × 2 ≈ 10.8455, whose bits are then added to the line style hash.
		  // Float rounding discards low bits of large hashes, but equal palettes still produce
		  // equal values.
		  return  Float.floatToIntBits((this.background != null ? this.background.hashCode() : 0)+5.42276f*(this.foreground !=
			  null ? this.foreground.hashCode() : 0)) + (this.lineStyle != null ? this.lineStyle.hashCode() : 0);
	  }

    /**
     * Creates a new Ilt1DPalette object.
     * @param lineStyle The line style.
     * @param foreground The foreground color.
     * @param background The background color.
     */
    public static Ilt1DPalette New1DPalette(IlLineStyle lineStyle, Color foreground, Color background) {
        return new Ilt1DPalette(lineStyle, foreground, background);
    }

    /**
     * Creates a new Ilt1DPalette object.
     * @param dashAndSpaces The line dash and spaces style
     * @param foreground The foreground color.
     * @param background The background color.
     */
    public static Ilt1DPalette New1DPalette(float dashAndSpaces[], Color foreground, Color background) {
        // construct the line style and create the palette with it
        IlLineStyle lineStyle = IltLineStyle.GetAlternatingLineStyle(dashAndSpaces);
        return new Ilt1DPalette(lineStyle, foreground, background);
    }

    /**
     * Creates a new Ilt1DPalette object.
     * @param foreground The foreground color.
     */
    public static Ilt1DPalette NewSimple1DPalette(Color foreground) {
        return new Ilt1DPalette(foreground);
    }
}
