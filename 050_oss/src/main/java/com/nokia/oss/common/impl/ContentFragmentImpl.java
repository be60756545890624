package com.nokia.oss.common.impl;

import com.nokia.oss.common.CommonPackage;
import com.nokia.oss.common.ContentFragment;
import com.nokia.oss.interfaces.commonapi.ContentFragmentKey;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Content Fragment</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class ContentFragmentImpl extends AdaptationFragmentImpl implements ContentFragment {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ContentFragmentImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EClass eStaticClass() {
		return CommonPackage.Literals.CONTENT_FRAGMENT;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public ContentFragmentKey makeContentFragmentKey() {
		throw new UnsupportedOperationException();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public ContentFragmentKey getContentFragmentKey() {
		throw new UnsupportedOperationException();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void setContentFragmentKey(ContentFragmentKey newContentFragmentKey) {
		throw new UnsupportedOperationException();
	}

} //ContentFragmentImpl
