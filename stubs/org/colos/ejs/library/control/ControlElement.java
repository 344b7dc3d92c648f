package org.colos.ejs.library.control;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

/**
 * Stand-in for the runtime library's view element. A property's value is "%expr%" (a method call
 * on a target, or a variable), the name of a variable of the table (bound: read again at each
 * update), or a literal, which each element reads with the helpers below.
 */
public abstract class ControlElement {
  /** Properties whose values name things: taken as written, never bound */
  private static final Set<String> AS_WRITTEN = new HashSet<String>(Arrays.asList("parent", "position",
      "title", "titleX", "titleY", "layout", "image", "imageOn", "imageOff", "action", "actionOn", "actionOff",
      "onExit", "_ejs_SecondAction_", "variable", "format", "elementposition", "functionx", "functiony"));
  protected EjsControl control;
  private final Map<String, String> properties = new LinkedHashMap<String, String>();

  /** The Swing component or the drawable */
  public abstract Object getObject();

  /** Applies the value of one property */
  protected abstract void setValue(String property, Object value);

  public ControlElement setProperty(String property, String value) {
    properties.put(property, value);
    if ("parent".equals(property)) addTo(control.getElement(value));
    else setValue(property, resolve(property, value));
    return this;
  }

  protected String getProperty(String property) { return properties.get(property); }

  /** Takes the values bound to variables */
  protected void update() {
    for (Map.Entry<String, String> entry : properties.entrySet()) {
      if (isBound(entry.getKey(), entry.getValue())) setValue(entry.getKey(), resolve(entry.getKey(), entry.getValue()));
    }
  }

  /** Applies every property again, to elements made anew */
  protected void applyAll() {
    for (Map.Entry<String, String> entry : properties.entrySet()) {
      if (!"parent".equals(entry.getKey())) setValue(entry.getKey(), resolve(entry.getKey(), entry.getValue()));
    }
  }

  protected void initialize() {
  }

  /** Runs the action the property names, if any */
  protected void runAction(String property) {
    if (properties.get(property) != null) control.invoke(properties.get(property));
  }

  /** Runs the element's own action, then its second action */
  protected void runActions(String property) {
    runAction(property);
    runAction("_ejs_SecondAction_");
  }

  private boolean isBound(String property, String value) {
    return value.startsWith("%") || (!AS_WRITTEN.contains(property) && control.hasValue(value));
  }

  private Object resolve(String property, String value) {
    if (value.startsWith("%") && value.endsWith("%")) {
      String expression = value.substring(1, value.length() - 1);
      return expression.endsWith(")") ? control.invoke(expression) : control.getValue(expression).getObject();
    }
    return isBound(property, value) ? control.getValue(value).getObject() : value;
  }

  private void addTo(ControlElement parent) {
    if (getObject() instanceof Element) {
      ((DrawingPanel2D) parent.getObject()).addDrawable((Element) getObject());
      return;
    }
    Object container = parent.getObject();
    if (container instanceof javax.swing.RootPaneContainer) container = ((javax.swing.RootPaneContainer) container).getContentPane();
    String position = properties.getOrDefault("position", "center");
    ((Container) container).add((Component) getObject(), position.substring(0, 1).toUpperCase() + position.substring(1));
    ((Container) container).validate();
  }

  // Readers of values: a number, a boolean, a colour, or element i of an array (a scalar serves all)

  public static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString().trim());
  }

  public static boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString().trim());
  }

  /** A java.awt.Color field name in any case, "r,g,b", or "null" for none */
  public static Color toColor(Object value) {
    String text = value.toString().trim();
    if (text.equals("null")) return null;
    String[] rgb = text.split(",");
    if (rgb.length == 3) return new Color(Integer.parseInt(rgb[0].trim()), Integer.parseInt(rgb[1].trim()), Integer.parseInt(rgb[2].trim()));
    for (java.lang.reflect.Field field : Color.class.getFields()) {
      if (field.getType() == Color.class && field.getName().replace("_", "").equalsIgnoreCase(text)) {
        try {
          return (Color) field.get(null);
        } catch (IllegalAccessException exc) {
          break;
        }
      }
    }
    throw new IllegalArgumentException("Not a colour: " + text);
  }

  public static double doubleAt(Object value, int i) {
    return value instanceof double[] ? ((double[]) value)[i] : value instanceof int[] ? ((int[]) value)[i] : toDouble(value);
  }

  public static boolean booleanAt(Object value, int i) {
    return value instanceof boolean[] ? ((boolean[]) value)[i] : toBoolean(value);
  }

  public static String stringAt(Object value, int i) {
    return value instanceof Object[] ? String.valueOf(((Object[]) value)[i]) : String.valueOf(value);
  }

  /** "w,h" or "x,y" */
  public static int[] toPair(Object value) {
    String[] parts = value.toString().split(",");
    return new int[] { Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()) };
  }
}
