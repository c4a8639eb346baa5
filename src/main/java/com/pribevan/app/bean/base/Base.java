/*
 * Serializable bean carrying a single public boolean flag named ok.
 */
package com.pribevan.app.bean.base;

import java.io.Serializable;

public class Base implements Serializable {
    public boolean ok;
}
