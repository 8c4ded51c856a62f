/*
 * Keeps one TCP connection to a gateway at port 6668 with Netty, and blocks the thread that runs
 * it until that connection ends. The channel pipeline splits incoming bytes into length-prefixed
 * frames and enforces a read timeout. Its last handler is given this instance, and the ITCPConnect
 * methods below share state with it. active stores the channel context and reports the gateway
 * online, control writes frames through that context, and the response methods tag results with
 * the gateway id before forwarding them. After close or failure, run reports the gateway offline
 * and clears the context and callback, at most once because of isTerminated.
 */
package com.tuya.smart.android.hardware.service;

import android.text.TextUtils;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.hardware.intranet.api.response.HResponse;
import com.tuya.smart.android.hardware.intranet.bean.HgwBean;
import com.tuya.smart.android.hardware.intranet.frame.TuyaFrame;
import com.tuya.smart.common.cc;
import com.tuya.smart.common.cd;
import com.tuya.smart.common.ce;
import com.tuya.smart.common.cf;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.LengthFieldBasedFrameDecoder;
import io.netty.handler.timeout.ReadTimeoutHandler;

public class TCPConnect implements ITCPConnect, Runnable {

    private HgwBean mGw;
    private EventLoopGroup loop;
    private ChannelHandlerContext mChannelHandlerContext;
    private IGwTransferCallback mGwTransferCallback;

    public final static String TAG = "TCPConnect";
    /**
     * Set only by onDestroy, so teardown in run is skipped if it has already happened.
     */
    private boolean isTerminated;

    public TCPConnect(EventLoopGroup epoll, HgwBean gw, IGwTransferCallback callback) {
        mGw = gw;
        loop = epoll;
        mGwTransferCallback = callback;
    }

    @Override
    public void run() {
        L.d(TAG, "TCPConnect run: " + mGw.toString());
        try {
            Bootstrap b = new Bootstrap();

            b.group(loop).channel(NioSocketChannel.class)
                    .option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 10000)
                    .handler(new ChannelInitializer<SocketChannel>() {
                        @Override
                        protected void initChannel(SocketChannel ch) throws Exception {
                            // Frames are at most 4096 bytes; the length sits in 4 bytes at offset
                            // 12, with no adjustment or stripping. A length value of 20 gives a
                            // 36-byte frame (12 + 4 + 20).
                            ch.pipeline().addLast(new LengthFieldBasedFrameDecoder(4096, 12, 4));
                            ch.pipeline().addLast(new cd(mGw));
                            // Thirty seconds with no inbound data raises a ReadTimeoutException
                            // and closes the channel, which ends the wait in run.
                            ch.pipeline().addLast(new ReadTimeoutHandler(30));
                            ch.pipeline().addLast(new ce(mGw));
                            ch.pipeline().addLast(new cc());
                            ch.pipeline().addLast(new cf(TCPConnect.this, mGw));
                        }
                    });
            // Blocks until the connection to the gateway is closed
            ChannelFuture f = b.connect(mGw.getIp(), 6668).sync();
            f.channel().closeFuture().sync();
        } catch (Exception e) {
            e.printStackTrace();
            L.d(TAG, "TCPConnect Exception: " + e.getMessage());
        } finally {
            // Reached on a normal close as well as on a connect error or interruption.
            if (!isTerminated) {
                close();
                onDestroy();
            }
        }
    }

    @Override
    public synchronized void close() {
        L.d(TAG, "TCPConnect close: " + mGw.getGwId());
        try {
            if (mGwTransferCallback != null) {
                // Reports the gateway offline; a NullPointerException here is logged to the server
                // instead of escaping.
                mGwTransferCallback.onGwOnlineChanged(mGw.getGwId(), false);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            L.logToServer("tcp_connect_close_null_exception", e.getMessage());
        }
    }

    public synchronized void onDestroy() {
        isTerminated = true;
        L.d(TAG, "TCPConnect finally shutdownGracefully");
        if (mChannelHandlerContext != null) {
            mChannelHandlerContext.close();
        }
        mChannelHandlerContext = null;
        // Clearing the callback makes later active, response and close calls report nothing.
        mGwTransferCallback = null;
    }

    @Override
    public synchronized void active(ChannelHandlerContext ctx) {
        // Kept so control can write until onDestroy clears it; control drops frames before this or
        // after teardown.
        mChannelHandlerContext = ctx;
        if (mGwTransferCallback != null) {
            mGwTransferCallback.onGwOnlineChanged(mGw.getGwId(), true);
        }
    }

    @Override
    public synchronized void control(TuyaFrame msg) {
        if (mChannelHandlerContext != null) {
            mChannelHandlerContext.writeAndFlush(msg);
        }
    }

    @Override
    public synchronized void response(HResponse response) {
        String gwId = mGw.getGwId();
        response.setGwId(gwId);
        // The device id is set to the gateway id only for code 0 with non-empty data; otherwise
        // the existing device id is kept.
        if (response.code == 0 && !TextUtils.isEmpty(response.getData())) {
            response.setDevId(gwId);
        }
        if (mGwTransferCallback != null) {
            mGwTransferCallback.onResult(response);
        }
    }

    @Override
    public synchronized void response3_2(HResponse response) {
        String gwId = mGw.getGwId();
        response.setGwId(gwId);
        // This is the same rule as response, but it checks the binary payload for null instead of
        // empty text.
        if (response.code == 0 && response.getDataBinary() != null) {
            response.setDevId(gwId);
        }
        if (mGwTransferCallback != null) {
            mGwTransferCallback.onResult3_2(response);
        }
    }
}
