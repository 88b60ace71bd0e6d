/*
 * A plain class holding one read-only Int, tab, with no behavior.
 */
package com.quabenix.chcapp.data.local

class HomeTabSelectedEventBus(val tab: Int) {
}
