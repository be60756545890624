/*
 * Adds an info balloon decoration to a graphic. The adder holds the pointer direction and an
 * IltInfoIconData; when asked, the shared factory reads that data and builds an IltStacker holding
 * one IltMatrix of text cells per line block of the last contents. The cells use the legend's
 * info-window text colors, font and antialiasing, and the stacker is wrapped in an
 * IltInfoBalloonDecoration. The factory returns null, so no decoration is made, when the balloon
 * is not visible or the contents are null or empty. setData must be called before the factory
 * runs, since the factory reads the data without a null check.
 */
package ilog.tgo.graphic.internal.decoration;

import ilog.cpl.model.IlpAttribute;
import ilog.cpl.style.IlpAbstractStyle;
import ilog.tgo.composite.internal.IltcGraphicChild;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicElementAggregate;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.tgo.graphic.internal.IltDecorationPosition;
import ilog.tgo.graphic.internal.IltInfoIconData;
import ilog.tgo.graphic.internal.IltListing;
import ilog.tgo.model.IltObject;

import java.awt.Color;
import java.awt.Font;
import java.util.Enumeration;

/**
 * An adder of an info window.
 */
public class IltInfoBalloonDecorationAdder
  extends IltStackerDecorationAdder
{
  private int orientation;
  /**
   * Held as Object and cast back in getData, so it must be an IltInfoIconData.
   */
  private Object data;

  public static IltDecorationFactory DefaultInfoBalloonDecorationFactory =
    new IltDecorationFactory() {
        public IltcGraphicChild create(IltGraphic graphic,
                                       IltGraphicElementName name,
                                       Object object) {
          IltCompositeGraphic cg = graphic.getCompositeGraphic();
          // The object argument is expected to be the adder itself, which carries the data,
          // orientation and spacing.
          IltInfoBalloonDecorationAdder adder = (IltInfoBalloonDecorationAdder) object;
          IltInfoIconData data = adder.getData();
          boolean defined = data.isBalloonVisible;
          if (!defined) {
            return null;
          }
          // Without contents there is no balloon to show.
          IltListing listing = data.lastContents;
          IlpAttribute attribute = adder.getAttribute();
          if ((listing == null) || (listing.isEmpty())) {
            return null;
          }
          float spacing = adder.getSpacing();
          int direction = adder.getOrientation();
          if (adder.getContainer() == null) {
            graphic.getCompositeGraphic().getDecorationContainer();
          }
          IltGraphicElementAggregate group =
            new IltStacker(attribute,
                           adder.getContentsOrientation(graphic),
                           adder.getContentsAlignment(graphic),
                           spacing);
          IlpAbstractStyle legend = cg.getLegend();
          Color fg = legend.getColor(IltObject.InfoWindowTextForegroundColor);
          Color bg = legend.getColor(IltObject.InfoWindowTextBackgroundColor);
          Font font = legend.getFont(IltObject.InfoWindowTextFont);
          boolean antialiasing = legend.getBoolean(IltObject.InfoWindowTextAntialiasing);
          String featureSeparator = listing.getSeparator();
          for (Enumeration lines = listing.getLineBlocks(); lines.hasMoreElements(); ) {
            String [][] lineMatrix = (String [][]) lines.nextElement();
            IltMatrix matrix =
              new IltMatrix(attribute,
                            spacing,
                            spacing);
            int rowCount = lineMatrix.length;
            // Every row is walked with the first row's length, so a block needs at least one row
            // and no row shorter than the first.
            int colCount = (lineMatrix[0]).length;
            for (int m = 0; m < rowCount; m++) {
              for (int n = 0; n < colCount; n++) {
                String text = lineMatrix[m][n];
                int columnSpan = 1;
                // A cell ending with the listing's separator spans two columns, and a cell equal
                // to the separator shows empty text; with separator ':' the cell 'Host:' spans two
                // columns, and ':' alone becomes an empty two-column cell since it also ends with
                // the separator.
                if (text.endsWith(featureSeparator)) {
                  columnSpan = 2;
                }
                if (text.equals(featureSeparator)) {
                  text = "";
                }
                IltText tmp = new IltText(text, fg, bg, font, antialiasing);
                IltMatrixItemElement itemElement = new IltMatrixItemElement(attribute, name, tmp, columnSpan, 16);
                // Column index n is passed before row index m.
                matrix.setItem(n, m, itemElement);
              }
            }
            group.addChild(matrix);
          }
          return new IltInfoBalloonDecoration(attribute,
                                              name,
                                              group,
                                              direction);
        }
      };

// ---------------------------------------------------------------- life cycle --

  public IltInfoBalloonDecorationAdder(IlpAttribute attribute,
                                       IltGraphicElementName name,
                                       IltDecorationPosition position,
                                       int direction)
  {
    // Spacing, contents orientation and alignment get fixed defaults here; the direction is kept
    // so the factory can pass it to the balloon.
    super(attribute, name, position, DefaultInfoBalloonDecorationFactory);
    setSpacing(IltInfoBalloonDecoration.DefaultSpacing);
    this.orientation = direction;
    setContentsOrientation(128);
    setContentsAlignment(1);
  }

// --------------------------------------------------------------- parameters --

  public void setOrientation(int orientation) {
    this.orientation = orientation;
  }

  public int getOrientation() {
    return orientation;
  }

  public IltInfoIconData getData() {
    return (IltInfoIconData) data;
  }

  public void setData(IltInfoIconData data) {
    this.data = data;
  }

}
