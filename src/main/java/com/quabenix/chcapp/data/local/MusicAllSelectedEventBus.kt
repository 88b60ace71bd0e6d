package com.quabenix.chcapp.data.local

/**
 * An empty class with no state; an instance carries only its type.
 */
class MusicAllSelectedEventBus
