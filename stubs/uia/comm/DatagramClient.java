/*
 * Replacement for the outside uia.comm library (no registry serves it), written from its one
 * caller, milato.y2.Y2ScreenFactory: a UDP client that broadcasts on the local /24 network and
 * hands every datagram it receives, decoded by its MessageManager, to the call-in of its command.
 */
package uia.comm;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import uia.comm.protocol.ng.NGProtocol;

public class DatagramClient {
    private final MessageManager manager;
    private final String name;
    private final Map<String, MessageCallIn<DatagramDataController>> callIns;
    private final DatagramDataController controller = new DatagramDataController();
    private DatagramSocket socket;
    private InetAddress broadcastAddress;
    private int broadcastPort;

    public DatagramClient(NGProtocol<DatagramDataController> protocol, MessageManager manager, String name) {
        this.manager = manager;
        this.name = name;
        this.callIns = new ConcurrentHashMap<>();
    }

    /**
     * Binds to localAddress:localPort and starts receiving. Sends go to the broadcast address of
     * localAddress's /24 network (192.168.1.20 gives 192.168.1.255, 127.0.0.1 gives 127.0.0.255)
     * at broadcastPort. Returns false when the socket cannot be opened.
     */
    public boolean connect(String localAddress, int localPort, int broadcastPort) {
        try {
            InetAddress local = InetAddress.getByName(localAddress);
            byte[] b = local.getAddress();
            b[3] = (byte) 255;
            this.broadcastAddress = InetAddress.getByAddress(b);
            this.broadcastPort = broadcastPort;
            this.socket = new DatagramSocket(new InetSocketAddress(local, localPort));
            this.socket.setBroadcast(true);
        } catch (IOException e) {
            return false;
        }
        final DatagramSocket s = this.socket;
        Thread receiver = new Thread(() -> receive(s), this.name);
        receiver.setDaemon(true);
        receiver.start();
        return true;
    }

    public void registerCallin(MessageCallIn<DatagramDataController> callIn) {
        this.callIns.put(callIn.getCmdName(), callIn);
    }

    public void send(byte[] data) throws SocketException {
        if (this.socket == null) {
            throw new SocketException(this.name + " is not connected");
        }
        byte[] out = this.manager.encode(data);
        try {
            this.socket.send(new DatagramPacket(out, out.length, this.broadcastAddress, this.broadcastPort));
        } catch (SocketException e) {
            throw e;
        } catch (IOException e) {
            throw new SocketException(e.getMessage());
        }
    }

    public void disconnect() {
        if (this.socket != null) {
            this.socket.close();
            this.socket = null;
        }
    }

    private void receive(DatagramSocket s) {
        byte[] buffer = new byte[65536];
        while (!s.isClosed()) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                s.receive(packet);
            } catch (IOException e) {
                return;
            }
            try {
                byte[] data = this.manager.decode(Arrays.copyOf(packet.getData(), packet.getLength()));
                if (!this.manager.validate(data)) {
                    continue;
                }
                String cmd = this.manager.findCmd(data);
                MessageCallIn<DatagramDataController> callIn = cmd == null ? null : this.callIns.get(cmd);
                if (callIn != null && this.manager.isCallIn(cmd)) {
                    callIn.execute(data, this.controller);
                }
            } catch (RuntimeException e) {
                // one bad datagram does not stop the client
            }
        }
    }
}
