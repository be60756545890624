package ilog.cpl.graphic.internal;

/**
 * Interface for constraining the type of graphics accepting a tooltip. For a
 * graphic to display a tooltip, the tooltip source must be at least this type.
 * 
 */
public interface IlpToolTipSourceGraphic
{
}
