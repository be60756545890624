package com.nokia.oss.common.impl;

import com.nokia.oss.common.CommonPackage;
import com.nokia.oss.common.Fragment;
import com.nokia.oss.interfaces.commonapi.FragmentKey;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Fragment</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class FragmentImpl extends AnnotatableImpl implements Fragment {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected FragmentImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EClass eStaticClass() {
		return CommonPackage.Literals.FRAGMENT;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public FragmentKey makeFragmentKey() {
		throw new UnsupportedOperationException();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public FragmentKey getFragmentKey() {
		throw new UnsupportedOperationException();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void setFragmentKey(FragmentKey newFragmentKey) {
		throw new UnsupportedOperationException();
	}

} //FragmentImpl
