package ilog.tgo.model.internal;

import ilog.tgo.model.IltStateInfo;

import java.util.Enumeration;

/**
 * This interface defines the behavior of a container of
 * {@link IltStateInfo state infos}.
 */
public interface IltStateContainer {

  /**
   * Returns the {@link IltStateInfo}s of this container.
   * @return an enumeration of {@link IltStateInfo}s.
   * @see #addStateInfo
   */
  Enumeration allStateInfos();

  /**
   * Tests if this contains the specified state info.
   * @param info The specified state info.
   * @return <b>true</b> if this contains the info, <b>false</b> otherwise.
   */
  boolean hasStateInfo(IltStateInfo info);
  
  /**
   * Adds the specified {@link IltStateInfo info} object to this collection.
   * @param info The state info.
   */
  void addStateInfo(IltStateInfo info);
   
   /**
    * Removes the specified info.
    * @param info The info to remove.
    */
  void removeStateInfo(IltStateInfo info);

}
