package org.colos.ejs.library.control;

import java.awt.Frame;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;

import org.colos.ejs.library.Simulation;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Stand-in for the runtime library's view base: a table of named values that the model's view
 * fills, the elements bound to them, and the actions that the elements run.
 */
public abstract class EjsControl {
  private final Simulation simulation;
  private final Map<String, Value> values = new HashMap<String, Value>();
  private final Map<String, Object> targets = new HashMap<String, Object>();
  private final Map<String, List<String>> listeners = new HashMap<String, List<String>>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<String, ControlElement>();
  private boolean updateSimulation = true;
  private URL userCodebase;

  /** A value of the table */
  public static class Value {
    private final Object object;

    Value(Object object) { this.object = object; }

    public Object getObject() { return object; }
  }

  public EjsControl(Simulation simulation, String replaceName, Frame replaceOwnerFrame) {
    this.simulation = simulation;
  }

  /** Sends all values of the model to the table */
  public abstract void propagateValues();

  /** Copies one value of the table into the model */
  public abstract void read(String variable);

  public void apply(String variable) { read(variable); }

  public void setValue(String name, Object value) { values.put(name, new Value(value)); }

  public Value getValue(String name) { return values.get(name); }

  public boolean hasValue(String name) { return values.containsKey(name); }

  public double getDouble(String name) { return ((Number) values.get(name).getObject()).doubleValue(); }

  public int getInt(String name) { return ((Number) values.get(name).getObject()).intValue(); }

  public void addTarget(String name, Object target) { targets.put(name, target); }

  public void addListener(String variable, String action) {
    listeners.computeIfAbsent(variable, k -> new ArrayList<String>()).add(action);
  }

  /** A control changed a variable: the table takes the value, then the variable's listeners run */
  public void variableChanged(String variable, Object value) {
    setValue(variable, value);
    for (String action : listeners.getOrDefault(variable, new ArrayList<String>())) invoke(action);
  }

  /** Runs "target.method()" or "method(\"argument\")", the latter on this control */
  public Object invoke(String action) {
    int open = action.indexOf('(');
    String head = action.substring(0, open).trim();
    String argument = action.substring(open + 1, action.lastIndexOf(')')).trim();
    int dot = head.lastIndexOf('.');
    Object target = dot < 0 ? this : targets.get(head.substring(0, dot));
    try {
      if (argument.isEmpty()) return target.getClass().getMethod(head.substring(dot + 1)).invoke(target);
      Method method = target.getClass().getMethod(head.substring(dot + 1), String.class);
      return method.invoke(target, argument.substring(1, argument.length() - 1));
    } catch (InvocationTargetException exc) {
      throw new RuntimeException(action, exc.getCause());
    } catch (ReflectiveOperationException exc) {
      throw new IllegalArgumentException(action, exc);
    }
  }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.update();
    for (ControlElement element : elements.values()) {
      if (element.getObject() instanceof DrawingPanel2D) ((DrawingPanel2D) element.getObject()).repaint();
    }
  }

  public void initialize() {
    for (ControlElement element : elements.values()) element.initialize();
  }

  public void reset() { initialize(); }

  public void setUpdateSimulation(boolean updateSimulation) { this.updateSimulation = updateSimulation; }

  /** The second action of every element: the model's fixed relations, then the view */
  public void updateAfterModelAction() {
    if (updateSimulation) simulation.update();
  }

  public void setUserCodebase(URL userCodebase) { this.userCodebase = userCodebase; }

  /** A right-click on a drawing or plotting panel offers the simulation's description pages */
  public void addElementsMenuEntries() {
    for (ControlElement element : elements.values()) {
      if (!(element.getObject() instanceof DrawingPanel2D)) continue;
      DrawingPanel2D panel = (DrawingPanel2D) element.getObject();
      panel.addMouseListener(new MouseAdapter() {
        public void mousePressed(MouseEvent e) { if (e.isPopupTrigger()) showMenu(e); }

        public void mouseReleased(MouseEvent e) { if (e.isPopupTrigger()) showMenu(e); }
      });
    }
  }

  // The pages are read when the menu opens: the simulation adds them after building its view
  private void showMenu(MouseEvent e) {
    JPopupMenu menu = new JPopupMenu();
    for (Simulation.DescriptionPage page : simulation.getDescriptionPages()) {
      JMenuItem item = new JMenuItem(page.title);
      item.addActionListener(a -> showPage(page));
      menu.add(item);
    }
    menu.show(e.getComponent(), e.getX(), e.getY());
  }

  private void showPage(Simulation.DescriptionPage page) {
    JFrame frame = new JFrame(page.title);
    // Read at once, so that the page is whole when the window opens
    try (InputStream stream = ResourceLoader.getResource(page.path).openStream()) {
      JEditorPane pane = new JEditorPane("text/html", new String(stream.readAllBytes(), StandardCharsets.UTF_8));
      pane.setEditable(false);
      frame.add(new JScrollPane(pane));
    } catch (Exception exc) {
      frame.add(new JEditorPane("text/plain", "Page not found: " + page.path + " (" + exc + ")"));
    }
    frame.setSize(page.width, page.height);
    frame.setVisible(true);
  }
}
