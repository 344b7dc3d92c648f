package org.colos.ejs.library.control.drawing2d;

import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.ExpressionBuilder;

import org.opensourcephysics.drawing2d.ElementPolygon;

/**
 * Stand-in for the runtime library's analytic curve: points (functionx, functiony) of the
 * variable from min to max, worked out again at each update. Any other name in the functions is
 * a value of the table.
 */
public class ControlAnalyticCurve2D extends ControlElement2D {
  private static final Pattern NAME = Pattern.compile("\\b([A-Za-z_]\\w*)\\b(?!\\s*\\()");
  private final ElementPolygon polygon = new ElementPolygon();
  private int points = 2;
  private double min, max;

  public Object getObject() { return polygon; }

  protected void setValue(String property, Object value) {
    if ("points".equals(property)) points = (int) toDouble(value);
    else if ("min".equals(property)) min = toDouble(value);
    else if ("max".equals(property)) max = toDouble(value);
    else setElementValue(polygon, property, value, 0);
  }

  protected void update() {
    super.update();
    String variable = getProperty("variable");
    Expression x = expression(getProperty("functionx"), variable), y = expression(getProperty("functiony"), variable);
    double[][] curve = new double[points][];
    for (int i = 0; i < points; i++) {
      double s = min + (max - min) * i / (points - 1);
      curve[i] = new double[] { x.setVariable(variable, s).evaluate(), y.setVariable(variable, s).evaluate() };
    }
    polygon.points = curve;
  }

  private Expression expression(String function, String variable) {
    java.util.Set<String> names = new HashSet<String>();
    for (Matcher matcher = NAME.matcher(function); matcher.find();) names.add(matcher.group(1));
    names.add(variable);
    Expression expression = new ExpressionBuilder(function).variables(names).build();
    for (String name : names) if (!name.equals(variable)) expression.setVariable(name, control.getDouble(name));
    return expression;
  }
}
