package com.jalrorio.oss.nasda.common.jdbc.stats;

import com.jalrorio.oss.nasda.common.TextBuffer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An item in an Oracle execution plan.
 */
final class OracleExecutionPlanItem implements Serializable
{
  /**
   * Creates a new {@code OracleExecutionPlanItem} object with the given arguments.
   * See {@code plan_table} in Oracle documentation for more info.
   * @param timestamp the timestamp
   * @param remarks remarks
   * @param operation the kind of operation
   * @param options options
   * @param objectNode object node name
   * @param objectOwner table owner
   * @param objectName table name
   * @param objectInstance instance
   * @param objectType object type
   * @param searchColumns number of columns
   * @param cost cost
   * @param position position
   * @param cardinality number of rows processed
   * @param optimizer optimizer
   * @param bytes bytes processed
   * @param otherTag other tag
   * @param partitionId partition id
   * @param partitionStart partition start
   * @param partitionStop partition stop
   * @param distribution data distribution
   */
  public OracleExecutionPlanItem(long timestamp, String remarks, String operation,
    String options, String objectNode, String objectOwner, String objectName,
    Long objectInstance, String objectType, Long searchColumns, Long cost,
    Long position, Long cardinality, String optimizer, Long bytes, String otherTag, Long partitionId,
    String partitionStart, String partitionStop, String distribution)
  {
    // Only these six values are kept for printing.
    myOperation = operation;
    myOptions = options;
    myObjectName = objectName;
    myCost = cost;
    myCardinality = cardinality;
    myBytes = bytes;
  }

  void addSubItem(OracleExecutionPlanItem subItem)
  {
    if (mySubItems==null) {
      // A single child is held in an immutable singleton list. The second child copies it into an
      // ArrayList first, because adding to the singleton list would throw
      // UnsupportedOperationException.
      mySubItems = Collections.singletonList(subItem);
    } else {
      if (mySubItems.size()==1) {
        mySubItems = new ArrayList<OracleExecutionPlanItem>(mySubItems);
      }
      mySubItems.add(subItem);
    }
  }

  public String toString()
  {
    TextBuffer buf = new TextBuffer(1000);
    return toString(buf, 0);
  }

  /**
   * Appends into the shared buffer and returns the whole buffer text. The top-level caller gets
   * the full tree; children's return values are ignored.
   */
  String toString(TextBuffer buf, int level)
  {
    // Two spaces per depth, so level 3 is indented 6 spaces.
    appendSpaces(buf, level*2);
    buf.append(myOperation);
    buf.append(' ');

    if (myOptions!=null) {
      buf.append(myOptions);
      buf.append(' ');
    }

    if (myObjectName!=null) {
      // If the line is already past column 45, nothing is padded, and the name follows directly
      // instead of being cut.
      alignLeft(buf, 45);
      buf.append(myObjectName);
      buf.append(' ');
    }

    if (myCardinality!=null) {
      alignRight(buf, myCardinality, 75);
      buf.append(' ');
    }

    if (myBytes!=null) {
      alignRight(buf, myBytes, 85);
      buf.append(' ');
    }

    if (myCost!=null) {
      alignRight(buf, myCost, 95);
      buf.append(' ');
    }

    buf.newLine();

    if (mySubItems!=null) {
      level++;
      for (OracleExecutionPlanItem subItem: mySubItems) {
        subItem.toString(buf, level);
      }
    }

    return buf.toString();
  }

  private void alignLeft(TextBuffer buf, int pos)
  {
    appendSpaces(buf, pos-buf.getLineSize());
  }

  private void alignRight(TextBuffer buf, Long val, int pos)
  {
    String s = val.toString();
    // Example: pos 75, line length 60, value "1234" gives 11 spaces, so the number ends at column
    // 75. An overlong line gets no padding.
    appendSpaces(buf, pos-buf.getLineSize()-s.length());
    buf.append(s);
  }

  private void appendSpaces(TextBuffer buf, int cnt)
  {
    // Zero or a negative count appends nothing.
    while (cnt-->0) {
      buf.append(' ');
    }
  }

  private List<OracleExecutionPlanItem> mySubItems;
  private final String myOperation;
  private final String myOptions;
  private final String myObjectName;
  private final Long myCost;
  private final Long myCardinality;
  private final Long myBytes;

  private static final long serialVersionUID = 1L;
}
