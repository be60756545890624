package ilog.tgo.graphic.internal;

import ilog.views.IlvTransformer;

/**
 * An internal dimension class which can determine whether it is valid or not.
 * This class is similar in a lot of ways to a <code>java.awt.Dimension</code>
 * whilst being mutable.
 */
public class IltDimension implements Cloneable {
  /** The width of this <code>IltDimension</code>.  */
  public float width;

  /** The height of this <code>IltDimension</code>.  */
  public float height;


  /**
   * Constructs a <code>IltDimension</code> and initializes
   * it to the specified width and specified height.
   * If the specified values are negative, they are initialized as zeros.
   *
   * @param width the specified width
   * @param height the specified height
   */
  public IltDimension(float width, float height) {
      // A negative width or height becomes zero. NaN also fails the test, so it becomes zero as
      // well.
      this.width = width >= 0 ? width : 0;
      this.height = height >= 0 ? height : 0;
  }

  /**
   *  Returns if the dimension is empty. A dimension is empty if either its width or its height is zero.
   *  @return true if this dimension is empty
   */
  public boolean isEmpty() {
      // Only one side needs to be zero: a 0 by 10 dimension is empty.
      return width == 0 || height == 0;
  }

  /**
   * Resizes this <code>IltDimension</code> to the specified
   * width and height. Negative values are replaced by zero.
   *
   * @param width the specified width
   * @param height the specified height
   */
  public void resize(float width, float height) {
      this.width = width >= 0 ? width : 0;
      this.height = height >= 0 ? height : 0;
  }
  
  /**
	 * Transforms this dimension with the given transformer, keeping the absolute values.
	 * @param transformer The transformer to use
	 */
	public void apply(IlvTransformer transformer) {
		// The original values are saved first, because width is overwritten before height is
		// computed from it.
		double ow = width, oh = height;		
		// For a pure scale only the diagonal terms matter, so the cross terms are skipped.
		if (transformer.isScale()) {
			// optimization
			width = (float) Math.abs(transformer.getx11() * ow);
			height = (float) Math.abs(transformer.getx22() * oh);
		}
		else {
		   // Absolute values keep the size non-negative under flips and rotations. A 90-degree
		   // rotation (x11=0, x12=-1, x21=1, x22=0) turns 10 by 4 into 4 by 10.
		   width = (float) Math.abs(transformer.getx11() * ow + transformer.getx12() * oh);			
		   height = (float) Math.abs(transformer.getx21() * ow + transformer.getx22() * oh);
		}
	}

	/**
	 * Increases the dimension in a symmetrical way in every direction by a given offset
	 * @param offset The offset for expansion
	 */
  public void expand(float offset) {
	  // A negative offset shrinks the dimension, clamped at zero: width 4 with offset -3 gives 4 -
	  // 6, so 0.
	  this.width = Math.max((this.width + 2 * offset), 0);
	  this.height = Math.max((this.height + 2 * offset), 0);
  }

  /**
	 * Increases the dimension in a symmetrical way in every direction by a given horizontal and vertical offset
	 * @param horizontalOffset The horizontal offset for expansion
	 * @param verticalOffset The vertical offset for expansion
	 */
  public void expand(float horizontalOffset, float verticalOffset) {
	  this.width = Math.max((this.width + 2 * horizontalOffset), 0);
	  this.height = Math.max((this.height + 2 * verticalOffset), 0);
   }

  /**
   * Returns the width and height of this <code>IltDimension</code>
   * object encapsulated in a <code>IltDimension</code>
   * object.
   *
   * @return an instance of <code>IltDimension</code> initialized
   *              with the width and height of this <code>IltDimension</code>.
   */
   public Object clone() {
      // The copy goes through the constructor, so it gets the same clamping as a new dimension.
      return new IltDimension(width, height);
   }

  /**
   * Compares the specified object with this <code>IltDimension</code>
   * for equality.  Returns <code>true</code> if they are equal.
   * Two instances of <code>IltDimension</code> are equal if
   * their widths and heights are equal.
   *
   * @return <code>true</code> if they specified object and this
   *         <code>IltDimension</code> are equal,
   *          <code>false</code> otherwise.
   */
  public boolean equals(Object obj) {
      if (obj instanceof IltDimension) {
          IltDimension d = (IltDimension)obj;
          return (width == d.width) && (height == d.height);
      }
      return false;
  }

  /**
   * Returns a hash code value for this <code>IltDimension</code>.
   *
   * @return  a hash code value for this <code>IltDimension</code>.
   */
  public int hashCode() {
      // Equal widths and heights give equal sums and therefore equal hash codes. Different
      // dimensions may still collide.
      return Float.floatToIntBits(width + 5.42276f * height);
  }

  /**
   * Returns a <code>String</code> representing this
   * <code>IltDimension</code>'s value.  This method is intended to
   * be used only for debugging purposes.
   *
   * @return  a <code>String</code>        representation of this <code>IltDimension</code>.
   */
  public String toString() {
      return getClass().getName() + "[width=" + width + ",height=" + height + "]";
  }
}
