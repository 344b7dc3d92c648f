/*
 * Opens the applet once through the host frame, as a browser would, and tests its model and view
 * through the static references kept from that start. Each test begins with a reset on the event
 * thread, so the shared model starts from its reset values whatever the test before it changed.
 * Model tests step the model directly, while view tests click buttons and move sliders on the
 * event thread and then read the model's fields.
 */
package users.egy.ahmed.synchrotron_pkg;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.util.Arrays;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import host.AppletFrame;

/** The applet started as the host starts it, and the jobs of its model and its view. */
class synchrotronAppletTest {
  static synchrotronApplet applet;
  static synchrotron model;
  static synchrotronView view;

  @BeforeAll
  static void start() throws Exception {
    // open runs init and start on the event thread and shows the frame before it returns, so the
    // model and its view exist by the next line.
    applet = (synchrotronApplet) AppletFrame.open("users.egy.ahmed.synchrotron_pkg.synchrotronApplet");
    model = (synchrotron) applet._model;
    view = model._view;
  }

  @BeforeEach
  void reset() throws Exception { onEdt(applet::_reset); }

  /**
   * invokeAndWait blocks until the action has run on the event thread, so a test's next line sees
   * its effects.
   */
  static void onEdt(Runnable action) throws Exception { SwingUtilities.invokeAndWait(action); }

  /**
   * Repeats the inner loop of the simulation's timer: step, then the fixed relations, so that
   * Bmode, B, xm and ym match the new positions. The view is not updated, so its traces do not
   * move.
   */
  void steps(int number) {
    for (int i = 0; i < number; i++) {
      model._stepModel();
      model._updateModel();
    }
  }

  /**
   * Angle atan2(0, R) = 0 is below alpha, so the fixed relations then count the particle as being
   * in the gap. Its speed and velocity are left as they were.
   */
  void putInTheGap(int particle) {
    model.x[particle] = model.R;
    model.y[particle] = 0;
    model._updateModel();
  }

  // ---- The start ----

  @Test
  void theHostShowsTheViewInsideTheApplet() throws Exception {
    // An empty task queued behind any pending ones; waiting for it lets those run first.
    onEdt(() -> { }); // lets a deferred show of the view's window run
    assertTrue(applet.getParentFrame().isShowing());
    assertTrue(applet.isAncestorOf(view.drawingPanel) && applet.isAncestorOf(view.plottingPanel) && applet.isAncestorOf(view.sliderb2));
    assertFalse(view.drawingFrame.isShowing());
  }

  // ---- The model ----

  @Test
  void speedsRiseFromInjectionToTheEquilibrium() {
    // Injection gives V = v·(id+1) with v = 0.1.
    assertArrayEquals(new double[] { 0.1, 0.2, 0.3 }, model.V, 1e-12);
    steps(10000);
    // Averaged over a turn, the gap adds Ecst·sin(cm)·dt of momentum per step and the magnets
    // remove b·(1−alpha/pi)·p⁴·dt. With the reset values, these balance at p ≈ 1.09, where the
    // speed p/√(1+p²) ≈ 0.74.
    for (double speed : model.V) assertEquals(0.74, speed, 0.04);
  }

  @Test
  void withoutRadiationTheyApproachCAndEmitNoLight() {
    model.b = 0;
    // With no loss, the momentum grows by about 0.00026 per step, to about 5.2 after 20000 steps,
    // giving a speed of about 0.98. Light is emitted only while b > 0.
    steps(20000);
    for (double speed : model.V) assertTrue(speed > 0.95 && speed < 1, "speed " + speed);
    for (boolean shown : model.showl) assertFalse(shown);
  }

  @Test
  void withRadiationOnlyTheParticlesInTheMagnetsEmit() {
    putInTheGap(0);
    // The first emission, after t reaches ts (about 20 steps), moves nlc off 0. By then particle 0
    // has turned only about 0.04 rad, so it is still inside the gap.
    for (int i = 0; i < 100 && model.nlc == 0; i++) steps(1);
    assertFalse(model.showl[0]);
    assertTrue(model.showl[model.nl] && model.showl[2 * model.nl]);
    // The photon moved once in its emitting step, by c·dt·vx/V; undoing that move recovers
    // particle 1's position.
    assertEquals(model.x[1], model.xl[model.nl] - model.c * model.dt * model.vx[1] / model.V[1], 1e-9);
  }

  @Test
  void aParticleInTheGapHasNoFieldAndOneInAMagnetTheSynchrotronField() {
    putInTheGap(0);
    assertFalse(model.Bmode[0]);
    assertEquals(0, model.B[0]);
    assertEquals(1, model.stage[0]);
    // After reset, particles 1 and 2 sit at ±pi/3 from the gap axis, beyond alpha, so both are in
    // magnets.
    assertEquals(2, model.Bmodecount);
    double gamma = 1 / Math.sqrt(1 - model.V[1] * model.V[1]);
    assertEquals(gamma * model.m * model.V[1] / (model.q * model.R), model.B[1], 1e-12);
  }

  @Test
  void theRFMarkersLieOnTheDrawnCurve() throws Exception {
    steps(300);
    putInTheGap(0);
    // A particle in the gap sees the phase cm
    assertEquals(2 * (model.cm - model.pi), model.xm[0], 1e-12);
    onEdt(() -> model._simulation.update());
    double[][] curve = view.analyticCurve.points;
    for (int i = 0; i < model.nc; i++) {
      for (int j = 1; j < curve.length; j++) {
        // Linear interpolation on the segment of the drawn curve that holds each marker's xm.
        if (curve[j - 1][0] <= model.xm[i] && model.xm[i] <= curve[j][0]) {
          double s = (model.xm[i] - curve[j - 1][0]) / (curve[j][0] - curve[j - 1][0]);
          assertEquals(curve[j - 1][1] + s * (curve[j][1] - curve[j - 1][1]), model.ym[i], 0.01);
        }
      }
    }
  }

  @Test
  void initializeRestartsKeepingTheSlidersWhileResetRestoresThem() throws Exception {
    model.b = 0.005;
    model.Ecst = 0.015;
    steps(50);
    onEdt(applet::_initialize);
    assertEquals(0, model.t);
    assertEquals(0.1, model.V[0]);
    // Initialization keeps variables that were set directly, while reset restores them.
    assertEquals(0.005, model.b);
    assertEquals(0.015, model.Ecst);
    onEdt(applet::_reset);
    assertEquals(0.002, model.b);
    assertEquals(0.01, model.Ecst);
  }

  // ---- The view ----

  @Test
  void thePlayButtonPlaysAndPauses() throws Exception {
    assertEquals("play", view.twoStateButton.getText());
    onEdt(view.twoStateButton::doClick);
    assertTrue(model._simulation.isPlaying());
    assertEquals("pause", view.twoStateButton.getText());
    // With timer displays every 50 ms, this wait lets several run.
    Thread.sleep(300);
    onEdt(view.twoStateButton::doClick);
    assertTrue(model._simulation.isPaused());
    assertEquals("play", view.twoStateButton.getText());
    double t = model.t;
    assertTrue(t > 0);
    Thread.sleep(200);
    assertEquals(t, model.t);
  }

  @Test
  void theStepButtonStepsOnceAndTheTracesFollow() throws Exception {
    onEdt(view.button::doClick);
    assertEquals(model.dt, model.t, 1e-12);
    // The trace holds the point from the reset and the one from this step.
    assertEquals(2, view.traceSetv.getPoints(2).size());
    assertEquals(model.V[2], view.traceSetv.getPoints(2).get(1)[1]);
  }

  @Test
  void theResetButtonRestoresTheModelAndEmptiesTheTraces() throws Exception {
    model.b = 0.008;
    for (int i = 0; i < 3; i++) onEdt(view.button::doClick);
    onEdt(view.reset::doClick);
    assertEquals(0, model.t);
    assertEquals(0.002, model.b);
    assertEquals(0.002, view.sliderb2.getDoubleValue());
    assertEquals(1, view.traceSetv.getPoints(0).size());
  }

  @Test
  void eachSliderSetsItsVariableAndWhatFollows() throws Exception {
    onEdt(() -> view.sliderb2.setValue(500));
    assertEquals(0.005, model.b, 1e-12);
    onEdt(() -> view.sliderEcst2.setValue(750));
    assertEquals(0.015, model.Ecst, 1e-12);
    assertEquals(1.5, model.mcst, 1e-12);
    assertEquals("Ecst=0.0150", ((javax.swing.border.TitledBorder) view.sliderEcst2.getBorder()).getTitle());
    onEdt(() -> view.slidercm2.setValue(1000));
    assertEquals(model.pi / 2, model.cm, 1e-12);
    putInTheGap(0);
    // cm = pi/2 puts the phase at pi/2, so ym = mcst·sin(pi/2) = 1.5.
    assertEquals(1.5, model.ym[0], 1e-12);
  }

  @Test
  void theRightClickMenuOpensTheIntroPage() throws Exception {
    // A press flagged as a popup trigger makes the panel's listener show the menu of description
    // pages.
    onEdt(() -> view.drawingPanel.dispatchEvent(new MouseEvent(view.drawingPanel, MouseEvent.MOUSE_PRESSED,
        System.currentTimeMillis(), 0, 10, 10, 1, true, MouseEvent.BUTTON3)));
    JPopupMenu menu = (JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0];
    JMenuItem item = (JMenuItem) menu.getComponent(0);
    assertEquals("Intro Page", item.getText());
    onEdt(item::doClick);
    JFrame page = (JFrame) Arrays.stream(Frame.getFrames()).filter(f -> "Intro Page".equals(f.getTitle()) && f.isVisible()).findFirst().get();
    assertEquals(547, page.getWidth());
    Component shown = page.getContentPane().getComponent(0);
    // A page that cannot be read is shown in a plain pane without a scroll pane.
    String text = ((JEditorPane) (shown instanceof JScrollPane ? ((JScrollPane) shown).getViewport().getView() : shown)).getText();
    assertTrue(text.contains("sliders"), text);
  }
}
