/*
 * Replacement for the outside uia.comm library (no registry serves it), written from its one
 * caller, milato.y2.Y2ScreenFactory: a handler of the received messages of one command name.
 */
package uia.comm;

public interface MessageCallIn<C> {

    /**
     * data is the decoded message; controller is the channel it came in on.
     */
    void execute(byte[] data, C controller);

    String getCmdName();
}
