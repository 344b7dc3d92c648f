package org.colos.ejs.library.control.drawing2d;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

/** Stand-in for the runtime library's set of arrows from (x, y) along (scalex*sizeX, scaley*sizeY). */
public class ControlArrowSet2D extends ControlSet2D {
  private static final double HEAD = 8;

  private static class Arrow extends Element {
    double scaleX = 1, scaleY = 1;

    public void draw(DrawingPanel2D panel, Graphics2D g) {
      double x0 = panel.xToPix(x), y0 = panel.yToPix(y);
      double x1 = panel.xToPix(x + scaleX * sizeX), y1 = panel.yToPix(y + scaleY * sizeY);
      double length = Math.hypot(x1 - x0, y1 - y0);
      g.setColor(lineColor);
      g.draw(new Line2D.Double(x0, y0, x1, y1));
      if (length == 0) return;
      // The head points along the arrow, no longer than half of it
      double head = Math.min(HEAD, length / 2), ux = (x1 - x0) / length, uy = (y1 - y0) / length;
      Path2D tip = new Path2D.Double();
      tip.moveTo(x1, y1);
      tip.lineTo(x1 - head * ux - head / 2 * uy, y1 - head * uy + head / 2 * ux);
      tip.lineTo(x1 - head * ux + head / 2 * uy, y1 - head * uy - head / 2 * ux);
      tip.closePath();
      g.setColor(fillColor != null ? fillColor : lineColor);
      g.fill(tip);
    }
  }

  protected Element newElement() { return new Arrow(); }

  protected void setElementValue(Element element, String property, Object value, int i) {
    if ("scalex".equals(property)) ((Arrow) element).scaleX = doubleAt(value, i);
    else if ("scaley".equals(property)) ((Arrow) element).scaleY = doubleAt(value, i);
    else super.setElementValue(element, property, value, i);
  }
}
