/*
 * Wraps the NetBeans AWT bridge so that menu, popup and toolbar presenters are built from an
 * action that has already been checked for authorization. Each of these three calls passes the
 * action through processAuthorization. That method disables an AuthorizableAction when the
 * Authorizer from the default Lookup denies it or when no Authorizer is registered. The possibly
 * disabled action is then handed to another AWTBridge found in the same Lookup. Both the delegate
 * and the Authorizer are looked up again on every call, so nothing is kept between presenters.
 */
package com.nokia.oss.descor.coraut;

import com.nokia.oss.descor.coraut.authorizer.Authorizer;
import com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction;

import java.awt.Component;
import java.util.Iterator;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.netbeans.modules.openide.util.AWTBridge;
import org.openide.util.Lookup;

public class AuthorizingBridge extends AWTBridge {

	
	Logger logger = Logger.getLogger(this.getClass().getName());

	@Override
	public JMenuItem createMenuPresenter(Action action) {

		// Authorization has to run before delegation so the presenter is built from the already
		// disabled action; the same action object is changed in place and returned.
		action = this.processAuthorization(action);

		return this.getDelegate().createMenuPresenter(action);
	}

	@Override
	public Component[] convertComponents(Component input) {
		logger.finest("Converting Components, delegating");
		
		// No action is involved here, so components pass straight through without any
		// authorization check.
		return this.getDelegate().convertComponents(input);
	}

	@Override
	public JPopupMenu createEmptyPopup() {
		logger.finest("Creating empty popup - delegating");
		
		return this.getDelegate().createEmptyPopup();
	}

	@Override
	public JMenuItem createPopupPresenter(Action action) {
		
		logger.finest("Creating PopupPresenter");
		
		action = this.processAuthorization(action);

		return this.getDelegate().createPopupPresenter(action);
	}

	@Override
	public Component createToolbarPresenter(Action action) {
		
		logger.finest("Creating Toolbar presenter");
		
		action = this.processAuthorization(action);

		return this.getDelegate().createToolbarPresenter(action);
	}

	
	/**
	 * Scans every AWTBridge registered in the default Lookup and skips instances of this class so
	 * a call cannot loop back into itself. When several other bridges exist, the last one in
	 * iteration order wins: for example, [AuthorizingBridge, A, B] yields B.
	 */
	protected AWTBridge getDelegate(){
		AWTBridge delegatebridge = null;
		
		Lookup.Result res = Lookup.getDefault().lookup(new Lookup.Template(AWTBridge.class));		
		Iterator it = res.allInstances().iterator();
		logger.finest("Found " + res.allInstances().size() + " AWTBridge instances");
		
		while(it.hasNext()){
			AWTBridge candidatebridge = (AWTBridge) it.next();
			
			if( !(candidatebridge instanceof AuthorizingBridge) ){
				delegatebridge = candidatebridge;
			}
		}

		// Without a non-authorizing bridge nothing can render presenters, so this fails fast with
		// an unchecked exception.
		if (delegatebridge == null){ 
			throw new IllegalStateException("At least one AWT bridge should be existing besides Authentication bridge");
		}
		
		logger.finest("Delegating to " + delegatebridge.getClass().getName());
		
		return delegatebridge;
	}
	
	
	protected Authorizer getAuthenticator(){
		
		Authorizer auth = Lookup.getDefault().lookup(Authorizer.class);
		
		if(auth == null){
			logger.warning("Authenticator returned was null - all authenticated actions are handled as " +
							"unauthorized for user");
		}
		else{
			logger.finest("Authenticator found:" + auth.getClass().getName());
		}
		
		return auth;
	}
	
	
	/**
	 * Only AuthorizableAction instances are checked. authorized starts as false, so a missing
	 * Authorizer means denial. A denied action is disabled, while an allowed one is left
	 * untouched, so an action that was already disabled stays disabled.
	 */
	protected Action processAuthorization(Action action){
		if(action instanceof AuthorizableAction){
			logger.finest("Authenticating action:" + action.getClass().getName());
			AuthorizableAction authorizableAction = (AuthorizableAction) action;
			
			boolean authorized=false;
			Authorizer auth = this.getAuthenticator();
			
			if (auth != null){
				authorized = auth.authorize(authorizableAction);
			}
			else{//authenticator is null, all authenticated actions are to be disabled out
				logger.warning("Authenticator not present, All authorized Actions are disabled");
			}
				
			if (authorized==false){
				logger.finest("Action: " + authorizableAction.getClass().getName() + " was not authenticated");
				action.setEnabled(false);
			}
		}else{
			logger.finest("Not authenticable action, returning directly:" + action.getClass().getName());
		}

		return action;
	}

}
