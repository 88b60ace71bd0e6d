/*
 * Declares orientationListener, a single callback receiving an int action code.
 */
package com.quabenix.chcapp.others.interfaces;

public interface RotateListener {
    void orientationListener(int action);
}
