package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

/**
 * Stand-in for the display library's set of traces: each keeps its last maxPoints points (all
 * when 0), drawn joined when connected. With noRepeat a point equal to the last is not added.
 */
public class TraceSet extends Element {
  public int maxPoints;
  public boolean noRepeat, connected = true;
  private final List<ArrayDeque<double[]>> traces = new ArrayList<ArrayDeque<double[]>>();

  public synchronized void setNumberOfTraces(int number) {
    while (traces.size() < number) traces.add(new ArrayDeque<double[]>());
    while (traces.size() > number) traces.remove(traces.size() - 1);
  }

  public synchronized int getNumberOfTraces() { return traces.size(); }

  public synchronized List<double[]> getPoints(int trace) { return new ArrayList<double[]>(traces.get(trace)); }

  public synchronized void addPoint(int trace, double x, double y) {
    ArrayDeque<double[]> points = traces.get(trace);
    if (noRepeat && !points.isEmpty() && points.getLast()[0] == x && points.getLast()[1] == y) return;
    points.addLast(new double[] { x, y });
    while (maxPoints > 0 && points.size() > maxPoints) points.removeFirst();
  }

  public synchronized void clear() {
    for (ArrayDeque<double[]> points : traces) points.clear();
  }

  public synchronized void draw(DrawingPanel2D panel, Graphics2D g) {
    g.setColor(lineColor);
    for (ArrayDeque<double[]> points : traces) {
      Path2D path = new Path2D.Double();
      for (double[] point : points) {
        double px = panel.xToPix(point[0]), py = panel.yToPix(point[1]);
        if (!connected) g.fill(new Rectangle2D.Double(px - 1, py - 1, 2, 2));
        else if (path.getCurrentPoint() == null) path.moveTo(px, py);
        else path.lineTo(px, py);
      }
      g.draw(path);
    }
  }

  public synchronized void extendBounds(double[] bounds) {
    for (ArrayDeque<double[]> points : traces) for (double[] point : points) include(bounds, point[0], point[1]);
  }
}
