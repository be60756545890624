package ilog.tgo.graphic.internal;

import ilog.tgo.graphic.IltGraphic;

/**
 * This interface provides an apply method,
 * so that implementers of this class can define an update
 * to apply to the installable graphic.
 * **/
public interface IltGraphicUpdate 
{
   /**
    * Applies a graphic update to the installable graphic.
    **/
   public void apply(IltGraphic g);
}
