/*
 * Empty Serializable type; it declares no fields, so instances carry no data.
 */
package com.telvoro.common.http.model;

import java.io.Serializable;

public class LevelInfoBean implements Serializable {
}
