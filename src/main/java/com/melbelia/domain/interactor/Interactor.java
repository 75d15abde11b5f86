package com.melbelia.domain.interactor;

/**
 * Interface that represents a Interactor.
 * Both creating and running a interactor has to respect this prototype.
 */
public interface Interactor extends Runnable {
  /**
   * Method that contains the interactor implementation. Each interactor responsible for
   * implement this method in order to execute its functionality.
   *
   * New interactors will implement this method to create a new use case functionality.
   */
  @Override void run();
}
