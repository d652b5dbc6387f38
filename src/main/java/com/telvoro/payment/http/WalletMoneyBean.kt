/*
 * Holds one nullable money string whose setter is private, so code outside the class can only read
 * it.
 */
package com.telvoro.payment.http

class WalletMoneyBean {
    /**
     * money
     */
    var money: String? = null
        private set
}
