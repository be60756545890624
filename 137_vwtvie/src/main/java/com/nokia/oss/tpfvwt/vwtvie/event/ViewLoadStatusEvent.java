/*
 * An event for one stage of loading a view. It carries the stage ID, the loader and the view
 * entity. The controller is kept as the EventObject source, and getController casts it back.
 */
package com.nokia.oss.tpfvwt.vwtvie.event;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.tpfvwt.vwtvie.NetworkViewController;
import com.nokia.oss.tpfvwt.vwtvie.NetworkViewLoader;

import java.util.EventObject;

public class ViewLoadStatusEvent extends EventObject {

  public static final int START_LOADING_ID = 1;
  public static final int START_INITIALIZING_ID = 2;
  public static final int FINISHED_LOADING_ID = 3;
  public static final int FAILED_LOADING_ID = 4;

  private int myID;
  private NetworkViewLoader myLoader;
  private DomainEntity myView;

  public ViewLoadStatusEvent(int id, NetworkViewController controller, 
    NetworkViewLoader loader, DomainEntity view) {
    // EventObject rejects a null source with IllegalArgumentException, so a controller is
    // required.
    super(controller);
    // The id is stored as given, without being checked against the four constants.
    myID = id;
    myLoader = loader;
    myView = view;
  } 
  
  public NetworkViewController getController() {
    return (NetworkViewController)getSource();
  }
  public DomainEntity getView() {
    return myView;
  }
  public NetworkViewLoader getLoader() {
    return myLoader;
  }
  public int getID() {
    return myID;
  }
}
