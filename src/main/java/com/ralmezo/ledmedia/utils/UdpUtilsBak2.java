/*
 * Collects controller replies for five seconds over a DatagramSocket on local port 10003.
 * startUDPSocket opens the socket, starts a receiver thread that appends each non-empty datagram
 * to the shared strings list under this instance's lock, and starts a HeartbeatTimer ticking every
 * 2 s. On each tick the timer broadcasts a searchController request when more than 1 s has passed
 * since the last reply. When a 5-second CountDownTimer finishes, it copies the list under the same
 * lock, posts the copy in a UdpUtilsEvent and calls stopUDPSocket. stopUDPSocket closes the socket
 * to end the receiver and exits the timer.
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

public class UdpUtilsBak2 {
    private static final String TAG = "UDPSocket";
    private static final String BROADCAST_IP = "192.168.96.255";//要发送数据的广播IP地址
    private static final int BUFFER_LENGTH = 1*1024;
    private static final int POOL_SIZE = 5; // 单个CPU线程池大小
    private static final long TIME_OUT = 2*60*1000;//定义超过时长为2分钟
    /**
     * 1000 ms, so with a 2000 ms tick nearly every tick without a reply in the last second sends a
     * request.
     */
    private static final long HEARTBEAT_MESSAGE_DURATION = 1000;//* 定时发送消息的时间间隔
    private final Context mContext;

    private DatagramSocket client;
    private Thread clientThread;
    private DatagramPacket receivePacket;
    private byte[] receiveByte = new byte[BUFFER_LENGTH];
    private boolean isThreadRunning = false;
    private ExecutorService mThreadPool;
    private HeartbeatTimer timer;//声明计时器
    private long lastReceiveTime = 0;//记录最近一次通信时间

    /**
     * Appends and the final copy both hold this instance's lock. The receiver thread assigns a new
     * list when it starts.
     */
    private List<String> strings;

    public UdpUtilsBak2(Context context) {
        this.mContext = context;
        int cpuNumbers = Runtime.getRuntime().availableProcessors();
        // 根据CPU数目初始化线程池
        mThreadPool = Executors.newFixedThreadPool(cpuNumbers * POOL_SIZE);
        lastReceiveTime = System.currentTimeMillis();
    }

    /**
     * 开启UDP服务，打开Socket，开启线程等操作
     */
    public void startUDPSocket(){
        // While a socket is open a second call does nothing.
        if(client!=null)
            return;
        try{
            // If binding fails, only the stack trace is printed, client stays null and nothing
            // else starts.
            client = new DatagramSocket(10003);//创建Socket，绑定本地10003端口，进行UDP通信
            if (null == receivePacket) {//判断接收缓冲区是否为空
                receivePacket = new DatagramPacket(receiveByte, BUFFER_LENGTH);//接收数据包
            }
            startSocketThread();//开启服务

            // CountDownTimer posts through a Handler, so this must run on a Looper thread. The 5 s
            // value is the whole search window.
            CountDownTimer countDownTimer =new CountDownTimer(5000,1000) {//5秒关闭计时器
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    List<String> found;
                    synchronized (UdpUtilsBak2.this) {
                        // The copy is made under the lock so no append lands mid-copy, and later
                        // changes cannot reach the event. A null list becomes empty, for example
                        // when the receiver has not run yet.
                        found = strings == null ? new ArrayList<String>() : new ArrayList<String>(strings);
                    }
                    BusFactory.getBus().post(new UdpUtilsEvent(found));
                    // The event is posted before stopping, so it holds every reply received up to
                    // this moment.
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
        clientThread = new Thread(new Runnable(){
            @Override
            public void run() {
                Log.d(TAG, "clientThread is running...");
                //启动一条子线程来循环接收消息
                strings = new ArrayList<>();
                receiveMessage();
            }
        });
        isThreadRunning = true;
        clientThread.start();//启动线程
        // The heartbeat starts after the receiver, and its sends are the only requests this
        // session makes.
        startHeartbeatTimer();//* 启动计时器
    }

    /**
     * 接收消息方法，阻塞线程
     */
    private void receiveMessage(){
        //允许接收数据时循环接收
        while(isThreadRunning){
            // Local copies are taken because stopUDPSocket may null these fields from another
            // thread. Returning on null ends the loop after stop.
            DatagramSocket socket = client;
            DatagramPacket packet = receivePacket;
            if (socket == null || packet == null) {
                return;
            }
            try{
                // Blocks until a datagram arrives or the socket is closed. A close raises the
                // IOException handled below.
                socket.receive(packet);//读取接收到的消息(是一个阻塞式的方法)
                //* 更新通信时间
                lastReceiveTime = System.currentTimeMillis();
                Log.d(TAG, "receive packet success...");
            }catch(IOException e){
                Log.e(TAG, "UDP\u6570\u636e\u5305\u63a5\u6536\u5931\u8d25\uff01\u7ebf\u7a0b\u505c\u6b62");
                // Any error, including the close done by stop, ends the session. A repeated stop
                // finds the fields already null.
                stopUDPSocket();//* 停止服务,关闭定时器
                e.printStackTrace();
                return;
            }
            if(packet == null || packet.getLength() == 0){
                Log.e(TAG, "\u65e0\u6cd5\u63a5\u6536UDP\u6570\u636e\u6216\u8005\u63a5\u6536\u5230\u7684UDP\u6570\u636e\u4e3a\u7a7a");
                continue;
            }
            String receiveString = new String(packet.getData(), 0, packet.getLength());
            // This is the same monitor that stopUDPSocket and the CountDownTimer copy use.
            synchronized (this) {
                strings.add(receiveString);
            }
            Log.d(TAG, receiveString+ " from " + packet.getAddress().getHostAddress()+ ":" + packet.getPort());
            if(packet != null){//清除接收缓存大小
                // Restores the full buffer length, because receive shrank it to the last
                // datagram's size.
                packet.setLength(BUFFER_LENGTH);
            }
        }

    }

    /**
     * Broadcasts one request to the Wi-Fi broadcast address, port 10001, on the pool.
     */
    private void sendMessage(){
        mThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String broadcastIp = CommonUtils.getWifiBroadcastIp(mContext);
                    InetAddress broadcastAddr = InetAddress.getByName(broadcastIp);
                    String jsonMessage = "{\"protocol\":{\"name\":\"YQ-COM2\",\"version\":\"1.0\",\"remotefunction\":{\"name\":\"searchController\",\"input\":{\"apipaddress\": \"\",\"barcode\":\"\",\"pid\":\"\",\"ipmode\":\"\",\"ip\":\"\",\"subnetmask\":\"\",\"gateway\":\"\",\"mac\":\"\",\"wificonnectmode\":\"\",\"controllertype\":\"\",\"width\":\"\",\"height\":\"\",\"controllername\":\"\",\"screenrotation\":\"\",\"storagemedia\":\"\",\"firmwareversion\":\"\",\"screenonoffstatus\":\"\"}}}}";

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
            // This variant appends to the caller's list without locking and reads the fields
            // directly.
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
            if(receivePacket == null || receivePacket.getLength() == 0){
                Log.e(TAG, "\u65e0\u6cd5\u63a5\u6536UDP\u6570\u636e\u6216\u8005\u63a5\u6536\u5230\u7684UDP\u6570\u636e\u4e3a\u7a7a");
                continue;
            }
            String receiveString = new String(receivePacket.getData(), 0, receivePacket.getLength());
            Log.d(TAG, receiveString+ " from " + receivePacket.getAddress().getHostAddress()+ ":" + receivePacket.getPort());
            list.add(receiveString);
            if(receivePacket != null){//清除接收缓存大小
                receivePacket.setLength(BUFFER_LENGTH);
            }
        }
    }

    /**
     * 停止UDP数据包发送接收
     */
    public synchronized void stopUDPSocket() {
        // Clearing the flag, then closing the socket, is what ends the receiver. A pending receive
        // is released by the close, not by the interrupt.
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
        if (null != timer) {
            //*关闭定时器，释放资源
            timer.exit();
        }
    }

    //开启定时器，定时间隔为2s
    private void startHeartbeatTimer(){
        //创建定时器对象
        timer = new HeartbeatTimer();
        //设置监听
        timer.setOnScheduleListener(new HeartbeatTimer.OnScheduleListener() {
            @Override
            public void onSchedule() {
                Log.d(TAG, "timer is onSchedule...");
                // Examples: last reply 1500 ms ago sends; 800 ms ago skips; over 120000 ms only
                // logs and resets the clock.
                long duration = System.currentTimeMillis() - lastReceiveTime;//获取当前时间与最近接收时间之差，即超时时间
                Log.d(TAG, "duration:" + duration);
                if(duration > TIME_OUT){//超过两分钟没有收到消息
                    Log.d(TAG, "\u8d85\u65f6\uff0c\u5bf9\u65b9\u5df2\u7ecf\u4e0b\u7ebf");
                    lastReceiveTime = System.currentTimeMillis();//重置接收时间
                }else if(duration > HEARTBEAT_MESSAGE_DURATION){//每间隔HEARTBEAT_DURATION秒发送心跳消息
                    String jsonMessage = "{\"protocol\":{\"name\":\"YQ-COM2\",\"version\":\"1.0\",\"remotefunction\":{\"name\":\"searchController\",\"input\":{\"apipaddress\": \"\",\"barcode\":\"\",\"pid\":\"\",\"ipmode\":\"\",\"ip\":\"\",\"subnetmask\":\"\",\"gateway\":\"\",\"mac\":\"\",\"wificonnectmode\":\"\",\"controllertype\":\"\",\"width\":\"\",\"height\":\"\",\"controllername\":\"\",\"screenrotation\":\"\",\"storagemedia\":\"\",\"firmwareversion\":\"\",\"screenonoffstatus\":\"\"}}}}";
                    sendMessage(jsonMessage);//发送消息
                }
            }
        });
        // A tick interval of 2000 ms. The timer keeps ticking until stopUDPSocket calls exit.
        timer.startTimer(0, 2000);
    }


    /**
     * 主动发送消息方法
     * @param message 要发送的消息
     */
    public void sendMessage(String message){
        // The broadcast address is resolved on every send. Once stop has nulled client, any queued
        // send returns without sending.
        mThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String broadcastIp = CommonUtils.getWifiBroadcastIp(mContext);
                    InetAddress broadcastAddr = InetAddress.getByName(broadcastIp);
                    DatagramPacket sendPacket = new DatagramPacket(message.getBytes(), message.getBytes().length,
                            broadcastAddr, 10001);
                    // client is read once, so a concurrent stop cannot null it between the check
                    // and the send.
                    DatagramSocket socket = client;
                    if (socket == null) {
                        return;
                    }
                    socket.send(sendPacket);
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
