/*
 * Declares no fields or methods; it defines nothing beyond its Serializable marker.
 */
package com.telvoro.app.entity.common;

import java.io.Serializable;

public class VipGoodsBean implements Serializable {
}
