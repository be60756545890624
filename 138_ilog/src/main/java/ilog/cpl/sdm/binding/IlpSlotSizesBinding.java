package ilog.cpl.sdm.binding;

import ilog.cpl.graphic.views.IlpSlotSizes;
import ilog.tgo.model.IltShelf;

import java.util.Arrays;

/**
 * Represents an {@link IlpAbstractAttributeBinding} between one of the properties of an
 * {@link IltShelf} and the "height" or "width" attribute of the
 * {@link IltShelf.SlotSizesAttribute} attribute of the {@link IltShelf}.
 */
public class IlpSlotSizesBinding
    extends IlpAbstractAttributeBinding {

  /**
   * An enumeration that represents the possible values that can be used to
   * specify which width or height should be used in this binding. For example,
   * to create a binding that will be use to retrieve or set the number of
   * <em>columns</em> that a shelf is divided into:
   * 
   * <code>
   * IlpSlotSizesBinding widthBinding = new IlpSlotSizesBinding(IlpSlotSizesBinding.PropertyName.WIDTH);  
   * </code>
   * 
   * To create a binding that sets the number of <em>rows</em>:
   * <code>
   * IlpSlotSizesBinding heightBinding = new IlpSlotSizesBinding(IlpSlotSizesBinding.PropertyName.HEIGHT);
   * </code>
   */
  public enum PropertyName {
    WIDTH, HEIGHT
  }

  /**
   * Constructor that creates a new IlpSlotSizesBinding object for the given
   * SlotSizes attribute ("width" or "height" part).
   * 
   * @param propertyName
   * @see PropertyName
   */
  public IlpSlotSizesBinding(PropertyName propertyName) {
    // Builds the property name "slotWidth" or "slotHeight". convertToAttribute and
    // convertToProperty compare against "slotWidth", so the two spellings must stay in step. A
    // null propertyName throws.
    super(Type.READ_WRITE, IltShelf.SlotSizesAttribute.getName(),
        IlpSlotSizes.class, "slot"
            + (propertyName.equals(PropertyName.WIDTH) ? "Width" : "Height"),
        Integer.class);

  }

  /**
   * A missing attribute value maps to a null count.
   */
  protected Integer convertPositionToX(IlpSlotSizes position) {
    if (null == position) {
      return null;
    }
    return position.getWidthCount();
  }

  protected Integer convertPositionToY(IlpSlotSizes position) {
    if (null == position) {
      return null;
    }
    return position.getHeightCount();
  }

  protected IlpSlotSizes convertXToPosition(Integer value) {
    Object att = this._bindingContext.getAttributeValue(getAttributeName());
    if (att instanceof IlpSlotSizes) {
      IlpSlotSizes sizes = (IlpSlotSizes) att;
      // The Integer is unboxed here, so a null value throws NullPointerException. An equal count
      // hands back the current instance.
      if (sizes.getWidthCount() == value) {
        return sizes;
      }
      int[] newWidths;
      int[] oldWidths = sizes.getWidths();
      if (sizes.getWidthCount() > value) {
        // Shrinking keeps the first value widths and drops the rest.
        newWidths = copyRange(oldWidths, 0, value);
      } else {
        // Growing keeps every existing width, for example widths {30, 40} with value 4 become {30,
        // 40, 20, 20}. A negative value throws NegativeArraySizeException.
        newWidths = new int[value];
        System.arraycopy(oldWidths, 0, newWidths, 0, sizes.getWidthCount());
        // new slots get a default size
        Arrays.fill(newWidths, sizes.getWidthCount(), newWidths.length,
            20);
      }
      // Only the widths change; the heights are taken from the current value.
      return new IlpSlotSizes(newWidths, sizes.getHeights());
    }
    // Without a current IlpSlotSizes no new one is built, and null is returned.
    return null;
  }

  protected IlpSlotSizes convertYToPosition(Integer value) {
    Object att = this._bindingContext.getAttributeValue(getAttributeName());
    if (att instanceof IlpSlotSizes) {
      IlpSlotSizes sizes = (IlpSlotSizes) att;
      if (sizes.getHeightCount() == value) {
        return sizes;
      }
      int[] newHeights;
      int[] oldHeights = sizes.getHeights();
      if (sizes.getHeightCount() > value) {
        newHeights = copyRange(oldHeights, 0, value);
      } else {
        newHeights = new int[value];
        System.arraycopy(oldHeights, 0, newHeights, 0, sizes.getHeightCount());
        // new slots get a default size
        Arrays.fill(newHeights, sizes.getHeightCount(), newHeights.length,
            20);
      }
      return new IlpSlotSizes(sizes.getWidths(), newHeights);

    }
    return null;
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * ilog.cpl.sdm.binding.IlpAbstractAttributeBinding#convertToAttribute(java
   * .lang.Object)
   */
  @Override
  public Object convertToAttribute(Object value) {
    // Any property name other than "slotWidth" is handled as the height.
    if ("slotWidth".equals(getPropertyName())) {
      return convertXToPosition((Integer) value);
    } else {
      return convertYToPosition((Integer) value);
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * ilog.cpl.sdm.binding.IlpAbstractAttributeBinding#convertToProperty(java
   * .lang.Object)
   */
  @Override
  public Object convertToProperty(Object value) {
    if ("slotWidth".equals(getPropertyName())) {
      return convertPositionToX((IlpSlotSizes) value);
    } else {
      return convertPositionToY((IlpSlotSizes) value);
    }
  }

  /**
   * Copies source[begin, end) into a new array of length end - begin. Math.min stops the read at
   * the end of the source, and any remaining cells stay 0, for example {1, 2} with 0..3 gives {1,
   * 2, 0}.
   */
  private static int[] copyRange(int[] source, int begin, int end) {
    int[] copy = new int[end - begin];
    System.arraycopy(source, begin, copy, 0,
        Math.min(source.length - begin, copy.length));
    return copy;
  }

}
