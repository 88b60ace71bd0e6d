/*
 * An empty subclass of BaseModel with no fields or methods of its own.
 */
package com.quabenix.chcapp.data.network.model;

public class LocationModel extends BaseModel {
}
