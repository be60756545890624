package ilog.cpl.style;

import ilog.cpl.style.key.IlpKey;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

// --------------------------------------------------------------------------
/**
 * <p>
 * A base value provider usable to implement a dependency style for a style key.
 * </p>
 * 
 * <p>
 * This provide may be the value provider for the value of IlpKey / IlpAttribute in the
 * same style or accross styles.
 * This style proposes a default implementation to listen to style change event.
 * </p>
 * <p>
 * The event fired by a IlpKeyStyleValueModifier depends on
 *     <br>- the IlpKeyStyleValueModifier internal state
 *     <br>- the direction of the propagation
 * There are several cases:
 * <br> 1) when the style of the current IlpKeyStyleValueModifier is equals to the remoteStyle 
 *   <br>dependentStyles == null : 
 *       <br> ex   : style  : A(att1 -> value1) , A(att1 -> value1)  remote = null
 *               : style  : A(att1 -> value2) , A(att1 -> value2)  remote = null
 *   <br>dependentStyles != null: 
 *      <br> ex A-1: style  : A(att1 -> value1) , A(att1 -> value1)  remote = null
 *               : style  : B(att1 -> value2) , C(att1 -> C) remote = null
 *               : style  : D(att1 -> value2) , E(att1 -> E) remote = null
 *              dependency : B( attr1 -> A(att1))
 *                          D( attr1 -> A(att1))
 *              listener   : D 
 *              The style change event is fired to listeners D and C but not B since they depend only on the same style.
 *              Style change event fired value = A(att1 =l value1) for C,style property form is att1.attr1 = value1
 *                                              value =A(att1 = value1) for D,style property form is attr1 = value1
 *      <br> ex A-2: style  : A(att1 -> value1) , A(att1 -> value1)  remote = null
 *              dependency : B( attr1 -> A(att1))
 *                           C(att2 -> A(att1))
 *                           D(attr3->C(attr2) , C(attr1 -> A(att1))
 *               listener: D
 *               The style change event is fired to listeners D,B and C
 *               Style change event fired value = C(att2=value1) 
 *
 *  <br> ex A-3: style  : A(att1 -> value1) , A(att1 -> value1)  remote = null
 *          <br> dependency : B( attr1 -> B(att1))
 *               <br>         D( attr1 -> A(att1))
 *               <br>listener: <br>- C,D
 *               <br>The style change event is fired to listeners D and C
 *               <br>- D
 *               <br>The style change event is fired to listener D
 *
 *  <br> 2) Else the event is fired if the source of the event is the remoteStyle that is all 
 *  listeners of the IlpKeyStyleValueModifier is involved
 *  
 * </p>
 * 
 */
public abstract class IlpKeyStyleValueModifier
    extends IlpStyleValueModifier 
{
  
  // -------------------------------------------------------------------------

  /**
   * The remote key to be used.
   */
  protected IlpKey       remoteKey;

  /**
   * The remote style to be used.
   */
  protected IlpStyle      remoteStyle;
  
  // ------------------------------------------------------------------------

  /**
   * Constructor.
   * 
   * @param next The next style value provider
   * @param remoteKey The remote key to be used.
   * @param remoteStyle The remote style to be used.
   */
  public IlpKeyStyleValueModifier(IlpStyleValueProvider next,
                                  IlpKey remoteKey,
                                  IlpStyle remoteStyle) 
  {
    // A null remoteStyle means the remote key is read from each dependent style itself. The
    // modifier then listens on the dependent styles instead of on one remote style.
    super(next);
    this.remoteKey = remoteKey;
    this.remoteStyle = remoteStyle;
  }

  // ------------------------------------------------------------------------

  /**
   * @return The remote key to be used.
   */
  public IlpKey getRemoteKey()
  {
    return this.remoteKey;
  }
  
  // ------------------------------------------------------------------------

  /**
   * @return The remote style to be used.
   */
  public IlpStyle getRemoteStyle()
  {
    return this.remoteStyle;
  }
  
  // ------------------------------------------------------------------------

  /**
   * @see java.lang.Object#toString()
   */
  public String toString() 
  {
    MessageFormat formator = 
      new MessageFormat("{0} - Remote key = {1} - Remote style = {2}");
    
    String keyStr = "NOT DEFINED";
    if (this.remoteKey != null)
    {
      keyStr = this.remoteKey.getName();
    }
    String styleStr = "NOT DEFINED";
    if (this.remoteStyle != null)
    {
      // Assumes a non-null remote style always has a context.
      styleStr = this.remoteStyle.getContext().getName();
    }

    String msg = formator.format(new Object[] {
        this.getClass().getName(),
        keyStr,
        styleStr
    });

    return msg + "\n" + super.toString();
  }
  
 // -------------------------------------------------------------------------

  /**
   * @see java.lang.Object#equals(java.lang.Object)
   */
  public boolean equals(Object other) 
  {
    if(other == null)
      return false;
    
    if(this.getClass().equals(other.getClass()))
    {
      IlpKeyStyleValueModifier otherModifier = 
        (IlpKeyStyleValueModifier)other;
      
      // The same runtime class is required, so instances of different subclasses are never equal.
      // The remote style is compared by identity, not by equals.
      if(super.equals(otherModifier)) 
      {
        // We compare remote keys:
        // - if the key is null, keys are equals if reference is the same
        // - else, keys are equals if equals method return true.
        if (this.remoteKey != null)
        {
          if (!this.remoteKey.equals(otherModifier.remoteKey))
          {
            return false;
          }
        }
        else
        {
          if (this.remoteKey != otherModifier.remoteKey)
          {
            return false;
          }
        }
        
        // Return true if references are the same
        return this.remoteStyle == otherModifier.remoteStyle;
      }
    }
    
    return false;
  }
 
  // ------------------------------------------------------------------------

  /**
   * @see ilog.cpl.style.IlpStyleValueModifier#addDependentStyle(ilog.cpl.style.key.IlpKey,ilog.cpl.style.IlpStyle)
   */
  public void addDependentStyle(IlpKey key,
                                IlpStyle dependentStyle) 
  {
    // super runs first, so the key is already in the style's list. A size of 1 then means this is
    // the first key for that style, and the listener is added once per style, not once per key.
    super.addDependentStyle(key, dependentStyle);
  
    if(remoteStyle == null)
    {
      List keys =  (List)dependentStyles.get(dependentStyle);
      if(keys != null && keys.size() == 1)
      {
        dependentStyle.addStyleChangeListener(remoteKey,this);    
      }
    }
  }

  // ------------------------------------------------------------------------

  /**
   * @see ilog.cpl.style.IlpStyleValueModifier#removeDependentStyle(ilog.cpl.style.key.IlpKey,ilog.cpl.style.IlpStyle)
   */
  public void removeDependentStyle(IlpKey key,
                                   IlpStyle dependentStyle) 
  {
    // Checked before super removes the key, so a size of 1 means the last key is about to go and
    // the listener is dropped exactly once.
    if(remoteStyle == null && dependentStyles != null)
    {
      List keys =  (List)dependentStyles.get(dependentStyle);
      if(keys != null &&  keys.size() == 1)
      {
        dependentStyle.removeStyleChangeListener(remoteKey,this); 
      }
    }
    super.removeDependentStyle(key, dependentStyle);
  }

  // ------------------------------------------------------------------------

  public void addStyleChangeListener(StyleChangeListener scl)
  {
    if(scl == null)
      return;
    // styleListeners is null only before the first listener, so the modifier subscribes to the
    // remote style once. This must run before super adds the listener.
    if(styleListeners == null)
      if(remoteStyle != null) 
        remoteStyle.addStyleChangeListener(remoteKey,this);
    super.addStyleChangeListener(scl);    
  }

  // ------------------------------------------------------------------------
   
  public void removeStyleChangeListener(StyleChangeListener scl)
  {    
    super.removeStyleChangeListener(scl);
    // Relies on styleListeners going back to null once the last listener is gone; only then is the
    // remote subscription dropped.
    if(styleListeners == null && remoteStyle != null)      
      remoteStyle.removeStyleChangeListener(remoteKey,this);
  }
  //-------------------------------------------------------------------------

  public void styleChanged(StyleChangeEvent evt)
  {
    // Forced updates bypass the remote key filter and are handled by the superclass.
    if(evt.getType() == StyleChangeEvent.Type.ForceStyleUpdate)
    {
      super.styleChanged(evt);
      return;
    }
    Collection keys = evt.getStyleKeys();
    Object source = evt.getSource();
    StyleChangeEvent event = null;
    // Events not carrying the remote key go to the superclass. getStyleKeys must not return null.
    if(keys.contains(remoteKey))
    {
      event = evt;
      if(remoteStyle == null)
      {
        if(dependentStyles != null)
        { 
          for(Iterator it = dependentStyles.entrySet().iterator(); it.hasNext();)
          {
              Map.Entry entry = (Map.Entry)it.next();
              IlpStyle listener =(IlpStyle)entry.getKey();
              // Only the dependent style that fired is handled. The event is rebuilt with that
              // style as source and with its own key list.
              if(listener == source)
              {
                List list = (List)entry.getValue();
                event = new StyleChangeEvent(listener, list,false);
                //Event is fired to dest listener
                if(styleListeners != null)
                  for(Iterator jt = new ArrayList(styleListeners.keySet()).iterator();jt.hasNext();)
                  {
                    StyleChangeListener dest = (StyleChangeListener) jt.next();
                    // Listeners that are dependent styles get the event only when they are the
                    // source. Other dependent styles are skipped.
                    if(!dependentStyles.containsKey(dest))
                      dest.styleChanged(event);
                    else
                      if(dest == source)
                        dest.styleChanged(event);
                  }
              }                
          }
        }
        else // Propagation at each listener
          fireStyleChangeEvent(event);
      }
      else if(remoteStyle == source)
      {
        //Event is fired to dest listener
        if(styleListeners != null)
          for(Iterator jt = new ArrayList(styleListeners.keySet()).iterator();jt.hasNext();)
          {
            // A listener that is a dependent style gets an event built from its own keys, and any
            // other listener gets the original event. An event carrying the remote key from any
            // other source is dropped.
            StyleChangeListener dest = (StyleChangeListener) jt.next();
            List list = null;
            if(dependentStyles != null)
              list = (List)dependentStyles.get(dest);
            if(list != null)
            {
              event = new StyleChangeEvent(source, list, true);
              list = null;
            }
            else
              event = evt;
            dest.styleChanged(event);
          }
      }        
    }
    else
      super.styleChanged(evt);
  }
  
  //-------------------------------------------------------------------------

  public Object clone() throws CloneNotSupportedException 
  {
      try
      {
          // super.clone already copies both fields, and the assignments keep the key and style
          // shared with the original rather than copied. CloneNotSupportedException is turned into
          // InternalError.
          IlpKeyStyleValueModifier result = (IlpKeyStyleValueModifier)super.clone();
          result.remoteKey = remoteKey;
          result.remoteStyle = this.remoteStyle;
          return result;
      }
      catch (CloneNotSupportedException e)
      {
          // should never happen
          throw new InternalError();
      }
  }
   
}
