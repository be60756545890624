/*
 * Attaches the decorations of a composite graphic by passing the graphic, and the object found
 * from it, to the attach strategy in that object's attacher info for the graphic's representation
 * style; a null graphic, info or strategy leaves attachImpl doing nothing.
 */
package ilog.tgo.attacher;

import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.model.IltObject;
import ilog.tgo.util.Trace;

public class IltDefaultAttacher extends IltAttacher {

    static{
	    Trace.BeginInit(IltDefaultAttacher.class);
	    Trace.EndInit(IltDefaultAttacher.class);
	}



    public IltDefaultAttacher(IltCompositeGraphic theGraphic)
	{
        super(theGraphic);
	}

    @Override
    public void attachImpl()
	{
		IltCompositeGraphic graphic = getGraphic();
		IltObject object = null;
		IltAttacherInfo info = null;
		if (graphic != null) {
			object = IltObject.FromGraphic(graphic);
			info = object.getAttacherInfo(object.getGraphicRepresentationStyle(graphic));
		}
		if (info != null) {
			IltAttachStrategy strategy = info.getAttachStrategy();
			if (strategy != null) {
				strategy.doAttach(object, graphic);
			}
		}
	}

}
