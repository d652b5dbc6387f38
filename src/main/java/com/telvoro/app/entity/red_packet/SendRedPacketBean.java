/*
 * Wraps one RedPacketBean.RedPackBean, the same type that RedPacketBean holds, so both read the
 * same packet fields.
 */
package com.telvoro.app.entity.red_packet;

import java.io.Serializable;

public class SendRedPacketBean implements Serializable {
    private RedPacketBean.RedPackBean red_pack;

    public RedPacketBean.RedPackBean getRed_pack() {
        return red_pack;
    }

    public void setRed_pack(RedPacketBean.RedPackBean red_pack) {
        this.red_pack = red_pack;
    }
}
