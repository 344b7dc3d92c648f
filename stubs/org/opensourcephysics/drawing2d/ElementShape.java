package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;

/** Stand-in for the drawing library's shape: an ellipse centred at (x, y). */
public class ElementShape extends Element {
  /**
   * This stub always draws an ellipse, while the library's shape can also take other shape types.
   */
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    double left = panel.xToPix(x - sizeX / 2), top = panel.yToPix(y + sizeY / 2);
    Ellipse2D ellipse = new Ellipse2D.Double(left, top, panel.xToPix(x + sizeX / 2) - left, panel.yToPix(y - sizeY / 2) - top);
    if (fillColor != null) {
      g.setColor(fillColor);
      g.fill(ellipse);
    }
    if (lineColor != null) {
      g.setColor(lineColor);
      g.draw(ellipse);
    }
  }
}
