/*
 * Sorts float, double, int or Object arrays into ascending order in place with a heap sort. Each
 * method runs the same two phases. First it turns the whole array into a max-heap, in which the
 * children of index j sit at 2j+1 and 2j+2. Then it swaps the root to the end of the shrinking
 * unsorted prefix and sifts the new root down. Empty and one-element arrays pass through both
 * loops unchanged.
 */
package ilog.tgo.util.internal;

public abstract class Sort {

  /**
   * For example, {3,1,2} is already a heap. Swapping the root with the last slot gives {2,1,3},
   * sifting the first two leaves them as they are, and the last swap gives {1,2,3}.
   */
  public static void Sort(float a[])  // sort(with heap sort) array a 
  {
    // sift down
    int i;
    int n = a.length;
    float tmp;
    // Sifts nodes from the last index down to 0, so both subtrees of a node are already heaps when
    // the node itself is sifted; nodes with no child leave the inner loop at once.
    for (i=n-1; i >=0; i--) {
      int j = i;
      while ((2*j+1) < n) {
        // The right child is taken only when it beats both the left child and the parent;
        // otherwise the left child is tried, so on a tie between the children the left one rises.
        if ((2*j+2) < n && a[2*j+2] > a[2*j+1] && a[2*j+2] > a[j]) {
          tmp = a[j];
          a[j] = a[2*j+2];
          a[2*j+2] = tmp;
          j = 2*j+2;
        } else if (a[2*j+1] > a[j]) {
          tmp = a[j];
          a[j] = a[2*j+1];
          a[2*j+1] = tmp;
          j = 2*j+1;
        } else
          break;
      }
    }
            
    // sort in order
    for (i=n; i > 1; i--) {
      // first swap element;
      tmp = a[0];
      // Puts the current maximum in slot i-1, just before the maxima already placed.
      a[0] = a[i-1];
      a[i-1] = tmp;
      // sift down
      int j = 0;
      // Bounding by i-1 instead of n keeps the sift inside the unsorted prefix, so placed maxima
      // are never pulled back.
      while ((2*j+1) < i-1) {
        if ( 2*j+2 < i-1 && a[2*j+2] > a[2*j+1] && a[2*j+2] > a[j]) {
          tmp = a[j];
          a[j] = a[2*j+2];
          a[2*j+2] = tmp;
          j = 2*j+2;
        } else if (a[2*j+1] > a[j]) {
          tmp = a[j];
          a[j] = a[2*j+1];
          a[2*j+1] = tmp;
          j = 2*j+1;
        } else
          break;
      }
    }
  }
    
  public static void Sort(double a[])  // sort(with heap sort) array a 
  {
    // sift down
    int i;
    final int n = a.length;
    double tmp;
    for (i=n-1; i >=0; i--) {
      int j = i;
      while ((2*j+1) < n) {
        if ((2*j+2) < n && a[2*j+2] > a[2*j+1] && a[2*j+2] > a[j]) {
          tmp = a[j];
          a[j] = a[2*j+2];
          a[2*j+2] = tmp;
          j = 2*j+2;
        } else if (a[2*j+1] > a[j]) {
          tmp = a[j];
          a[j] = a[2*j+1];
          a[2*j+1] = tmp;
          j = 2*j+1;
        } else
          break;
      }
    }
            
    // sort in order
    for (i=n; i > 1; i--) {
      // first swap element;
      tmp = a[0];
      a[0] = a[i-1];
      a[i-1] = tmp;
      // sift down
      int j = 0;
      while ((2*j+1) < i-1) {
        if ( 2*j+2 < i-1 && a[2*j+2] > a[2*j+1] && a[2*j+2] > a[j]) {
          tmp = a[j];
          a[j] = a[2*j+2];
          a[2*j+2] = tmp;
          j = 2*j+2;
        } else if (a[2*j+1] > a[j]) {
          tmp = a[j];
          a[j] = a[2*j+1];
          a[2*j+1] = tmp;
          j = 2*j+1;
        } else
          break;
      }
    }
  }
    
  public static void Sort(int a[])  // sort(with heap sort) array a 
  {
    // sift down
    int i;
    final int n = a.length;
    int tmp;
    for (i=n-1; i >=0; i--) {
      int j = i;
      while ((2*j+1) < n) {
        if ((2*j+2) < n && a[2*j+2] > a[2*j+1] && a[2*j+2] > a[j]) {
          tmp = a[j];
          a[j] = a[2*j+2];
          a[2*j+2] = tmp;
          j = 2*j+2;
        } else if (a[2*j+1] > a[j]) {
          tmp = a[j];
          a[j] = a[2*j+1];
          a[2*j+1] = tmp;
          j = 2*j+1;
        } else
          break;
      }
    }
            
    // sort in order
    for (i=n; i > 1; i--) {
      // first swap element;
      tmp = a[0];
      a[0] = a[i-1];
      a[i-1] = tmp;
      // sift down
      int j = 0;
      while ((2*j+1) < i-1) {
        if ( 2*j+2 < i-1 && a[2*j+2] > a[2*j+1] && a[2*j+2] > a[j]) {
          tmp = a[j];
          a[j] = a[2*j+2];
          a[2*j+2] = tmp;
          j = 2*j+2;
        } else if (a[2*j+1] > a[j]) {
          tmp = a[j];
          a[j] = a[2*j+1];
          a[2*j+1] = tmp;
          j = 2*j+1;
        } else
          break;
      }
    }
  }
  /**
   * bp.apply(x, y) plays the role of y > x in the numeric versions, so the element bp puts last
   * ends at the end; the sort is not stable, so ties keep no set order.
   */
  public static void Sort(Object a[],BinaryPredicate bp)  // sort(with heap sort) array a using the "after" predicate
  {
    // sift down
    int i;
    final int n = a.length;
    Object tmp;

    for (i=n-1; i >=0; i--) {
      int j = i;
      while ((2*j+1) < n) {
        if ((2*j+2) < n && bp.apply(a[2*j+1],a[2*j+2]) && bp.apply(a[j],a[2*j+2])) {
          tmp = a[j];
          a[j] = a[2*j+2];
          a[2*j+2] = tmp;
          j = 2*j+2;
        } else if (bp.apply(a[j],a[2*j+1])) {
          tmp = a[j];
          a[j] = a[2*j+1];
          a[2*j+1] = tmp;
          j = 2*j+1;
        } else
          break;
      }
    }
            
    // sort in order
    for (i=n; i > 1; i--) {
      // first swap element;
      tmp = a[0];
      a[0] = a[i-1];
      a[i-1] = tmp;
      // sift down
      int j = 0;
      while ((2*j+1) < i-1) {
        if ( 2*j+2 < i-1 && bp.apply(a[2*j+1],a[2*j+2]) && bp.apply(a[j],a[2*j+2])) {
          tmp = a[j];
          a[j] = a[2*j+2];
          a[2*j+2] = tmp;
          j = 2*j+2;
        } else if (bp.apply(a[j],a[2*j+1])) {
          tmp = a[j];
          a[j] = a[2*j+1];
          a[2*j+1] = tmp;
          j = 2*j+1;
        } else
          break;
      }
    }
  }
}
