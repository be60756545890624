package ilog.tgo.model.internal;

import ilog.cpl.graphic.views.IlpSlotSizes;
import ilog.tgo.util.Trace;

/**
 * This class keeps the sizes of the slots exported
 * by some "packaging" objects to display their state
 * and to determine which state is displayed where.
 */
public class IltSlotSizes extends IlpSlotSizes implements Cloneable {

  static {
     Trace.BeginInit(IltSlotSizes.class);
     Trace.EndInit(IltSlotSizes.class);
  }

  /**
   * The thickness (in pixels) of a slot border
   * (used to distinguish the slot borders).
   */
  private int slotThickness = 1;
  
  /**
   * The size of the space between the slots.
   */
  private int slotSepSize = 0;
  
  /**
   * Sets the slotThickness to the specified value.
   */
  public void setSlotThickness(int v) {
    slotThickness = v;
  }
  
  /**
   * Returns the slotThickness parameter value.
   */
  public int getSlotThickness() {
    return slotThickness;
  }
  
   /**
    * Sets the slotSepSize to the specified value.
    */
  public void setSlotSepSize(int v) {
    slotSepSize = v;
  }
  
  /**
   * Returns the slotSepSize parameter value.
   */
  public int getSlotSepSize() {
    return slotSepSize;
  }
  
  /**
   * Creates a IltSlotSizes fully specifying the x and y slot sizes 
   * in an integer array.
   */
  public IltSlotSizes(int[] extent_x, int[] extent_y) {
    super(extent_x, extent_y);
  }

  /**
   * Creates a IltSlotSizes of 1 x and y slot with specified sizes.
   * @see #setSlotSizes
   * @see #IltSlotSizes()
   */
  public IltSlotSizes(int x_dec, int x_size, int y_dec, int y_size) {
    setSlotSizes(x_dec, x_size, y_dec, y_size);
  }

  /**
   * Creates a empty IltSlotSizes.
   * You has to allocate the slot sizes arrays by yourself
   * with setSlotSizes functions or using the functions
   * setSlotXSizes() and setSlotYSizes().
   */
  public IltSlotSizes() {
    setWidths(null);
    setHeights(null);
  }

  /**
   * Clone function.
   */
  public Object clone()  {
    // Built through the no-arg constructor, so the clone starts with null arrays. The setters then
    // give it its own copies of the arrays.
    IltSlotSizes clone = new IltSlotSizes();
    clone.slotThickness = slotThickness;
    clone.slotSepSize = slotSepSize;
    if (getSlotXSizes()!=null) {
      clone.setSlotXSizes(getSlotXSizes());
    }
    if (getSlotYSizes()!=null) {
      clone.setSlotYSizes(getSlotYSizes());
    }
    return clone;
  }

  /**
   * Sets the x and y slot sizes in an integer array.
   * The size arrays are copied.
   */
  public void setSlotSizes(int[] extent_x, int[] extent_y) {
    setSlotXSizes(extent_x);
    setSlotYSizes(extent_y);
  }

  /**
   * Sets one x and one y slot with the specified sizes.
   * @see #setSlotSizes
   */
  public void setSlotSizes(int x_dec, int x_size, int y_dec, int y_size) {
    setWidths(createArray(x_dec, x_size));
    setHeights(createArray(y_dec, y_size));
  }

  public int[] getSlotXSizes() {
    return getWidths();
  }

  public int[] getSlotYSizes() {
    return getHeights();
  }

  public int calcSizeX() {
    return calcSize(getWidths());
  }

  public int calcSizeY() {
    return calcSize(getHeights());
  }

  public int getSlotXSize(int start_slot, float nb_slots) {
    return getSlotSize(getWidths(), start_slot, nb_slots);
  }

  public int getSlotYSize(int start_slot, float nb_slots) {
    return getSlotSize(getHeights(), start_slot, nb_slots);
  }

  public int getSlotXSize(int start_slot) {
    return getSlotSize(getWidths(), start_slot, 1);
  }

  public int getSlotYSize(int start_slot) {
    return getSlotSize(getHeights(), start_slot, 1);
  }

  public int getSlotXDec(int slot_index) {
    return getSlotDec(getWidths(), slot_index);
  }

  public int getSlotYDec(int slot_index) {
    return getSlotDec(getHeights(), slot_index);
  }

  public int getFirstSizedSlotX() {
    return getFirstSizedSlot(getWidths());
  }

  public int getFirstSizedSlotY() {
    return getFirstSizedSlot(getHeights());
  }

  public int getLastSizedSlotX() {
    return getLastSizedSlot(getWidths());
  }

  public int getLastSizedSlotY() {
    return getLastSizedSlot(getHeights());
  }

  protected void setSlotXSizes(int[] extent_x) {
    // Copies the array, so later changes to the caller's array do not affect these sizes. A null
    // argument throws, which is why clone() checks for null first.
    int[] copy = new int[extent_x.length];
    System.arraycopy(extent_x, 0, copy, 0, extent_x.length);
    setWidths(copy);
  }

  protected void setSlotYSizes(int[] extent_y) {
    int[] copy = new int[extent_y.length];
    System.arraycopy(extent_y, 0, copy, 0, extent_y.length);
    setHeights(copy);
  }

  /**
   * Sums the positive sizes and adds slotSepSize after each one that is not at the last index;
   * zero or negative slots add nothing. A null array gives 0. With sizes {10,0,20} and separator
   * 2: 10+2+20 = 32.
   */
  protected int calcSize(int[] sizes) {
    int s=0;
    int n=sizes!=null?sizes.length:0;
    for (int i=0; i<n; i++) {
      if (sizes[i]>0) {
        s+=sizes[i];
        if (i<(n-1))
          s+=slotSepSize;
      }
    }
    return s;
  }

  // ATTANTION, GERE POUR DES PORTIONS PLUS PETITES
//QUE 1 SLOT (du genre de 1/2 ou 1/3 slot)
  protected int getSlotSize(int[] sizes, int start_slot, float nb_slots) {
    // nb_slots may be fractional. Each whole slot adds its size plus slotSepSize. A remaining
    // fraction adds that share of the next size, truncated, with no separator. A zero-size slot
    // still uses up one slot and adds the separator. With sizes {10,20}, separator 2, start 0 and
    // nb 1.5: 12+10 = 22. start_slot plus the slots covered must stay within the array.
    int s=0;
    for (int i=0; nb_slots>0.0; i++) {
      if (sizes[start_slot+i]>0) {
        if (nb_slots>=1.0) {
          s+=sizes[start_slot+i]+slotSepSize;
          nb_slots-=1.0;
        } else {
          s+=(int)(sizes[start_slot+i]*nb_slots);
          nb_slots=0.0f;
        }
      } else {
        // ajout de la taille de separateur meme pour un slot de 0
        s+=slotSepSize;
        nb_slots-=1.0;
      }
    }
    return s;
  }

  protected int getSlotDec(int[] sizes, int slot_index) {
    // Offset of a slot: the size plus separator of each earlier positive slot, not counting the
    // slot itself. Unlike getSlotSize, zero-size slots add no separator here. With sizes
    // {10,0,20}, separator 2 and index 2: 12.
    int s=0;
    for (int i=0; i<slot_index; i++) { // (<slot_index) et non (<=slot_index) !
      if (sizes[i]>0)
        s+=sizes[i]+slotSepSize;
    }
    return s;
  }

  protected int getFirstSizedSlot(int[] sizes) {
    // Any non-zero size counts, including negative ones. Returns 0 if every slot is zero.
    int n=sizes.length;
    for (int i=0; i<n; i++) {
      if (sizes[i]!=0)
        return i;
    }
    return 0;
  }

  protected int getLastSizedSlot(int[] sizes) {
    // Returns the last index if every slot is zero, and -1 for an empty array.
    for (int i=sizes.length-1; i>=0; i--) {
      if (sizes[i]!=0)
        return i;
    }
    return sizes.length-1;
  }

  
  //-----------------------------------------------------------------------
  /**
   * Standard equals() reimplementation.
   */
  public boolean equals(Object other) {
    // Only an IltSlotSizes is compared by value; any other object is equal only to itself.
    if (other instanceof IltSlotSizes)
      return (slotThickness==((IltSlotSizes)other).getSlotThickness() && 
              slotSepSize==((IltSlotSizes)other).getSlotSepSize() &&
              super.equals(other));
    else
      return (this==other);
  }


}
