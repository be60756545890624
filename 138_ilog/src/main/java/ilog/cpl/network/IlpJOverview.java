package ilog.cpl.network;

import ilog.views.maps.beans.IlvJOverview;

/**
 * An overview component for the network package.
 * It uses the behavior of {@link ilog.views.maps.beans.IlvJOverview}.
 */
public class IlpJOverview
    extends IlvJOverview {

}
