/*
 * Presents one object to the CSS engine as a model with a single node and no children. The node is
 * recognized by identity: getID and getType answer only for the exact instance given at
 * construction. customizeAll applies the style sheet's declarations to that node, passing nodeBean
 * as the bean that receives them.
 */
package ilog.cpl.css.internal;

import ilog.cpl.service.IlpContext;
import ilog.views.util.cssbeans.IlvCSSBeans;

/**
 * This class implements a M-V model where the tree has a single node.
 */
public class IlpSingletonCSSModel extends IlpAbstractCustomizableCSSModel {

	protected IlpContext context;
	protected Object node;
	protected String nodeId;
	protected String nodeType;
	protected Object nodeBean;

	public IlpSingletonCSSModel(IlpContext context, Object node, String nodeId) {
		this.context = context;
		this.node = node;
		this.nodeId = nodeId;
		// Without an explicit type, the node is typed "Subobject" and the node itself serves as
		// the customized bean.
		nodeType = "Subobject";
		nodeBean = node;
	}

	public IlpSingletonCSSModel(IlpContext context, Object node, String nodeId,
			String nodeType) {
		this.context = context;
		this.node = node;
		this.nodeId = nodeId;
		this.nodeType = nodeType;
		nodeBean = node;
	}

	public IlpSingletonCSSModel(IlpContext context, Object node, String nodeId,
			String nodeType, Object nodeBean) {
		this.context = context;
		this.node = node;
		this.nodeId = nodeId;
		this.nodeType = nodeType;
		this.nodeBean = nodeBean;
	}

	@Override
	public final IlpContext getContext() {
		return context;
	}

	/**
	 * @see ilog.cpl.css.internal.IlpAbstractCSSModel#getID
	 */
	public String getID(Object obj) {
		// The comparison is by reference, so an equal but distinct object gets null.
		if (obj == node)
			return nodeId;
		else
			return null;
	}

	/**
	 * @see ilog.cpl.css.internal.IlpAbstractCSSModel#getType
	 **/
	public String getType(Object obj) {
		if (obj == node)
			return nodeType;
		else
			return null;
	}

	/**
	 * @see ilog.cpl.css.internal.IlpAbstractCSSModel#getChildrenAsArray
	 **/
	public Object[] getChildrenAsArray(Object parent) {
		return IlpCSSConstants.EMPTY_OBJECT_ARRAY;
	}

	/**
	 * @see ilog.cpl.css.internal.IlpCustomizableCSSModel#customizeAll
	 **/
	public void customizeAll(IlvCSSBeans sheet) {
		sheet.createBeanAndApplyDeclarations(this, node, node, nodeBean,
				true, IlpCSSConstants.EMPTY_STRING_ARRAY);
	}

}
