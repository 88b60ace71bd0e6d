/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.quabenix.chcapp.ui.home;

public class HomePresenterImp {
}
