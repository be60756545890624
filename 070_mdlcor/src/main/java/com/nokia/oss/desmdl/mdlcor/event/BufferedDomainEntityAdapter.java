/*
 * Holds back domain entity events while buffering is on, then replays or drops them when it stops.
 * Every listener callback is final and funnels into handleEvent, which either appends the event to
 * a shared list or hands it to consume. consume calls the protected hook that matches the event
 * ID. startBuffering creates the list and registers this listener, and stopBuffering empties the
 * list and sets it back to null. Both do that work on the dispatcher's event thread.
 */
package com.nokia.oss.desmdl.mdlcor.event;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;

import java.util.ArrayList;
import java.util.List;

public abstract class BufferedDomainEntityAdapter extends DomainEntityAdapter {

  /**
   * Null while not buffering; otherwise holds events in arrival order until stopBuffering replays
   * or drops them.
   */
  private List myBuffer;

  public BufferedDomainEntityAdapter() {
  }

  public final void entityCreated( DomainEntityEvent evt ) {
    handleEvent(evt);
  }

  public final void entityDeleted( DomainEntityEvent evt ) {
    handleEvent(evt);
  }

  public final void aspectAdded( DomainEntityEvent evt ) {
    handleEvent(evt);
  }

  public final void aspectRemoved( DomainEntityEvent evt ) {
    handleEvent(evt);
  }

  public final void aspectChanged( DomainEntityEvent evt ) {
    handleEvent(evt);
  }

  /**
   * On the event thread the field is read directly; from any other thread the dispatcher reads it
   * there and a non-null reply means buffering.
   */
  public boolean isBuffering() throws InterruptedException {
    boolean buffering = false;
    if ( EventDispatcher.getDefault().isEventDispatchThread() ) {
      buffering = myBuffer != null;
    } else {
      buffering = EventDispatcher.getDefault().postAndWait(new RunnableResult() {
          public Object run() {
            return myBuffer;
          }
        },10) != null;
    }
    return buffering;
  }

  public void startBuffering( final EventChannelURL url ) throws InterruptedException, AgentException {
    if ( EventDispatcher.getDefault().isEventDispatchThread() == false ) {
      // Off the event thread the same call is re-run on it, where the nested call takes the direct
      // branch. An exception caught there comes back as the result and is rethrown here if it is
      // an AgentException or RuntimeException; null means success.
      Object result = EventDispatcher.getDefault().postAndWait(new RunnableResult() {
        public Object run() {
          Exception result = null;
          try {
            startBuffering(url);
          } catch ( InterruptedException e ) {
            // should never happen
          } catch ( Exception e ) {
            result = e;
          }
          return result;
        }
      },10);
      if ( result instanceof AgentException ) {
        throw (AgentException)result;
      } else if ( result instanceof RuntimeException) {
        throw (RuntimeException)result;
      }
    } else {
      // The buffer exists before the listener is registered, so events delivered after
      // registration are buffered rather than consumed.
      myBuffer = new ArrayList();
      EventDispatcher.getDefault().addDomainEntityListener(url,this);
    }
  }

  public void startBuffering( final DomainEntity entity ) throws InterruptedException, AgentException {
    // Always runs on the event thread via postAndWait, creating the buffer before registering for
    // the entity. An AgentException or RuntimeException returned from there is rethrown on the
    // caller's thread.
    Object result = EventDispatcher.getDefault().postAndWait(new RunnableResult() {
      public Object run() {
        Exception result = null;
        myBuffer = new ArrayList();
        try {
          EventDispatcher.getDefault().addDomainEntityListener(entity,BufferedDomainEntityAdapter.this);
        } catch ( Exception e ) {
          result = e;
        }
        return result;
      }
    },10);
    if ( result instanceof AgentException ) {
      throw (AgentException)result;
    } else if ( result instanceof RuntimeException) {
      throw (RuntimeException)result;
    }
  }

  public void stopBuffering( final boolean consumeEvents ) throws InterruptedException {
    if ( EventDispatcher.getDefault().isEventDispatchThread() == false ) {
      // From another thread the stop is queued with post, which returns nothing, so no result or
      // exception comes back to this caller.
      EventDispatcher.getDefault().post(new Runnable() {
        public void run() {
          try {
            stopBuffering(consumeEvents);
          } catch ( InterruptedException e ) {
            // this should really never happen
          }
        }
      },10);
    } else {
      try {
        if ( isBuffering() ) {
          // With consumeEvents the held events go to consume in arrival order; otherwise they are
          // discarded. Nulling the field afterwards sends later events straight to consume.
          if ( consumeEvents ) {
            for ( int i=0; i<myBuffer.size(); i++ ) {
              DomainEntityEvent event = (DomainEntityEvent)myBuffer.get(i);
              consume(event);
            }
          }
          myBuffer.clear();
          myBuffer = null;
        }
      } catch ( InterruptedException e ) {
        // this should really never happen
      }
    }
  }

  protected void consumeEntityCreated( DomainEntityEvent evt ) {
  }

  protected void consumeEntityDeleted( DomainEntityEvent evt ) {
  }

  protected void consumeAspectAdded( DomainEntityEvent evt ) {
  }

  protected void consumeAspectRemoved( DomainEntityEvent evt ) {
  }

  protected void consumeAspectChanged( DomainEntityEvent evt ) {
  }

  protected void consumeRelationshipChanged( DomainEntityEvent evt ) {
  }

  protected void consumeRootAdded( DomainEntityEvent evt ) {
  }

  protected void consumeRootRemoved( DomainEntityEvent evt ) {
  }

  /**
   * Only these five IDs reach a hook; any other, such as 0 on an event never given setID, is
   * ignored.
   */
  private void consume( DomainEntityEvent evt ) {
    switch ( evt.getID() ) {
      case DomainEntityEvent.ASPECT_CHANGED:
        consumeAspectChanged(evt);
        break;
      case DomainEntityEvent.ASPECT_REMOVED:
        consumeAspectRemoved(evt);
        break;
      case DomainEntityEvent.ASPECT_ADDED:
        consumeAspectAdded(evt);
        break;
      case DomainEntityEvent.ENTITY_CREATED:
        consumeEntityCreated(evt);
        break;
      case DomainEntityEvent.ENTITY_DELETED:
        consumeEntityDeleted(evt);
        break;
    }
  }

  private void handleEvent( DomainEntityEvent evt ) {
    if ( myBuffer != null ) {
      myBuffer.add(evt);
    } else {
      consume(evt);
    }
  }

}
