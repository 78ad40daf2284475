package standin.controller;

import java.net.BindException;

/** Starting the controller stand-in in a test. */
public final class StandIns {
    private StandIns() {
    }

    /**
     * Starts the stand-in; its UDP ports are fixed (10001, 10002), so while another run on this
     * machine holds them it waits (up to a minute).
     */
    public static void start(ControllerStandIn controller) throws Exception {
        for (int i = 0; ; i++) {
            try {
                controller.start();
                return;
            } catch (BindException e) {
                controller.stop();
                if (i == 300) {
                    throw e;
                }
                Thread.sleep(200);
            }
        }
    }
}
