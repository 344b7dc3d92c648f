package org.colos.ejs.library;

/**
 * Stand-in for the runtime library's model base class: the hooks that the simulation drives.
 */
public abstract class Model {
  public abstract Simulation _getSimulation();

  public abstract View _getView();

  /** Every variable to its initial value */
  public abstract void _resetModel();

  /** Initialization, keeping the variables as they are */
  public abstract void _initializeModel();

  /** One step of the evolution */
  public abstract void _stepModel();

  /** The fixed relations */
  public abstract void _updateModel();
}
