package ilog.tgo.resource.renderer;

import ilog.cpl.css.internal.IlpCSSConstants;
import ilog.cpl.util.internal.IlpActiveValue;
import ilog.tgo.model.IltSymbolicState;
import ilog.tgo.model.IltSymbolicStateValue;
import ilog.tgo.model.internal.IltAggregateState;
import ilog.tgo.resource.IltSettings;
import ilog.tgo.resource.css.internal.IltObjectCSSEntity;
import ilog.tgo.resource.css.internal.IltSettingsCSSEntity;
import ilog.tgo.resource.css.internal.IltSettingsCSSUtil;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

/** Base class for the settings renderers.
 */
public abstract class IltSettingsRenderer implements IltSettingsCSSEntity{

	/** Associated settings.
	 */
	private IltSettings settings;

	/** Flag indicates if it is enabled.
	 */
	private boolean enabled;

	/** Child entities, keyed by full name.
	 */
	private Map children;

	/** Indicates if it is enabled.
	 * @return true if it is enabled; false otherwise.
	 */
	public boolean isEnabled() {
		return enabled;
	}

	/** Sets the enabled flag.
	 * @param enabled  the enabled flag.
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/** Attaches the settings.
	 * @param settings  the settings.
	 */
	public void attach( IltSettings settings ){
		this.settings = settings;
	}

	/** Detaches the settings.
	 */
	public void detach(){
		this.settings = null;
	}

	/** Resets the data in the class to the default values.
	 */
	public abstract void reset();

	public void reset( Object object ){
		// nothing to do
	}

	public Object[] getChildrenAsArray(){
		// Returns a shared empty array until a child has been added. Child order follows the
		// HashMap, not insertion order.
		return children != null ? children.values().toArray() : IlpCSSConstants.EMPTY_OBJECT_ARRAY;
	}

	/** Add the objects to the children, up to the first null.
	 * @param objects  the objects.
	 */
	void addObjects( Object[] objects ){
		// Stops at the first null element. Entries after it are never added.
		for( int i = 0; i < objects.length; i++ ){
			if(objects[i] == null)
				break;
			addObject( objects[i] );
		}
	}

	/** Add the elements to the children.
	 * @param elements  the elements.
	 */
	void addElements( Enumeration elements ){
		while( elements.hasMoreElements() )
			addObject( elements.nextElement() );
	}

	/** Add the elements with an active value to the children.
	 * @param elements  the elements.
	 * @param value  the active value.
	 */
	void addElementsWithValue( Enumeration elements, IlpActiveValue value ){
		// Every element gets the same active value instance.
		while( elements.hasMoreElements() )
			addObjectWithValue( elements.nextElement(), value );
	}

	/** Add the object to the children.
	 * @param object  the object.
	 */
	void addObject( Object object ){
		addEntity(IltSettingsCSSUtil.createCSSObject(object, null));
	}

	/** Add the object and an active value to the children.
	 * @param object  the object.
	 * @param value  the active value.
	 */
	void addObjectWithValue( Object object, IlpActiveValue value ){
		addEntity(IltSettingsCSSUtil.createCSSObject(object, value));
	}

	/** Add the entity to the children.
	 * @param entity  the entity.
	 */
	void addEntity( IltObjectCSSEntity entity ){
		// A null entity is ignored.
		if(entity == null)
			return;
		String name = entity.getFullName();
		// Created on first use, so a renderer with no children allocates no map.
		if( children == null )
			children = new HashMap();
		if( children.containsKey( name ) ) // don't replace the first occurrence
			return;
		// Keyed by full name, so each full name has at most one child.
		children.put( name, entity );
	}

	/** Add the states to the children.
	 * @param states  the states.
	 */
	void addStates( Enumeration states ){
		while( states.hasMoreElements() ){
			Object object = states.nextElement();
			// Aggregates are flattened only one level. Their non-symbolic sub-states, including
			// nested aggregates, are added as plain objects.
			if( object instanceof IltAggregateState ){
				Enumeration subStates = ((IltAggregateState)object).states();
				while( subStates.hasMoreElements() ){
					Object subObject = subStates.nextElement();
					if( subObject instanceof IltSymbolicState ){
						addSymbolicState( (IltSymbolicState)subObject );
					}else
						addObject( subObject );
				}
			}else if( object instanceof IltSymbolicState ){
				addSymbolicState( (IltSymbolicState)object );
			}else{
				addObject( object );
			}
		}
	}

	/** Add the symbolic state values to the children, or the state itself if it has no values.
	 * @param state  the symbolic state.
	 */
	void addSymbolicState( IltSymbolicState state ){
		IltSymbolicStateValue[] values = state.getValues();
		// A null values array adds the state itself. An empty array adds nothing.
		if( values != null )
			addObjects( values );
		else
			addObject( (Object)state );
	}
}
