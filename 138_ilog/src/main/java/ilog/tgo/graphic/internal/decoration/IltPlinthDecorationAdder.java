/*
 * Collects the decorations registered at this adder's positions into a stack and sets them on a
 * plinth. The shared factory uses the adder's own container, or else the composite graphic's. It
 * builds a stack with the adder's orientation and alignment, moves the decorations in through
 * addInnerDecorations, and wraps the result in a plinth decoration with the current margins.
 * Optional per-position insets pad individual decorations.
 */
package ilog.tgo.graphic.internal.decoration;

import ilog.cpl.model.IlpAttribute;
import ilog.tgo.composite.internal.IltcGraphicChild;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicElementAggregate;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.tgo.graphic.internal.IltDecorationContainer;
import ilog.tgo.graphic.internal.IltDecorationPosition;
import ilog.tgo.service.IltDefaultImageRepository;
import ilog.util.internal.IlFastMap;

import java.awt.Insets;

public class IltPlinthDecorationAdder extends IltStackerDecorationAdder {
	/**
	 * When false, an empty stack gets a transparent icon so the plinth still has content.
	 */
	protected boolean _canBeEmpty = true;
	private int horizontalMargin;
	private int verticalMargin;
	protected IlFastMap<IltDecorationPosition, Insets> _insets;
	public static IltDecorationFactory DefaultPlinthDecorationFactory = new
	IltDecorationFactory() {

		public IltcGraphicChild create(IltGraphic graphic, IltGraphicElementName
			graphicElementName, Object creatorRef) {
			IltPlinthDecorationAdder creator = (IltPlinthDecorationAdder) creatorRef;
			IltDecorationContainer decorationContainer = creator.getContainer();
			if(decorationContainer == null)
				decorationContainer = graphic.getCompositeGraphic().getDecorationContainer();
			IlpAttribute parentAttribute = creator.getAttribute();
			IltGraphicElementAggregate contents = new IltStacker(parentAttribute, creator.getContentsOrientation(graphic), creator.getContentsAlignment(graphic));
			creator.addInnerDecorations(decorationContainer, contents);
			return new IltPlinthDecoration(parentAttribute, contents, creator.getHorizontalMargin(),
				creator.getVerticalMargin());
		}
	};

	public IltPlinthDecorationAdder(IlpAttribute parentAttribute,
		IltGraphicElementName graphicElementName, IltDecorationPosition position) {
		super(parentAttribute, graphicElementName, position,
			DefaultPlinthDecorationFactory);
		horizontalMargin = IltPlinthDecoration.DefaultXMargin;
		verticalMargin = IltPlinthDecoration.DefaultYMargin;
	}

	public void setCanBeEmpty(boolean canBeEmpty) {
		_canBeEmpty = canBeEmpty;
	}

	public boolean getCanBeEmpty() {
		return _canBeEmpty;
	}

	public void setHorizontalMargin(int margin) {
		horizontalMargin = margin;
	}

	public int getHorizontalMargin() {
		return horizontalMargin;
	}

	public void setVerticalMargin(int margin) {
		verticalMargin = margin;
	}

	public int getVerticalMargin() {
		return verticalMargin;
	}

	public void setInsets(IltDecorationPosition position, Insets insets) {
		if(position == null) {
			if(_insets != null)
				_insets.remove(position);
		} else {
			// The map is only created on the first non-null position, so getInsets has to handle a
			// missing map.
			if(_insets == null)
				_insets = new IlFastMap<>(3, 0.9F);
			_insets.put(position, insets);
		}
	}

	public Insets getInsets(IltDecorationPosition position) {
		if(_insets == null)
			return null;
		else
			return _insets.get(position);
	}

	public void addInnerDecorations(IltDecorationContainer decoContainer,
		IltGraphicElementAggregate contents) {
		if(decoContainer != null && contents != null) {
			IlpAttribute parentAttribute = getAttribute();
			// Positions are handled in the order of the inherited positions list, which fixes the
			// order of children in the stack.
			int count = _positions.size();
			for(int i = 0; i < count; i++) {
				IltDecorationPosition position = (IltDecorationPosition)
				_positions.elementAt(i);
				Insets insets = getInsets(position);
				for(IltcGraphicChild decoration : decoContainer.getDecorationsAt(position)) {
					if(insets == null) {
						contents.addChild(decoration);
						continue;
					}
					// Insets are passed in IltPadder's left, right, top, bottom order. For
					// example, insets with left 2 and right 4 give a padder 2 wider on the left
					// and 4 on the right of the decoration.
					contents.addChild(new IltPadder(parentAttribute, decoration, insets.left,
						insets.right, insets.top, insets.bottom));
				}
				// Decorations at a position are removed from the container once they are moved, so
				// they end up only in the plinth.
				decoContainer.removeDecorations(position);
			}

			if(contents.getChildCount() == 0 && !getCanBeEmpty())
				contents.addChild(new IltIconDecoration(parentAttribute, IltGraphicElementName.Icon, null, IltDefaultImageRepository.getPredefinedImageByName("Transparent")));
		}
	}
}
