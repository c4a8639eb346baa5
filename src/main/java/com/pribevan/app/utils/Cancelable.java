/*
 * Single-method contract; each implementer decides what cancel() stops.
 */
package com.pribevan.app.utils;

public interface Cancelable {
    void cancel();
}
