package org.colos.ejs.library.control.drawing2d;

import java.awt.Graphics2D;
import java.awt.geom.Path2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

/** Stand-in for the runtime library's set of springs: coils of a radius from (x, y) along (sizeX, sizeY). */
public class ControlSpringSet2D extends ControlSet2D {
  private static final int COILS = 5, POINTS = 60;

  private static class Spring extends Element {
    double radius = 0.1;

    public void draw(DrawingPanel2D panel, Graphics2D g) {
      double length = Math.hypot(sizeX, sizeY);
      if (length == 0) return;
      Path2D path = new Path2D.Double();
      for (int i = 0; i <= POINTS; i++) {
        double s = (double) i / POINTS, side = radius * Math.sin(2 * Math.PI * COILS * s);
        double px = x + s * sizeX - side * sizeY / length, py = y + s * sizeY + side * sizeX / length;
        if (i == 0) path.moveTo(panel.xToPix(px), panel.yToPix(py));
        else path.lineTo(panel.xToPix(px), panel.yToPix(py));
      }
      g.setColor(lineColor);
      g.draw(path);
    }
  }

  protected Element newElement() { return new Spring(); }

  protected void setElementValue(Element element, String property, Object value, int i) {
    if ("radius".equals(property)) ((Spring) element).radius = doubleAt(value, i);
    else super.setElementValue(element, property, value, i);
  }
}
