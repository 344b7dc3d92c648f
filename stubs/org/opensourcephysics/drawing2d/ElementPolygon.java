package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.geom.Path2D;

/** Stand-in for the drawing library's polygon: a line through its points {x, y}. */
public class ElementPolygon extends Element {
  public double[][] points = new double[0][];

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    Path2D path = new Path2D.Double();
    for (int i = 0; i < points.length; i++) {
      if (i == 0) path.moveTo(panel.xToPix(points[i][0]), panel.yToPix(points[i][1]));
      else path.lineTo(panel.xToPix(points[i][0]), panel.yToPix(points[i][1]));
    }
    // This stub ignores lineWidth and fillColor, which the library's drawables apply when drawing.
    g.setColor(lineColor);
    g.draw(path);
  }

  public void extendBounds(double[] bounds) {
    for (double[] point : points) include(bounds, point[0], point[1]);
  }
}
