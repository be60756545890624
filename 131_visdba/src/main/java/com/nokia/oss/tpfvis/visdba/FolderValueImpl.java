/*
 * Folder kind of view item value: it keeps its key in the base class, reads it back as a
 * FolderKey, and creates keys typed with the FolderValue interface name.
 */
package com.nokia.oss.tpfvis.visdba;

import com.nokia.oss.tpfvis.visirp.FolderKey;
import com.nokia.oss.tpfvis.visirp.FolderValue;
import com.nokia.oss.tpfvis.visirp.ViewItemKey;

public class FolderValueImpl extends ViewItemValueImpl implements FolderValue {

  private static final long serialVersionUID = 1L;

  public void setFolderKey(FolderKey key) {
    super.setKey(key);
  }

  public FolderKey getFolderKey() {
    // The cast fails with ClassCastException if the stored key does not implement FolderKey.
    return (FolderKey)super.getKey();
  }

  public FolderKey makeFolderKey() {
    FolderKey folderKey = new ViewKeyImpl();
    folderKey.setType(FolderValue.class.getName());
    return folderKey;
  }

  public ViewItemKey makeKey() {
    return makeFolderKey();
  }

  public boolean equals(Object obj) {
    if(!(obj instanceof FolderValue)) {
      return false;
    }
    return super.equals(obj);
  }

  public int hashCode() {
    return super.hashCode();
  }
  
}
