package ilog.cpl.graphic.beans.editor;

import ilog.cpl.graphic.IlpPoint;

import java.beans.PropertyEditorSupport;
import java.util.StringTokenizer;

/**
 *  Editor for <code>IlpPoint</code> property.
 *  getAsText furnishes an appropriate textual representation
 *  as a string: 
 *  the x- and y-coordinate of the <code>IlpPoint</code> are
 *  represented as a list of two comma-separated values. 
 * 
 */
public class IlpPointEditor extends PropertyEditorSupport {

    @Override
    public String getJavaInitializationString()
    {
	IlpPoint p = (IlpPoint)getValue();
	String c = "new " + p.getClass().getName();
	String s;
	// The zero point uses the no-argument constructor. Otherwise each coordinate is cast, because
	// (1.5, 2) prints as 1.5 and 2.0, which are double literals.
	if(p.x == 0.0f && p.y == 0.0f)
	    s = c + "()";
	else
	    s = c + "((float)" + p.x + ",(float)" + p.y + ")";
	return s;
    }

    @Override
    public String getAsText()
    {
	IlpPoint p = (IlpPoint)getValue();
	return (null != p) ?  p.x + "," +  p.y :  "";
    }

    @Override
    public void setAsText(String s) throws IllegalArgumentException
    {
	// Empty tokens are skipped, so "1,,2" parses as a point and "" fails the count check.
	StringTokenizer t = new StringTokenizer(s, ",");
	float coordinates[] = new float[t.countTokens()];
	int index = 0;

	while(t.hasMoreTokens()) {
	    String token = t.nextToken().trim();
	    try {
		coordinates[index++] = Float.parseFloat(token);
	    } catch(Exception exc) {
		throw new IllegalArgumentException("invalid point:" + s);
	    }
	}
	if(coordinates.length != 2) {
	    throw new IllegalArgumentException("invalid point:" + s);
	}
	setValue(new IlpPoint(coordinates[0], coordinates[1]));
    }
}
