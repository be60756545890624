package ilog.cpl.graph;

/**
 * <p>
 * Graph handler
 * </p>
 */
public interface IlpGraphHandler extends IlpNodeHandler,
										 IlpPositionHandler,
										 IlpExpansionHandler,
										 IlpLoadHandler {
	
}
