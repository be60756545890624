package ilog.tgo.mapper.state;

import ilog.cpl.IlpSystem;
import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.service.IlpContext;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.internal.IltListing;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltObjectState;
import ilog.tgo.model.IltState;
import ilog.tgo.model.IltStateListing;
import ilog.tgo.model.IltStateSystem;
import ilog.tgo.model.internal.IltAggregateState;
import ilog.tgo.model.internal.IltAggregateStateValue;
import ilog.tgo.model.internal.IltStatePath;
import ilog.tgo.util.Trace;

import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;

/**
 * <code>IltDefaultListPrimaryStateStrategy</code> retrieves information
 * about object primary state. <br>
 * This implementation uses the {@link IltState#list} method on the primary state of a network object
 * (or any other state system object).
 */
public class IltDefaultListPrimaryStateStrategy
	implements IltListStateStrategy
{
	static {
		Trace.BeginInit(IltDefaultListPrimaryStateStrategy.class);
		Trace.EndInit(IltDefaultListPrimaryStateStrategy.class);
	}

	/**
	 * Returns the unique instance of {@link IltDefaultListPrimaryStateStrategy}.
	 */
	public static IltDefaultListPrimaryStateStrategy GetStrategy()
	{
		if (instance == null) instance = new IltDefaultListPrimaryStateStrategy();
		return instance;
	}
	
	private static IltDefaultListPrimaryStateStrategy instance;
	
	/**
	 * Retrieves all primary states for an object and asks the list strategy for each state.	 
	 * @param object the object to observe
	 * @param graphic the graphic which represents the object. It can be used to get a default context.
	 * The context is important to get state information according to the language of the end user.
	 * @param sink the object with a method to collect the output of all strategies
	 */
	public void doList(IltObject object, IltCompositeGraphic graphic, IltStateListing sink)
	{
		// Uses the context of the graphic's view when there is one, so that listings follow that
		// view's language. Otherwise it uses the system default context.
		IlpContext context = IlpSystem.GetDefaultContext();
		if (graphic != null)
		{
			IlpGraphicView view = graphic.getView();
			if (view != null) context = view.getContext();
		}
		doList(context, object, sink);
	}
	
	/**
	 * Asks for state information.
	 * @param object the object with the state
	 * @param graphic can be used to get a default context for error reporting
	 * @param state the object state
	 * @param sink the object with a method to collect the output of all strategies
	 * @param statePath the path to the state
	 * @param value the state value
	 */
	public void doListState(	IltObject object, 
								IltCompositeGraphic graphic, 
								IltObjectState state,
								IltStateListing sink,
								IltStatePath statePath,
								Object value)
	{
		IlpContext context = IlpSystem.GetDefaultContext();
		if (graphic != null)
		{
			IlpGraphicView view = graphic.getView();
			if (view != null) context = view.getContext();
		}
		doListState(context, object, state, sink, statePath, value);
	}
	
	/**
	 * Asks for object state information and writes it to the sink.	
	 * @param context the context which is responsible for translation
	 * @param object the object to be visualized 
	 * @param sink the object with a method to collect the output of all strategies
	 */
	public void doList(IlpContext context, IltObject object, IltStateListing sink) {
		// Lists only the primary state paths of the object's state system. Nothing is listed when
		// the object has no state or no state system.
		IltObjectState state = object.getObjectState();
		if (state != null) {
			IltStateSystem stateSystem = state.getStateSystem();
			if (stateSystem != null) {
				Collection paths = stateSystem.getPrimaryStates();
				for (Iterator iter = paths.iterator(); iter.hasNext(); ) {
					IltStatePath statePath = (IltStatePath) iter.next();
					Object value = state.get(statePath);
					doListState(context, object, state, sink, statePath, value);
				}
			}
		}
	}

	/**
	 * Asks for state information.
	 * @param context the context which is responsible for translation
	 * @param object the object with the state
	 * @param state the object state
	 * @param sink the object with a method to collect the output of all strategies
	 * @param path the state path
	 * @param value the state value
	 */
	public void doListState(	IlpContext context, 
								IltObject object, 
								IltObjectState state,
								IltStateListing sink,
								IltStatePath path,
								Object value)
	{
		// A null state or path lists nothing.
		if (state == null) return;
		if (path == null) return;
		
		IltState lastPathComponent = path.getLastPathComponent();
		if (lastPathComponent instanceof IltAggregateState)
		{
			// A null aggregate value lists nothing.
			if (value != null)
			{
				IltAggregateStateValue aggValue = (IltAggregateStateValue) value;
				// One child path is reused for every sub-state, with its last component
				// overwritten on each pass. Callees must not keep a reference to it.
				IltStatePath aPath = new IltStatePath(path, null);
				Enumeration states = aggValue.states();
				Enumeration values = aggValue.values();
				// Stops at the shorter of the two enumerations, so states and values are paired by
				// position.
				while (states.hasMoreElements() && values.hasMoreElements())
				{
					IltState aState = (IltState) states.nextElement();
					Object rval = values.nextElement();
					aPath.setLastPathComponent(aState);
					doListState(context, object, state, sink, aPath, rval);		
				}
			}
		}
		else
		{
			lastPathComponent.list(context, sink, value);
		}
	}
	
	/**
	 * Returns the description of the primary states.
	 * @param context the context is responsible for translation
	 * @param object the object with the state
	 * @return the string of state information for an object
	 */
	public String getPrimaryStateListing(IlpContext context, IltObject object) {
    	// Show primary states information
    	IltListing listing = new IltListing();
       	doList(context, object, listing);
       	// Returns null rather than an empty string when no state produced output.
       	return listing.isEmpty() ? null : listing.toString();
	}

}
