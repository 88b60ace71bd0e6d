/*
 * Declares three no-argument callbacks: fingerPrint, hasNotEnrolledFingerprints and
 * doNotFingerPrint.
 */
package com.quabenix.chcapp.others.interfaces;

public interface CheckFingerPrintListener {

    void fingerPrint();
    void hasNotEnrolledFingerprints();
    void doNotFingerPrint();
}
