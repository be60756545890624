/*
 * Orders a style and all the styles it falls back on into the list in which they are searched.
 * Direct defaults are visited depth-first, right after the style that names them. Computed
 * defaults are queued in a reusable FIFO (BasicList) and handled afterwards, breadth-first. For
 * example, if A has direct default B and computed default C, and B has computed default D, the
 * order is A, B, then D, then C. Queues are pooled on the lazily created singleton and returned to
 * the pool after each search.
 */
package ilog.cpl.style.internal;

import ilog.cpl.style.IlpStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * Style search strategy that does breadth first search to
 * compute search order.
 */
public class IlpStyleBreadthFirstSearchStrategy 
    implements IlpStyleSearchStrategy
{

    protected static class BasicList
    {
        /**
         * A slots are never compacted; removing advances firstIndex, and the array grows by 10
         * when lastIndex passes its end.
         */
        protected IlpStyle[] elements = new IlpStyle[20];
        protected int firstIndex = 0;
        protected int lastIndex = -1;


        public BasicList()
        {
        }


        public void reset()
        {
            for (int i=firstIndex; i <= lastIndex; i++) {
                elements[i] = null;
            }

            firstIndex = 0;
            lastIndex = -1;
        }


        public boolean isEmpty()
        { 
            // Empty once every added element has been removed, or right after reset.
            return lastIndex < firstIndex;
        }
    
        public void add(IlpStyle element)
        {
            lastIndex++;

            if (lastIndex >= elements.length) {
                if (isEmpty()) {
                    lastIndex = 0;
                    firstIndex = 0;
                }
                else {
                    IlpStyle[] newArray = new IlpStyle[elements.length + 10];
                    // Copies the live elements to the same positions in a larger array.
                    System.arraycopy(
                        elements, firstIndex, newArray, firstIndex, lastIndex - firstIndex);
                    elements = newArray;
                }
            }

            elements[lastIndex] = element;
        }
      
        public boolean contains(IlpStyle element)
        {
            for (int i=firstIndex; i <= lastIndex; i++) {
                if (elements[i] == element) {
                    return true;
                }
            }

            return false;
        }


        public IlpStyle get()
        {
            return elements[firstIndex];
        }

        public void remove()
        {
            // Dequeues the head; the slot is nulled so the style is not retained.
            elements[firstIndex++] = null; 
        }
    }


    static IlpStyleBreadthFirstSearchStrategy instance;

    public static IlpStyleBreadthFirstSearchStrategy GetStrategy()
    {
        if (instance == null) {
            instance = new IlpStyleBreadthFirstSearchStrategy();
        }

        return instance;
    }


    /**
     * Stack of up to 6 cleared queues; freeIndex is the top, and -1 means empty.
     */
    protected BasicList[] freeLists;
    protected int freeIndex = -1;


    protected BasicList popBasicList()
    { 
        BasicList result;
        if (freeIndex >= 0) {
            result = freeLists[freeIndex];
            freeIndex--;
        }
        else {
            result = new BasicList();
        }

        return result;
    }


    protected void pushBasicList(BasicList list)
    { 
        if (list != null) {
            if (freeLists == null) {
                freeLists = new BasicList[6];
            }

            // A full pool drops the list rather than growing.
            if (freeIndex == freeLists.length - 1) {
                return;
            }

            freeIndex++;
            list.reset();
            freeLists[freeIndex] = list;
        }
    }


  protected IlpStyleBreadthFirstSearchStrategy()
  {
  }


  public List<IlpStyle> getStyleSearchOrder(IlpStyle aStyle)
  {
      return getStyleSearchOrder(aStyle, new ArrayList(25));
  }


  public List<IlpStyle> getStyleSearchOrder(
      IlpStyle aStyle, List<IlpStyle>orderList )
  {
    BasicList list = popBasicList();
    list.add(aStyle);
    
    while (!list.isEmpty()) {
      IlpStyle aCurrentStyle = list.get();
      // A computed default already placed in the order is skipped, but it is still dequeued.
      if (!orderList.contains(aCurrentStyle)) {
        visitStyleSearchOrder(aCurrentStyle, list, orderList);
      }

      list.remove();
    }

    pushBasicList(list);
    return orderList;
  }


  protected void visitStyleSearchOrder(
      IlpStyle style, BasicList list, List<IlpStyle> orderList )
  {
      // A style is added to the order before its defaults, so a style always precedes the styles
      // it falls back on.
      orderList.add(style);

      IlpStyle[] directDefaults = style.doGetDefaultStyles();
      for (IlpStyle directDefault : directDefaults) {
          visitStyleSearchOrder(directDefault, list, orderList);
      }

      for (IlpStyle computedDefault : style.doGetComputedDefaultStyles()) {
          // Queues each computed default only if it is not already waiting.
          if (!list.contains(computedDefault)) {
              list.add(computedDefault);
          }
      }
  }
}
