/*
 * Maps the numeric type code of an ActionInput to the object that processes it, using two
 * independent switches. createRequest returns BaseAction instances and createMessage returns
 * BaseHandler instances, so classes used in both, such as TagAliasSync, must be both types. Codes
 * outside a switch yield null, so callers must check the result.
 */
package unnamed;

public final class PacketFactory {

    /**
     * Codes 12, 100, 101, 2006 and 2007 are recognised only here, not in createMessage.
     */
    public static BaseAction createRequest(ActionInput input) {
        switch (input.getType()) {
            case 1:
                return new TagAliasSync(input);
            case 2:
                return new TagAliasAction(input);
            case 3:
                return new EmptyPacket(input);
            case 4:
                return new ContextAction(input);
            case 5:
                return new ContextEventHandler(input);
            case 6:
                return new PushCommandHandler(input);
            case 7:
                return new StickerPacket(input);
            case 8:
                return new ClearPushInfoTask(input);
            case 9:
                return new AudioPacket(input);
            case 10:
                return new VideoPacket(input);
            case 11:
                return new FilePacket(input);
            case 12:
                return new LocationPacket(input);
            case 20:
                return new Type20Packet(input);
            case 100:
                return new Type100Packet(input);
            case 101:
                return new Type101Packet(input);
            case 2006:
                return new Type2006Packet(input);
            case 2007:
                return new Type2007Packet(input);
            // These codes are recognised but all map to UnknownPacket, so they do not return null.
            case 0:
            case 2000:
            case 2001:
            case 2002:
            case 2003:
            case 2004:
            case 2005:
            case 2008:
            case 2009:
            case 2010:
            case 2011:
            case 2012:
            case 2013:
            case 2014:
            case 2015:
                return new UnknownPacket(input);
            // Any other code returns null, for example 13 or 2016.
            default:
                return null;
        }

    }

    /**
     * Covers only 1 to 11, 20 and 2016. Code 12 and every other 2000-range code return null here.
     */
    public static BaseHandler createMessage(ActionInput packet) {
        switch (packet.getType()) {
            case 1:
                return new TagAliasSync(packet);
            case 2:
                return new TagAliasAction(packet);
            case 3:
                return new EmptyPacket(packet);
            case 4:
                return new ContextAction(packet);
            case 5:
                return new ContextEventHandler(packet);
            case 6:
                return new PushCommandHandler(packet);
            case 7:
                return new StickerPacket(packet);
            case 8:
                return new ClearPushInfoTask(packet);
            case 9:
                return new AudioPacket(packet);
            case 10:
                return new VideoPacket(packet);
            case 11:
                return new FilePacket(packet);
            case 20:
                return new Type20Packet(packet);
            case 2016:
                return new Type2016Packet(packet);
            default:
                return null;
        }
    }
}
