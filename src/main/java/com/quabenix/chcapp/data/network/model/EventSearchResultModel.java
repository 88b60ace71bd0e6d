/*
 * Declares an empty class with no fields, methods or base class beyond Object.
 */
package com.quabenix.chcapp.data.network.model;

public class EventSearchResultModel {
}
