/*
 * Sends JSON requests to controllers over UDP and routes their JSON replies to callbacks, one
 * callback per function name. Callers register a ResponseHandler with a listen method, then call
 * start to open the DatagramClient. The request methods turn a Y2Request into JSON with Gson and
 * send it through that client, so start must run before any of them. As the MessageManager, this
 * class gives the client encode and decode, plus command lookups that send every packet to the one
 * call-in, and that call-in passes it to dispatch. Dispatch reads the function name, looks up both
 * the user handler and a typed proxy under that key, and runs the proxy on a new thread.
 */
package milato.y2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

import milato.y2.common.Y2UdpCodec;
import milato.y2.message.Y2Request;
import milato.y2.message.Y2Response;
import milato.y2.message.net.QueryWifiStatusInput;
import milato.y2.message.net.QueryWifiStatusOutput;
import milato.y2.message.net.RestartNetworkInput;
import milato.y2.message.net.RestartNetworkOutput;
import milato.y2.message.net.SearchControllerInput;
import milato.y2.message.net.SearchControllerOutput;
import milato.y2.message.net.SetApPropertyInput;
import milato.y2.message.net.SetNetworkOptionInput;
import milato.y2.message.net.SetShadowNetInput;
import milato.y2.message.net.WifiConnectInput;
import milato.y2.message.net.WifiConnectOutput;
import milato.y2.message.net.WifiDisconnectInput;

import uia.comm.DatagramClient;
import uia.comm.DatagramDataController;
import uia.comm.MessageCallIn;
import uia.comm.MessageManager;
import uia.comm.protocol.ng.NGProtocol;

public class Y2ScreenFactory implements MessageManager {
    /**
     * Function keys shared by both handler maps; dispatch lower-cases the incoming function name
     * before lookup, so these must stay lower-case to ever match.
     */
    private static final String SEARCH_CONTROLLER = "searchcontroller";
    private static final String SET_NETWORK_OPTION = "setnetworkoption";
    private static final String RESTART_NETWORK = "restartnetwork";

    private static final String WIFI_CONNECT = "wificonnect";
    private static final String QUERY_WIFI_STATUS = "querywifistatus";
    private static final String WIFI_DISCONNECT = "wifidisconnect";
    private static final String SET_AP_PROPERTY = "setapproperty";
    private static final String SET_SHADOW_NET = "setshadownet";

    /**
     * The repeating search task; while it is non-null, searchControllers(int) will not schedule
     * another one.
     */
    private TimerTask scTask;

    private Timer timer;
    private Gson gson;
    /**
     * Generic type used by dispatch for a first loose parse, whose only purpose is to read the
     * function name.
     */
    private Type mapType;

    private String localAddress;

    /**
     * User callbacks, one per function key; calling a listen method again for the same key
     * replaces the earlier handler.
     */
    private TreeMap<String, ResponseHandler<?>> responseHanders;
    /**
     * Typed parsers filled once in the constructor; each casts the wildcard handler to the type
     * its parse method expects, which holds only because the listen method for that key accepts
     * exactly that type.
     */
    private TreeMap<String, ResponseHandlerProxy> responseHandlersProxy;

    private DatagramClient client;
    /**
     * Passed to Y2UdpCodec.encode for every outgoing packet; set by start from the broadcast port.
     */
    private boolean enc;

    public Y2ScreenFactory(String localAddress) {
        gson = new GsonBuilder()
                .disableHtmlEscaping()
                .setLenient()
                .create();
        this.localAddress = localAddress;
        // The anonymous TypeToken subclass keeps the full generic type, so Gson builds the payload
        // as a Map rather than losing the type argument.
        mapType = new TypeToken<Y2Response<Map<String, Object>>>() {
        }
                .getType();

        responseHanders = new TreeMap<>();
        responseHandlersProxy = new TreeMap<>();

        timer = new Timer();

        // Every proxy below follows the same pattern: it bridges from the untyped call in dispatch
        // to one typed handle method.
        this.responseHandlersProxy.put(SEARCH_CONTROLLER, new ResponseHandlerProxy() {
            @Override
            public void run(String function, String message, ResponseHandler<?> handler) {
                handleSearchControllers(function, message,
                        (ResponseHandler<SearchControllerOutput>) handler);
            }
        });

        this.responseHandlersProxy.put(SET_NETWORK_OPTION, new ResponseHandlerProxy() {
            @Override
            public void run(String function, String message, ResponseHandler<?> handler) {
                handleSetNetworkOption(function, message,
                        (ResponseHandler<Object>) handler);
            }
        });

        this.responseHandlersProxy.put(RESTART_NETWORK, new ResponseHandlerProxy() {
            @Override
            public void run(String function, String message, ResponseHandler<?> handler) {
                handleRestartNetwork(function, message,
                        (ResponseHandler<RestartNetworkOutput>) handler);
            }
        });

        this.responseHandlersProxy.put(WIFI_CONNECT, new ResponseHandlerProxy() {
            @Override
            public void run(String function, String message, ResponseHandler<?> handler) {
                handleWifiConnect(function, message,
                        (ResponseHandler<WifiConnectOutput>) handler);
            }
        });

        this.responseHandlersProxy.put(QUERY_WIFI_STATUS, new ResponseHandlerProxy() {
            @Override
            public void run(String function, String message, ResponseHandler<?> handler) {
                handleQueryWifiStatus(function, message,
                        (ResponseHandler<QueryWifiStatusOutput>) handler);
            }
        });

        this.responseHandlersProxy.put(WIFI_DISCONNECT, new ResponseHandlerProxy() {
            @Override
            public void run(String function, String message, ResponseHandler<?> handler) {
                handleWifiDisconnect(function, message,
                        (ResponseHandler<Object>) handler);
            }
        });

        this.responseHandlersProxy.put(SET_AP_PROPERTY, new ResponseHandlerProxy() {
            @Override
            public void run(String function, String message, ResponseHandler<?> handler) {
                handleSetApProperty(function, message,
                        (ResponseHandler<Object>) handler);
            }
        });

        this.responseHandlersProxy.put(SET_SHADOW_NET, new ResponseHandlerProxy() {
            @Override
            public void run(String function, String message, ResponseHandler<?> handler) {
                handleSetShadowNet(function, message,
                        (ResponseHandler<Object>) handler);
            }
        });
    }

    /**
     * Handlers must be registered before replies arrive; dispatch silently drops replies for a
     * function that has no handler.
     */
    public void listenSearchControllers(ResponseHandler<SearchControllerOutput> handler) {
        this.responseHanders.put(SEARCH_CONTROLLER, handler);
    }

    public void listenNetworkOption(ResponseHandler<Object> handler) {
        this.responseHanders.put(SET_NETWORK_OPTION, handler);
    }

    public void listenRestartNetwork(ResponseHandler<RestartNetworkOutput> handler) {
        this.responseHanders.put(RESTART_NETWORK, handler);
    }

    public void listenConnectWifi(ResponseHandler<WifiConnectOutput> handler) {
        this.responseHanders.put(WIFI_CONNECT, handler);
    }

    public void listenWifiStatus(ResponseHandler<QueryWifiStatusOutput> handler) {
        this.responseHanders.put(QUERY_WIFI_STATUS, handler);
    }

    public void listenDisconnectWifi(ResponseHandler<Object> handler) {
        this.responseHanders.put(WIFI_DISCONNECT, handler);
    }

    public void listenApProperties(ResponseHandler<Object> handler) {
        this.responseHanders.put(SET_AP_PROPERTY, handler);
    }

    public void listenShadowNet(ResponseHandler<Object> handler) {
        this.responseHanders.put(SET_SHADOW_NET, handler);
    }

    /**
     * Needs a started client, since client is null until start runs. Synchronized so sends from
     * the timer thread and from callers do not interleave on the client.
     */
    public synchronized void searchControllers() throws SocketException {
        Y2Request request = new Y2Request(new SearchControllerInput());
        client.send(gson.toJson(request).getBytes());
    }

    /**
     * Schedules a repeating search, first after 1000 ms and then every interval ms. Only the first
     * call schedules anything; later calls, even with another interval, do nothing until stop
     * clears scTask.
     */
    public synchronized void searchControllers(int interval) throws SocketException {
        if (this.scTask == null) {
            TimerTask task = this.scTask = new TimerTask() {
                @Override
                public void run() {
                    // Exceptions are swallowed because one escaping a TimerTask would end the
                    // Timer's thread and cancel all its tasks.
                    try {
                        searchControllers();
                    } catch (Exception e) {

                    }
                }
            };
            long delay = 1000;
            timer.schedule(task, delay, interval);
        }
    }

    public synchronized void updateNetworkOption(SetNetworkOptionInput input)
            throws SocketException {
        Y2Request request = new Y2Request(input);
        client.send(gson.toJson(request).getBytes());
    }

    public synchronized void restartNetwork() throws SocketException {
        Y2Request request = new Y2Request(new RestartNetworkInput());
        client.send(gson.toJson(request).getBytes());
    }

    /**
     * The JSON is encoded as UTF-8 so that non-ASCII characters in the SSID or key reach the
     * controller as those characters.
     */
    public synchronized void conectWifi(String ssid, String psk)
            throws SocketException {
        WifiConnectInput input = new WifiConnectInput();
        input.setSsid(ssid);
        input.setPsk(psk);
        Y2Request request = new Y2Request(input);
        client.send(gson.toJson(request).getBytes(StandardCharsets.UTF_8));
    }

    public synchronized void queryWifiStatus()
            throws SocketException {
        Y2Request request = new Y2Request(new QueryWifiStatusInput());
        client.send(gson.toJson(request).getBytes());
    }

    public synchronized void disconectWifi() throws SocketException {
        Y2Request request = new Y2Request(new WifiDisconnectInput());
        client.send(gson.toJson(request).getBytes());
    }

    public synchronized void updateApProperties(
            String ssid, String password,
            String apIpAddress,
            String targetPid, String targetBarcode)
            throws SocketException {
        SetApPropertyInput input = new SetApPropertyInput();
        input.setSsid(ssid);
        input.setPassword(password);
        input.setApIpAddress(apIpAddress);

        // Pid and barcode go into the protocol header so that a single controller is addressed;
        // most other request methods leave them unset.
        Y2Request request = new Y2Request(input);
        request.getProtocol().setTargetPid(targetPid);
        request.getProtocol().setTargetBarcode(targetBarcode);

        client.send(gson.toJson(request).getBytes(StandardCharsets.UTF_8));
    }

    public synchronized void updateShadowNet(String ip,
            String netmask, String dev,
            String targetPid, String targetBarcode)
            throws SocketException {
        SetShadowNetInput input = new SetShadowNetInput();
        input.setIp(ip);
        input.setNetmask(netmask);
        input.setDev(dev);

        // Addressed to one controller through the header, just as in updateApProperties.
        Y2Request request = new Y2Request(input);
        request.getProtocol().setTargetPid(targetPid);
        request.getProtocol().setTargetBarcode(targetBarcode);

        client.send(gson.toJson(request).getBytes());
    }

    /**
     * Defaults: local port 10003 and broadcast port 10002, so packets are encoded.
     */
    public void start() {
        start(10003, 10002);
    }

    public void start(int localPort) {
        start(localPort, 10002);
    }

    /**
     * Uses broadcast port 10001, so enc becomes false and packets are sent without encoding.
     */
    public void startEx() {
        start(10003, 10001);
    }

    public void startEx(int localPort) {
        start(localPort, 10001);
    }

    /**
     * Rejects the two broadcast ports as the local port, and rejects equal ports. For example,
     * start(10003, 10002) passes both checks and sets enc to true, while start(10002, 10001)
     * throws.
     */
    public void start(int localPort, int broadcastPort) {
        if ((localPort == 10001) ||
                (localPort == 10002)) {
            throw new IllegalArgumentException(
                    "The argument 'localPort' can not be 10001 or 10002");
        }
        if (localPort == broadcastPort) {
            throw new IllegalArgumentException(
                    "The arguments 'localPort' and 'broadcastPort' can not be same");
        }
        // packets sent to broadcast port 10002 are encoded
        enc = broadcastPort == 10002;
        // Calling start again closes the previous client before binding a new one, so the factory
        // can be restarted on other ports.
        if (client != null) {
            client.disconnect();
        }
        client = new DatagramClient(new NGProtocol<DatagramDataController>(), this, "client");
        client.connect(localAddress, localPort, broadcastPort);
        // findCmd always answers "1" and isCallIn is always true, so this single call-in receives
        // every incoming packet.
        client.registerCallin(new MessageCallIn<DatagramDataController>() {
            @Override
            public void execute(byte[] data, DatagramDataController controller) {
                dispatch(data);
            }

            @Override
            public String getCmdName() {
                return "1";
            }
        });

    }

    /**
     * Cancels the timer and clears scTask, then closes and drops the client; request methods then
     * need another start before they can send.
     */
    public void stop() {
        try {
            timer.cancel();
        } catch (Exception e) {
        }
        timer = null;
        scTask = null;

        client.disconnect();
        client = null;
    }

    @Override
    public byte[] decode(byte[] data) {
        return Y2UdpCodec.decode(data);
    }

    @Override
    public byte[] encode(byte[] data) {
        return Y2UdpCodec.encode(data, enc);
    }

    /**
     * Each reply is parsed twice: loosely here to find the function, then by the proxy into its
     * typed form. For example, a function named "WifiConnect" becomes "wificonnect", which selects
     * handleWifiConnect. Any parse error, including a reply with no function, is caught and the
     * packet is dropped.
     */
    private void dispatch(byte[] data) {
        try {
            final String message = new String(data, "utf-8");
            Y2Response<Map<String, Object>> map = gson.fromJson(message, mapType);
            final String function = map.getFunction().getName().toLowerCase();

            final ResponseHandler<?> handler = this.responseHanders.get(function);
            if (handler == null) {
                return;
            }

            final ResponseHandlerProxy parser = this.responseHandlersProxy.get(function);
            if (parser == null) {
                return;
            }

            // A fresh thread per reply keeps slow handlers from blocking the receive path, but it
            // also means handlers can run at the same time and in any order.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        parser.run(function, message, handler);
                    } catch (Exception e) {

                    }
                }
            }).start();
        } catch (Exception e) {

        }
    }

    /**
     * Copies the function-level networkDevice onto the output before calling the handler, so the
     * handler can see which device the reply came through.
     */
    private void handleSearchControllers(
            String function,
            String message,
            ResponseHandler<SearchControllerOutput> handler) {
        Type type = new TypeToken<Y2Response<SearchControllerOutput>>() {
        }.getType();
        Y2Response<SearchControllerOutput> response = gson.fromJson(message, type);
        response.getFunction()
                .getOutput()
                .setNetworkDevice(
                        response.getFunction()
                                .getNetworkDevice());

        handler.run(response.getTargetPid(), response.getTargetBarcode(),
                response.getFunction()
                        .getOutput());
    }

    /**
     * The reply is parsed only for its pid and barcode; the handler always receives null as its
     * parameters.
     */
    private void handleSetNetworkOption(
            String function,
            String message,
            ResponseHandler<Object> handler) {
        Type type = new TypeToken<Y2Response<Object>>() {
        }.getType();
        Y2Response<Object> response = gson.fromJson(message, type);

        handler.run(response.getTargetPid(), response.getTargetBarcode(),
                null);
    }

    /**
     * Passes the typed RestartNetworkOutput straight to the handler, together with the sender's
     * pid and barcode.
     */
    private void handleRestartNetwork(
            String function,
            String message,
            ResponseHandler<RestartNetworkOutput> handler) {
        Type type = new TypeToken<Y2Response<RestartNetworkOutput>>() {
        }.getType();
        Y2Response<RestartNetworkOutput> response = gson.fromJson(message, type);

        handler.run(response.getTargetPid(), response.getTargetBarcode(),
                response.getFunction()
                        .getOutput());
    }

    private void handleWifiConnect(
            String function,
            String message,
            ResponseHandler<WifiConnectOutput> handler) {
        Type type = new TypeToken<Y2Response<WifiConnectOutput>>() {
        }.getType();
        Y2Response<WifiConnectOutput> response = gson.fromJson(message, type);

        handler.run(response.getTargetPid(), response.getTargetBarcode(),
                response.getFunction()
                        .getOutput());
    }

    /**
     * Same shape as handleWifiConnect, using QueryWifiStatusOutput as the output type.
     */
    private void handleQueryWifiStatus(
            String function,
            String message,
            ResponseHandler<QueryWifiStatusOutput> handler) {
        Type type = new TypeToken<Y2Response<QueryWifiStatusOutput>>() {
        }.getType();
        Y2Response<QueryWifiStatusOutput> response = gson.fromJson(message, type);

        handler.run(response.getTargetPid(), response.getTargetBarcode(),
                response.getFunction()
                        .getOutput());
    }

    /**
     * The output is untyped here, so Gson gives the handler whatever generic structure the JSON
     * holds, or null if the reply has none.
     */
    private void handleWifiDisconnect(
            String function,
            String message,
            ResponseHandler<Object> handler) {
        Type type = new TypeToken<Y2Response<Object>>() {
        }.getType();
        Y2Response<Object> response = gson.fromJson(message, type);

        handler.run(response.getTargetPid(),
                response.getTargetBarcode(),
                response.getFunction().getOutput());
    }

    private void handleSetApProperty(
            String function,
            String message,
            ResponseHandler<Object> handler) {
        Type type = new TypeToken<Y2Response<Object>>() {
        }.getType();
        Y2Response<Object> response = gson.fromJson(message, type);

        handler.run(response.getTargetPid(),
                response.getTargetBarcode(),
                response.getFunction().getOutput());
    }

    /**
     * Parsed the same untyped way as handleSetApProperty.
     */
    private void handleSetShadowNet(
            String function,
            String message,
            ResponseHandler<Object> handler) {
        Type type = new TypeToken<Y2Response<Object>>() {
        }.getType();
        Y2Response<Object> response = gson.fromJson(message, type);

        handler.run(response.getTargetPid(),
                response.getTargetBarcode(),
                response.getFunction().getOutput());
    }

    @Override
    public String findCmd(byte[] data) {
        return "1";
    }

    @Override
    public String findTx(byte[] data) {
        return "1";
    }

    @Override
    public boolean isCallIn(String cmd) {
        return true;
    }

    @Override
    public boolean validate(byte[] data) {
        return true;
    }

    /**
     * Callback for a controller's response.
     *
     * @param <T>
     */
    public static interface ResponseHandler<T> {

        /**
         * targetPid and targetBarcode identify the controller that replied, and parameters is the
         * typed output, which may be null.
         */
        public void run(String targetPid, String targetBarcode, T parameters);

    }

    /**
     * Internal bridge that lets dispatch call a typed handle method without knowing its type
     * argument.
     */
    interface ResponseHandlerProxy {
        void run(String function, String message,
                ResponseHandler<?> handler);
    }

}
