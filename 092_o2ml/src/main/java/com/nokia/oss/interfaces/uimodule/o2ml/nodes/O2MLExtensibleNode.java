package com.nokia.oss.interfaces.uimodule.o2ml.nodes;

import com.nokia.oss.interfaces.uimodule.o2ml.util.O2MLDomainNodeUtil;

import java.awt.datatransfer.Transferable;
import java.io.IOException;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import org.netbeans.api.enode.ExtensibleNode;
import org.openide.nodes.Children;

/**
 * Abstract node that carries its own O2ML identifiers and key, so drag can hand the node itself to
 * the registered O2MLDomainNodeUtil. The constructor sets all four values, and the setters can
 * replace them later.
 */
public abstract class O2MLExtensibleNode extends ExtensibleNode implements O2MLDomainNodeIF {

	private String[] myKey;
	private String myClassDefId;
	private String myAdaptationId;
	private String myAdaptationRelease;

	public String getAdaptationId() {
		return myAdaptationId;
	}

	public String getAdaptationRelease() {
		return myAdaptationRelease;
	}

	public String getClassDefId() {
		return myClassDefId;
	}

	public String[] getKey() {
		// A copy is returned, so callers cannot change the stored key. If the key was set to null,
		// this throws NullPointerException.
		return myKey.clone();
	}

	/**
	 * Gets the transferable for the instance of this class.
	 * 
	 * @return the transferable for the instance of this class.
	 * @exception IOException
	 *                if an I/O error occurs retrieving the transferable
	 */
	public Transferable drag() throws IOException {
		// When no O2MLDomainNodeUtil is registered in the default lookup, getDefault returns null
		// and this call throws NullPointerException.
		return O2MLDomainNodeUtil.getDefault().getTransferable(this);
	}

	/**
	 * Gets an empty icon.
	 * 
	 * @return an empty icon.
	 */
	public Icon getIcon() {
		return new ImageIcon();
	}

	public void setKey(String[] key) {
		// The array is stored as given, not copied, so later changes the caller makes to it show
		// up in getKey.
		myKey = key;
	}

	public void setClassDefId(String classDefId) {
		myClassDefId = classDefId;
	}

	public void setAdaptationRelease(String adaptationRelease) {
		myAdaptationRelease = adaptationRelease;
	}

	public void setAdaptationId(String adaptationId) {
		myAdaptationId = adaptationId;
	}

	/**
	 * Creates a new instance.
	 * 
	 * @param ch
	 *            the children.
	 * @param arg_path
	 *            the path passed on to the extensible node
	 * @param useHierarchicalPath
	 *            whether the path is used hierarchically
	 * @param classDefId
	 *            the class definition ID of this node
	 * @param adaptationId
	 *            the adaptation ID of this node
	 * @param adaptationRelease
	 *            the adaptation release of this node
	 * @param key
	 *            the key of this node
	 */
	public O2MLExtensibleNode(Children ch, String arg_path, boolean useHierarchicalPath,
			String classDefId, String adaptationId, String adaptationRelease, String[] key) {
		// Java requires the super call first. The setters after it can run in any order.
		super(ch, arg_path, useHierarchicalPath);
		setAdaptationId(adaptationId);
		setClassDefId(classDefId);
		setAdaptationRelease(adaptationRelease);
		setKey(key);
	}
}
