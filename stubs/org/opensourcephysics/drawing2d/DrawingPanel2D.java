package org.opensourcephysics.drawing2d;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * Stand-in for the drawing library's panel: it paints its drawables in world coordinates, over
 * the given area or, when autoscaled, over their points; square keeps one scale for both axes.
 */
public class DrawingPanel2D extends JPanel {
  public double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
  public boolean autoscaleX, autoscaleY, square;
  private final List<Element> drawables = new ArrayList<Element>();
  // What the last paint showed: the world bounds and the pixel area they fill
  protected double xmin, xmax, ymin, ymax;
  protected Rectangle area = new Rectangle();

  public void addDrawable(Element element) { drawables.add(element); }

  public double xToPix(double x) { return area.x + (x - xmin) / (xmax - xmin) * area.width; }

  public double yToPix(double y) { return area.y + (ymax - y) / (ymax - ymin) * area.height; }

  /** Room around the drawing area */
  protected Insets getMargins() { return new Insets(0, 0, 0, 0); }

  /** Paints under the drawables */
  protected void paintInterior(Graphics2D g) {
  }

  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D g = (Graphics2D) graphics;
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    Insets margins = getMargins();
    area = new Rectangle(margins.left, margins.top, Math.max(1, getWidth() - margins.left - margins.right),
        Math.max(1, getHeight() - margins.top - margins.bottom));
    double[] found = { Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE };
    for (Element element : drawables) if (element.visible) element.extendBounds(found);
    double[] x = autoscaleX && found[0] <= found[1] ? padded(found[0], found[1]) : new double[] { minimumX, maximumX };
    double[] y = autoscaleY && found[2] <= found[3] ? padded(found[2], found[3]) : new double[] { minimumY, maximumY };
    if (square) {
      // The axis with room to spare is widened about its centre
      double scale = Math.min(area.width / (x[1] - x[0]), area.height / (y[1] - y[0]));
      x = centred(x, area.width / scale);
      y = centred(y, area.height / scale);
    }
    xmin = x[0];
    xmax = x[1];
    ymin = y[0];
    ymax = y[1];
    paintInterior(g);
    Shape clip = g.getClip();
    g.clip(area);
    for (Element element : drawables) if (element.visible) element.draw(this, g);
    g.setClip(clip);
  }

  private static double[] padded(double min, double max) {
    double pad = min == max ? 0.5 : (max - min) * 0.05;
    return new double[] { min - pad, max + pad };
  }

  private static double[] centred(double[] range, double extent) {
    double centre = (range[0] + range[1]) / 2;
    return new double[] { centre - extent / 2, centre + extent / 2 };
  }
}
