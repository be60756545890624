package ilog.tgo.mapper.state;

import ilog.cpl.IlpSystem;
import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.service.IlpContext;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.internal.IltListing;
import ilog.tgo.model.IltAlarmSystem;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltObjectState;
import ilog.tgo.model.IltSONET;
import ilog.tgo.model.IltState;
import ilog.tgo.model.IltStateListing;
import ilog.tgo.model.IltStateSystem;
import ilog.tgo.model.internal.IltAggregateState;
import ilog.tgo.model.internal.IltAggregateStateValue;
import ilog.tgo.model.internal.IltStatePath;
import ilog.tgo.util.Trace;

import java.util.Collection;
import java.util.Enumeration;

/**
	 * <code>IltDefaultListSecondaryStateStrategy</code> retrieves information
	 * about object secondary state. <br>
	 * This implementation does the following:
	 * <ul>
	 *   <li>Skips the primary states and the alarm state.</li>
	 *   <li>Lists the remaining states using the state's methods.</li>
	 * </ul>
	 */
	public class IltDefaultListSecondaryStateStrategy
		implements IltListStateStrategy
	{
		static {
			Trace.BeginInit(IltDefaultListSecondaryStateStrategy.class);
			Trace.EndInit(IltDefaultListSecondaryStateStrategy.class);
		}

		/**
		 * Returns the unique instance of {@link IltDefaultListSecondaryStateStrategy}.
		 */
		public static IltDefaultListSecondaryStateStrategy GetStrategy()
		{
			// Lazily created shared instance.
			if (instance == null) instance = new IltDefaultListSecondaryStateStrategy();
			return instance;
		}
		private static IltDefaultListSecondaryStateStrategy instance;

		/**
		 * Retrieves all secondary states for an object and asks the list strategy for each state.	 
		 * @param object the object to observe
		 * @param graphic the graphic which represents the object. It can be used to get a default context.
		 * The context is important to get state information according to the language of the end user.
		 * @param sink the object with a method to collect the output of all strategies
		 */
		public void doList(IltObject object, IltCompositeGraphic graphic, IltStateListing sink)
		{
			// Uses the context of the graphic's view when there is one. Otherwise it uses the
			// system default context.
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
			// Walks every state that has a value, through a single one-component path that is
			// reused on each pass. Callees must not keep a reference to it. The SONET protection
			// paths are skipped.
			IltObjectState state = object.getObjectState();
			if (state != null) {
				Enumeration states = state.states();
				Enumeration values = state.values();
				IltStatePath statePath = new IltStatePath(null, null);
				// Stops at the shorter of the two enumerations, so states and values are paired by
				// position.
				while (states.hasMoreElements() && values.hasMoreElements()) {
					IltState aState = (IltState) states.nextElement();
					Object value = values.nextElement();
					statePath.setLastPathComponent(aState);
					if (statePath.equals(IltSONET.GetFromProtectionsPath()) ||
						statePath.equals(IltSONET.GetToProtectionsPath()))
						continue;
					doListState(context, object, state, sink, statePath, value);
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
			if (state == null) return;

			// These exclusions run again at every level of recursion, so primary and alarm states
			// nested in aggregates are skipped too.
			IltStateSystem stateSystem = state.getStateSystem();
			if (stateSystem != null) {
				Collection paths = stateSystem.getPrimaryStates();
				if (paths.contains(path)) {
					return;
				}
			}
			IltAlarmSystem alarmSystem = state.getAlarmSystem();
			if (alarmSystem != null) {
				IltStatePath alarmState = alarmSystem.getAlarmStatePath();
				if (path.equals(alarmState)) {
					return;
				}
			}
		
			IltState lastPathComponent = path.getLastPathComponent();
			if (lastPathComponent instanceof IltAggregateState)
			{
				// Here the value must be a non-null IltAggregateStateValue.
				IltAggregateStateValue aggValue = (IltAggregateStateValue) value;
				// One child path is reused for every sub-state, with its last component
				// overwritten on each pass.
				IltStatePath aPath = new IltStatePath(path, null);
				Enumeration states = aggValue.states();
				Enumeration values = aggValue.values();
				while (states.hasMoreElements() && values.hasMoreElements())
				{
					IltState aState = (IltState) states.nextElement();
					Object rval = values.nextElement();
					aPath.setLastPathComponent(aState);
					doListState(context, object, state, sink, aPath, rval);		
				}
			}
			else
			{
				lastPathComponent.list(context, sink, value);
			}
		}

		public String getSecondaryStateListing(IlpContext context, IltObject object) {
	    	// Show secondary states information
	    	IltListing listing = new IltListing();
	    	doList(context, object, listing);
	    	// Returns null rather than an empty string when no state produced output.
	    	return listing.isEmpty() ? null : listing.toString();
		}
}
