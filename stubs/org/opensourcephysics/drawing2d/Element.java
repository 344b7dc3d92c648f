package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;

/**
 * Stand-in for the drawing library's drawables: what they share. Positions and sizes are in the
 * world coordinates of the panel.
 */
public abstract class Element {
  public double x, y, sizeX = 0.2, sizeY = 0.2;
  public boolean visible = true;
  public Color lineColor = Color.BLACK, fillColor;
  public float lineWidth = 1;

  public abstract void draw(DrawingPanel2D panel, Graphics2D g);

  /** Widens the bounds {xmin, xmax, ymin, ymax} to hold the element's points */
  public void extendBounds(double[] bounds) { include(bounds, x, y); }

  protected static void include(double[] bounds, double x, double y) {
    bounds[0] = Math.min(bounds[0], x);
    bounds[1] = Math.max(bounds[1], x);
    bounds[2] = Math.min(bounds[2], y);
    bounds[3] = Math.max(bounds[3], y);
  }
}
