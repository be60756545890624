package ilog.cpl.network;

/**
 * The default position converter of the network package.
 * It uses the behavior of {@link ilog.cpl.graph.IlpDefaultPositionConverter}.
 **/
public class IlpDefaultPositionConverter 
  extends ilog.cpl.graph.IlpDefaultPositionConverter {

}
