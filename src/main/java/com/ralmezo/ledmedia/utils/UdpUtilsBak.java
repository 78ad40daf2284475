/*
 * Discovers controllers by UDP broadcast over a DatagramSocket bound to local port 10003.
 * startUDPSocket opens the socket, starts a receiver thread that gathers every non-empty reply as
 * a string, queues one searchController JSON broadcast to the Wi-Fi broadcast address on port
 * 10001, and arms a 3-second CountDownTimer. When the timer finishes it calls stopUDPSocket, which
 * closes the socket. The blocked receive then throws, the loop ends, and the thread posts the
 * collected strings in a UdpUtilsEvent on the event bus. Sends run on a fixed thread pool, while
 * the socket, packet and running flag are shared across threads.
 */
package com.ralmezo.ledmedia.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;

import cn.wwah.common.event.BusFactory;

import com.ralmezo.ledmedia.fragment.screen.event.UdpUtilsEvent;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UdpUtilsBak {
    private static final String TAG = "UDPSocket";
    private static final String BROADCAST_IP = "192.168.96.255";//要发送数据的广播IP地址
    /**
     * Receive buffer size in bytes. A longer datagram is cut to this length.
     */
    private static final int BUFFER_LENGTH = 1*1024;
    private static final int POOL_SIZE = 5; // 单个CPU线程池大小
    /**
     * 120000 ms. It is read only by the heartbeat callback, where it separates resetting the clock
     * from sending.
     */
    private static final long TIME_OUT = 2*60*1000;//定义超过时长为2分钟
    /**
     * 10000 ms since the last reply before the heartbeat callback sends a search message.
     */
    private static final long HEARTBEAT_MESSAGE_DURATION = 10*1000;//* 定时发送消息的时间间隔
    private final Context mContext;

    private DatagramSocket client;
    private Thread clientThread;
    private DatagramPacket receivePacket;
    /**
     * One buffer, reused by the single receive packet, so each reply must be turned into a String
     * before the next receive overwrites it.
     */
    private byte[] receiveByte = new byte[BUFFER_LENGTH];
    /**
     * Set true before the receiver starts and set false by stopUDPSocket to end the receive loop.
     */
    private boolean isThreadRunning = false;
    private ExecutorService mThreadPool;
    private HeartbeatTimer timer;//声明计时器
    /**
     * Updated after each receive. The heartbeat callback measures elapsed time from this value.
     */
    private long lastReceiveTime = 0;//记录最近一次通信时间

    public UdpUtilsBak(Context context) {
        this.mContext = context;
        // The pool size scales with the core count: 4 cores give 4 * 5 = 20 threads.
        int cpuNumbers = Runtime.getRuntime().availableProcessors();
        // 根据CPU数目初始化线程池
        mThreadPool = Executors.newFixedThreadPool(cpuNumbers * POOL_SIZE);
        lastReceiveTime = System.currentTimeMillis();
    }

    /**
     * 开启UDP服务，打开Socket，开启线程等操作
     */
    public void startUDPSocket(){
        // While a socket is open a second call does nothing, so only one session runs at a time.
        if(client!=null)
            return;
        try{
            // If the port is already bound, a SocketException is printed, client stays null and no
            // thread or timer starts.
            client = new DatagramSocket(10003);//创建Socket，绑定本地10003端口，进行UDP通信
            if (null == receivePacket) {//判断接收缓冲区是否为空
                receivePacket = new DatagramPacket(receiveByte, BUFFER_LENGTH);//接收数据包
            }
            startSocketThread();//开启服务
            // CountDownTimer posts through a Handler, so this method must run on a thread with a
            // Looper, such as the main thread.
            CountDownTimer countDownTimer =new CountDownTimer(3000,1000) {//3秒关闭计时器
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    // The search window is fixed at 3 s. Closing the socket here is what unblocks
                    // the receiver and leads to the event being posted.
                    stopUDPSocket();
                }
            };
            countDownTimer.start();
        }catch(SocketException e){
            e.printStackTrace();
        }
    }


    /**
     * 启动UDP服务的相关线程
     */
    private void startSocketThread(){
        // The list is local to this thread, so only the receiver writes to it. It is posted once,
        // after the loop returns for any reason: stop flag, a null socket or packet, or a receive
        // error.
        clientThread = new Thread(new Runnable(){
            @Override
            public void run() {
                Log.d(TAG, "clientThread is running...");
                //启动一条子线程来循环接收消息
                List<String> strings = new ArrayList<>();
                receiveMessage(strings);
                Log.e(TAG, "run: " + strings.size() );
                BusFactory.getBus().post(new UdpUtilsEvent(strings));
            }
        });
        // The flag must be true before start, or the loop would exit at once.
        isThreadRunning = true;
        clientThread.start();//启动线程
        // The broadcast is queued only after the receiver thread has been started.
        sendMessage();
    }


    /**
     * 接收消息方法，阻塞线程
     */
    private void receiveMessage(){
        //允许接收数据时循环接收
        while(isThreadRunning){
            // This variant only logs each datagram and keeps nothing.
            try{
                if(client!=null)
                    client.receive(receivePacket);//读取接收到的消息(是一个阻塞式的方法)
                //* 更新通信时间
                lastReceiveTime = System.currentTimeMillis();
                Log.d(TAG, "receive packet success...");
            }catch(IOException e){
                Log.e(TAG, "UDP\u6570\u636e\u5305\u63a5\u6536\u5931\u8d25\uff01\u7ebf\u7a0b\u505c\u6b62");
                stopUDPSocket();//* 停止服务,关闭定时器
                e.printStackTrace();
                return;
            }
            // Zero-length datagrams are skipped without being logged as data.
            if(receivePacket == null || receivePacket.getLength() == 0){
                Log.e(TAG, "\u65e0\u6cd5\u63a5\u6536UDP\u6570\u636e\u6216\u8005\u63a5\u6536\u5230\u7684UDP\u6570\u636e\u4e3a\u7a7a");
                continue;
            }
            String receiveString = new String(receivePacket.getData(), 0, receivePacket.getLength());
            Log.d(TAG, receiveString+ " from " + receivePacket.getAddress().getHostAddress()+ ":" + receivePacket.getPort());
            if(receivePacket != null){//清除接收缓存大小
                // receive shrinks the packet's length to the last datagram's size. Resetting it
                // lets the next receive use the whole buffer instead of being cut to the previous
                // message's length.
                receivePacket.setLength(BUFFER_LENGTH);
            }
        }

    }

    /**
     * Runs on the pool, so the caller returns at once. client is read only when the task executes.
     */
    private void sendMessage(){
        mThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The target is derived from the current Wi-Fi state by CommonUtils. An
                    // unresolvable host is only printed.
                    String broadcastIp = CommonUtils.getWifiBroadcastIp(mContext);
                    InetAddress broadcastAddr = InetAddress.getByName(broadcastIp);

                    String jsonMessage = "{\"protocol\":{\"name\":\"YQ-COM2\",\"version\":\"1.0\",\"remotefunction\":{\"name\":\"searchController\",\"input\":{\"apipaddress\": \"\",\"barcode\":\"\",\"pid\":\"\",\"ipmode\":\"\",\"ip\":\"\",\"subnetmask\":\"\",\"gateway\":\"\",\"mac\":\"\",\"wificonnectmode\":\"\",\"controllertype\":\"\",\"width\":\"\",\"height\":\"\",\"controllername\":\"\",\"screenrotation\":\"\",\"storagemedia\":\"\",\"firmwareversion\":\"\",\"screenonoffstatus\":\"\",\"brightness\":\"\",\"volume\":\"\"}}}}";

                    // getBytes uses the platform default charset, which is UTF-8 on Android.
                    byte[] sendBytes = jsonMessage.getBytes();

                    // Create a UDP packet
                    DatagramPacket sendPacket = new DatagramPacket(sendBytes, sendBytes.length, broadcastAddr, 10001);

                    // Send the UDP packet
                    client.send(sendPacket);
                    isThreadRunning = true;
                } catch (UnknownHostException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 接收消息方法，阻塞线程
     * @param list 收到的消息列表
     */
    private void receiveMessage(List<String> list){
        //允许接收数据时循环接收
        while(isThreadRunning){
            // Local copies are taken because stopUDPSocket may null these fields from another
            // thread. Returning on null ends the loop once stop has run.
            DatagramSocket socket = client;
            DatagramPacket packet = receivePacket;
            if (socket == null || packet == null) {
                return;
            }
            try{
                // Blocks until a datagram arrives or the socket is closed.
                socket.receive(packet);//读取接收到的消息(是一个阻塞式的方法)
                //* 更新通信时间
                lastReceiveTime = System.currentTimeMillis();
                Log.d(TAG, "receive packet success...");
            }catch(IOException e){
                Log.e(TAG, "UDP\u6570\u636e\u5305\u63a5\u6536\u5931\u8d25\uff01\u7ebf\u7a0b\u505c\u6b62");
                // Any error, including the one raised when stop closes the socket, stops the
                // session and returns. A repeated stop finds the fields already null and skips
                // them.
                stopUDPSocket();//* 停止服务,关闭定时器
                e.printStackTrace();
                return;
            }
            if(packet == null || packet.getLength() == 0){
                Log.e(TAG, "\u65e0\u6cd5\u63a5\u6536UDP\u6570\u636e\u6216\u8005\u63a5\u6536\u5230\u7684UDP\u6570\u636e\u4e3a\u7a7a");
                continue;
            }
            String receiveString = new String(packet.getData(), 0, packet.getLength());
            Log.d(TAG, receiveString+ " from " + packet.getAddress().getHostAddress()+ ":" + packet.getPort());
            // Replies are kept in arrival order, and repeats from the same device stay as separate
            // entries.
            list.add(receiveString);
            if(packet != null){//清除接收缓存大小
                packet.setLength(BUFFER_LENGTH);
            }
        }
    }

    /**
     * 停止UDP数据包发送接收
     */
    public synchronized void stopUDPSocket() {
        // Order matters: the flag is cleared first so the loop exits. Closing the socket is what
        // breaks a pending receive, because interrupt alone does not.
        isThreadRunning = false;
        receivePacket = null;//释放接收数据包
        //关闭Socket和子线程
        if (clientThread != null) {
            clientThread.interrupt();
        }
        if (null != client) {
            client.close();
            client = null;//释放Socket
        }
        // timer is assigned only in startHeartbeatTimer and stays null otherwise.
        if (null != timer) {
            //*关闭定时器，释放资源
            timer.exit();
        }
    }

    //开启定时器，定时间隔为3s
    private void startHeartbeatTimer(){
        //创建定时器对象
        timer = new HeartbeatTimer();
        //设置监听
        timer.setOnScheduleListener(new HeartbeatTimer.OnScheduleListener() {
            @Override
            public void onSchedule() {
                Log.d(TAG, "timer is onSchedule...");
                // On each tick, a gap over 120000 ms only logs and resets the clock. A gap between
                // 10000 and 120000 ms sends a search: 15000 sends, 4000 does nothing.
                long duration = System.currentTimeMillis() - lastReceiveTime;//获取当前时间与最近接收时间之差，即超时时间
                Log.d(TAG, "duration:" + duration);
                if(duration > TIME_OUT){//超过两分钟没有收到消息
                    Log.d(TAG, "\u8d85\u65f6\uff0c\u5bf9\u65b9\u5df2\u7ecf\u4e0b\u7ebf");
                    lastReceiveTime = System.currentTimeMillis();//重置接收时间
                }else if(duration > HEARTBEAT_MESSAGE_DURATION){//每间隔HEARTBEAT_DURATION秒发送心跳消息
                    String jsonMessage = "{\"protocol\":{\"name\":\"YQ-COM2\",\"version\":\"1.0\",\"remotefunction\":{\"name\":\"searchController\",\"input\":{\"barcode\":\"\",\"pid\":\"\",\"ipmode\":\"\",\"ip\":\"\",\"subnetmask\":\"\",\"gateway\":\"\",\"mac\":\"\",\"wificonnectmode\":\"\",\"controllertype\":\"\",\"width\":\"\",\"height\":\"\",\"controllername\":\"\",\"screenrotation\":\"\",\"storagemedia\":\"\",\"firmwareversion\":\"\",\"screenonoffstatus\":\"\",\"brightness\":\"\",\"volume\":\"\"}}}}";
                    sendMessage(jsonMessage);//发送消息
                }
            }
        });
        timer.startTimer(0, 3000);
    }

    /**
     * 主动发送消息方法
     * @param message 要发送的消息
     */
    public void sendMessage(String message){
        // Sends to the fixed BROADCAST_IP, port 10001, through whatever client holds when the task
        // runs.
        mThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    InetAddress broadcastAddr = InetAddress.getByName(BROADCAST_IP);
                    DatagramPacket sendPacket = new DatagramPacket(message.getBytes(), message.getBytes().length,
                            broadcastAddr, 10001);
                    client.send(sendPacket);
                    Log.d(TAG, "\u6570\u636e\u53d1\u9001\u6210\u529f");
                } catch (UnknownHostException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
