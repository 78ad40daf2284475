/*
 * Replacement for the outside uia.comm library (no registry serves it), written from its one
 * caller, milato.y2.Y2ScreenFactory, which only constructs it. Over UDP one datagram is one
 * message, so this protocol adds no framing.
 */
package uia.comm.protocol.ng;

public class NGProtocol<C> {
}
