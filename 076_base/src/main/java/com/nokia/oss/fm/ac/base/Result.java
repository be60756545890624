/*
 * Collects a label and a list of messages, counting every message added; results nest as messages
 * or merge through append. toString prints the label with "OK" for a zero count or the count
 * otherwise, then the messages, with nested results indented one more space per level.
 */
package com.nokia.oss.fm.ac.base;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Result implements Serializable  {
  private static final long serialVersionUID = 1;
  private String myLabel;
  private List myMessages;
  /**
   * Raised by addMessage and append; setMessages replaces the list without changing it.
   */
  private int myLength;

  public Result(String label) {
    myLabel = label;
    myMessages = new ArrayList();
  }

  public List getMessages() {
    return myMessages;
  }
  public int getResult() {
    return myLength;
  }

  public void addMessage(Serializable obj) {
    myLength++;
    myMessages.add(obj);
  }

  /**
   * Merges only when the other count is nonzero: appending a result holding 2 messages to one
   * holding 1 gives a count of 3 and both lists joined.
   */
  public void append(Result response) {
    int r = response.getResult ();
    List m = response.getMessages ();
    if (response.getResult() != 0) {
      myLength += r;
      myMessages.addAll(m);
    }
  }

  public String toString() {
    return toString(0);
  }

  /**
   * Nested results print at indent + 1, while plain messages use this level's indent.
   */
  private String toString(int indent) {
    StringBuffer result = new StringBuffer(2048);
    for (int i = 0; i < indent; i++) {
      result.append(' ');
    }
    if (myLength == 0) {
      result.append(myLabel + ": " + "OK" + Parameter.NEW_LINE);
    }
    else {
      result.append(myLabel + ": " + myLength + Parameter.NEW_LINE);
    }

    Iterator iter = myMessages.iterator();
    while (iter.hasNext()) {
      Object obj = iter.next();
      if (obj instanceof Result) {
        Result res = (Result)obj;
        result.append(res.toString(indent + 1) + Parameter.NEW_LINE);
      }
      else {
        for (int i = 0; i < indent; i++) {
          result.append(' ');
        }
        result.append(obj.toString() + Parameter.NEW_LINE);
      }
    }
    return result.toString();
  }

  public void setMessages(List list) {
    myMessages = list;
  }
}
