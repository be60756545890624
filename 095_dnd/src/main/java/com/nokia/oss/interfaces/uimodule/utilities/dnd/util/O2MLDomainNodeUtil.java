package com.nokia.oss.interfaces.uimodule.utilities.dnd.util;

import com.nokia.oss.interfaces.uimodule.utilities.dnd.nodes.O2MLDomainNodeIF;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.openide.util.datatransfer.ExTransferable;

public abstract class O2MLDomainNodeUtil {
  private final static String MIMETYPE_TEMPLATE = "application/x-o2ml; classdef-id={0}; adaptation-id={1}; adaptation-release={2}";

  public static Transferable getTransferable(final O2MLDomainNodeIF o2mlNode) {
    // The MIME type encodes the node's identity, so a drop target can accept only matching
    // classdef, adaptation and release.
    DataFlavor d = new DataFlavor(getMimeType(o2mlNode) + "; class=java.lang.String", o2mlNode.getClassDefId());
    ExTransferable added = ExTransferable.create(ExTransferable.EMPTY);
    added.put( new ExTransferable.Single(d) {
      protected Object getData() {
        return O2MLDomainNodeUtil.encodeKey(o2mlNode.getKey());
      }
    });

    return added;
  }

  public static Transferable getTransferable(O2MLDomainNodeIF[] o2mlNodes) {
    // TODO: Implement me
    return null;
  }
  //Tämä metodi antaa DnD:ssä passattavalle objektille tietotyypin
  public static String getMimeType(O2MLDomainNodeIF o2mlNode) {
    String[] args = new String[] { o2mlNode.getClassDefId(), o2mlNode.getAdaptationId(), o2mlNode.getAdaptationRelease() };
    // Example: ids "A", "B", "1" give "application/x-o2ml; classdef-id=A; adaptation-id=B;
    // adaptation-release=1".
    return MessageFormat.format(MIMETYPE_TEMPLATE, args);
  }

  /**
   * Encode keys as comma-separated string.
   *
   * @param key a key as array of String
   * @return comma-separated String
   */
  public static String encodeKey(String[] key) {
    // A null key and an empty array both encode to "".
    if(key == null)
      return "";
    StringBuffer s = new StringBuffer();
    for(int i = 0; i < key.length; i++) {
      s.append(key[i]);
      if(i < key.length - 1)
        s.append(',');
    }
    return s.toString();
  }

  /**
   * Decode key from comma-separated string.
   *
   * @param key a key as comma-separated string
   * @return a key as array of String
   */
  public static String[] decodeKey(String key) {
    if(key == null)
      return new String[0];
    List<String> list = new ArrayList<String>();
    // StringTokenizer drops empty tokens, so {"a","","b"} round-trips as {"a","b"}, and a key part
    // containing a comma is split.
    StringTokenizer tokenizer = new StringTokenizer(key, ",");
    while(tokenizer.hasMoreTokens())
      list.add(tokenizer.nextToken());
    return list.toArray(new String[list.size()]);
  }
}
