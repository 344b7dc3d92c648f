package users.egy.ahmed.synchrotron_pkg;

import java.awt.Frame;
import java.net.URL;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;

/**
 * Model of the synchrotron: charged particles circle a ring of radius R, gain momentum in the
 * accelerating gap on the +x axis and radiate light in the bending magnets. Units: c = q = m = 1.
 */
public class synchrotron extends Model {
  public synchrotronSimulation _simulation = null;
  public synchrotronView _view = null;
  private LauncherApplet _applet = null;

  // -------------------------------------------
  // Variables: _resetModel sets every one; the view calls it before it reads them
  // -------------------------------------------

  public double range, xmin, xmax, ymin, ymax;
  public double t, dt, size, size2, pi;
  public int npt;
  public double width;
  public int np, n;
  public double[] xp, yp;
  public double k;
  public double[] dxp, dyp;
  public double R, R2, r;
  public int nc;
  public double[] x, y, x2, y2, vx, vy, V, ax, ay;
  public int[] stage;
  public String[] msg;
  public double[] ctax, ctay;
  public double m, q, v;
  public double[] B;
  public boolean[] Bmode;
  public double alpha, K0, K;
  public int si, si2, id;
  public double delta, delta2, du, ux, uy, b, b2, Ecst, ts, c;
  public int Bmodecount, nl;
  public double[] xl, yl, vxl, vyl;
  public boolean[] showl;
  public int nlc;
  public double lcst, tm, cm, T;
  public double[] xm, ym;
  public int idm;
  public double w, mcst;

  public synchrotron(String _replaceName, Frame _replaceOwnerFrame, URL _codebase, LauncherApplet _anApplet, String[] _args, boolean _allowAutoplay) {
    // The applet is kept first: the simulation asks for it while it builds the view
    _applet = _anApplet;
    // The simulation's constructor sets _simulation and _view
    new synchrotronSimulation(this, _replaceName, _replaceOwnerFrame, _codebase, _allowAutoplay);
  }

  public synchrotronSimulation _getSimulation() { return _simulation; }

  public synchrotronView _getView() { return _view; }

  public boolean _isApplet() { return _applet != null; }

  public LauncherApplet _getApplet() { return _applet; }

  public int _getPreferredStepsPerDisplay() { return 10; }

  public void _reset() { _simulation.reset(); }

  public void _initialize() { _simulation.initialize(); }

  public void _onExit() { _simulation.onExit(); }

  // -------------------------------------------
  // Reset, initialization, evolution and fixed relations
  // -------------------------------------------

  public void _resetModel() {
    range = 8;
    xmin = -range; xmax = range; ymin = -range; ymax = range;
    t = 0; dt = 0.1;
    size = 0.5; size2 = 0.25;
    pi = Math.PI;
    npt = 2000;
    width = 3;
    np = 100;
    n = 80;
    xp = new double[n]; yp = new double[n]; dxp = new double[n]; dyp = new double[n];
    k = 2 * pi / (n / 2);
    R = 5; R2 = 5.5; r = 4.5;
    nc = 3;
    x = new double[nc]; y = new double[nc]; x2 = new double[nc]; y2 = new double[nc];
    vx = new double[nc]; vy = new double[nc]; V = new double[nc];
    ax = new double[nc]; ay = new double[nc];
    stage = new int[nc];
    msg = new String[nc];
    ctax = new double[nc]; ctay = new double[nc];
    m = 1; q = 1; v = 0.1;
    B = new double[nc];
    Bmode = new boolean[nc];
    alpha = 0.3;
    K0 = 0; K = 0;
    si = 0; si2 = 0; id = 0;
    delta = 0; delta2 = 0; du = 0; ux = 0; uy = 0;
    b = 0.002; b2 = 0;
    Ecst = 0.01;
    ts = 2;
    c = 1;
    Bmodecount = 0;
    nl = 10;
    xl = new double[nl * nc]; yl = new double[nl * nc]; vxl = new double[nl * nc]; vyl = new double[nl * nc];
    showl = new boolean[nl * nc];
    nlc = 0; lcst = 0.8; tm = 0;
    cm = 0.2623858184278195;
    T = 0;
    xm = new double[nc]; ym = new double[nc];
    idm = 0;
    w = 0; mcst = 0;
    _initialization();
    _constraints();
  }

  public void _initializeModel() {
    _initialization();
    _constraints();
  }

  public void _stepModel() { _evolution(); }

  public void _updateModel() { _constraints(); }

  /** Lorentz factor of speed u */
  private double gamma(double u) { return 1 / Math.sqrt(1 - u * u / (c * c)); }

  private void _initialization() {
    t = 0; tm = 0; nlc = 0; b2 = 0;
    xmin = -range; xmax = range; ymin = -range; ymax = range;
    // The chamber walls: the first n/2 chords on the inner circle, the others on the outer one
    si2 = n / 2;
    k = 2 * pi / si2;
    for (si = 0; si < n; si++) {
      double wall = si < si2 ? r : R2;
      xp[si] = wall * Math.cos(k * si);
      yp[si] = wall * Math.sin(k * si);
      dxp[si] = wall * Math.cos(k * (si + 1)) - xp[si];
      dyp[si] = wall * Math.sin(k * (si + 1)) - yp[si];
    }
    // The particles are injected evenly round the ring, each faster than the one before
    for (id = 0; id < nc; id++) {
      double angle = pi + 2 * pi * id / nc;
      msg[id] = "" + (id + 1);
      x[id] = R * Math.cos(angle);
      y[id] = R * Math.sin(angle);
      V[id] = v * (id + 1);
      vx[id] = -V[id] * Math.sin(angle);
      vy[id] = V[id] * Math.cos(angle);
      ax[id] = -V[id] * V[id] / R * Math.cos(angle);
      ay[id] = -V[id] * V[id] / R * Math.sin(angle);
    }
    for (int i = 0; i < nl * nc; i++) showl[i] = false;
    K0 = (gamma(v) - 1) * m * c * c;
  }

  private void _evolution() {
    b2 = 0;
    for (id = 0; id < nc; id++) {
      delta = Math.atan2(y[id], x[id]);
      double g = gamma(V[id]);
      if (Math.abs(delta) < alpha) {
        // In the gap: the field, averaged round the ring, acts over the gap's share of the turn
        du = q * Ecst * Math.sin(cm) * (pi / alpha) * dt;
      } else {
        // In a magnet: radiation, growing as the fourth power of the momentum
        du = -b * Math.pow(g * V[id] / c, 4) * dt;
        b2 += du;
      }
      double p = g * m * V[id] + du;
      double speed = p * c / Math.sqrt(m * m * c * c + p * p);
      delta2 = speed * dt / R;
      double angle = delta + delta2;
      x[id] = R * Math.cos(angle);
      y[id] = R * Math.sin(angle);
      ux = -Math.sin(angle);
      uy = Math.cos(angle);
      vx[id] = speed * ux;
      vy[id] = speed * uy;
      ax[id] = (speed - V[id]) / dt * ux - speed * speed / R * Math.cos(angle);
      ay[id] = (speed - V[id]) / dt * uy - speed * speed / R * Math.sin(angle);
      V[id] = speed;
    }
    // Light: every ts, each particle in a magnet sends a photon along its path
    if (b > 0 && t - tm >= ts) {
      for (id = 0; id < nc; id++) {
        if (Math.abs(Math.atan2(y[id], x[id])) < alpha) continue;
        int slot = id * nl + nlc;
        xl[slot] = x[id];
        yl[slot] = y[id];
        vxl[slot] = lcst * vx[id] / V[id];
        vyl[slot] = lcst * vy[id] / V[id];
        showl[slot] = true;
      }
      nlc = (nlc + 1) % nl;
      tm = t;
    }
    for (int i = 0; i < nl * nc; i++) {
      if (!showl[i]) continue;
      xl[i] += c * dt * vxl[i] / lcst;
      yl[i] += c * dt * vyl[i] / lcst;
      if (xl[i] < xmin || xl[i] > xmax || yl[i] < ymin || yl[i] > ymax) showl[i] = false;
    }
    t += dt;
  }

  private void _constraints() {
    mcst = 100 * Ecst;
    Bmodecount = 0;
    for (id = 0; id < nc; id++) {
      delta = Math.atan2(y[id], x[id]);
      Bmode[id] = Math.abs(delta) >= alpha;
      stage[id] = Bmode[id] ? 0 : 1;
      if (Bmode[id]) Bmodecount++;
      // The synchrotron condition: the field that holds the particle on the ring
      B[id] = Bmode[id] ? gamma(V[id]) * m * V[id] / (q * R) : 0;
      x2[id] = (r - 0.4) * Math.cos(delta);
      y2[id] = (r - 0.4) * Math.sin(delta);
      ctax[id] = x[id] + 3 * ax[id];
      ctay[id] = y[id] + 3 * ay[id];
    }
    // The RF follows particle 0, so each marker's phase is cm plus its angle from the gap
    for (idm = 0; idm < nc; idm++) {
      double phase = cm + Math.atan2(y[idm], x[idm]);
      phase = phase - 2 * pi * Math.floor(phase / (2 * pi));
      xm[idm] = 2 * (phase - pi);
      ym[idm] = mcst * Math.sin(pi - phase);
    }
    K = (gamma(V[0]) - 1) * m * c * c;
    w = V[0] / R;
    T = 2 * pi / w;
  }

  // -------------------------------------------
  // Actions and expressions of the view
  // -------------------------------------------

  public void _method_for_button_action() { _simulation.step(); }

  public void _method_for_reset_action() { _reset(); }

  public void _method_for_twoStateButton_actionOn() { _simulation.play(); }

  public void _method_for_twoStateButton_actionOff() { _simulation.pause(); }

  public double _method_for_slidercm2_maximum() { return pi / 2; }

  public double _method_for_analyticCurve_max() { return 2 * pi; }

  public int _method_for_springSetLight_numberOfElements() { return nl * nc; }
}
