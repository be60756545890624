/*
 * Applies or calls functions on graphics, optionally including their subgraphics.
 */
package ilog.cpl.graphic.internal;

public interface IlpGraphicModifier {

    void apply(IlpApplyToGraphic function, boolean withSubgraphics) ;
    
    void apply(IlpApplyToGraphic function) ;
    
    Object call(IlpCallOnGraphic function) ;

}
