/*
 * A port base that only brackets its static initialization with trace calls and passes the
 * aggregate to the card-item base.
 */
package ilog.tgo.graphic.internal.base;

import ilog.tgo.composite.IltcGraphicElementAggregate;
import ilog.tgo.util.Trace;

/**
 * Base class for IltPort
 */
public class IltPortBase extends IltCardItemBase {

	static {
		Trace.BeginInit( IltPortBase.class );
		Trace.EndInit( IltPortBase.class );
	}

	public IltPortBase( IltcGraphicElementAggregate gr ) {
		super( gr );
	}

}
