/*
 * A NetBeans extensible node whose four identifying values are set once by the constructor. Both
 * its display name and its drag data are built from those values through O2MLDomainNodeUtil.
 */
package com.nokia.oss.interfaces.uimodule.utilities.dnd.nodes;

import com.nokia.oss.interfaces.uimodule.utilities.dnd.util.O2MLDomainNodeUtil;

import java.awt.datatransfer.Transferable;
import java.io.IOException;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import org.netbeans.api.enode.ExtensibleNode;
import org.openide.nodes.Children;

public class O2MLExtensibleNode
    extends ExtensibleNode
    implements O2MLDomainNodeIF {

  public String getAdaptationId(){
    return myAdaptationId;
  }
  public String getAdaptationRelease(){
    return myAdaptationRelease;
  }
  public String getClassDefId(){
    return myClassDefId;
  }
  public String[] getKey(){
    // Returns a copy, so changes to the returned array do not reach the stored key.
    return myKey.clone();
  }
  public Transferable drag()
      throws IOException{
    // Offers one String flavor whose MIME type carries the three ids and whose data is the
    // comma-joined key.
    return O2MLDomainNodeUtil.getTransferable(this);
  }
  public Icon getIcon(){
    return new ImageIcon();
  }
  private String[] myKey;
  public void setKey(String[] key){
    this.myKey = key;
  }
  private String myClassDefId;
  public void setClassDefId(String value){
    this.myClassDefId = value;
  }
  private String myAdaptationRelease;
  public void setAdaptationRelease(String value){
    this.myAdaptationRelease = value;
  }
  private String myAdaptationId;
  public void setAdaptationId(String value){
    this.myAdaptationId = value;
  }
  public O2MLExtensibleNode(int index, int lines, String classDefId, String adaptationId, String adaptationRelease, String[] key){
    // Each node starts with its own empty Children.Array under the "O2ML/Classdef" path.
    super(new Children.Array(), "O2ML/Classdef", true);
    setClassDefId(classDefId);
    setAdaptationId(adaptationId);
    setAdaptationRelease(adaptationRelease);
    setKey(key);
    // Runs after setKey so getKey has a key to copy; classDefId "Cell" with key {"a","b"} gives
    // the name "Cell a,b".
    setName(classDefId + " " + O2MLDomainNodeUtil.encodeKey(getKey()));
  }
}
