/*
 * Empty superclass that makes every model extending it Java-serializable.
 */
package com.quabenix.chcapp.data.network.model;

import java.io.Serializable;

public class BaseModel implements Serializable {
}
