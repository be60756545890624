/*
 * Places shelf items in a two-dimensional grid of slots indexed [x][y], where one item can cover a
 * rectangle of slots with fractional spans. Each slot records its object and its share of the
 * span, and _allItems mirrors the occupied slots under the key 10*x+y. setItem fills a rectangle,
 * and removeItem clears the first rectangle it finds for an object. The span getters rebuild an
 * item's total span from the run of slots it covers, and createChildrenModel turns the grid into a
 * children model with one position per distinct object. The public constructor calls setSlotCount,
 * and every item method assumes the slot arrays already exist.
 */
package ilog.tgo.model.internal;

import ilog.cpl.graphic.views.IlpShelfItemPosition;
import ilog.tgo.model.IltChildrenModel;
import ilog.tgo.model.IltDefaultChildrenModel;
import ilog.tgo.model.IltObject;
import ilog.tgo.util.Trace;
import ilog.util.internal.IlEmptyEnumerator;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.TreeMap;
import java.util.Vector;

public class IltSlotArray implements Cloneable {

  /**
   * Null when both counts are zero; otherwise every column has the same length, at least one, and
   * every cell holds an IltSlot.
   */
  protected IltSlot[][] _slots;
  /**
   * Maps 10*x+y to the object in that slot, for example slot (2,3) to key 23. An item covering
   * several slots appears once per slot.
   */
  protected TreeMap<Integer, IltObject> _allItems;

  static {
    Trace.BeginInit(IltSlotArray.class);
    Trace.EndInit(IltSlotArray.class);
  }

  public IltSlotArray(int slotCountX, int slotCountY) {
    transientInit();
    setSlotCount(slotCountX, slotCountY);
  }

  /**
   * Copies the slot references, not the slots themselves, so a clone shares its IltSlot objects
   * with the original. It rebuilds the item map from the occupied slots.
   */
  private IltSlotArray(IltSlot[][] slots) {
    transientInit();
    if (slots == null) {
      _slots = null;
      _allItems.clear();
    } else {
      int slotCountX = slots.length;
      int slotCountY = slots[0].length;
      _slots = new IltSlot[slotCountX][slotCountY];
      for (int i = 0; i < slotCountX; i++) {
        for (int j = 0; j < slotCountY; j++) {
          _slots[i][j] = slots[i][j];
          if (_slots[i][j]._object != null) {
            _allItems.put(new Integer(10 * i + j), _slots[i][j]._object);
          }
        }
      }
    }
  }
  
  protected void transientInit() {
    // Integer keys are ordered numerically by subtraction, so iteration runs in key order.
    _allItems = new TreeMap<>(
                                   new Comparator() {
                                     public int compare(Object o1, Object o2) {
                                       if (o1 instanceof Integer &&
                                           o2 instanceof Integer) {
                                         return compare((Integer)o1, (Integer)o2);
                                       }
                                       return 1;
                                     }
                                     public int compare(Integer i1, Integer i2) {
                                       return i1.intValue() - i2.intValue();
                                     }
                                   }
    );
  }
  

  @Override
  public Object clone() {
    return new IltSlotArray(_slots);
  }

  /**
   * Both counts zero empties the grid; otherwise each dimension is raised to at least 1, so 0x3
   * becomes 1x3. Slots in the overlap of the old and new sizes keep their contents, the item map
   * is rebuilt from them, and every new cell gets an empty IltSlot. For example, growing 2x2 to
   * 3x4 keeps columns 0-1 rows 0-1 and creates fresh slots elsewhere.
   */
  public void setSlotCount(int slotCountX, int slotCountY) {
    if ((slotCountX == 0) && (slotCountY == 0)) {
      _slots = null;
      _allItems.clear();
    } else {
      IltSlot[][] newSlots =
        new IltSlot[Math.max(1, slotCountX)][Math.max(1, slotCountY)];
      if (_slots != null) {
        int smallCountX = Math.min(slotCountX, _slots.length);
        int smallCountY = Math.min(slotCountY, _slots[0].length);
        _allItems.clear();
        for (int i = 0; i < smallCountX; i++) {
          for (int j = 0; j < smallCountY; j++) {
            newSlots[i][j] = _slots[i][j];
            if (newSlots[i][j]._object != null) {
              _allItems.put(new Integer(10 * i + j), newSlots[i][j]._object);
            }
          }
          for (int k = smallCountY; k < newSlots[0].length; k++) {
            newSlots[i][k] = new IltSlot();
          }
        }
        for (int k = smallCountX; k < newSlots.length; k++) {
          for (int l = 0; l < newSlots[0].length; l++) {
            newSlots[k][l] = new IltSlot();
          }
        }
      } else {
        for (int i = 0; i < newSlots.length; i++) {
          for (int j = 0; j < newSlots[0].length; j++) {
            newSlots[i][j] = new IltSlot();
          }
        }
      }
      _slots = newSlots;
    }
  }

  public int getSlotCountX() {
    return (_slots == null) ? 0 : _slots.length;
  }

  public int getSlotCountY() {
    return (_slots == null) ? 0 : _slots[0].length;
  }

  public boolean contains(IltObject object) {
    return _allItems.containsValue(object);
  }

  /**
   * Spans are rounded up. For example, slotX 1 with span 1.5 needs 1+2=3 columns, so it fits only
   * when the X count is at least 3.
   */
  public boolean checkSize(int slotX, float slotXSpan,
                           int slotY, float slotYSpan)
  {
    boolean ok = false;
    if (((slotX + Math.round((float)Math.ceil(slotXSpan)))
          <= getSlotCountX()) &&
              ((slotY + Math.round((float)Math.ceil(slotYSpan)))
                 <= getSlotCountY()))
      ok = true;
    return ok;
  }

  public void setItem(int slotX, int slotY, IltObject object) {
    setItem(slotX, 1.0f, slotY, 1.0f, object);
  }

  /**
   * Each covered column gets an X span of min(remaining span, 1), and the remaining span drops by
   * 1 per column. A span of 1.5 at x=2 therefore gives column 2 a span of 1.0 and column 3 a span
   * of 0.5. The Y share is split the same way down each column and is reset to the full Y span for
   * every column.
   */
  public void setItem(int slotX, float slotXSpan,
                      int slotY, float slotYSpan, IltObject object) {
    float tmp_slotYSpan = slotYSpan;
    int slotSpanCountX = Math.round((float)Math.ceil(slotXSpan));
    int slotSpanCountY = Math.round((float)Math.ceil(slotYSpan));
    for (int i = slotX; i < slotX + slotSpanCountX; i++) {
      for (int j = slotY; j < slotY + slotSpanCountY; j++) {
        _slots[i][j]._object = object;
        if (_slots[i][j] != null) {
          _allItems.put(new Integer(10 * i + j), _slots[i][j]._object);
          if (slotXSpan >= 1.0f) {
            _slots[i][j]._slotXSpan = 1.0f;
          } else {
            _slots[i][j]._slotXSpan = slotXSpan;
          }
          if (tmp_slotYSpan >= 1.0f) {
            _slots[i][j]._slotYSpan = 1.0f;
            tmp_slotYSpan -= 1.0f;
          } else {
            _slots[i][j]._slotYSpan = tmp_slotYSpan;
          }
        }
      }
      slotXSpan -= 1.0f;
      tmp_slotYSpan = slotYSpan;
    }
  }

  public IltObject getItem(int slotX, int slotY) {
    return _slots[slotX][slotY]._object;
  }

  /**
   * Returns every slot entry in key order, so an item covering several slots is listed several
   * times.
   */
  public Enumeration getItems() {
    Collection v = new Vector(_allItems.values());
    Enumeration enumeration;
    enumeration = ((Vector)v).elements();
    return enumeration;
  }

  /**
   * A span of -1 means up to the last slot, and the range is clipped to the grid. Objects are kept
   * once, in first-found order. An out-of-range index ends the scan with what was collected so
   * far.
   */
  public Enumeration getItems(int slotX, float slotXSpan,
                              int slotY, float slotYSpan)
  {
    Enumeration enumeration;
    LinkedHashSet newElts = new LinkedHashSet();
    try {
      int slotSpanCountX = ((slotXSpan == -1) ? getSlotCountX()
                              : Math.round((float)Math.ceil(slotXSpan)));
      int slotSpanCountY = ((slotYSpan == -1) ? getSlotCountY()
                              : Math.round((float)Math.ceil(slotYSpan)));
      slotSpanCountX = Math.min(slotX + slotSpanCountX, getSlotCountX());
      slotSpanCountY = Math.min(slotY + slotSpanCountY, getSlotCountY());
      for (int i = slotX; i < slotSpanCountX; i++) {
        for (int j = slotY; j < slotSpanCountY; j++) {
          IltObject object = _slots[i][j]._object;
          if ((object != null)) {
            newElts.add(object);
          }
        }
      }
    } catch (ArrayIndexOutOfBoundsException e) {;}
    enumeration = Collections.enumeration(newElts);
    return enumeration;
  }

  /**
   * Distinct items in key order, or the shared empty enumerator when nothing is placed.
   */
  public Enumeration getSingleItems() {
    Enumeration enumeration;
    Collection v = _allItems.values();
    if (!v.isEmpty()) {
      enumeration = Collections.enumeration(new LinkedHashSet(v));
    } else {
      enumeration = IlEmptyEnumerator.Empty;
    }
    return enumeration;
  }

  /**
   * Collects the items outside the rectangle [0,slotX) x [0,slotY). These are the columns before
   * slotX from row slotY down, plus every row of the columns from slotX on. On a 3x3 grid with
   * slotX=2 and slotY=1, that is columns 0-1 rows 1-2 and all of column 2.
   */
  public Enumeration getInverseItems(int slotX, int slotY) {
    Enumeration enumeration;
    LinkedHashSet newElts = new LinkedHashSet();
    try {
      int availableSlotCountX = getSlotCountX();
      int availableSlotCountY = getSlotCountY();
      
      int slotCountX = Math.min(slotX, availableSlotCountX);
      int slotCountY = Math.min(slotY, availableSlotCountY);
      for (int i = 0; i < slotCountX; i++) {
        for (int j = slotCountY; j < availableSlotCountY; j++) {
          if (null != _slots[i][j]._object)
            newElts.add(_slots[i][j]._object);
        }
      }
      
      for (int i = slotCountX; i < availableSlotCountX; i++) {
        for (int j = 0; j < availableSlotCountY; j++) {
          if (null != _slots[i][j]._object)
            newElts.add(_slots[i][j]._object);
        }
      }
    } catch (ArrayIndexOutOfBoundsException e) {;}
    enumeration = Collections.enumeration(newElts);
    return enumeration;
  }

  /**
   * Empties each slot in the range, resets its spans to 1 and drops its key from the item map.
   */
  private void clearSlots(int slotX, int slotY, int slotXEnd, int slotYEnd, IltObject object) {
    for (int i = slotX; i < slotXEnd; i++) {
      for (int j = slotY; j < slotYEnd; j++) {
        _slots[i][j]._object = null;
        _slots[i][j]._slotXSpan = 1.0f;
        _slots[i][j]._slotYSpan = 1.0f;
        _allItems.remove(new Integer(10 * i + j));
      }
    }
  }

  /**
   * Scans column by column for the first slot holding the object, which is the top-left of its
   * rectangle. It extends the rectangle along that row in X and down that column in Y while the
   * object repeats, then clears it. It returns false for null or for an object that is not placed.
   */
  public boolean removeItem(IltObject object) {
    if ((object == null) || (!_allItems.containsValue(object))) {
      return false;
    }
    int slotX = 0;
    int slotY = 0;
    int slotCountX = getSlotCountX();
    int slotCountY = getSlotCountY();
    do {
      if (_slots[slotX][slotY]._object == object) {
        int slotXEnd = slotX + 1;
        int slotYEnd = slotY + 1;
        while ((slotXEnd < slotCountX) &&
            (_slots[slotXEnd][slotY]._object == object)) {
          slotXEnd++;
        }
        while ((slotYEnd < slotCountY) &&
            (_slots[slotX][slotYEnd]._object == object)) {
          slotYEnd++;
        }
        clearSlots(slotX, slotY, slotXEnd, slotYEnd, object);
        return true;
      }
      if (++slotY == slotCountY) {
        slotY = 0;
        if (++slotX == slotCountX) {
          break;
        }
      }
    } while (true);
    return false;
  }

  /**
   * Adds the fractional X spans of this slot and of the following slots in the row that hold the
   * same object, plus 1 for each preceding such slot. With shares 1.0 and 0.5 at x=2..3, calling
   * at either x gives 1.5. Empty slots match neighbouring empty slots.
   */
  public float getSlotSpanX(int slotX, int slotY) {
    float slotDy = 0;
    IltObject object = _slots[slotX][slotY]._object;
    
    int length = _slots.length;
    
    int i = slotX;
    while ((i < length) && (_slots[i][slotY]._object == object)) {
      slotDy += _slots[i][slotY]._slotXSpan;
      i++;
    }
    
    i = slotX;
    while ((i > 0) && (_slots[i-1][slotY]._object == object)) {
      slotDy += 1.0f;
      i--;
    }
    
    return slotDy;
  }

  /**
   * Same computation as getSlotSpanX, but it walks down column slotX using the Y shares.
   */
  public float getSlotSpanY(int slotX, int slotY) {
    float slotDy = 0;
    IltObject object = _slots[slotX][slotY]._object;
    
    int length = _slots[slotX].length;
    
    int j = slotY;
    while ((j < length) && (_slots[slotX][j]._object == object)) {
      slotDy += _slots[slotX][j]._slotYSpan;
      j++;
    }

    j = slotY;
    while ((j > 0) && (_slots[slotX][j-1]._object == object)) {
      slotDy += 1.0f;
      j--;
    }

    return slotDy;
  }

  @Override
  public String toString() {
    String s = "";
    s += "_slots: " +
                ((_slots == null) ? "null" : (_slots.length + "x" + _slots[0].length)) +
            "\n" +
            "_allItems: ";
    s += _allItems.size() + "\n";
    if (_slots != null) {
      // Lists the slots row by row, with each slot labelled x then y.
      for (int j = 0; j < _slots[0].length; j++) {
        for (int i = 0; i < _slots.length; i++) {
          s += i + "x" + j + "\n" + _slots[i][j].toString() + "\n";
        }
      }
    }
    return s;
  }

  /**
   * One grid cell holding its object and the fraction of that object's span it carries in each
   * direction; a new slot has no object and spans of 1.
   */
  static class IltSlot {

    public IltObject _object;
    public float _slotXSpan;
    public float _slotYSpan;

    public IltSlot() {
      _slotXSpan = 1;
      _slotYSpan = 1;
    }

    public IltSlot(IltObject object, float slotDx, float slotDy) {
      _object = object;
      _slotXSpan = slotDx;
      _slotYSpan = slotDy;
    }

    @Override
    public String toString() {
      String s = "";
      s = "_object: " + ((_object == null) ? "null" : _object.toString()) +
          "\n" +
          "_slotXSpan: " + String.valueOf(_slotXSpan) + "\n" +
          "_slotYSpan: " + String.valueOf(_slotYSpan);
      return s;
    }
  }
  
  /**
   * Scans x then y, so each object is first met at the top-left of its rectangle. That slot
   * becomes its IlpShelfItemPosition, with the total spans rebuilt by getSlotSpanX and
   * getSlotSpanY. The set makes sure each object is added only once.
   */
  public IltChildrenModel createChildrenModel() {
    IltDefaultChildrenModel childrenModel = new IltDefaultChildrenModel();
    HashSet allChildren = new HashSet();
    int slotCountX = getSlotCountX();
    int slotCountY = getSlotCountY();
    IltObject object;
    float slotXSpan;
    float slotYSpan;
    for (int x = 0; x < slotCountX; x++)
      for (int y = 0; y < slotCountY; y++) {
        object = _slots[x][y]._object;
        if ((object != null) && (!allChildren.contains(object))) {
          slotXSpan = getSlotSpanX(x, y);
          slotYSpan = getSlotSpanY(x, y);
          childrenModel.addChild(object);
          childrenModel.setChildRelation(object,
              new IlpShelfItemPosition(x, y, slotXSpan, slotYSpan));
          allChildren.add(object);
        }
      }
    
    allChildren.clear();
    allChildren = null;
    return childrenModel;
  }

}
