/*
 * Holds the C2D_MESSAGE permission name string under the nested permission class.
 */
package com.renbetor.sendme;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.renbetor.kgz.p2p.permission.C2D_MESSAGE";
  }
}
