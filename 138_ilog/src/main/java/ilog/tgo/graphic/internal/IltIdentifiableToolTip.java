package ilog.tgo.graphic.internal;

/**
 * The IltIdentifiableToolTip interface defines a contract for
 * an Object that wants to have a unique identifier that the developer
 * can use to query the associated object in the ToolTips.
 */
public interface IltIdentifiableToolTip 
{
    /**
	 * Returns an identifier for the associated object.
	 * @return A unique identifier on the associated object.
	 */
	public Object getIdentifier();
}
