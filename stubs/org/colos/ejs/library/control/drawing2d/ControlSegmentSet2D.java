package org.colos.ejs.library.control.drawing2d;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

/** Stand-in for the runtime library's set of segments from (x, y) to (x+sizeX, y+sizeY). */
public class ControlSegmentSet2D extends ControlSet2D {
  protected Element newElement() {
    return new Element() {
      public void draw(DrawingPanel2D panel, Graphics2D g) {
        g.setColor(lineColor);
        g.setStroke(new BasicStroke(lineWidth));
        g.draw(new Line2D.Double(panel.xToPix(x), panel.yToPix(y), panel.xToPix(x + sizeX), panel.yToPix(y + sizeY)));
        g.setStroke(new BasicStroke());
      }
    };
  }
}
