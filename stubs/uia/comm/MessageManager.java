/*
 * Replacement for the outside uia.comm library (no registry serves it), written from its one
 * caller, milato.y2.Y2ScreenFactory: how a client turns bytes into messages and back.
 */
package uia.comm;

public interface MessageManager {

    /**
     * Applied to every received datagram before anything else looks at it.
     */
    byte[] decode(byte[] data);

    /**
     * Applied to every datagram before it is sent.
     */
    byte[] encode(byte[] data);

    String findCmd(byte[] data);

    String findTx(byte[] data);

    boolean isCallIn(String cmd);

    boolean validate(byte[] data);
}
