/*
 * Checks that controller commands report failures as error replies. One case is a command sent
 * with no logged-in session; the other is a device reply carrying an error object instead of a
 * result. Both give a reply whose isOk is false.
 */
package milato.y2.cmd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import milato.y2.Y2Controller;
import milato.y2.cmd.controller.TurnOnOffCmd;

import org.junit.Test;

public class Y2ReqCmdTest {

    @Test
    public void commandWithoutSessionIsAnErrorReply() throws Exception {
        // Not logged in: the controller sends nothing and the command reports a failure.
        Y2ReplyCmd<Object> reply = new TurnOnOffCmd(true).accept(new Y2Controller("127.0.0.1:1"), 2);
        assertFalse(reply.isOk());
        // Even a failed reply keeps the name of the remote function it answers, here turnOnOff.
        assertEquals("turnOnOff", reply.getFunction());
    }

    @Test
    public void deviceErrorBecomesErrorReply() {
        String json = "{\"protocol\":{\"name\":\"YQ-COM2\",\"version\":\"1.0\",\"remotefunction\":"
                + "{\"name\":\"userLogin\",\"error\":{\"code\":\"22\",\"message\":\"Wrong password !\"}}}}";
        Y2ReplyCmd<Object> reply = new Y2Controller("127.0.0.1:1").replySimple(json);
        assertFalse(reply.isOk());
        // Code and message come from the error object nested under remotefunction, and both are
        // compared as text.
        assertEquals("22", reply.getErrorCode());
        assertEquals("Wrong password !", reply.getErrorMessage());
    }
}
