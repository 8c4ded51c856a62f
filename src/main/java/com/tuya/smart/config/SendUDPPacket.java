/*
 * Broadcasts the AP configuration frame held by a TuyaAPConfig over UDP on its own thread,
 * resending it every two seconds until that config's volatile isTerminated flag is set. The Netty
 * event loop group made in the constructor is shut down when run ends, normally or by exception.
 */
package com.tuya.smart.config;

import android.util.Log;

import com.tuya.smart.config.utils.HardwareUtil;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelOption;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.DatagramPacket;
import io.netty.channel.socket.nio.NioDatagramChannel;

import java.net.InetSocketAddress;

class SendUDPPacket implements Runnable {

    private NioEventLoopGroup group;
    private Bootstrap bootstrap;
    final TuyaAPConfig config;

    public SendUDPPacket(TuyaAPConfig config) {
        this.config = config;
        group = new NioEventLoopGroup();
        bootstrap = new Bootstrap();
    }

    @Override
    public void run() {

        try {
            Channel channel;
            bootstrap.group(group)
                    .channel(NioDatagramChannel.class)
                    .option(ChannelOption.SO_BROADCAST, true)
                    .handler(new UDPConnectHandlerV30());
            channel = bootstrap.bind(HardwareConfig.UDP_CLIENT_PORT).sync().channel();
            DatagramPacket packet = new DatagramPacket(HardwareUtil.encode(config.frame), new InetSocketAddress("255.255.255.255", HardwareConfig.UDP_SERVER_PORT));
            while (!config.isTerminated) {
                Log.d("TuyaAPConfig", "send msg");
                // writeAndFlush releases the buffer once written, so retain keeps the count above
                // zero for the next pass; the release after the loop drops the first reference.
                channel.writeAndFlush(packet.retain()).sync();
                // An interrupt from stopConfig ends this sleep with an exception, skipping
                // straight to the finally block.
                Thread.sleep(2 * 1000);
            }
            packet.release();
            channel.closeFuture().await(50);
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (null != group) {
                group.shutdownGracefully();
            }
        }

    }
}
